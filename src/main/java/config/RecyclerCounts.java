package config;

/**
 * How many items go between two ad slots, or swipes between two ads; the splash sets them from the
 * config.
 */
public final class RecyclerCounts {
    public static int allCategoryRecycler = 4;
    public static int imageActivityRecycler = 5;
    public static int saveActivityRecyclerViewpager = 3;
}
