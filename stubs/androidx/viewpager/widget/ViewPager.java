/*
 * Keeps one current index, and on every adapter change or page move it empties itself and has the
 * adapter add just that page. AndroidX also builds neighbouring pages and reports scrolling, which
 * this stub never does.
 */
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for AndroidX's ViewPager (not served here): shows the current page only, without swiping. */
public class ViewPager extends FrameLayout {
    private final List<OnPageChangeListener> pageChangeListeners = new ArrayList<>();
    private PagerAdapter adapter;
    private int current;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.viewPagerObserver = null;
        }
        this.adapter = adapter;
        current = 0;
        removeAllViews();
        if (adapter == null) {
            return;
        }
        adapter.viewPagerObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                show();
            }
        };
        show();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    /**
     * The limit is ignored here, whereas AndroidX keeps this many pages alive on each side of the
     * current one.
     */
    public void setOffscreenPageLimit(int limit) {
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /** Moves to item (clamped to the pages); listeners hear of it when it changed. */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == current) {
            return;
        }
        current = item;
        show();
        for (OnPageChangeListener listener : pageChangeListeners) {
            listener.onPageSelected(item);
        }
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        pageChangeListeners.add(listener);
    }

    /** Shows the current page, if any. */
    private void show() {
        removeAllViews();
        int count = adapter.getCount();
        if (count > 0) {
            current = Math.min(current, count - 1);
            adapter.instantiateItem(this, current);
        }
    }

    /** Stand-in for ViewPager.OnPageChangeListener. */
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
