/*
 * Wraps the splash activity's fetchAppConfig call in a Runnable, so a retry of the config fetch
 * can be handed to code that only runs Runnables.
 */
package splash;

import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.NUKP_WALL_All_Activity.NUKP_WALL_SplashActivity;

/**
 * Fetches the config again for its splash.
 */
public final class ServerErrorAction implements Runnable {
    public final NUKP_WALL_SplashActivity activity;

    public ServerErrorAction(NUKP_WALL_SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.fetchAppConfig();
    }
}
