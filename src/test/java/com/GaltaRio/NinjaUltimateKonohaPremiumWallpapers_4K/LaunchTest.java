package com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.NUKP_WALL_All_Activity.NUKP_WALL_Privacy_Policy_Activity;
import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.NUKP_WALL_All_Activity.NUKP_WALL_SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.ads.NetworkDialogs;
import app.ads.PrefsHelper;
import config.RecyclerCounts;

public class LaunchTest extends AppRun {
    @Test
    public void configFetchStoresSettingsAndShowsTheLoader() {
        NUKP_WALL_SplashActivity splash = Robolectric.buildActivity(NUKP_WALL_SplashActivity.class).setup().get();
        until(() -> splash.dataLoaded && splash.loaderView.getVisibility() == View.VISIBLE && !NetworkDialogs.items.isEmpty());

        assertEquals("interstitial-1", PrefsHelper.getAdmobInterstitial1Id());
        assertEquals(2, PrefsHelper.prefs.getInt("AdCount", 0));
        assertEquals(3, RecyclerCounts.saveActivityRecyclerViewpager);
        assertEquals("Example One", NetworkDialogs.items.get(0).name);
        assertEquals(View.GONE, splash.loadingText.getVisibility());

        splash.loaderView.performClick();
        until(() -> splash.isFinishing());
        next(splash, NUKP_WALL_Privacy_Policy_Activity.class);
    }
}
