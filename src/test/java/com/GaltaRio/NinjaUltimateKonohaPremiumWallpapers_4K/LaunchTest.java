/*
 * Follows the launch path under Robolectric. The splash screen fetches its config from the local
 * server into PrefsHelper, RecyclerCounts and NetworkDialogs, fills its native slot and shows an
 * app-open ad. A tap on the loader then goes through an interstitial to privacy, language,
 * permission and the start screen. Other tests point the API at a stopped server to get the error
 * dialog, edit server.config to raise the update dialog, and check that the language and
 * permission screens keep one choice marked. Ad state lives in statics such as
 * InterstitialHelper.interstitialAd and counter, which the tests read after waiting.
 */
package com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.NUKP_WALL_All_Activity.NUKP_WALL_LanguageActivity;
import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.NUKP_WALL_All_Activity.NUKP_WALL_PermissionActivity;
import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.NUKP_WALL_All_Activity.NUKP_WALL_Privacy_Policy_Activity;
import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.NUKP_WALL_All_Activity.NUKP_WALL_SplashActivity;
import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.NUKP_WALL_All_Activity.NUKP_WALL_StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.ads.AdApi;
import app.ads.AdApiClient;
import app.ads.NetworkDialogs;
import app.ads.PrefsHelper;
import config.RecyclerCounts;
import server.LocalServer;

public class LaunchTest extends AppRun {
    /**
     * Builds a splash and waits until the config is loaded, the loader is visible and the native
     * list is filled, the state the tests then tap from.
     */
    private static NUKP_WALL_SplashActivity loadedSplash() {
        NUKP_WALL_SplashActivity splash = Robolectric.buildActivity(NUKP_WALL_SplashActivity.class).setup().get();
        until(() -> splash.dataLoaded && splash.loaderView.getVisibility() == View.VISIBLE && !NetworkDialogs.items.isEmpty());
        return splash;
    }

    @Test
    public void configFetchStoresSettingsThenATapLeadsOnAfterTheAd() throws Exception {
        NUKP_WALL_SplashActivity splash = loadedSplash();

        // These values are the ones stored from the fetched config.
        assertEquals("interstitial-1", PrefsHelper.getAdmobInterstitial1Id());
        assertEquals(2, PrefsHelper.prefs.getInt("AdCount", 0));
        assertEquals(3, RecyclerCounts.saveActivityRecyclerViewpager);
        assertEquals(5, RecyclerCounts.imageActivityRecycler);
        assertEquals("Example One", NetworkDialogs.items.get(0).name);
        ViewGroup nativeSlot = splash.findViewById(R.id.native_container);
        assertTrue("the native slot is filled once the list is in", texts(nativeSlot).contains("Example One"));
        assertEquals(Color.parseColor("#FFF3D6"), ((ColorDrawable) nativeSlot.getChildAt(0).getBackground()).getColor());
        assertEquals(View.GONE, splash.loadingText.getVisibility());
        assertNotNull("the app-open ad was loaded and shown", splash.appOpenAd);
        assertFalse(NUKP_WALL_SplashActivity.adShowing);

        // Kept so that, after the tap, the test can show a fresh interstitial replaced the one
        // just shown.
        Object preloaded = app.ads.InterstitialHelper.interstitialAd;
        splash.loaderView.performClick();
        // A progress dialog shows at the tap, before the splash finishes.
        assertTrue("the interstitial loads first", NetworkDialogs.progressDialog.isShowing());
        until(splash::isFinishing);
        assertEquals(1, app.ads.InterstitialHelper.counter);
        until(() -> app.ads.InterstitialHelper.interstitialAd != preloaded);
        NUKP_WALL_Privacy_Policy_Activity privacy = next(splash, NUKP_WALL_Privacy_Policy_Activity.class);
        String privacyUrl = shadowOf((WebView) privacy.findViewById(R.id.privacy_wv)).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "/privacy.html", privacyUrl);
        // The privacy URL is also fetched for real, to check that the local server serves it.
        assertEquals(200, ((java.net.HttpURLConnection) new java.net.URL(privacyUrl).openConnection()).getResponseCode());
        privacy.findViewById(R.id.privacy_continue).performClick();
        next(privacy, NUKP_WALL_LanguageActivity.class);

