package splash;

import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.NUKP_WALL_ADMODULE_Controller.NUKP_WALL_AppOpenController;
import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.NUKP_WALL_All_Activity.NUKP_WALL_SplashActivity;

/**
 * The splash's app-open ad: kept in appOpenAd and shown, unless the loader was tapped meanwhile.
 * adShowing is set while it is on screen.
 */
public final class AppOpenLoadCallback extends j4.b_2 {
    public final NUKP_WALL_SplashActivity activity;

    public AppOpenLoadCallback(NUKP_WALL_SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d(Object ad) {
        if (NUKP_WALL_AppOpenController.splashClicked) {
            return;
        }
        activity.appOpenAd = (a4.a_2) ad;
        activity.appOpenAd.c(new androidx.fragment.app.s_2() {
            @Override
            public void g() {
                NUKP_WALL_SplashActivity.adShowing = true;
            }

            @Override
            public void e() {
                NUKP_WALL_SplashActivity.adShowing = false;
            }
        });
        activity.appOpenAd.e(activity);
    }
}
