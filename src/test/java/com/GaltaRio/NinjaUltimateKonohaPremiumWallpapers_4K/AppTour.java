package com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.NUKP_WALL_All_Activity.NUKP_WALL_SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start command of the README: the app from its launcher on the local server stand-in, tapping
 * on through the first screens and printing what each shows.
 */
public class AppTour extends AppRun {
    private static void print(Activity screen) {
        System.out.println(screen.getClass().getSimpleName() + ": " + texts(screen.getWindow().getDecorView()));
    }

    /** Taps the view, then starts and prints the screen it leads to. */
    @SuppressWarnings("unchecked")
    private static Activity tap(Activity screen, int id) throws Exception {
        screen.findViewById(id).performClick();
        until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        Class<Activity> screenClass = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        Activity next = Robolectric.buildActivity(screenClass, intent).setup().get();
        print(next);
        return next;
    }

    @Test
    public void tour() throws Exception {
        System.out.println("Server stand-in at " + server.baseUrl());
        NUKP_WALL_SplashActivity splash = Robolectric.buildActivity(NUKP_WALL_SplashActivity.class).setup().get();
        until(() -> splash.loaderView.getVisibility() == View.VISIBLE);
        print(splash);
        Activity screen = tap(splash, R.id.go_loader);
        screen = tap(screen, R.id.privacy_continue);
        screen = tap(screen, R.id.continue_rl);
        screen = tap(screen, R.id.allow_rl);
        tap(screen, R.id.start_rl);
    }
}
