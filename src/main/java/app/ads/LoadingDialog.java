package app.ads;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.WindowManager;

import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.NUKP_WALL_All_Activity.NUKP_WALL_SaveActivity;
import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.R;

/** Full-screen loader shown by the save screen. */
public final class LoadingDialog extends ProgressDialog {

    /**
     * Takes the save screen specifically, so it cannot be built from another activity.
     */
    public LoadingDialog(NUKP_WALL_SaveActivity context) {
        super(context, R.style.ProgressDialog);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kanoha_gif_loading_ad_progress);
        // Must run after setContentView; MATCH_PARENT both ways stretches the window to full screen.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }
}
