package utils;

/**
 * Swipes counted toward the viewer's swipe ad.
 */
public final class AdCounter {
    public static int swipeCount = 1;
}
