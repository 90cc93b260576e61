package com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.NUKP_WALL_ADMODULE_Controller;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.NUKP_WALL_All_Activity.NUKP_WALL_SplashActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.AppOpenCallback;
import app.ads.PrefsHelper;

/**
 * Shows the app-open ad when the app comes back to the foreground, and keeps the next one loaded,
 * from the first screen after the splash on. The splash screen loads and shows its own.
 */
public final class NUKP_WALL_AppOpenController implements Application.ActivityLifecycleCallbacks {
    public static boolean isShowingAd = false;
    public static boolean splashClicked = false;
    public AppOpenAd appOpenAd = null;
    public final Application application;
    /** Activities started and not yet stopped; 0 while the app is in the background. */
    public int startedActivities;
    /** Set by the first fetch; until then, the first screen after the splash fetches one, so the first return shows it. */
    public boolean firstAdFetched;

    public NUKP_WALL_AppOpenController(Application application) {
        this.application = application;
    }

    public void fetchAd() {
        firstAdFetched = true;
        AppOpenAd.load(application, PrefsHelper.getAdmobAppOpenId(), new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
            }
        });
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedActivities++ > 0 || activity instanceof NUKP_WALL_SplashActivity) {
            if (!firstAdFetched && !(activity instanceof NUKP_WALL_SplashActivity)) {
                fetchAd();
            }
            return;
        }
        if (appOpenAd == null) {
            fetchAd();
        } else if (PrefsHelper.prefs.getInt("IsAppopenShow", 1) == 1 && !isShowingAd) {
            appOpenAd.setFullScreenContentCallback(new AppOpenCallback(this));
            appOpenAd.show(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
