package c3;

/** Stand-in for Glide's GlideException (not served here): why an image load failed. */
public class s_2 extends Exception {
    public s_2(String message) {
        super(message);
    }
}
