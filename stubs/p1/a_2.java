package p1;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.ViewGroup;

/** Stand-in for AndroidX's PagerAdapter (not served here): the page count and the page views of a pager. */
public abstract class a_2 {
    /** Observers of the data set. */
    public final DataSetObservable a = new DataSetObservable();
    /** The pager's own observer, set by the pager. */
    public DataSetObserver b;

    /** The number of pages. */
    public abstract int a();

    /** Adds the page view for position to container and returns it. */
    public abstract Object instantiateItem(ViewGroup container, int position);
}
