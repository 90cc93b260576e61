/*
 * On creation, every subclass shows NetworkDialogs' no-internet dialog and keeps the receiver that
 * NetworkDialogs holds at that moment. On destroy, it unregisters that receiver.
 */
package base;

import android.content.BroadcastReceiver;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.NetworkDialogs;

/**
 * A screen that shows the no-internet dialog while offline.
 */
public class BaseActivity extends AppCompatActivity {
    public BroadcastReceiver networkReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetworkDialogs.showNoInternetDialog(this);
        // The static receiver is copied right after the call, so each screen later unregisters the
        // receiver current at its own creation, even if a later screen replaces the static one.
        networkReceiver = NetworkDialogs.networkReceiver;
    }

    @Override
    protected void onDestroy() {
        try {
            // Unregistering a receiver that is not registered with this context throws
            // IllegalArgumentException; catching it lets onDestroy still reach super.
            unregisterReceiver(networkReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
