package j4;

/** Stand-in for AdMob's InterstitialAdLoadCallback (not served here): told when an ad load fails or delivers an ad. */
public abstract class b_2 {
    /** The load failed. */
    public void c(y3.j_2 error) {
    }

    /** The load delivered an ad. */
    public void d(Object ad) {
    }
}
