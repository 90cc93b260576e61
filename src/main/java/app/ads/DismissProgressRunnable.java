package app.ads;

/**
 * Dismisses the progress dialog.
 */
public final class DismissProgressRunnable implements Runnable {
    /**
     * Does nothing when no progress dialog is showing.
     */
    @Override
    public void run() {
        NetworkDialogs.dismissProgress();
    }
}
