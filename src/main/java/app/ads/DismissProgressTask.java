/*
 * Runnable that closes the shared progress dialog if it is showing.
 */
package app.ads;

public final class DismissProgressTask implements Runnable {
    public final void run() {
        NetworkDialogs.dismissProgress();
    }
}
