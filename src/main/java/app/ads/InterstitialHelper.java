package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.MyAppControl;
import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.R;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Interstitials on taps, backs and swipes, and the app's own custom ads, all as the settings saved
 * by the splash say. Every flow goes on through its callback once the ad is closed, or at once when
 * no ad shows.
 */
public final class InterstitialHelper {

    /** Told when the ad in front is closed, or when none was shown. */
    public interface AdClosedListener {
        void onAdClosed();
    }

    /** The splash's next step. */
    public interface Callback extends AdClosedListener {
        void onAdFinished();

        @Override
        default void onAdClosed() {
            onAdFinished();
        }
    }

    /** A screen's next step: override onAdDismissed or onFinished. */
    public abstract static class AdCallback implements AdClosedListener {
        public void onAdDismissed() {
        }

        public void onFinished() {
        }

        @Override
        public void onAdClosed() {
            onAdDismissed();
            onFinished();
        }
    }

    /** Runs the close listener of the ad shown, and is cleared so it runs once. */
    public static AdClosedListener closeListener;
    /** The load callback that reloads go to after an ad is dismissed. */
    public static InterstitialAdLoadCallback adListener;
    /** The preloaded interstitial, or null. */
    public static InterstitialAd interstitialAd;
    /** Taps counted toward AdCount, and ads shown by the splash and save screens. */
    public static int counter;
    public static AdClosedListener callback;
    public static int backCounter;
    public static int customAdIndex;

    /** Keeps each ad it loads as the preloaded interstitial, with the content callback of its kind. */
    public abstract static class SlotCallback extends InterstitialAdLoadCallback {
        public final AdRequest adSlot;

        SlotCallback(AdRequest adSlot) {
            this.adSlot = adSlot;
        }

        abstract FullScreenContentCallback contentCallback();

        @Override
        public void onAdLoaded(InterstitialAd ad) {
            interstitialAd = ad;
            interstitialAd.setFullScreenContentCallback(contentCallback());
        }
    }

    public static final class PreloadCallback extends SlotCallback {
        PreloadCallback(AdRequest adSlot) {
            super(adSlot);
        }

        FullScreenContentCallback contentCallback() {
            return new InterstitialPreloadAd(this);
        }
    }

    public static final class LoadCallback extends SlotCallback {
        LoadCallback(AdRequest adSlot) {
            super(adSlot);
        }

        FullScreenContentCallback contentCallback() {
            return new InterstitialLoadAd(this);
        }
    }

    public static final class FullscreenCallback extends SlotCallback {
        FullscreenCallback(AdRequest adSlot) {
            super(adSlot);
        }

        FullScreenContentCallback contentCallback() {
            return new FullscreenLoadAd(this);
        }
    }

    /** Loads an ad for a screen that found none preloaded, then shows it; a failure goes to the close ad. */
    public static final class ShowCallback extends InterstitialAdLoadCallback {
        public final AdRequest adSlot;
        public final Activity activity;

        ShowCallback(AdRequest adSlot, Activity activity) {
            this.adSlot = adSlot;
            this.activity = activity;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            NetworkDialogs.dismissProgress();
            showCloseAdThen(activity, closeListener);
        }

        @Override
        public void onAdLoaded(InterstitialAd loaded) {
            NetworkDialogs.dismissProgress();
            loaded.setFullScreenContentCallback(new InterstitialShowAd(this));
            loaded.show(activity);
        }
    }

    public static void preloadAds() {
        load(new PreloadCallback(new AdRequest.Builder().build()));
    }

    public static void preloadAds(Activity activity) {
        if (interstitialAd == null) {
            load(new LoadCallback(new AdRequest.Builder().build()));
        }
    }

    public static void prepareInterstitial(Activity activity) {
        if (interstitialAd == null) {
            load(new FullscreenCallback(new AdRequest.Builder().build()));
        }
    }

    private static void load(SlotCallback slotCallback) {
        if (PrefsHelper.isAdShow() == 1) {
            adListener = slotCallback;
            InterstitialAd.load(MyAppControl.instance, PrefsHelper.getAdmobInterstitial1Id(), slotCallback.adSlot, slotCallback);
        }
    }

