package p1;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.List;

/** Stand-in for AndroidX's ViewPager (not served here): shows the current page only, without swiping. */
public class b_2 extends FrameLayout {
    /** First layout pending. */
    public boolean F;
    /** Page listeners, may be null. */
    public List<h_2> e0;
    private a_2 adapter;
    private int current;

    public b_2(Context context) {
        super(context);
    }

    public b_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(a_2 adapter) {
        if (this.adapter != null) {
            this.adapter.b = null;
        }
        this.adapter = adapter;
        current = 0;
        removeAllViews();
        if (adapter == null) {
            return;
        }
        adapter.b = new DataSetObserver() {
            @Override
            public void onChanged() {
                show();
            }
        };
        show();
    }

    public a_2 getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setOffscreenPageLimit(int limit) {
    }

    public void setCurrentItem(int item) {
        u(item, 0, true, false);
    }

    /** Moves to item (clamped to the pages); listeners hear of it when it changed. */
    public void u(int item, int velocity, boolean smooth, boolean always) {
        if (adapter == null || adapter.a() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.a() - 1));
        boolean changed = item != current;
        if (!changed && !always) {
            return;
        }
        current = item;
        show();
        if (changed && e0 != null) {
            for (h_2 listener : e0) {
                listener.c(item);
            }
        }
    }

    /** Shows the current page, if any. */
    private void show() {
        removeAllViews();
        int count = adapter.a();
        if (count > 0) {
            current = Math.min(current, count - 1);
            adapter.instantiateItem(this, current);
        }
    }

    /** Stand-in for ViewPager.OnPageChangeListener. */
    public interface h_2 {
        /** The scroll state changed. */
        void a();

        /** The pager scrolled. */
        void b();

        /** The page at position was selected. */
        void c(int position);
    }
}
