package androidx.fragment.app;

/** Stand-in for AdMob's FullScreenContentCallback (not served here): told when a full-screen ad is shown, makes an impression and is dismissed. */
public abstract class s_2 {
    /** The ad was dismissed. */
    public void e() {
    }

    /** The ad made an impression. */
    public void f() {
    }

    /** The ad was shown. */
    public void g() {
    }
}
