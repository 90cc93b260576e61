/*
 * Shows a full-screen splash that fetches the app's ad and feature settings from a server, stores
 * them through PrefsHelper, and then lets the user tap the loader to move on. onCreate builds the
 * Retrofit service and calls fetchAppConfig. Its response handler writes each group of values in
 * its own try block, so one bad field does not stop the rest, then sets dataLoaded and starts ad
 * preloading. A tap on the loader before dataLoaded is true fetches again; after that, the tap may
 * show an interstitial and then runs a callback that opens the next activity and finishes this
 * one. Static members apiService, customApiService, adShowing and updateVersions are shared with
 * the splash helper classes that receive this activity.
 */
package com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.NUKP_WALL_All_Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.MyAppControl;
import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.NUKP_WALL_ADMODULE_Controller.NUKP_WALL_AppOpenController;
import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.R;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdApi;
import app.ads.AdApiClient;
import app.ads.ItemModel;
import app.ads.DismissProgressRunnable;
import app.ads.InterstitialHelper;
import app.ads.NetworkDialogs;
import app.ads.PrefsHelper;
import app.ads.SplashAdController;

import config.RecyclerCounts;

import splash.AppOpenLoadCallback;
import splash.CustomAdListCallback;
import splash.ServerErrorAction;
import splash.ServerErrorOkListener;

import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.ResponseBody;

import org.json.JSONObject;


public class NUKP_WALL_SplashActivity extends AppCompatActivity {
    /**
     * Static so helper classes can reach it; it is replaced on each tap that finds the data not
     * yet loaded.
     */
    public static AdApi apiService;
    /**
     * Counts responses whose first group of ad IDs failed to save; when it reaches 3 it resets to
     * 0, as handled in the failure branch of fetchAppConfig.
     */
    public int retryCount;
    /**
     * Gates the loader tap: while false a tap refetches, and once true a tap goes on to the ad
     * step and the next screen. It is only set inside the response handler.
     */
    public boolean dataLoaded = false;
    /**
     * Static flag read by loadAppOpenAd and by the loader-visibility step; it is written outside
     * this class.
     */
    public static boolean adShowing;
    public LottieAnimationView loaderView;
    public TextView loadingText;
    /**
     * Held so that loadAppOpenAd can skip a second load while an ad is already kept here.
     */
    public AppOpenAd appOpenAd = null;
    public NUKP_WALL_SplashActivity splashContext;
    /**
     * Comma separated list from the server's Updateappversion field, set just before the update
     * check so that isUpdateRequired can read it.
     */
    public static String updateVersions;