        // A second splash in the same test, after privacy and language were passed, leads straight
        // to the start screen.
        NUKP_WALL_SplashActivity again = loadedSplash();
        again.loaderView.performClick();
        until(again::isFinishing);
        next(again, NUKP_WALL_StartActivity.class);
    }

    @Test
    public void serverFailureShowsTheErrorDialogWhoseOkFetchesAgain() throws Exception {
        // Starting then stopping a LocalServer yields a base URL where nothing listens, so the
        // config fetch fails and the error dialog opens.
        LocalServer down = LocalServer.start();
        down.stop();
        AdApiClient.client = retrofit(down.baseUrl() + "/api/");
        NUKP_WALL_SplashActivity splash = Robolectric.buildActivity(NUKP_WALL_SplashActivity.class).setup().get();
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(splash.dataLoaded);

        // The API service is pointed back at the live server before OK, so the fetch that OK
        // starts can succeed.
        NUKP_WALL_SplashActivity.apiService = retrofit(server.baseUrl() + "/api/").create(AdApi.class);
        dialog.findViewById(R.id.btappOk).performClick();
        assertFalse(dialog.isShowing());
        until(() -> splash.dataLoaded);
    }

    @Test
    public void aListedVersionShowsTheUpdateDialogThatOpensTheStore() {
        // server.config is edited only for this test and put back in finally. The edit enables the
        // update dialog and changes the version list.
        String config = server.config;
        server.config = config.replace("\"Updatedialog\": \"0\"", "\"Updatedialog\": \"1\"").replace("5,6", "6,7");
        try {
            NUKP_WALL_SplashActivity splash = loadedSplash();
            // The update dialog is picked out of the shown dialogs by its update view.
            Dialog dialog = ShadowDialog.getShownDialogs().stream().filter(shown -> shown.findViewById(R.id.update) != null).findFirst().get();
            assertTrue(dialog.isShowing());
            dialog.findViewById(R.id.update).performClick();
            Intent store = shadowOf(splash).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            // The store link is built from the app's own package name, and the dialog closes on
            // the tap.
            assertEquals("https://play.google.com/store/apps/details?id=" + splash.getPackageName(), store.getDataString());
            assertFalse(dialog.isShowing());
        } finally {
            server.config = config;
        }
    }

    @Test
    public void languageAndPermissionKeepOneChoiceMarkedAndMoveOnAfterTheAd() {
        // An interstitial id is stored so the continue tap goes through the ad path.
        PrefsHelper.saveString("AdmobInterstitial1", "interstitial-1");
        NUKP_WALL_LanguageActivity language = Robolectric.buildActivity(NUKP_WALL_LanguageActivity.class).setup().get();
        language.hindiLayout.performClick();
        language.germanLayout.performClick();
        // Choosing German after Hindi leaves only German with the filled background.
        assertEquals(R.drawable.kanoha_lan_fill_btn_bg, shadowOf(language.germanLayout.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.kanoha_btn_bg, shadowOf(language.hindiLayout.getBackground()).getCreatedFromResId());

        language.continueLayout.performClick();
        // Nothing starts at the tap itself. The next screen opens once the ad's close listener has
        // run and been cleared.
        assertNull(shadowOf(language).getNextStartedActivity());
        until(() -> app.ads.InterstitialHelper.closeListener == null);
        NUKP_WALL_PermissionActivity permission = next(language, NUKP_WALL_PermissionActivity.class);

        // Tapping icons 2 then 4 leaves only icon 4 filled, so one choice stays marked.
        permission.doneIcon2.performClick();
        permission.doneIcon4.performClick();
        for (ImageView icon : new ImageView[] {permission.doneIcon1, permission.doneIcon2, permission.doneIcon3}) {
            assertEquals(R.drawable.kanoha_ic_done_non_fill, shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        assertEquals(R.drawable.kanoha_ic_done_fill, shadowOf(permission.doneIcon4.getDrawable()).getCreatedFromResId());
        permission.allowLayout.performClick();
        // Allow starts the start screen, though not within the click itself.
        until(() -> shadowOf(permission).peekNextStartedActivity() != null);
        next(permission, NUKP_WALL_StartActivity.class);
    }
}
