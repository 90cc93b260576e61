/*
 * Shows a swipeable full-screen pager of the wallpaper items passed in the "arr" extra, opened at
 * index "pos", and acts on the page on screen: like, share, save to storage and set as system
 * wallpaper. The field position is the shared cursor: onPageSelected writes it, and each click
 * handler and updateLikeCount read it at the moment they run. Page selections also drive a static
 * swipe counter that shows an interstitial after a fixed number of swipes. The "cat" extra picks
 * which action rows are visible, and back presses pass through the interstitial helper before
 * leaving.
 */
package com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.NUKP_WALL_All_Activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.MyAppControl;
import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.NUKP_WALL_other.NUKP_WALL_ExtendedViewPager;
import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.R;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import api.DeviceIdentity;

import app.ads.InterstitialHelper;
import app.ads.LoadingDialog;
import app.ads.MainAdController;
import app.ads.NetworkDialogs;
import app.ads.PrefsHelper;

import config.RecyclerCounts;

import items.WallpaperItem;

import listeners.LikeListener;
import listeners.SingleImageListener;

import utils.AdCounter;
import utils.ApiClient;
import utils.LikeTask;
import utils.SingleImageTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.UUID;

import okhttp3.RequestBody;

public class NUKP_WALL_SaveActivity extends AppCompatActivity {
    public ApiClient apiClient;
    public ImageView likeButton;
    public TextView likeCount;
    /**
     * The same list object is handed to the pager adapter, so pager index i is index i here, and
     * like state is read from the objects the pages show.
     */
    public ArrayList<WallpaperItem> images;
    /**
     * Index into images of the page on screen; seeded from the "pos" extra and rewritten by each
     * onPageSelected, so it must be a valid index of images.
     */
    public int position;
    /**
     * Value of the "cat" extra; it is compared against "landscape", "portrait" and "square" below,
     * so it must not be null.
     */
    public String category;
    public LinearLayout shareLayout, likeLayout, setLayout, saveLayout;
    public NUKP_WALL_ExtendedViewPager viewPager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.kanoha_gif_activity_save);

        if (NetworkDialogs.isNetworkAvailable(NUKP_WALL_SaveActivity.this))
        {
            InterstitialHelper.preloadAds(NUKP_WALL_SaveActivity.this);
        }

        this.apiClient = new ApiClient(this);

        Window window = getWindow();
        // RTL layout is forced only when the isRTL string resource is exactly "true"; any other
        // value keeps the default direction.
        if (apiClient.context.getResources().getString(R.string.isRTL).equals("true")) {
            window.getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

        // LAYOUT_STABLE plus LAYOUT_FULLSCREEN, so content draws under the
        // transparent status bar set next.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);
        // getExtras() must be non-null; a launch without extras throws a NullPointerException
        // here.
        this.category = getIntent().getExtras().getString("cat");
        this.position = getIntent().getExtras().getInt("pos");
        getIntent().getExtras().getBoolean("user", false);
        // An unchecked cast from the serializable "arr" extra; "pos" must index into this list or
        // the lines below throw.
        this.images = (ArrayList) getIntent().getSerializableExtra("arr");
        this.saveLayout = (LinearLayout) findViewById(R.id.save_ll);
        this.shareLayout = (LinearLayout) findViewById(R.id.share_rl);
        this.setLayout = (LinearLayout) findViewById(R.id.set_rl);
        this.likeButton = (ImageView) findViewById(R.id.button_likeDislike);
        this.likeCount = (TextView) findViewById(R.id.like_count);
        this.likeLayout = (LinearLayout) findViewById(R.id.like_ll);
        // The like icon follows isLiked of the start item; updateLikeCount below sets the count
        // text and sets the icon again from the same item.
        if (this.images.get(this.position).isLiked) {
            this.likeButton.setImageResource(R.mipmap.kanoha_ic_like_hover);
        } else {
            this.likeButton.setImageResource(R.mipmap.kanoha_ic_like);
        }
        updateLikeCount(this.images.get(this.position).totalLikes);
        // When online, the single-image record for the start item is requested with the device id,
        // and its listener is bound to the start index, not to later pages.
        if (this.apiClient.isNetworkAvailable()) {
            final int finalPosition = position;
            new SingleImageTask(new SingleImageListener(NUKP_WALL_SaveActivity.this, finalPosition), this.apiClient.getRequestBody("get_image_single_quotes_id", 0, this.images.get(finalPosition).id, "", "", DeviceIdentity.instance.getDeviceId())).execute(new String[0]);
        }
        this.viewPager = findViewById(R.id.view_pager_extended);
        ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(this, this.images);
        this.viewPager.setAdapter(pagerAdapter);
        // jump to the selected image and refresh the adapter
        // The page listener is added only further down, so moving to the start page here does not
        // run it and does not count toward the swipe ad.
        this.viewPager.setCurrentItem(this.position, true);
        this.viewPager.getAdapter().notifyDataSetChanged();
        this.viewPager.setOffscreenPageLimit(0);
        // Each selection moves the shared cursor and refreshes the like display before the
        // swipe-ad counter is consulted.
        ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageScrollStateChanged(int state) {
                Log.e("scroll", "PageScrollStateChanged");
            }

            @Override
            public final void onPageScrolled(int i, float offset, int offsetPixels) {
            }

            @Override
            public final void onPageSelected(int i) {
                // position is set before updateLikeCount, which reads images.get(position) for the
                // icon; in the other order the icon would show the previous page's like state.
                position = i;
                updateLikeCount(images.get(i).totalLikes);
                // The preference defaults to 1, so swipe ads are on unless another value has been
                // stored.
                if (PrefsHelper.prefs.getInt("IsInterstialSwipeAd", 1) == 1) {
                    int p = AdCounter.swipeCount;
                    // An ad is due when the counter is a multiple of saveActivityRecyclerViewpager,
                    // which must be non-zero. With it at 3 and the counter at 1, two swipes raise it to 3, the
                    // third shows an ad and resets it to 1. That gives one ad every third swipe.
                    if (p % RecyclerCounts.saveActivityRecyclerViewpager == 0) {
                        AdCounter.swipeCount = 1;

                        InterstitialHelper.AdCallback adCallback = new InterstitialHelper.AdCallback() {
                            @Override
                            public final void onFinished() {
                                // After the ad flow, or at once when ads are off, the pager is
                                // sent to the page read from position at that moment.
                                viewPager.setCurrentItem(position);
                            }
                        };
                        try {
                            // The callback goes into a shared static field of InterstitialHelper
                            // before any load starts.
                            InterstitialHelper.callback = adCallback;

                            // When isAdShow() returns anything but 1, no ad is loaded and the
                            // callback runs straight away.
                            if (PrefsHelper.isAdShow() != 1) {
                                adCallback.onFinished();
                            } else {
                                // NetworkDialogs.progressDialog is one shared slot: a dialog still
                                // showing is dismissed before the new LoadingDialog replaces it,
                                // so two never stack. It is cancelable, so the user can close it
                                // while the load runs.
                                if (NetworkDialogs.progressDialog != null && NetworkDialogs.progressDialog.isShowing())
                                    NetworkDialogs.progressDialog.dismiss();

                                NetworkDialogs.progressDialog = new LoadingDialog(NUKP_WALL_SaveActivity.this);
                                NetworkDialogs.progressDialog.setCancelable(true);
                                NetworkDialogs.progressDialog.show();

                                AdRequest adRequest = new AdRequest.Builder().build();

                                // A one-element array is handed to MainAdController with the
                                // callback, the request and this activity, while the application
                                // instance is the load context.
                                InterstitialAd[] adHolder = new InterstitialAd[1];
                                InterstitialAd.load(MyAppControl.instance, PrefsHelper.getAdmobInterstitial1Id(), adRequest, new MainAdController(adHolder, adCallback, adRequest, NUKP_WALL_SaveActivity.this));
                            }
                        } catch (Exception e) {
                            // Any exception while setting up the ad is printed and swallowed, so
                            // the page change itself still stands.
                            e.printStackTrace();
                        }
                    } else {
                        // Otherwise the counter just advances by one; it is a static field of
                        // AdCounter, so its value carries over between openings of this screen in
                        // the same process.
                        AdCounter.swipeCount = p + 1;
                        Log.e("#ELSE", "else");
                    }
                }
            }

        };
        this.viewPager.addOnPageChangeListener(pageListener);

        // Only landscape shows the like row and gets a like click handler; it also hides the
        // set-wallpaper row.
        if (this.category.equals("landscape")) {
            this.likeLayout.setVisibility(View.VISIBLE);
            this.setLayout.setVisibility(View.GONE);
            this.likeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The image id and index are read from position at tap time, so the like
                    // applies to the page on screen.
                    String imageTitle = NUKP_WALL_SaveActivity.this.images.get(NUKP_WALL_SaveActivity.this.position).id;
                    int index = NUKP_WALL_SaveActivity.this.position;
                    Boolean isLiked = NUKP_WALL_SaveActivity.this.images.get(index).isLiked;
                    if (NUKP_WALL_SaveActivity.this.apiClient.isNetworkAvailable()) {
                        Log.e("#load", imageTitle + "-" + NUKP_WALL_Images_Activity.catId);
                        ApiClient client = NUKP_WALL_SaveActivity.this.apiClient;
                        Context applicationContext = NUKP_WALL_SaveActivity.this.getApplicationContext();
                        // device id built from build properties and the Android id
                        long buildHash = new StringBuilder("").append(Build.BOARD.length() % 10)
                                .append(Build.BRAND.length() % 10).append(Build.DEVICE.length() % 10)
                                .append(Build.DISPLAY.length() % 10).append(Build.HOST.length() % 10)
                                .append(Build.ID.length() % 10).append(Build.MANUFACTURER.length() % 10)
                                .append(Build.MODEL.length() % 10).append(Build.PRODUCT.length() % 10)
                                .append(Build.TAGS.length() % 10).append(Build.TYPE.length() % 10)
                                .append(Build.USER.length() % 10).toString().hashCode();
                        // A null Android id is replaced by an empty string before hashing, so
                        // hashCode cannot throw.
                        String androidId = Settings.Secure.getString(applicationContext.getContentResolver(), "android_id");
                        long androidIdHash = (androidId != null ? androidId : "").hashCode();
                        // The UUID's high half is the build-digit hash and its low half the
                        // Android id hash; each Build field added one digit, its length mod 10, so
                        // a 13-character field gives 3 and a 7-character one gives 7.
                        RequestBody requestBody = client.getRequestBody("get_image_like", 0, imageTitle, "0", "", new UUID(buildHash, androidIdHash).toString());
                        isLiked.booleanValue();
                        // LikeListener gets the index captured at tap time, not the live position
                        // field.
                        LikeListener likeListener = new LikeListener(NUKP_WALL_SaveActivity.this, index);
                        new LikeTask(likeListener, requestBody).execute(new String[0]);
                        return;
                    }
                    // Offline taps send nothing and only show the not-connected toast.
                    ApiClient client = NUKP_WALL_SaveActivity.this.apiClient;
                    String message = NUKP_WALL_SaveActivity.this.getString(R.string.err_internet_not_conn);
                    Toast.makeText(client.context, message, Toast.LENGTH_SHORT).show();
                }
            });
        }

        // Portrait shows set and hides share; square only shows set. Any other category keeps the
        // visibilities the inflated layout gives them.
        if(this.category.equals("portrait")) {
            this.setLayout.setVisibility(View.VISIBLE);
            this.shareLayout.setVisibility(View.GONE);

        }
        if(this.category.equals("square")) {
            this.setLayout.setVisibility(View.VISIBLE);
        }

        this.setLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The URL comes from the page on screen when set is tapped; the image is fetched
                // off the main thread, and the dialog is offered on it once the bitmap is in.
                final String link = NUKP_WALL_SaveActivity.this.images.get(NUKP_WALL_SaveActivity.this.position).imageUrl;
                // A new thread per tap opens the connection; a failed connection or an image
                // BitmapFactory cannot decode leaves the bitmap null.
                new Thread(() -> {
                    Bitmap mIcon_val = null;
                    try {
                        URL newurl = new URL(link);
                        HttpURLConnection connection = (HttpURLConnection) newurl.openConnection();
                        connection.setDoInput(true);
                        connection.connect();
                        // try-with-resources closes the stream and the finally block disconnects,
                        // whether decoding succeeds or not.
                        try (InputStream in = connection.getInputStream()) {
                            mIcon_val = BitmapFactory.decodeStream(in);
                        } finally {
                            connection.disconnect();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    final Bitmap finalMIcon_val = mIcon_val;
                    // Dialogs and toasts need the main thread, so the result is passed back with
                    // runOnUiThread; a null bitmap shows the server-error toast and no dialog.
                    runOnUiThread(() -> {
                        if (finalMIcon_val == null) {
                            Toast.makeText(NUKP_WALL_SaveActivity.this, R.string.err_server, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        AlertDialog.Builder b = new AlertDialog.Builder(NUKP_WALL_SaveActivity.this);
                        b.setMessage("Do you want to set this photo as wallpaper?");
                        b.setPositiveButton("Set Wallpaper", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // WallpaperManager is taken from the application context; an
                                // IOException from setBitmap is caught and reported with a toast.
                                WallpaperManager wpm = WallpaperManager.getInstance(NUKP_WALL_SaveActivity.this.getApplicationContext());
                                try {
                                    wpm.setBitmap(finalMIcon_val);
                                    Toast.makeText(NUKP_WALL_SaveActivity.this, "Wallpaper set!", Toast.LENGTH_SHORT).show();
                                } catch (IOException e) {
                                    Log.e("#setDailougCatch", "catch");
                                    Toast.makeText(NUKP_WALL_SaveActivity.this, "Wallpaper not set", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                        // Cancel only dismisses the dialog, and the fetched bitmap is not applied.
                        b.setNegativeButton("CANCEL", new DismissListener());
                        b.create().show();
                    });
                }).start();
            }
        });
        // The on-screen back button goes through onBackPressed, so it gets the same interstitial
        // step as the system back key.
        findViewById(R.id.back_).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackPressed();
            }
        });
        findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Home starts the main screen and finishes this one, so this screen does not stay
                // underneath it.
                Intent j = new Intent(NUKP_WALL_SaveActivity.this, NUKP_WALL_MainActivity.class);
                NUKP_WALL_SaveActivity.this.startActivity(j);
                NUKP_WALL_SaveActivity.this.finish();
            }
        });
        this.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Share passes only the current page's image URL, under the "img" extra.
                Intent i = new Intent(NUKP_WALL_SaveActivity.this, NUKP_WALL_Share_Activity.class);
                i.putExtra("img", NUKP_WALL_SaveActivity.this.images.get(NUKP_WALL_SaveActivity.this.position).imageUrl);
                NUKP_WALL_SaveActivity.this.startActivity(i);
            }
        });
        this.saveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Boolean permission;
                // Below API 23 the check is bypassed and the download starts. On 23 and up without
                // the grant, the system request is made with code 102 and this tap downloads
                // nothing, so the user taps again after granting.
                if (ContextCompat.checkSelfPermission(NUKP_WALL_SaveActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    NUKP_WALL_SaveActivity.this.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 102);
                    permission = Boolean.valueOf(false);
                } else {
                    permission = Boolean.valueOf(true);
                }
                if (permission.booleanValue()) {
                    // DownloadTask is an inner class of ApiClient, created on this activity's
                    // apiClient with the "save" mode and the item id, and the URL is the task
                    // argument.
                    NUKP_WALL_SaveActivity.this.apiClient.new DownloadTask("save", NUKP_WALL_SaveActivity.this.images.get(NUKP_WALL_SaveActivity.this.position).id).execute(new String[]{NUKP_WALL_SaveActivity.this.images.get(NUKP_WALL_SaveActivity.this.position).imageUrl});
                }
            }
        });
    }

    /**
     * Writes count as text, so a null count shows as "null", and sets the icon from
     * images.get(position), not from count; callers must update position first.
     */
    public final void updateLikeCount(String count) {
        likeCount.setText("" + count);
        if (images.get(position).isLiked) {
            likeButton.setImageResource(R.mipmap.kanoha_ic_like_hover);
        } else {
            likeButton.setImageResource(R.mipmap.kanoha_ic_like);
        }
    }

    /**
     * Builds pager pages on demand from the shared item list; each page is a fresh ImageView added
     * to the container and returned as its own page key.
     */
    public final class ImagePagerAdapter extends PagerAdapter {
        public ArrayList<WallpaperItem> images = null;
        public Context context = null;

        /**
         * Keeps the given list reference, so getCount follows the activity's list.
         */
        public ImagePagerAdapter(Context context, ArrayList image_list_data) {
            this.context = context;
            this.images = image_list_data;
        }

        @Override
        public final int getCount() {
            return this.images.size();
        }

        /** The page: an image view loaded with the item's image. */
        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(this.context);
            container.addView(imageView);
            // Glide is bound to the activity rather than the stored context, so loads follow the
            // activity's lifecycle.
            Glide.with(NUKP_WALL_SaveActivity.this).load(this.images.get(position).imageUrl).into(imageView);
            return imageView;
        }
    }

    @Override
    public final void onBackPressed() {
        // The interstitial is requested first; the superclass back handling runs once it is done.
        InterstitialHelper.showInterstitial(NUKP_WALL_SaveActivity.this, new InterstitialHelper.AdCallback() {
            @Override
            public final void onFinished() {
                NUKP_WALL_SaveActivity.super.onBackPressed();
            }
        });
    }

    @Override
    @SuppressLint({"MissingSuperCall"})
    public final void onRequestPermissionsResult(int requestCode, String[] strArr, int[] grantResults) {
        // Only the storage request from the save button uses code 102; any other code returns at
        // once.
        if (requestCode != 102) {
            return;
        }
        if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
        }
    }
}
