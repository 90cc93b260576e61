/*
 * Loads the privacy page from the "privacy" preference into the WebView. Continue starts the
 * language screen and finishes this one, so pressing back there does not return here.
 */
package com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.NUKP_WALL_All_Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;

import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.R;

import base.BaseActivity;

import app.ads.PrefsHelper;

/**
 * Shows the privacy policy at the address the config saved; continue goes to the language screen.
 */
public class NUKP_WALL_Privacy_Policy_Activity extends BaseActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.kanoha_gif_activity_privacy);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((WebView) findViewById(R.id.privacy_wv)).loadUrl(PrefsHelper.prefs.getString("privacy", ""));
        findViewById(R.id.privacy_continue).setOnClickListener(view -> {
            startActivity(new Intent(this, NUKP_WALL_LanguageActivity.class));
            finish();
        });
    }
}
