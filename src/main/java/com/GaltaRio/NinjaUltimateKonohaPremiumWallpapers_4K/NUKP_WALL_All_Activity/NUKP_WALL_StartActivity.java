/*
 * The start screen. When the device is online, it fills the banner container with a custom ad.
 * Tapping start runs InterstitialHelper.showAdThen, and the main screen opens once that ad closes
 * or is skipped by its tap counter.
 */
package com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.NUKP_WALL_All_Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.R;

import base.BaseActivity;

import app.ads.InterstitialHelper;

import app.ads.NetworkDialogs;

/**
 * The start screen: start opens the main screen after an interstitial.
 */
public class NUKP_WALL_StartActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.kanoha_gif_activity_start);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The banner is filled only when a network is available; offline, the container stays as
        // the layout left it.
        if (NetworkDialogs.isNetworkAvailable(this)) {
            InterstitialHelper.loadBannerAd(this);
        }
        findViewById(R.id.start_rl).setOnClickListener(view -> InterstitialHelper.showAdThen(this, new InterstitialHelper.AdCallback() {
            @Override
            public void onAdDismissed() {
                // This screen is not finished, so back from the main screen returns here.
                startActivity(new Intent(NUKP_WALL_StartActivity.this, NUKP_WALL_MainActivity.class));
            }
        }));
    }
}
