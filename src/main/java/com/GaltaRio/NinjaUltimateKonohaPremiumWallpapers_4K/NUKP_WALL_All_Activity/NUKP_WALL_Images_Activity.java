/*
 * Shows one category's images in a three-column grid, fetched page by page from a server endpoint
 * chosen by the category type in the launching intent. onCreate reads the extras into fields,
 * picks the endpoint, starts the first load, and then sets up the grid and a scroll listener that
 * is given this activity. loadImages builds the request from apiEndpoint, pageNumber and catId and
 * runs ImageLoadTask. Its callback appends the results, moves pageNumber on, and creates or
 * refreshes the adapter. updateEmptyState switches between the grid and an empty panel with a
 * message, and back press shows an exit ad and finishes once it is dismissed.
 */
package com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.NUKP_WALL_All_Activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.R;

import config.RecyclerCounts;

import base.BaseActivity;

import app.ads.InterstitialHelper;

import adapter.CatAdapter;

import adapter.WallpaperAdapter;

import fr.castorflex.android.circularprogressbar.CircularProgressBar;

import recycler.PaginationScrollListener;

import recycler.SpanLookup;

import callback.ImageLoadCallback;

import items.WallpaperItem;

import utils.ApiClient;

import api.DeviceIdentity;
import api.ImageLoadTask;

import java.util.ArrayList;

import okhttp3.RequestBody;

