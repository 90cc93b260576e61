/*
 * Shows one image or GIF full screen, loaded by Glide from the URL in the "preview" extra into a
 * GifImageView. An interstitial is preloaded only when the network is up. The system back key goes
 * through InterstitialHelper and finishes once its callback runs, while the on-screen back button
 * finishes at once with no ad step.
 */
package com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.NUKP_WALL_All_Activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.R;
import com.bumptech.glide.Glide;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.InterstitialHelper;
import app.ads.NetworkDialogs;

import pl.droidsonroids.gif.GifImageView;

public class NUKP_WALL_PreviewActivity extends AppCompatActivity {

    public String previewUrl;
    public GifImageView previewView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kanoha_gif_activity_preview);
        // The full-screen window flag, passed as both the value and the mask.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        if (NetworkDialogs.isNetworkAvailable(this)) {
            InterstitialHelper.preloadAds(this);
        }

        // getExtras() must be non-null here; an intent started without extras throws a
        // NullPointerException.
        this.previewUrl = getIntent().getExtras().getString("preview");
        this.previewView = (GifImageView) findViewById(R.id.preview_iv);
        Glide.with(this).load(this.previewUrl).into(this.previewView);

        findViewById(R.id.back_).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NUKP_WALL_PreviewActivity.this.finish();
            }
        });
    }

    @Override
    public final void onBackPressed() {
        InterstitialHelper.showInterstitial(this, new InterstitialHelper.AdCallback() {
            @Override
            public final void onFinished() {
                NUKP_WALL_PreviewActivity.this.finish();
            }
        });
    }
}
