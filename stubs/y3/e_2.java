package y3;

/** Stand-in for AdMob's AdRequest (not served here): an empty ad request built from its builder. */
public class e_2 {
    public e_2(a_2 builder) {
    }

    /** Stand-in for AdRequest.Builder. */
    public static class a_2 {
        public a_2() {
        }
    }
}