public class NUKP_WALL_Images_Activity extends BaseActivity {
    /**
     * Set from the "catid" extra in onCreate and sent with every page request. It is static, so it
     * is readable through the class name, which is how loadImages logs it.
     */
    public static String catId;
    public static String catType;
    public CatAdapter catAdapter;
    public ApiClient apiClient;
    public String apiEndpoint;
    public WallpaperAdapter wallpaperAdapter;
    /**
     * The list the grid shows: server items with null placeholders mixed in. rawImages holds the
     * same items without placeholders.
     */
    public ArrayList<WallpaperItem> imageItems;
    public String catName;
    public ArrayList<WallpaperItem> rawImages;
    /**
     * adapterCreated makes sure an adapter is built only on the first non-empty page. noMoreItems
     * is set when a page comes back empty.
     */
    public Boolean adapterCreated = false, noMoreItems = false;
    public TextView emptyText, titleText;
    /**
     * pageNumber is the next page to ask for. It starts at 1 and moves on only after a non-empty
     * page. adCounter counts non-null items placed so far, across all pages.
     */
    public int pageNumber = 1, adCounter = 0;
    public RecyclerView recyclerView;
    public LinearLayout emptyLayout;
    public CircularProgressBar loadingIndicator;
    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.kanoha_gif_activity_images);
        // The fullscreen window flag, passed as both value and mask so only that bit
        // changes.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        apiClient = new ApiClient(NUKP_WALL_Images_Activity.this);
        imageItems = new ArrayList<>();
        rawImages = new ArrayList();

        titleText = (TextView) findViewById(R.id.txt_title);
        emptyLayout = (LinearLayout) findViewById(R.id.ll_empty);
        emptyText = (TextView) findViewById(R.id.tv_empty);
        AppCompatButton tryAgainButton = (AppCompatButton) findViewById(R.id.btn_empty_try);
        // Retry asks again for the same endpoint at the current pageNumber, so a failed page is
        // requested again instead of page 1.
        tryAgainButton.setOnClickListener(view -> loadImages(apiEndpoint));
        loadingIndicator = (CircularProgressBar) findViewById(R.id.pb_quote_by_cat);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        // getExtras() is null when the intent carries no extras, so this screen must be started
        // with them. catType must also be non-null for the equals checks below.
        catType = getIntent().getExtras().getString("cat");
        catId = getIntent().getExtras().getString("catid");
        getIntent().getExtras().getString("cattype");
        catName = getIntent().getExtras().getString("catName");
        Log.e("#cate", catType + "=" + catId);
        // The four known types map to four endpoints. Any other value, such as "wallpaper" (which
        // later selects WallpaperAdapter), falls back to the first endpoint with the title
        // "Background".
        if (catType.equals("landscape")) {
            titleText.setText(catName);
            apiEndpoint = "get_image_quotes_cat_id";
        } else if (catType.equals("portrait")) {
            titleText.setText(catName);
            apiEndpoint = "get_image_quotes_cat_id2";
        } else if (catType.equals("square")) {
            titleText.setText(catName);
            apiEndpoint = "get_image_quotes_cat_id3";
        } else if (catType.equals("quotes")) {
            titleText.setText(catName);
            apiEndpoint = "get_image_quotes_cat_id4";
        } else {
            titleText.setText("Background");
            apiEndpoint = "get_image_quotes_cat_id";
        }
        // The first request is sent here, before the layout manager and scroll listener below are
        // attached.
        loadImages(apiEndpoint);

        // Three spans per row; SpanLookup sets how many spans each position takes.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(NUKP_WALL_Images_Activity.this, 3);
        gridLayoutManager.setSpanSizeLookup(new SpanLookup());
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addOnScrollListener(new PaginationScrollListener(NUKP_WALL_Images_Activity.this, gridLayoutManager));
        apiClient = new ApiClient(NUKP_WALL_Images_Activity.this);
        findViewById(R.id.back_).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Requests page pageNumber of the endpoint for catId, with the device id. With no network it
     * skips the request, shows the internet error panel and hides both progress views. The
     * callback's branches decide what the user sees.
     */
    public final void loadImages(String endpoint) {
        if (apiClient.isNetworkAvailable()) {
            Log.e("#load", endpoint + "-" + NUKP_WALL_Images_Activity.catId);
            RequestBody buildRequest = apiClient.getRequestBody(endpoint, pageNumber, "", "", catId,
                    DeviceIdentity.instance.getDeviceId());
            new ImageLoadTask(new ImageLoadCallback() {
                @Override
                public void onStart() {
                    // The loading indicator and the hiding of the grid happen only while nothing
                    // is loaded yet. Later pages leave the grid on screen while they load.
                    if (imageItems.size() == 0) {
                        NUKP_WALL_Images_Activity.this.imageItems.clear();
                        recyclerView.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.GONE);
                        loadingIndicator.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onResult(String status, String code, String message, ArrayList items) {
                    // Only status "1" reaches the list. Inside it, code -2 shows the message as an
                    // error dialog and -1 shows the unauthorized-access dialog, and neither
                    // changes the list. Any other status shows the server error panel, which hides
                    // the grid even if it already has items.
                    if (status.equals("1")) {
                        if (code.equals("-1") || code.equals("-2")) {
                            if (code.equals("-2")) {
                                apiClient.showErrorDialog(message);
                            } else {
                                apiClient.showDialog(getString(R.string.error_unauth_access), message);
                            }
                        } else if (items.size() == 0) {
                            noMoreItems = true;
                            updateEmptyState(true, getString(R.string.err_no_quotes_found));
                        } else {
                            // rawImages gets the items unchanged, while imageItems gets them with
                            // placeholders. CatAdapter is given both lists.
                            rawImages.addAll(items);
                            for (int i = 0; i < items.size(); i++) {
                                // a null placeholder goes in before every imageActivityRecycler-th non-null item
                                if (items.get(i) != null) {
                                    // adCounter counts across pages, so the spacing continues
                                    // between pages. For example, with imageActivityRecycler 5 and
                                    // 12 items, nulls go in before items 0, 5 and 10, which makes 15
                                    // entries. An imageActivityRecycler of 0 would throw ArithmeticException.
                                    if (adCounter % RecyclerCounts.imageActivityRecycler == 0)
                                        imageItems.add(null);
                                    NUKP_WALL_Images_Activity.this.adCounter++;
                                }
                                NUKP_WALL_Images_Activity.this.imageItems.add((WallpaperItem) items.get(i));
                            }
                            Log.e("#walllll", imageItems.size() + "");
                            // The only place pageNumber moves on, so a failed or empty page is
                            // requested again at the same number.
                            NUKP_WALL_Images_Activity.this.pageNumber = pageNumber + 1;
                            // The adapter is chosen once, by catType; later pages notify it.
                            if (NUKP_WALL_Images_Activity.this.adapterCreated == false) {
                                Log.e("#walllll111212", imageItems.size()+"");
                                adapterCreated = true;
                                // catType "wallpaper" gives WallpaperAdapter with imageItems only.
                                // Any other type gives CatAdapter with both lists and the type.
                                if (catType.equals("wallpaper")) {
                                    wallpaperAdapter = new WallpaperAdapter(NUKP_WALL_Images_Activity.this, NUKP_WALL_Images_Activity.this.imageItems);
                                    recyclerView.setAdapter(wallpaperAdapter);
                                } else {
                                    catAdapter = new CatAdapter(NUKP_WALL_Images_Activity.this, false, imageItems, rawImages, catType);
                                    recyclerView.setAdapter(catAdapter);
                                }
                            } else {
                                // Only one of the two adapters is ever assigned, so the null
                                // checks notify whichever one exists.
                                CatAdapter currentCatAdapter = catAdapter;
                                if (currentCatAdapter != null) {
                                    currentCatAdapter.notifyDataSetChanged();
                                }
                                WallpaperAdapter currentWallpaperAdapter = wallpaperAdapter;
                                if (currentWallpaperAdapter != null) {
                                    currentWallpaperAdapter.notifyDataSetChanged();
                                }
                            }
                            // imageItems is non-empty here, so this call shows the grid and hides
                            // the panel; the message is not displayed.
                            updateEmptyState(true, getString(R.string.err_no_quotes_found));
                        }
                    } else {
                        updateEmptyState(false, getString(R.string.err_server));
                    }
                    // Both progress views are hidden after every reply, including the two dialog
                    // branches.
                    NUKP_WALL_Images_Activity.this.loadingIndicator.setVisibility(View.GONE);
                    NUKP_WALL_Images_Activity.this.progressBar.setVisibility(View.GONE);
                }
            }, buildRequest).execute(new String[0]);
            return;
        }
        updateEmptyState(false, getString(R.string.err_internet_not_conn));
        loadingIndicator.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }


    @Override
    public final void onBackPressed() {
        InterstitialHelper.showExitAd(this, new InterstitialHelper.AdCallback() {
            @Override
            public void onAdDismissed() {
                finish();
            }
        });
    }

    /**
     * Shows the panel with the message when showList is false or the list is empty; otherwise it
     * shows the grid. For example, (true, msg) with 0 items gives the panel, (true, msg) with 12
     * items gives the grid, and (false, msg) gives the panel whatever the count.
     */
    public final void updateEmptyState(Boolean showList, String message) {
        if (!showList || imageItems.size() <= 0) {
            emptyText.setText(message);
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            return;
        }
        emptyLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }
}
