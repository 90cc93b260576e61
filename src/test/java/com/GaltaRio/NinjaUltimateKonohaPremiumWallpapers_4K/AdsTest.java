/*
 * Drives the ad helpers against real activities under Robolectric. The tests cover the
 * interstitial gate with its tap count and preload, and the fallback to a custom close ad when no
 * interstitial is loaded. They also cover the app-open ad on returning to the foreground and the
 * no-internet dialog that connectivity broadcasts switch on and off. The tests measure results
 * through the closed counter, which the next callback bumps each time a helper hands control back.
 */
package com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.NUKP_WALL_ADMODULE_Controller.NUKP_WALL_AppOpenController;
import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.NUKP_WALL_All_Activity.NUKP_WALL_SplashActivity;
import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.NUKP_WALL_All_Activity.NUKP_WALL_StartActivity;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.ads.InterstitialHelper;
import app.ads.ItemModel;
import app.ads.NetworkDialogs;
import app.ads.PrefsHelper;

public class AdsTest extends AppRun {
    /**
     * JUnit creates a new test instance for each method, so every test starts with this counter at
     * zero.
     */
    private final AtomicInteger closed = new AtomicInteger();
    private final InterstitialHelper.AdCallback next = new InterstitialHelper.AdCallback() {
        @Override
        public void onFinished() {
            closed.incrementAndGet();
        }
    };

    /**
     * setup() runs the lifecycle up to resume, so the returned activity is already visible.
     */
    private static NUKP_WALL_StartActivity screen() {
        return Robolectric.buildActivity(NUKP_WALL_StartActivity.class).setup().get();
    }

    @Test
    public void showAdThenRunsTheCallbackOnceAfterTheAdAndLoadsTheNext() {
        NUKP_WALL_StartActivity activity = screen();
        // With ads switched off, the callback must run synchronously, before showAdThen returns.
        settings("IsAdShow", 0);
        InterstitialHelper.showAdThen(activity, next);
        assertEquals("ads off: at once", 1, closed.get());

        // With AdCount 2, the first call is expected to skip the ad and the second to show it. The
        // saved unit id lets preloadAds request an interstitial.
        settings("IsAdShow", 1, "AdCount", 2);
        PrefsHelper.saveString("AdmobInterstitial1", "interstitial-1");
        InterstitialHelper.preloadAds();
        until(() -> InterstitialHelper.interstitialAd != null);
        InterstitialHelper.showAdThen(activity, next);
        assertEquals("first of two taps: no ad", 2, closed.get());
        InterstitialHelper.showAdThen(activity, next);
        // Showing the ad uses up the preloaded one, and the callback waits for the dismissal, so
        // the count stays at 2.
        assertNull("the preloaded ad is on screen", InterstitialHelper.interstitialAd);
        assertEquals(2, closed.get());
        // A new interstitial appearing marks that the shown ad was dismissed and the next one
        // preloaded; by then the callback must have run exactly once.
        until(() -> InterstitialHelper.interstitialAd != null);
        assertEquals("once, after the dismissal", 3, closed.get());
    }

    @Test
    public void aFailedLoadGoesOnThroughTheCustomCloseAd() {
        NUKP_WALL_StartActivity activity = screen();
        // No interstitial is preloaded in this test, so the helper is expected to fall back to the
        // house ad added below.
        settings("AdCount", 1, "AdCountBack", 1);
        ItemModel ad = new ItemModel();
        ad.name = "House ad";
        ad.image = server.baseUrl() + "/images/ad1.png";
        ad.link = "https://play.example/store/apps/details?id=example.one";
        NetworkDialogs.items.add(ad);

        InterstitialHelper.showAdThen(activity, next);
        // The dialog is found by its close button, and the image check then waits for the picture
        // to arrive from the local server.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.custom_ad_close) != null);
        Dialog closeAd = ShadowDialog.getLatestDialog();
        View close = closeAd.findViewById(R.id.custom_ad_close);
        until(() -> closeAd.<android.widget.ImageView>findViewById(R.id.custom_ad_image).getDrawable() != null);
        assertEquals(0, closed.get());
        // Only the close tap hands control back: after the install tap the link was opened, yet
        // the callback has run just once after both taps.
        closeAd.findViewById(R.id.custom_ad_install).performClick();
        assertEquals(ad.link, shadowOf(activity).getNextStartedActivity().getDataString());
        close.performClick();
        assertFalse(closeAd.isShowing());
        assertEquals(1, closed.get());

        // With custom ads off, the exit path is expected to reach the callback without any further
        // tap.
        settings("IsCustomAdShow", 0);
        InterstitialHelper.showExitAd(activity, next);
        until(() -> closed.get() == 2);
    }

    @Test
    public void appOpenAdShowsOnTheFirstReturnToTheForegroundAndIsFetchedAgain() {
        PrefsHelper.saveString("AdmobAppOpen1", "app-open-1");
        NUKP_WALL_AppOpenController controller = ((MyAppControl) RuntimeEnvironment.getApplication()).appOpenController;
        ActivityController<NUKP_WALL_SplashActivity> splash = Robolectric.buildActivity(NUKP_WALL_SplashActivity.class).setup();
        ActivityController<NUKP_WALL_StartActivity> screen = Robolectric.buildActivity(NUKP_WALL_StartActivity.class).setup();
        // Waits until the controller holds a loaded app-open ad and the splash has finished
        // loading its data.
        until(() -> controller.appOpenAd != null && splash.get().dataLoaded);
        assertFalse(NUKP_WALL_AppOpenController.isShowingAd);

        // Destroying the splash and then stopping and restarting the other screen takes the app
        // out of the foreground and back; the ad must be showing as soon as the screen resumes.
        splash.pause().stop().destroy();
        screen.pause().stop();
        screen.restart().start().resume();
        assertTrue(NUKP_WALL_AppOpenController.isShowingAd);
        // The ad is expected to finish and a replacement to be fetched.
        until(() -> !NUKP_WALL_AppOpenController.isShowingAd && controller.appOpenAd != null);
    }

    @Test
    public void noInternetDialogShowsWhileOfflineAndGoesWhenBack() {
        NUKP_WALL_StartActivity activity = screen();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so that restoring it later brings the connection back.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // The explicit connectivity broadcast makes the app re-check the network, which is now
        // null.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("No internet connection"));

        shadowOf(connectivity).setActiveNetworkInfo(online);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        until(() -> !dialog.isShowing());
    }
}
