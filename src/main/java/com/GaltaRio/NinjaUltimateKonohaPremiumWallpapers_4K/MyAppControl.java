/*
 * At process start, stores itself as the static instance that ad loads use as their context. It
 * then opens the "ads" SharedPreferences for PrefsHelper and registers the app-open ad controller
 * for every activity's lifecycle.
 */
package com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K;

import android.app.Application;
import android.content.Context;

import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.NUKP_WALL_ADMODULE_Controller.NUKP_WALL_AppOpenController;

import app.ads.PrefsHelper;

/**
 * The application: opens the ad settings and registers the app-open ad controller.
 */
public class MyAppControl extends Application {
    public static MyAppControl instance;
    public NUKP_WALL_AppOpenController appOpenController;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Application.onCreate runs before any activity is created, so PrefsHelper.prefs and
        // editor are set before any screen or ad helper reads them.
        PrefsHelper.prefs = getSharedPreferences("ads", Context.MODE_PRIVATE);
        PrefsHelper.editor = PrefsHelper.prefs.edit();
        appOpenController = new NUKP_WALL_AppOpenController(this);
        registerActivityLifecycleCallbacks(appOpenController);
    }
}
