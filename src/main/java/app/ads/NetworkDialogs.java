/*
 * Static helpers for the app's network and progress dialogs. isNetworkAvailable makes a one-off
 * connectivity check. showNoInternetDialog registers a connectivity receiver that shows a
 * non-cancelable dialog while offline and hides it once a connection exists. showProgress and
 * dismissProgress manage one shared full-screen ProgressDialog, which other classes also read
 * through the public progressDialog field.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.WindowManager;

import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.MyAppControl;
import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.R;

import java.util.ArrayList;

/**
 * Network and progress dialogs.
 */
@SuppressLint("WrongConstant")
public final class NetworkDialogs {

    public static ArrayList<ItemModel> items = new ArrayList<>();

    public static boolean isNetworkAvailable(Activity activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A connection that is still connecting counts as available here. The receiver below is
        // stricter and needs isConnected.
        return info != null && info.isConnectedOrConnecting();
    }

    /**
     * Registers a connectivity receiver that shows the "no internet" dialog while
     * there is no connection and dismisses it once the connection is back.
     */
    public static void showNoInternetDialog(Activity activity) {
        // Any failure while building the dialog or registering the receiver is printed and
        // swallowed, so the caller goes on with no dialog.
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setView(activity.getLayoutInflater().inflate(R.layout.kanoha_gif_dialog_nointernet, null));
            AlertDialog dialog = builder.create();
            // The dialog cannot be cancelled, so only the receiver below can close it once the
            // network returns.
            dialog.setCancelable(false);
            // A transparent window background lets the inflated layout set the visible shape.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Each call creates and registers a new receiver and stores the latest one in the
            // static field.
            networkReceiver = new BroadcastReceiver() {
                public void onReceive(Context context, Intent intent) {
                    boolean isConnected = false;
                    try {
                        // The application context is used for the check. If a NullPointerException
                        // is thrown, isConnected stays false and the dialog is shown.
                        ConnectivityManager cm = (ConnectivityManager) MyAppControl.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo info = cm.getActiveNetworkInfo();
                        isConnected = info != null && info.isConnected();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    // The show and dismiss calls are guarded by isShowing, so repeated broadcasts
                    // with the same state change nothing.
                    if (isConnected) {
                        if (dialog.isShowing()) dialog.dismiss();
                    } else if (!dialog.isShowing()) {
                        dialog.show();
                    }
                }
            };
            // CONNECTIVITY_ACTION is a sticky broadcast, so the receiver also runs once when
            // registered, with the current state.
            activity.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The full-screen progress dialog. */
    public static ProgressDialog progressDialog;

    public static void dismissProgress() {
        // Null and isShowing guards make this safe to call when no dialog was ever created or it
        // is already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public static void showProgress(Activity activity) {
        // Any open dialog is closed before its reference is replaced, since it could not be
        // reached afterwards.
        dismissProgress();
        progressDialog = new ProgressDialog(activity, R.style.ProgressDialog) {
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // The layout is set in onCreate, which runs when show is first called.
                setContentView(R.layout.kanoha_gif_dialog_progressview);
                // MATCH_PARENT for both width and height, so the dialog fills the screen.
                getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            }
        };
        // Unlike the no-internet dialog, this one can be closed with the back key.
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    public static BroadcastReceiver networkReceiver;
}
