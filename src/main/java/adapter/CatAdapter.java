/*
 * Shows a list in which each null entry is an ad slot and each other entry is a category or a
 * wallpaper, depending on the categories flag. Ad slots (view type 0) are filled by
 * InterstitialHelper.showCustomAd. Other entries load their image with Glide and, when tapped, go
 * through InterstitialHelper.showAdThen. Its callback then starts either the category's images
 * screen or the save screen. items is what the list shows, nulls included, while rawItems is the
 * list handed to the save screen along with the tapped item's place in it.
 */
package adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.NUKP_WALL_All_Activity.NUKP_WALL_Images_Activity;
import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.NUKP_WALL_All_Activity.NUKP_WALL_SaveActivity;
import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.ads.InterstitialHelper;
import items.WallpaperItem;

/**
 * Categories (a tap opens their images) or wallpapers (a tap opens the viewer); a null item is an
 * ad slot.
 */
public class CatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final boolean categories;
    public final ArrayList<WallpaperItem> items;
    /**
     * The save screen gets this list and a position looked up in it by indexOf, so the position
     * never depends on how many ad slots sit before the item in items.
     */
    public final ArrayList<WallpaperItem> rawItems;
    public final String type;

    public CatAdapter(Activity activity, boolean categories, ArrayList<WallpaperItem> items, ArrayList<WallpaperItem> rawItems, String type) {
        this.activity = activity;
        this.categories = categories;
        this.items = items;
        this.rawItems = rawItems;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry gets type 0, the ad slot; onCreateViewHolder uses the type to pick the ad
        // layout, and onBindViewHolder checks for null the same way.
        return items.get(position) == null ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 always takes the ad layout; any other type takes the category or wallpaper layout
        // according to the flag, so one adapter never mixes the two item layouts.
        int layout = viewType == 0 ? R.layout.kanoha_item_ad : categories ? R.layout.kanoha_item_category : R.layout.kanoha_item_wallpaper;
        return new RecyclerView.ViewHolder(activity.getLayoutInflater().inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WallpaperItem item = items.get(position);
        if (item == null) {
            // The holder's root view is passed as the slot, so the ad layout's root must be a
            // ViewGroup; when custom ads are off, showCustomAd returns at once and the slot stays
            // empty.
            InterstitialHelper.showCustomAd(activity, (ViewGroup) holder.itemView);
            return;
        }
        ImageView image = holder.itemView.findViewById(R.id.item_image);
        Glide.with(activity).load(item.imageUrl).into(image);
        if (categories) {
            ((TextView) holder.itemView.findViewById(R.id.item_name)).setText(item.name);
        }
        // The intent is built inside onAdDismissed, so the next screen starts only after the
        // interstitial closes, or at once when showAdThen skips the ad for this tap.
        holder.itemView.setOnClickListener(view -> InterstitialHelper.showAdThen(activity, new InterstitialHelper.AdCallback() {
            @Override
            public void onAdDismissed() {
                Intent intent;
                if (categories) {
                    // The type goes out twice, as "cat" and "cattype", next to the category's id
                    // and name.
                    intent = new Intent(activity, NUKP_WALL_Images_Activity.class).putExtra("cat", type)
                            .putExtra("catid", item.id).putExtra("cattype", type).putExtra("catName", item.name);
                } else {
                    intent = new Intent(activity, NUKP_WALL_SaveActivity.class).putExtra("cat", type)
                            .putExtra("pos", rawItems.indexOf(item)).putExtra("arr", rawItems);
                }
                activity.startActivity(intent);
            }
        }));
    }
}
