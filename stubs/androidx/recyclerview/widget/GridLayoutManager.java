package androidx.recyclerview.widget;

import android.content.Context;

/** Stand-in for AndroidX's GridLayoutManager (not served here): the span count and span sizes the RecyclerView stand-in lays rows by. */
public class GridLayoutManager extends RecyclerView.LayoutManager {
    private final int spanCount;
    private SpanSizeLookup spanSizeLookup = new SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            return 1;
        }
    };

    public GridLayoutManager(Context context, int spanCount) {
        this.spanCount = spanCount;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        this.spanSizeLookup = spanSizeLookup;
    }

    public SpanSizeLookup getSpanSizeLookup() {
        return spanSizeLookup;
    }

    /** The adapter's item count. */
    public int getItemCount() {
        RecyclerView.Adapter<?> adapter = recyclerView == null ? null : recyclerView.getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** How many items are shown. */
    public int getChildCount() {
        return recyclerView == null ? 0 : recyclerView.shown;
    }

    public int findFirstVisibleItemPosition() {
        return getChildCount() > 0 ? 0 : -1;
    }

    public int findLastVisibleItemPosition() {
        return getChildCount() - 1;
    }

    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }
}
