/*
 * Permission screen with four check icons and two ways forward. Tapping an icon calls reset_icon
 * to set all four to the unfilled image, then fills the tapped one, so after any tap exactly one
 * shows filled. Neither allow nor skip looks at which icon is filled: both show an interstitial
 * and open NUKP_WALL_StartActivity once it is dismissed. A permission-screen ad loads on create
 * only when a network is available, and back press shows an exit ad, then finishes.
 */
package com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.NUKP_WALL_All_Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.R;

import base.BaseActivity;

import app.ads.InterstitialHelper;

import app.ads.NetworkDialogs;

public class NUKP_WALL_PermissionActivity extends BaseActivity {
    /**
     * All four icons are found in onCreate. reset_icon uses every one, so it must not run before
     * those lookups.
     */
    public RelativeLayout allowLayout;
    public ImageView doneIcon1;
    public ImageView doneIcon2;
    public ImageView doneIcon3;
    public ImageView doneIcon4;
    public TextView skipText;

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
        setContentView(R.layout.kanoha_gif_activity_permission);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (NetworkDialogs.isNetworkAvailable(NUKP_WALL_PermissionActivity.this)) {
            InterstitialHelper.loadPermissionAd(this);
        }
        allowLayout = (RelativeLayout) findViewById(R.id.allow_rl);
        doneIcon1 = (ImageView) findViewById(R.id.iv_done1);
        doneIcon2 = (ImageView) findViewById(R.id.iv_done2);
        doneIcon3 = (ImageView) findViewById(R.id.iv_done3);
        doneIcon4 = (ImageView) findViewById(R.id.iv_done4);
        skipText = (TextView) findViewById(R.id._skip);
        doneIcon1.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {

                // The reset must come first. Filling first would have the reset clear the tapped
                // icon as well.
                NUKP_WALL_PermissionActivity.reset_icon(NUKP_WALL_PermissionActivity.this);
                doneIcon1.setImageResource(R.drawable.kanoha_ic_done_fill);
            }
        });
        doneIcon3.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                NUKP_WALL_PermissionActivity.reset_icon(NUKP_WALL_PermissionActivity.this);
                doneIcon3.setImageResource(R.drawable.kanoha_ic_done_fill);
            }
        });
        doneIcon2.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                NUKP_WALL_PermissionActivity.reset_icon(NUKP_WALL_PermissionActivity.this);
                doneIcon2.setImageResource(R.drawable.kanoha_ic_done_fill);
            }
        });
        doneIcon4.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                NUKP_WALL_PermissionActivity.reset_icon(NUKP_WALL_PermissionActivity.this);
                doneIcon4.setImageResource(R.drawable.kanoha_ic_done_fill);

            }
        });
        // Allow and skip run the same code and lead to the same screen.
        allowLayout.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {

                InterstitialHelper.showAdThen(NUKP_WALL_PermissionActivity.this, new InterstitialHelper.AdCallback() {
                    @Override
                    public void onAdDismissed() {
                        // This activity is not finished, so back from the start screen returns
                        // here.
                        startActivity(new Intent(NUKP_WALL_PermissionActivity.this, NUKP_WALL_StartActivity.class));
                    }
                });
            }
        });
        skipText.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                InterstitialHelper.showAdThen(NUKP_WALL_PermissionActivity.this, new InterstitialHelper.AdCallback() {
                    @Override
                    public void onAdDismissed() {
                        startActivity(new Intent(NUKP_WALL_PermissionActivity.this, NUKP_WALL_StartActivity.class));
                    }
                });
            }
        });
    }

    /**
     * Static and given the activity explicitly. It sets all four icons to the unfilled image, and
     * each icon listener calls it before filling its own icon.
     */
    public static void reset_icon(NUKP_WALL_PermissionActivity permissionActivity) {
        permissionActivity.doneIcon1.setImageResource(R.drawable.kanoha_ic_done_non_fill);
        permissionActivity.doneIcon2.setImageResource(R.drawable.kanoha_ic_done_non_fill);
        permissionActivity.doneIcon3.setImageResource(R.drawable.kanoha_ic_done_non_fill);
        permissionActivity.doneIcon4.setImageResource(R.drawable.kanoha_ic_done_non_fill);
    }
}
