/*
 * Shows the image from the "img" extra with Glide. The share button runs an ApiClient DownloadTask
 * with the "share" action, a file name derived from the image string, and the image as the task's
 * argument.
 */
package com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.NUKP_WALL_All_Activity;

import android.os.Bundle;
import android.view.WindowManager;

import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.R;
import com.bumptech.glide.Glide;

import base.BaseActivity;
import utils.ApiClient;

/**
 * The image of the "img" extra, with a button that shares it.
 */
public class NUKP_WALL_Share_Activity extends BaseActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.kanoha_gif_activity_share);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        String image = getIntent().getStringExtra("img");
        Glide.with(this).load(image).into(findViewById(R.id.share_iv));
        ApiClient apiClient = new ApiClient(this);
        // Math.abs drops the sign from the hash, so a hash of -12345 gives "share_12345";
        // Integer.MIN_VALUE is the one value that stays negative. The same image always yields the
        // same name.
        findViewById(R.id.share_btn).setOnClickListener(view -> apiClient.new DownloadTask("share", "share_" + Math.abs(image.hashCode())).execute(image));
        findViewById(R.id.back_).setOnClickListener(view -> finish());
    }
}
