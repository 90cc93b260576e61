/*
 * Lays out every adapter item at once in rows and keeps no scroll position, unlike AndroidX
 * RecyclerView, which creates views only for visible positions and recycles them.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidX's RecyclerView (not served here): a vertical LinearLayout that shows every
 * adapter item at once, in rows laid out by the GridLayoutManager's spans.
 */
public class RecyclerView extends LinearLayout {
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private Adapter<?> adapter;
    private LayoutManager layoutManager;
    /** How many items are shown. */
    int shown;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Ignores the flag, unlike AndroidX, which keeps it for its layout.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        if (layoutManager != null) {
            layoutManager.recyclerView = this;
        }
        if (adapter != null) {
            show();
        }
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerView = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recyclerView = this;
        }
        show();
    }

    public Adapter<?> getAdapter() {
        return adapter;
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    /** Only tells the scroll listeners; nothing moves. */
    @Override
    public void scrollBy(int x, int y) {
        for (OnScrollListener listener : scrollListeners) {
            listener.onScrolled(this, x, y);
        }
    }

    /** Rebuilds the rows from the adapter. */
    void show() {
        removeAllViews();
        shown = 0;
        if (adapter == null) {
            return;
        }
        GridLayoutManager grid = layoutManager instanceof GridLayoutManager ? (GridLayoutManager) layoutManager : null;
        int spanCount = grid != null ? grid.getSpanCount() : 1;
        LinearLayout row = null;
        int used = 0;
        for (int position = 0; position < adapter.getItemCount(); position++) {
            int span = grid != null ? Math.min(grid.getSpanSizeLookup().getSpanSize(position), spanCount) : 1;
            if (row == null || used + span > spanCount) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                row.setWeightSum(spanCount);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                used = 0;
            }
            View item = adapter.createAndBind(this, position);
            ViewGroup.LayoutParams params = item.getLayoutParams();
            int height = params != null ? params.height : LayoutParams.WRAP_CONTENT;
            row.addView(item, new LayoutParams(0, height, span));
            used += span;
            shown++;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        /**
         * Rebuilds every row at once, while AndroidX only requests a new layout pass.
         */
        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.show();
            }
        }

        View createAndBind(ViewGroup parent, int position) {
            VH holder = onCreateViewHolder(parent, getItemViewType(position));
            onBindViewHolder(holder, position);
            return holder.itemView;
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }

        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }
    }

    public abstract static class LayoutManager {
        RecyclerView recyclerView;
    }
}