    /** An interstitial on every AdCount-th tap, then next. */
    public static void showAdThen(Activity activity, AdCallback next) {
        if (PrefsHelper.isAdShow() == 1 && ++counter % Math.max(1, PrefsHelper.prefs.getInt("AdCount", 1)) == 0) {
            showAd(activity, next);
        } else {
            next.onAdClosed();
        }
    }

    /** An interstitial on every AdCountBack-th back while IsAdOnBack is 1, then next. */
    public static void showExitAd(Activity activity, AdCallback next) {
        if (PrefsHelper.isAdShow() == 1 && PrefsHelper.prefs.getInt("IsAdOnBack", 1) == 1
                && ++backCounter % Math.max(1, PrefsHelper.prefs.getInt("AdCountBack", 1)) == 0) {
            showAd(activity, next);
        } else {
            next.onAdClosed();
        }
    }

    /** The preloaded interstitial if there is one, then next. */
    public static void showInterstitial(Activity activity, AdCallback next) {
        if (PrefsHelper.isAdShow() == 1 && interstitialAd != null) {
            showAd(activity, next);
        } else {
            next.onAdClosed();
        }
    }

    private static void showAd(Activity activity, AdClosedListener next) {
        closeListener = () -> {
            closeListener = null;
            next.onAdClosed();
        };
        if (interstitialAd != null) {
            interstitialAd.show(activity);
            return;
        }
        NetworkDialogs.showProgress(activity);
        AdRequest adSlot = new AdRequest.Builder().build();
        InterstitialAd.load(MyAppControl.instance, PrefsHelper.getAdmobInterstitial1Id(), adSlot, new ShowCallback(adSlot, activity));
    }

    /** A custom ad whose close runs listener, while IsCustomAdShow is 1; else listener at once. */
    public static void showCloseAdThen(Activity activity, AdClosedListener listener) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
        dialog.setContentView(R.layout.kanoha_custom_ad);
        View close = showCustomAd(activity, dialog.findViewById(R.id.custom_ad_root));
        if (close == null) {
            listener.onAdClosed();
            return;
        }
        dialog.setCancelable(false);
        close.setVisibility(View.VISIBLE);
        close.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onAdClosed();
        });
        dialog.show();
    }

    public static void loadBannerAd(Activity activity) {
        showCustomAd(activity, (ViewGroup) activity.findViewById(R.id.banner_container));
    }

    public static void loadNativeAd(Activity activity) {
        showCustomAd(activity, (ViewGroup) activity.findViewById(R.id.native_container));
    }

    public static void loadPermissionAd(Activity activity) {
        loadNativeAd(activity);
    }

    /**
     * Fills a slot with the next custom ad while ads and custom ads are on; a slot that is not the
     * ad view itself gets one inflated. Returns the ad's close button, or null when nothing shows.
     */
    public static View showCustomAd(Activity activity, ViewGroup slot) {
        if (slot == null || PrefsHelper.isAdShow() != 1 || PrefsHelper.isCustomAdShow() != 1 || NetworkDialogs.items.isEmpty()) {
            return null;
        }
        View ad = slot;
        if (slot.getId() != R.id.custom_ad_root) {
            slot.removeAllViews();
            ad = activity.getLayoutInflater().inflate(R.layout.kanoha_custom_ad, slot, false);
            slot.addView(ad);
        }
        ItemModel item = NetworkDialogs.items.get(customAdIndex++ % NetworkDialogs.items.size());
        ad.setBackgroundColor(Color.parseColor(PrefsHelper.prefs.getString("NativeadbgColor", "#FFFFFF")));
        ((TextView) ad.findViewById(R.id.custom_ad_name)).setText(item.name);
        ImageView image = ad.findViewById(R.id.custom_ad_image);
        Glide.with(activity).load(item.image).listener(new ImageViewLoadListener(image)).into(image);
        View install = ad.findViewById(R.id.custom_ad_install);
        install.setBackgroundColor(Color.parseColor(PrefsHelper.getNativeButtonColor()));
        install.setOnClickListener(v -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.link))));
        return ad.findViewById(R.id.custom_ad_close);
    }
}
