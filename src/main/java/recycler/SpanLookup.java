package recycler;

import androidx.recyclerview.widget.GridLayoutManager;

import config.RecyclerCounts;

/**
 * An ad slot, which goes before every imageActivityRecycler-th image, spans the three columns.
 */
public final class SpanLookup extends GridLayoutManager.SpanSizeLookup {
    @Override
    public int getSpanSize(int position) {
        return position % (RecyclerCounts.imageActivityRecycler + 1) == 0 ? 3 : 1;
    }
}