    /**
     * Sets up the views and starts the first config fetch; all setup sits in one try, so a failure
     * is only logged and the splash stays on screen.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kanoha_gif_activity_splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        try {
            // A VmPolicy builder with no detections enabled, so this installs a policy that
            // reports nothing and replaces any earlier VM policy.
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());

            // Kept as a field because static helpers such as showServerErrorDialog and
            // loadCustomAds read it from the activity they are given.
            splashContext = NUKP_WALL_SplashActivity.this;

            loaderView = findViewById(R.id.go_loader);
            loadingText = findViewById(R.id.loading_txt);
            // The service must exist before fetchAppConfig runs, because that method enqueues its
            // request on it.
            apiService = NetworkDialogs.isNetworkAvailable(splashContext) ? AdApiClient.getClient().create(AdApi.class) : AdApiClient.getClient().create(AdApi.class);
            fetchAppConfig();

            // The tap handler is the only way forward from this screen; it can only navigate after
            // the response handler has set dataLoaded.
            loaderView.setOnClickListener(v -> {
                // Set on every tap, even before data arrives, so any later response skips loading
                // the app-open ad.
                NUKP_WALL_AppOpenController.splashClicked = true;
                if (dataLoaded) {
                    // Chooses the next screen once the interstitial step is done. Example: with
                    // IsIntroShow 1 and introonetime unset, the flag is written and the privacy
                    // policy screen opens; on every later launch the start screen opens. Any other
                    // IsIntroShow value goes straight to the start screen.
                    InterstitialHelper.Callback callback = () -> {
                        if (PrefsHelper.prefs.getInt("IsIntroShow", 0) == 1) {
                            SharedPreferences settings = getSharedPreferences("prefs", Context.MODE_PRIVATE);
                            boolean isFirstRun = settings.getBoolean("introonetime", false);
                            if (!isFirstRun) {
                                SharedPreferences.Editor editor = settings.edit();
                                editor.putBoolean("introonetime", true);
                                // commit writes synchronously, so the flag is stored before the
                                // next activity starts.
                                editor.commit();
                                Intent intent = new Intent(splashContext, NUKP_WALL_Privacy_Policy_Activity.class);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(splashContext, NUKP_WALL_StartActivity.class);
                                startActivity(intent);
                            }
                        } else if (PrefsHelper.prefs.getInt("IsIntroShow", 0) == 0) {
                            Intent intent = new Intent(splashContext, NUKP_WALL_StartActivity.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(splashContext, NUKP_WALL_StartActivity.class);
                            startActivity(intent);
                        }
                        // Ends the splash so that Back from the next screen does not return here.
                        finish();
                    };

                    // Read at tap time, after the response handler has stored the server's value;
                    // the default of 1 means the interstitial path is tried when no value was
                    // saved.
                    if (PrefsHelper.prefs.getInt("FirstInterstitialad", 1) == 1) {
                        try {
                        	 // Stored statically so that the ad listener path can reach the same
                        	 // navigation callback.
                        	 InterstitialHelper.callback = callback;

                             // When ads are off, the callback runs at once, so navigation never
                             // waits on ad loading.
                             if (PrefsHelper.isAdShow() == 1) {
                                NetworkDialogs.showProgress(splashContext);
                                // Queues a DismissProgressRunnable to run 5000 ms later on this
                                // thread's looper, alongside the progress shown just above.
                                new Handler().postDelayed(new DismissProgressRunnable(), 5000);
                                AdRequest adRequest = new AdRequest.Builder().build();
                                InterstitialAd[] interstitialAd = new InterstitialAd[1];

                                // The one-slot array, the callback and the request go to
                                // SplashAdController, the load listener; navigation from this
                                // branch depends on that listener running the callback.
                                InterstitialAd.load(MyAppControl.instance, PrefsHelper.getAdmobInterstitial1Id(), adRequest, new SplashAdController(interstitialAd, callback, adRequest, splashContext));
                            } else {
                                callback.onAdFinished();
                            }
                        } catch (Exception e) {
                            Log.e("#catch_ad44", String.valueOf(e.getMessage()));
                            e.printStackTrace();
                        }
                    } else {
                        callback.onAdFinished();
                    }
                } else {
                    // Retry path: builds a fresh service and starts a new fetch, which shows the
                    // progress again.
                    apiService = AdApiClient.getClient().create(AdApi.class);
                    fetchAppConfig();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("#exx_splash", String.valueOf(e.getMessage()));
        }
    }

    /**
     * Shows progress and posts the app key to the server script. The response callback does all
     * the saving, and the failure callback offers a retry dialog.
     */
    public final void fetchAppConfig() {
        try {
            NetworkDialogs.showProgress(splashContext);
            apiService.postExchangeToken("com_SampleDev_NinjaUltimateKonohaPremiumWallpapers_4K.php", "Ninja_app").enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Stays null if the body cannot be read or has no NinjaData object.
                    JSONObject mainObj = null;
                    try {
                        // Retrofit gives a null body for non-2xx responses, so those responses
                        // also land in the catch below.
                        String body = response.body().string();
                        JSONObject jobject = new JSONObject(body);
                        mainObj = jobject.getJSONObject("NinjaData");
                        Log.e("#apicall", String.valueOf(mainObj));

                    } catch (Exception e) {
                        // The handler only ends here if the toast itself fails; otherwise
                        // execution goes on to the saves below with mainObj as it was left.
                        try {
                            Toast.makeText(splashContext, "No Response..", Toast.LENGTH_LONG).show();
                        } catch (Exception e3) {
                            e3.printStackTrace();
                            return;
                        }
                    }
                    try {
                        try {
                            // The app-open IDs are written before the app-open load just below is
                            // attempted; the other ad IDs are written after it.
                            PrefsHelper.saveString("IsAdmobID", mainObj.optString("IsAdmobID"));
                            PrefsHelper.saveString("AdmobAppOpen1", mainObj.optString("AdmobAppOpen1"));
                            PrefsHelper.saveString("AdmobAppOpen2", mainObj.optString("AdmobAppOpen2"));
                            PrefsHelper.saveString("AdmobAppOpen3", mainObj.optString("AdmobAppOpen3"));


                            try {
                                // IsAppopenShow is read before this response saves its new value
                                // further down, so the check uses the value from an earlier run,
                                // or 1 when none was saved.
                                if (PrefsHelper.prefs.getInt("IsAppopenShow", 1) == 1) {
                                    if (!NUKP_WALL_AppOpenController.splashClicked) {
                                        // Receives this activity, so the load guard reads this
                                        // instance's appOpenAd.
                                        loadAppOpenAd(splashContext);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            PrefsHelper.saveString("AdmobInterstitial1", mainObj.optString("AdmobInterstitial1"));
                            PrefsHelper.saveString("AdmobInterstitial2", mainObj.optString("AdmobInterstitial2"));
                            PrefsHelper.saveString("AdmobInterstitial3", mainObj.optString("AdmobInterstitial3"));

                            PrefsHelper.saveString("AdmobNative1", mainObj.optString("AdmobNative1"));
                            PrefsHelper.saveString("AdmobNative2", mainObj.optString("AdmobNative2"));
                            PrefsHelper.saveString("AdmobNative3", mainObj.optString("AdmobNative3"));

                            PrefsHelper.saveString("AdmobBanner1", mainObj.optString("AdmobBanner1"));
                            PrefsHelper.saveString("AdmobBanner2", mainObj.optString("AdmobBanner2"));
                            PrefsHelper.saveString("AdmobBanner3", mainObj.optString("AdmobBanner3"));


                        } catch (Exception e) {
                            // Only failures in this first group count toward the retry limit;
                            // later groups show a toast and carry on. Example: three failing
                            // responses in a row, each triggered by a refetch tap, set dataLoaded
                            // on the third and put retryCount back to 0.
                            retryCount++;
                            Log.e("#eeee", String.valueOf(e.getMessage()));
                            Toast.makeText(splashContext, "No Data Found 1", Toast.LENGTH_LONG).show();
                            e.printStackTrace();
                            // After the third failure, go on as if the data had loaded
                            if (retryCount == 3) {
                                retryCount = 0;
                                dataLoaded = true;
                                // Same custom ad setup as the block near the end of the handler;
                                // the backup client is built only once and then reused.
                                if (Integer.valueOf(mainObj.optString("IsCustomAdShow")) == 1) {
                                    String basePath = PrefsHelper.prefs.getString("Customlink", "https://ads.example/AA_Custom/");
                                    if (AdApiClient.backupClient == null) {
                                        Retrofit.Builder builder = new Retrofit.Builder();
                                        builder.baseUrl(basePath);
                                        Gson gson = new Gson();
                                        builder.addConverterFactory(GsonConverterFactory.create(gson));
                                        builder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
                                        AdApiClient.backupClient = builder.build();
                                    }
                                    customApiService = AdApiClient.backupClient.create(AdApi.class);
                                    loadCustomAds(NUKP_WALL_SplashActivity.this);
                                }
                                // dataLoaded was set just above, so the loader appears after 5000
                                // ms.
                                if (dataLoaded) {
                                    if (adShowing) {
                                        loaderView.setVisibility(View.VISIBLE);
                                    }
                                    new Handler().postDelayed(() -> {
                                        loaderView.setVisibility(View.VISIBLE);
                                        loadingText.setVisibility(View.GONE);
                                    }, 5000);
                                } else {
                                    new Handler().postDelayed(() -> {
                                        loaderView.setVisibility(View.VISIBLE);
                                        loadingText.setVisibility(View.GONE);
                                    }, 6000);
                                }
                            }
                        }
                        try {
                            // optString returns an empty string for a missing key, and
                            // Integer.valueOf throws on that. One missing number therefore skips
                            // the rest of its group, while values already saved in the group stay.
                            PrefsHelper.saveInt(Integer.valueOf(mainObj.optString("FirstInterstitialad")), "FirstInterstitialad");
                            PrefsHelper.saveInt(Integer.valueOf(mainObj.optString("AdCount")), "AdCount");
                            PrefsHelper.saveInt(Integer.valueOf(mainObj.optString("AdCountBack")), "AdCountBack");
                            PrefsHelper.saveInt(Integer.valueOf(mainObj.optString("IsAdOnBack")), "IsAdOnBack");
                            PrefsHelper.saveInt(Integer.valueOf(mainObj.optString("AppOpenCount")), "AppOpenCount");
                            PrefsHelper.saveInt(Integer.valueOf(mainObj.optString("IsCustomAdShow")), "IsCustomAdShow");
                        } catch (Exception e) {
                            Toast.makeText(splashContext, "No Data Found 2", Toast.LENGTH_LONG).show();
                        }
                        try {
                            // IsAdShow and IsIntroShow are read back from prefs by the tap
                            // handler, and IsAppopenShow by the app-open check on the next
                            // response.
                            PrefsHelper.saveInt(Integer.valueOf(mainObj.optString("IsAdShow")), "IsAdShow");
                            PrefsHelper.saveInt(Integer.valueOf(mainObj.optString("IsInterstialSwipeAd")), "IsInterstialSwipeAd");
                            PrefsHelper.saveInt(Integer.valueOf(mainObj.optString("IsIntroShow")), "IsIntroShow");
                            PrefsHelper.saveInt(Integer.valueOf(mainObj.optString("IsAppopenShow")), "IsAppopenShow");

                        } catch (Exception e) {
                            Toast.makeText(splashContext, "No Data Found 3", Toast.LENGTH_LONG).show();
                        }
                        try {
                            PrefsHelper.saveString("NativeadbgColor", mainObj.optString("NativeadbgColor"));
                            PrefsHelper.saveString("NativeButtonColor", mainObj.optString("NativeButtonColor"));
                            PrefsHelper.saveString("publication", mainObj.optString("Publication"));

                        } catch (Exception e) {
                            Toast.makeText(splashContext, "No Data Found 4", Toast.LENGTH_LONG).show();
                        }
                        try {
                            // Each count is saved to prefs, and three of them are also copied into
                            // static RecyclerCounts fields for use in this run.
                            PrefsHelper.saveInt(Integer.valueOf(mainObj.optString("All_Category_recycler")), "All_Category_recycler");
                            RecyclerCounts.allCategoryRecycler = Integer.valueOf(mainObj.optString("All_Category_recycler"));

                            PrefsHelper.saveInt(Integer.valueOf(mainObj.optString("Creation_recycler")), "Creation_recycler");
                            int CreationRecyle_Size = Integer.valueOf(mainObj.optString("Creation_recycler"));

                            PrefsHelper.saveInt(Integer.valueOf(mainObj.optString("Image_Activity_recycler")), "Image_Activity_recycler");
                            RecyclerCounts.imageActivityRecycler = Integer.valueOf(mainObj.optString("Image_Activity_recycler"));

                            PrefsHelper.saveInt(Integer.valueOf(mainObj.optString("save_Activity_recycler_viewpager")), "save_Activity_recycler_viewpager");
                            RecyclerCounts.saveActivityRecyclerViewpager = Integer.valueOf(mainObj.optString("save_Activity_recycler_viewpager"));
                        } catch (Exception e) {
                            Toast.makeText(splashContext, "No Data Found 5", Toast.LENGTH_LONG).show();
                        }
                        try {
                            PrefsHelper.saveString("privacy", mainObj.optString("Privacy"));
                            // Customlink and Customphpfile are saved before the custom ad block
                            // below, which reads both back from prefs.
                            PrefsHelper.saveString("Customlink", mainObj.optString("Customlink"));
                            PrefsHelper.saveString("Customphpfile", mainObj.optString("Customphpfile"));
                            Log.e("#Customlink", mainObj.optString("AdCount"));
                            PrefsHelper.saveInt(Integer.valueOf(mainObj.optString("Updatedialog")), "Updatedialog");
                            PrefsHelper.saveString("Updateappversion", mainObj.optString("Updateappversion"));

                        } catch (Exception e) {
                            Toast.makeText(splashContext, "No Data Found 6", Toast.LENGTH_LONG).show();
                        }
                        try {
                            // Set before isUpdateRequired runs, because that method reads this
                            // field and the Updatedialog value saved just above.
                            updateVersions = mainObj.optString("Updateappversion");

                            // A missing Updatedialog makes Integer.valueOf throw, which skips the
                            // dialog and shows toast 7 instead.
                            if (Integer.valueOf(mainObj.optString("Updatedialog")) == 1) {
                                if (isUpdateRequired()) {
                                    Log.e("#Updatedialog", mainObj.optString("Updatedialog"));
                                    Log.e("#ver", String.valueOf(7));
                                    // Builds the store listing address for the update button from
                                    // this app's own package name.
                                    String packageName = "https://play.google.com/store/apps/details?id=" + splashContext.getPackageName();
                                    showUpdateDialog(packageName);
                                }
                            }

                        } catch (Exception e) {
                            Toast.makeText(splashContext, "No Data Found 7", Toast.LENGTH_LONG).show();
                        }

                        try {
                            // A missing key gives an empty string, so any absent ad ID only
                            // triggers a warning toast. The flow continues, and the empty values
                            // have already been saved.
                            if (mainObj.optString("IsAdmobID").isEmpty() || mainObj.optString("AdmobAppOpen1").isEmpty() ||
                                    mainObj.optString("AdmobAppOpen2").isEmpty() || mainObj.optString("AdmobAppOpen3").isEmpty() ||
                                    mainObj.optString("AdmobInterstitial1").isEmpty() || mainObj.optString("AdmobInterstitial2").isEmpty() ||
                                    mainObj.optString("AdmobInterstitial3").isEmpty() || mainObj.optString("AdmobNative1").isEmpty() ||
                                    mainObj.optString("AdmobNative2").isEmpty() || mainObj.optString("AdmobNative3").isEmpty() ||
                                    mainObj.optString("AdmobBanner1").isEmpty() ||
                                    mainObj.optString("AdmobBanner2").isEmpty() || mainObj.optString("AdmobBanner3").isEmpty()) {

                                Toast.makeText(splashContext, "Please Verify Data..", Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            Toast.makeText(splashContext, "No Data Found 8", Toast.LENGTH_LONG).show();
                        }

                        try {
                            // Runs only when the server sets IsCustomAdShow to 1. The base URL
                            // comes from the Customlink just saved, falling back to a built-in
                            // default, and the client is only built while backupClient is null.
                            if (Integer.valueOf(mainObj.optString("IsCustomAdShow")) == 1) {
                                String basePath = PrefsHelper.prefs.getString("Customlink", "https://ads.example/AA_Custom/");
                                if (AdApiClient.backupClient == null) {
                                    Retrofit.Builder builder = new Retrofit.Builder();
                                    builder.baseUrl(basePath);
                                    Gson gson = new Gson();
                                    builder.addConverterFactory(GsonConverterFactory.create(gson));
                                    // Posting callbacks to the main looper means the custom ad
                                    // callback runs on the UI thread.
                                    builder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
                                    AdApiClient.backupClient = builder.build();
                                }
                                customApiService = AdApiClient.backupClient.create(AdApi.class);
                                loadCustomAds(NUKP_WALL_SplashActivity.this);
                            }
                        } catch (Exception e) {
                            Toast.makeText(splashContext, "No Data Found 9", Toast.LENGTH_LONG).show();
                        }
                        // Set whatever happened in the groups above, as long as the handler got
                        // this far; from now on a tap leads to the next screen.
                        dataLoaded = true;
                        // Preloading starts only after this response has written the new IDs and
                        // flags to prefs.
                        InterstitialHelper.preloadAds();
                        InterstitialHelper.prepareInterstitial(splashContext);
                        InterstitialHelper.loadNativeAd(splashContext);
                        InterstitialHelper.loadBannerAd(splashContext);
                        // Closes the progress dialog shown when the fetch began.
                        NetworkDialogs.dismissProgress();
                        // With dataLoaded just set, the loader becomes visible after 5000 ms and
                        // the loading text is hidden; if an ad is showing, the loader is also made
                        // visible at once.
                        if (dataLoaded) {
                            if (adShowing) {
                                loaderView.setVisibility(View.VISIBLE);
                            }
                            new Handler().postDelayed(() -> {
                                loaderView.setVisibility(View.VISIBLE);
                                loadingText.setVisibility(View.GONE);
                            }, 5000);
                        } else {
                            new Handler().postDelayed(() -> {
                                loaderView.setVisibility(View.VISIBLE);
                                loadingText.setVisibility(View.GONE);
                            }, 6000);
                        }
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A network or conversion failure offers the retry dialog; dataLoaded stays
                    // false, so a tap on the loader also retries.
                    showServerErrorDialog(NUKP_WALL_SplashActivity.this);
                    Log.e("#catch_onFailure", call.toString());
                    NetworkDialogs.dismissProgress();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * Static so helpers can call it with any splash instance. It uses that instance's
     * splashContext, so onCreate must already have set it. The OK button gets a
     * ServerErrorOkListener holding a ServerErrorAction built for the same activity.
     */
    public static void showServerErrorDialog(NUKP_WALL_SplashActivity activity) {
        Activity host = activity.splashContext;
        ServerErrorAction retryAction = new ServerErrorAction(activity);
        ArrayList<ItemModel> items = NetworkDialogs.items;
        AlertDialog.Builder builder = new AlertDialog.Builder(host);
        builder.setView(host.getLayoutInflater().inflate(R.layout.kanoha_gif_dilog_serverror, null));
        AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        ((TextView) dialog.findViewById(R.id.btappOk)).setOnClickListener(new ServerErrorOkListener(retryAction, dialog));
    }

    /**
     * Set in fetchAppConfig from the backup client just before loadCustomAds, which needs it.
     */
    public static AdApi customApiService;

    /**
     * Posts the Custom_List key to the file named in Customphpfile, or to a default file name, and
     * lets CustomAdListCallback handle the reply. If the service is null the call throws, and the
     * exception is caught and printed.
     */
    public static void loadCustomAds(NUKP_WALL_SplashActivity activity) {
        try {
            NetworkDialogs.showProgress(activity.splashContext);
            customApiService.postCustomKey(PrefsHelper.prefs.getString("Customphpfile", "custom_ad_list.php"), "Custom_List").enqueue(new CustomAdListCallback(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Skips the load while an ad is showing or one is already held, so repeated responses do not
     * stack loads. The AppOpenLoadCallback receives this activity.
     */
    public final void loadAppOpenAd(NUKP_WALL_SplashActivity splashContext) {
        try {
            if (adShowing || appOpenAd != null) {
                return;
            }
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(splashContext, PrefsHelper.getAdmobAppOpenId(), request, new AppOpenLoadCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // True when the comma separated version list from the server contains this build's version
    public static boolean isUpdateRequired() {
        // Returns false at once unless the saved Updatedialog is 1. Matching is exact on each
        // comma-separated piece: "5,7,9" gives true, while "5, 7" gives false because that piece
        // is " 7".
        boolean updateDialog = false;
        if (PrefsHelper.prefs.getInt("Updatedialog", 0) == 1) {
            Log.e("#versions", updateVersions);
            Log.e("#versions1", String.valueOf(7));
            String[] versionsList = updateVersions.split(",");
            try {
                updateDialog = Arrays.asList(versionsList).contains("7");
            } catch (Exception ex) {
                Log.e("#Exception", String.valueOf(ex));
                ex.printStackTrace();
            }
        }
        return updateDialog;
    }

    /**
     * Shows a non-cancelable dialog whose only exit is the update image. A tap opens the link with
     * ACTION_VIEW and dismisses the dialog; when no app can handle the link, the dialog just
     * closes.
     */
    public final void showUpdateDialog(final String link) {
        final Dialog m = new Dialog(this);
        m.setCancelable(false);
        View view = getLayoutInflater().inflate(R.layout.kanoha_gif_installnewappdialog, null);
        m.setContentView(view);

        ImageView update = view.findViewById(R.id.update);
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (link != null) {
                        Uri uri = Uri.parse(link);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    } else {
                        m.dismiss();
                        Toast.makeText(getApplicationContext(), "try again..", Toast.LENGTH_SHORT).show();
                    }
                    m.dismiss();
                } catch (ActivityNotFoundException anfe) {
                    m.dismiss();
                }
            }
        });
        m.create();
        m.show();
        // The window size and transparent background are applied after show(), to the window that
        // is now displayed.
        Window window = m.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
