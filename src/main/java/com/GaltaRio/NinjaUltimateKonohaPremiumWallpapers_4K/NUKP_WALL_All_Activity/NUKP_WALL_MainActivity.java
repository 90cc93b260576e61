/*
 * Home screen with five tiles. Four open the category list with a "type" extra, and one opens the
 * creation screen, each after an interstitial is dismissed. On create it loads a banner when
 * NetworkDialogs reports a network, then checks the active network itself through
 * ConnectivityManager. Only when connected does it relax the thread policy, build AppInitializer
 * and ApiClient, and wire the four category tiles and the back button; otherwise it shows a toast
 * and finishes. The creation tile is wired after the try block, so it gets its listener in every
 * case, and back press shows an exit ad, then opens the start screen.
 */
package com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.NUKP_WALL_All_Activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.R;

import base.BaseActivity;

import app.ads.InterstitialHelper;

import app.ads.NetworkDialogs;

import utils.ApiClient;

import api.AppInitializer;

public class NUKP_WALL_MainActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.kanoha_gif_activity_main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (NetworkDialogs.isNetworkAvailable(this)) {
            InterstitialHelper.loadBannerAd(this);
        }
        try {
            boolean notConnected = true;
            // A null activeNetworkInfo means no default network, so notConnected stays true. A
            // network that is still connecting counts as connected.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
                notConnected = false;
            }
            if (!notConnected) {
                // permitAll turns off StrictMode's thread checks for the current thread, which is
                // the main thread in onCreate. From here on, disk or network work on it is not
                // flagged.
                StrictMode.ThreadPolicy build = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(build);
                // Both are built after the policy change, and neither new object is stored.
                new AppInitializer(this);
                new ApiClient(this);
                findViewById(R.id.gif_iv).setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View view) {
                        InterstitialHelper.showAdThen(NUKP_WALL_MainActivity.this, new InterstitialHelper.AdCallback() {
                            @Override
                            public void onAdDismissed() {
                                Intent intent = new Intent(NUKP_WALL_MainActivity.this, NUKP_WALL_AllCategoryActivity.class);
                                // The four "type" values used here (landscape, portrait, square,
                                // quotes) are the same strings NUKP_WALL_Images_Activity maps to
                                // endpoints.
                                intent.putExtra("type", "landscape");
                                startActivity(intent);
                            }
                        });
                    }
                });
                findViewById(R.id.wallpaper_iv).setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View view) {
                        InterstitialHelper.showAdThen(NUKP_WALL_MainActivity.this, new InterstitialHelper.AdCallback() {
                            @Override
                            public void onAdDismissed() {
                                Intent intent = new Intent(NUKP_WALL_MainActivity.this, NUKP_WALL_AllCategoryActivity.class);
                                intent.putExtra("type", "portrait");
                                startActivity(intent);
                            }
                        });
                    }
                });
                findViewById(R.id.image_iv).setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View view) {
                        InterstitialHelper.showAdThen(NUKP_WALL_MainActivity.this, new InterstitialHelper.AdCallback() {
                            @Override
                            public void onAdDismissed() {
                                Intent intent = new Intent(NUKP_WALL_MainActivity.this, NUKP_WALL_AllCategoryActivity.class);
                                intent.putExtra("type", "square");
                                startActivity(intent);
                            }
                        });
                    }
                });
                findViewById(R.id.quote_iv).setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View view) {
                        InterstitialHelper.showAdThen(NUKP_WALL_MainActivity.this, new InterstitialHelper.AdCallback() {
                            @Override
                            public void onAdDismissed() {
                                Intent intent = new Intent(NUKP_WALL_MainActivity.this, NUKP_WALL_AllCategoryActivity.class);
                                intent.putExtra("type", "quotes");
                                startActivity(intent);
                            }
                        });
                    }
                });

                // The back button goes through onBackPressed, so it shows the exit ad too.
                findViewById(R.id.back_).setOnClickListener(new View.OnClickListener() {
                    public final void onClick(View view) {
                        onBackPressed();
                    }
                });
            } else {
                Toast.makeText(this, "Network Connection Poor", Toast.LENGTH_SHORT).show();
                // finish() does not end onCreate. The rest of the method, including the creation
                // tile below, still runs.
                finish();
            }
        } catch (Exception e) {
            // getMessage() can be null, which Log.e does not take, so it is logged as a string.
            Log.e("#exccc", String.valueOf(e.getMessage()));
            e.printStackTrace();
        }
        // This sits outside the try, so it is wired when offline and also when setup above threw
        // part way, which may leave some category tiles without listeners.
        findViewById(R.id.creation_iv).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                InterstitialHelper.showAdThen(NUKP_WALL_MainActivity.this, new InterstitialHelper.AdCallback() {
                    @Override
                    public void onAdDismissed() {
                        Intent intent = new Intent(NUKP_WALL_MainActivity.this, NUKP_WALL_CreationActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });
    }

    @Override
    public final void onBackPressed() {
        InterstitialHelper.showExitAd(this, new InterstitialHelper.AdCallback() {
            @Override
            public void onAdDismissed() {
               // Opens the start screen instead of finishing, so this activity stays on the back
               // stack.
               startActivity(new Intent(NUKP_WALL_MainActivity.this,NUKP_WALL_StartActivity.class));
            }
        });
    }
}
