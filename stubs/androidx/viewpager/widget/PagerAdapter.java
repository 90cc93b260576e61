package androidx.viewpager.widget;

import android.database.DataSetObserver;
import android.view.ViewGroup;

/** Stand-in for AndroidX's PagerAdapter (not served here): the page count and the page views of a pager. */
public abstract class PagerAdapter {
    /** The pager's own observer, set by the pager. */
    DataSetObserver viewPagerObserver;

    /** The number of pages. */
    public abstract int getCount();

    /** Adds the page view for position to container and returns it. */
    public abstract Object instantiateItem(ViewGroup container, int position);

    /** Tells the pager that the pages changed. */
    public void notifyDataSetChanged() {
        if (viewPagerObserver != null) {
            viewPagerObserver.onChanged();
        }
    }
}
