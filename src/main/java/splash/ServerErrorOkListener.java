package splash;

import android.app.Dialog;
import android.view.View;

/**
 * The server error dialog's OK: closes the dialog and runs the retry.
 */
public final class ServerErrorOkListener implements View.OnClickListener {
    public final Runnable action;
    public final Dialog dialog;

    public ServerErrorOkListener(Runnable action, Dialog dialog) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        action.run();
    }
}
