/*
 * Lists the categories of the "type" extra, which is also shown as the title. On creation it posts
 * a "get_category" request carrying the device id. The result is turned into a list with a null ad
 * slot before every allCategoryRecycler-th category. That list is given to CatAdapter in category
 * mode, together with the unmodified items. Back, whether the key or the arrow, goes through the
 * exit ad before the screen finishes.
 */
package com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.NUKP_WALL_All_Activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.R;

import java.util.ArrayList;

import adapter.CatAdapter;
import api.DeviceIdentity;
import api.ImageLoadTask;
import app.ads.InterstitialHelper;
import base.BaseActivity;
import callback.ImageLoadCallback;
import config.RecyclerCounts;
import items.WallpaperItem;
import utils.ApiClient;

/**
 * The categories of the "type" extra, from the API, with an ad slot before every
 * allCategoryRecycler-th category.
 */
public class NUKP_WALL_AllCategoryActivity extends BaseActivity {
    public String type;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.kanoha_gif_activity_images);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        type = getIntent().getStringExtra("type");
        ((TextView) findViewById(R.id.txt_title)).setText(type);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        // A one-column grid, so each category fills a row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        View loading = findViewById(R.id.pb_quote_by_cat);
        // The request reads DeviceIdentity.instance, which AppInitializer must already have set.
        ApiClient apiClient = new ApiClient(this);
        new ImageLoadTask(new ImageLoadCallback() {
            @Override
            public void onStart() {
                loading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResult(String status, String code, String message, ArrayList items) {
                loading.setVisibility(View.GONE);
                ArrayList<WallpaperItem> slots = new ArrayList<>();
                for (int i = 0; i < items.size(); i++) {
                    // With allCategoryRecycler at 4 and ten categories, slots are added at indexes
                    // 0, 4 and 8, giving 13 entries: null, c0..c3, null, c4..c7, null, c8, c9. The
                    // count must be at least 1, since zero makes the modulo throw
                    // ArithmeticException.
                    if (i % RecyclerCounts.allCategoryRecycler == 0) {
                        slots.add(null);
                    }
                    slots.add((WallpaperItem) items.get(i));
                }
                // An empty list with status "1" means the server answered with no categories; any
                // other status means the request or parsing failed. In both cases the retry button
                // stays hidden.
                if (items.isEmpty()) {
                    ((TextView) findViewById(R.id.tv_empty)).setText(status.equals("1") ? getString(R.string.err_no_quotes_found) : getString(R.string.err_server));
                    findViewById(R.id.btn_empty_try).setVisibility(View.GONE);
                    findViewById(R.id.ll_empty).setVisibility(View.VISIBLE);
                }
                // The adapter is set even when the list is empty, and the raw items are the ones
                // the adapter passes on, free of ad slots.
                recyclerView.setAdapter(new CatAdapter(NUKP_WALL_AllCategoryActivity.this, true, slots, items, type));
            }
        }, apiClient.getRequestBody("get_category", 1, "", type, "", DeviceIdentity.instance.getDeviceId())).execute(new String[0]);
        // The back arrow calls onBackPressed, so it gets the same exit ad and finish as the system
        // back key.
        findViewById(R.id.back_).setOnClickListener(view -> onBackPressed());
    }

    @Override
    public final void onBackPressed() {
        // finish runs only from onAdDismissed, after the exit ad closes or is skipped by its
        // counter.
        InterstitialHelper.showExitAd(this, new InterstitialHelper.AdCallback() {
            @Override
            public void onAdDismissed() {
                finish();
            }
        });
    }
}
