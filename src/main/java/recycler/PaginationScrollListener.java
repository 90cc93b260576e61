package recycler;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.NUKP_WALL_All_Activity.NUKP_WALL_Images_Activity;

/**
 * Loads the next page, with the bottom progress bar, once the grid is scrolled to its end.
 */
public final class PaginationScrollListener extends RecyclerView.OnScrollListener {
    public final NUKP_WALL_Images_Activity activity;
    public final GridLayoutManager layoutManager;

    public PaginationScrollListener(NUKP_WALL_Images_Activity activity, GridLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The visible bottom progress bar marks a page on its way.
        if (dy > 0 && !activity.noMoreItems && activity.progressBar.getVisibility() != View.VISIBLE
                && layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1) {
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.loadImages(activity.apiEndpoint);
        }
    }
}
