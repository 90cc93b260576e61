/*
 * Base class for the Robolectric tests. One local server runs per test class. Before every test,
 * the API clients and ad helpers are pointed at that server, and their static counters, flags and
 * lists are reset, since statics outlive a single activity and would otherwise carry over between
 * tests. Helpers save integer settings, run the main looper until a condition holds, collect
 * visible texts and launch the screen that was started last.
 */
package com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.NUKP_WALL_ADMODULE_Controller.NUKP_WALL_AppOpenController;
import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.NUKP_WALL_All_Activity.NUKP_WALL_SplashActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.AdApiClient;
import app.ads.InterstitialHelper;
import app.ads.NetworkDialogs;
import app.ads.PrefsHelper;
import config.RecyclerCounts;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import server.LocalServer;
import utils.AdCounter;
import utils.ApiClient;

/** The app on the local server stand-in, with the app's statics as on a fresh start. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppRun {
    protected static LocalServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointAtServer() {
        // Retrofit requires a base URL that ends with "/", hence the trailing slash.
        AdApiClient.client = retrofit(server.baseUrl() + "/api/");
        AdApiClient.backupClient = null;
        ApiClient.apiUrl = server.baseUrl() + "/api/api.php";
        InterstitialHelper.interstitialAd = null;
        InterstitialHelper.closeListener = null;
        InterstitialHelper.counter = 0;
        InterstitialHelper.backCounter = 0;
        InterstitialHelper.customAdIndex = 0;
        NetworkDialogs.items.clear();
        NetworkDialogs.progressDialog = null;
        NUKP_WALL_AppOpenController.splashClicked = false;
        NUKP_WALL_AppOpenController.isShowingAd = false;
        NUKP_WALL_SplashActivity.adShowing = false;
        // With 5, SpanLookup gives a full row to positions 0, 6, 12 and so on, since each is a
        // multiple of 6.
        RecyclerCounts.imageActivityRecycler = 5;
        AdCounter.swipeCount = 1;
    }

    protected static Retrofit retrofit(String baseUrl) {
        // Callbacks are posted to the main looper, so they run only when a test idles it, as until
        // does.
        return new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post).build();
    }

    /** The settings the splash saves, as integers. */
    protected static void settings(Object... keysAndValues) {
        // Arguments come in key, value pairs: settings("AdCount", 2) saves 2 under "AdCount". An
        // odd count fails on the last key, and a value that is not an Integer throws
        // ClassCastException.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            // saveInt takes the value first and the key second.
            PrefsHelper.saveInt((Integer) keysAndValues[i + 1], (String) keysAndValues[i]);
        }
    }

    /** Runs the main looper, its clock included, until the condition holds. */
    protected static void until(BooleanSupplier condition) {
        // Up to 1000 rounds of 20 ms of looper time, about 20 simulated seconds in all. The 10 ms
        // real sleep in each round gives background threads, such as HTTP calls, time to progress.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The condition is checked only after idling, so even one that already holds costs one
            // 20 ms step.
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in time");
    }

    /** The texts of the visible views under root. */
    protected static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        // A view that is not visible hides its whole subtree, so both GONE and INVISIBLE branches
        // add nothing.
        if (root.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Buttons and other TextView subclasses count as text too.
        if (root instanceof TextView) {
            texts.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Starts the screen that from started last, checking it is of the given class. */
    protected static <T extends Activity> T next(Activity from, Class<T> screen) {
        // getNextStartedActivity also removes the intent from the queue, so each started screen is
        // consumed only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built from the intent that was actually started, so its extras reach it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
