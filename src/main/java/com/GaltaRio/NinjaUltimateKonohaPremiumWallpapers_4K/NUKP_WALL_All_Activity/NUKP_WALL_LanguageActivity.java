/*
 * Lets the user highlight one of six language tiles, then moves on to the permission screen. Each
 * tile click calls reset_bg to give all six the plain background, then gives the clicked tile the
 * filled one, so exactly one tile looks selected after any tile click. The choice exists only in
 * those backgrounds: nothing in this class stores it or passes it on. Continue shows an
 * interstitial and opens NUKP_WALL_PermissionActivity once it is dismissed. A banner ad loads on
 * create only when a network is available, and back press shows an exit ad, then finishes.
 */
package com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.NUKP_WALL_All_Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.R;

import base.BaseActivity;

import app.ads.InterstitialHelper;

import app.ads.NetworkDialogs;

public class NUKP_WALL_LanguageActivity extends BaseActivity {
    /**
     * All six tiles are found in onCreate. reset_bg reads every one of them, so it must not run
     * before those lookups.
     */
    public RelativeLayout germanLayout;
    public RelativeLayout englishLayout;
    public RelativeLayout hindiLayout;
    public RelativeLayout spanishLayout;
    public RelativeLayout chineseLayout;
    public RelativeLayout otherLayout;
    public RelativeLayout continueLayout;

    @Override
    public final void onBackPressed() {
        InterstitialHelper.showExitAd(this, new InterstitialHelper.AdCallback() {
            @Override
            public void onAdDismissed() {
                finish();
            }
        });
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.kanoha_gif_activity_language);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (NetworkDialogs.isNetworkAvailable(NUKP_WALL_LanguageActivity.this)) {
            InterstitialHelper.loadBannerAd(this);
        }
        continueLayout = (RelativeLayout) findViewById(R.id.continue_rl);
        englishLayout = (RelativeLayout) findViewById(R.id.lout_english);
        hindiLayout = (RelativeLayout) findViewById(R.id.lout_hindi);
        germanLayout = (RelativeLayout) findViewById(R.id.lout_german);
        spanishLayout = (RelativeLayout) findViewById(R.id.lout_spanish);
        chineseLayout = (RelativeLayout) findViewById(R.id.lout_chinese);
        otherLayout = (RelativeLayout) findViewById(R.id.lout_other);
        englishLayout.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // The reset must come first. Filling first would have the reset wipe out the
                // clicked tile's highlight.
                NUKP_WALL_LanguageActivity.reset_bg(NUKP_WALL_LanguageActivity.this);
                englishLayout.setBackgroundResource(R.drawable.kanoha_lan_fill_btn_bg);
            }
        });
        hindiLayout.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                reset_bg(NUKP_WALL_LanguageActivity.this);
                hindiLayout.setBackgroundResource(R.drawable.kanoha_lan_fill_btn_bg);
            }
        });
        germanLayout.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                reset_bg(NUKP_WALL_LanguageActivity.this);
                germanLayout.setBackgroundResource(R.drawable.kanoha_lan_fill_btn_bg);
            }
        });
        spanishLayout.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                reset_bg(NUKP_WALL_LanguageActivity.this);
                spanishLayout.setBackgroundResource(R.drawable.kanoha_lan_fill_btn_bg);
            }
        });
        chineseLayout.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                reset_bg(NUKP_WALL_LanguageActivity.this);
                chineseLayout.setBackgroundResource(R.drawable.kanoha_lan_fill_btn_bg);
            }
        });
        otherLayout.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                reset_bg(NUKP_WALL_LanguageActivity.this);
                otherLayout.setBackgroundResource(R.drawable.kanoha_lan_fill_btn_bg);
            }
        });
        // Continue does not depend on the tiles; it works even if no tile was clicked.
        continueLayout.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                InterstitialHelper.showAdThen(NUKP_WALL_LanguageActivity.this, new InterstitialHelper.AdCallback() {
                    @Override
                    public void onAdDismissed() {
                        // This activity is not finished, so back from the permission screen
                        // returns here.
                        Intent intent = new Intent(NUKP_WALL_LanguageActivity.this, NUKP_WALL_PermissionActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });
    }

    /**
     * Static and given the activity explicitly. It sets all six tiles to the unselected
     * background, and every tile listener calls it before highlighting its own tile.
     */
    public static void reset_bg(NUKP_WALL_LanguageActivity languageActivity) {
        languageActivity.englishLayout.setBackgroundResource(R.drawable.kanoha_btn_bg);
        languageActivity.hindiLayout.setBackgroundResource(R.drawable.kanoha_btn_bg);
        languageActivity.germanLayout.setBackgroundResource(R.drawable.kanoha_btn_bg);
        languageActivity.spanishLayout.setBackgroundResource(R.drawable.kanoha_btn_bg);
        languageActivity.chineseLayout.setBackgroundResource(R.drawable.kanoha_btn_bg);
        languageActivity.otherLayout.setBackgroundResource(R.drawable.kanoha_btn_bg);
    }
}
