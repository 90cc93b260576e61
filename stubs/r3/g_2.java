package r3;

/** Stand-in for Glide's RequestListener (not served here): told when an image load succeeds or fails. */
public interface g_2<T> {
    /** The image loaded; resource is the drawable set on the view. */
    void a(Object resource);

    /** The image failed to load. */
    void b(c3.s_2 error);
}
