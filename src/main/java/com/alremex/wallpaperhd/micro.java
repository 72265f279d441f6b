/*
 * Loads and shows interstitial ads from one of three ad libraries (AdMob, Facebook Audience
 * Network, Unity Ads), picking the library by comparing the name given to setAdNetwork with three
 * network names read from shared preferences by loadSettings. shouldShowAd decides from stored
 * counters whether an ad is due. loadAndShow loads an ad and shows it through showOnLoad as soon
 * as it arrives, while preload loads a second, separate ad that isAdReady can check and
 * showPreloadedAd can show later. Both show paths add one to per-day impression counters and
 * either show at once through showLoadedAd or first start surajit for a result, after which
 * onActivityResult calls showLoadedAd. All state is static and shared, so the latest load,
 * activity and show path decide what every later call works on.
 */
package com.alremex.wallpaperhd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

public class micro {
    /**
     * Lower-cased by setAdNetwork and compared with equals against the three stored network names,
     * so a stored name containing capital letters never matches.
     */
    private static String adNetwork;
    /**
     * Used only as the fallback value when loadSettings parses requestCode.
     */
    private static String cropsDefault;
    /**
     * Parsed once in loadSettings; passed to startActivityForResult by both show paths and matched
     * again in onActivityResult before the ad is shown.
     */
    private static int requestCode;
    private static String empty;
    /**
     * Also serves as the "already loaded" marker for loadSettings: once it holds a string, later
     * calls keep all settings as they are.
     */
    private static String facebookNetwork;
    private static String admobNetwork;
    private static String unityNetwork;
    /**
     * Counts every loadAndShow and preload call since loadSettings last ran its body; it is never
     * lowered.
     */
    private static int loadCount=0;
    /**
     * The ad created by loadAndShow. admobAd holds the ad from preload, so the two paths never
     * overwrite each other's AdMob object.
     */
    private static InterstitialAd admobInterstitial;
    private static com.facebook.ads.InterstitialAd facebookInterstitial;
    /**
     * Shared by both load paths and rebuilt on every load.
     */
    private static AdRequest adRequest;
    private static com.facebook.ads.InterstitialAd facebookAd;
    /**
     * Reassigned by nearly every method and callback to the preferences file of the activity at
     * hand. Listeners read this field when they run, not when they were created, so they use
     * whichever value was set last.
     */
    private static SharedPreferences prefs;
    /**
     * The activity from the most recent loadAndShow or preload. isAdReady and showPreloadedAd
     * compare class names with it, and showOnLoad and showLoadedAd start activities or show Unity
     * ads from it.
     */
    private static Activity currentActivity;
    /**
     * Set only by showPreloadedAd, which starts surajit from it.
     */
    private static Activity hostActivity;
    /**
     * Set only in showPreloadedAd, from the host activity's application context; isAdReady and
     * showLoadedAd use it for their toasts.
     */
    private static Context appContext;
    /**
     * Removed from java.sql.Date.toString output, so the yyyy-mm-dd form becomes yyyymmdd inside
     * every per-day key.
     */
    private static String dateSeparator;
    /**
     * Added after load and error messages when they are printed, logged or toasted.
     */
    private static String errorSuffix;
    /**
     * Chooses which ad showLoadedAd shows: true after showOnLoad (the loadAndShow ad), false after
     * showPreloadedAd (the preloaded ad). Because onActivityResult calls showLoadedAd later, it
     * uses whichever show path set this flag last.
     */
    private static boolean fromShowOnLoad;
    /**
     * Holds the same activity as currentActivity and is used as the Context for toasts raised from
     * load callbacks.
     */
    private static Context act;

    /**
     * Public so callers can reach the preloaded AdMob ad directly; replaced by every preload call
     * on the AdMob network.
     */
    public static InterstitialAd admobAd;
    /**
     * Set from the part of the loadAndShow key before '#'; cleared by isAdReady.
     */
    public static String unityGameId="";
    /**
     * Set from the part of the loadAndShow key after '#'; showLoadedAd shows this placement when
     * fromShowOnLoad is true.
     */
    public static String unityPlacementId="";
    /**
     * Preload counterparts of the two fields above; showLoadedAd and isAdReady use
     * unityPreloadPlacementId for the preloaded Unity ad.
     */
    public static String unityPreloadGameId="";
    public static String unityPreloadPlacementId="";
    /**
     * Set by showOnLoad and showPreloadedAd to the tag of the ad being shown.
     */
    public static String shownTag;
    public static String loadAndShowTag;
    public static String preloadTag;
    /**
     * Set by both load paths to the tag of the most recent load, whichever path it came from.
     */
    public static String lastTag;

    /**
     * Must be called before loadAndShow, preload, isAdReady or showLoadedAd. Those methods call
     * adNetwork.equals, so a null value throws.
     */
    public static void setAdNetwork(String network)
    {
        // A null argument throws NullPointerException here.
        adNetwork=network.toLowerCase();
    }

    public static void loadSettings(Activity activityContext){
        // Runs the body only the first time; later calls, even with another activity, keep the
        // values already read.
        if(facebookNetwork==null) {
            prefs = activityContext.getSharedPreferences("skate", Context.MODE_PRIVATE);
            // Resets the load counter, so isAdReady reports false until the next load.
            loadCount = 0;
            empty = "";
            errorSuffix = prefs.getString("apollo", empty);
            cropsDefault = prefs.getString("barrie", empty);
            facebookNetwork = prefs.getString("amiga", empty);
            admobNetwork = prefs.getString("tres", empty);
            unityNetwork = prefs.getString("drowning", empty);
            // Integer.parseInt throws NumberFormatException when neither the stored value nor the
            // fallback is an integer string, including when both are empty.
            requestCode = Integer.parseInt(prefs.getString("crops", cropsDefault));
            dateSeparator = "-";
        }
    }

    // Get Ad Impression Count for a key for current date
    public static long impressionCount(Activity activityContext, String key){
        // Key layout: prefix + date + key. A new key starts each day, which resets the counts
        // without any cleanup. dateSeparator and empty must already be set by loadSettings, or replace
        // throws.
        String dayKey="naresh"+new Date(System.currentTimeMillis()).toString().replace(dateSeparator,empty)+key;
        // Leaves prefs pointing at this activity's file, which later callbacks then use.
        prefs=activityContext.getSharedPreferences("skate", Context.MODE_PRIVATE);
        return prefs.getLong(dayKey, 0L);
    }

    // Get Ad Click Count for a key for current date
    public static long clickCount(Activity activityContext, String key){
        // Same per-day key layout as impressionCount, using the click prefix that the ad click callbacks
        // increase.
        String dayKey="champion"+new Date(System.currentTimeMillis()).toString().replace(dateSeparator,empty)+key;
        prefs=activityContext.getSharedPreferences("skate", Context.MODE_PRIVATE);
        return prefs.getLong(dayKey, 0L);
    }

    // Check whether to show ad or not, if returned true show ad
    public static Boolean shouldShowAd(Activity activityContext, String key, Long startCount, Long cycleCount, Long clickLimit)
    {
        // Each call adds one to a per-key show counter stored without a date part, so this counter
        // keeps growing across days rather than resetting daily.
        prefs=activityContext.getSharedPreferences("skate", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        String showKey="indraneel"+key;
        // The stored count plus one: a key that has never been stored reads as 0 and becomes 1 on
        // the first call.
        Long showCount = prefs.getLong(showKey,0L)+1;
        editor.putLong(showKey,showCount);
        editor.apply();
        prefs=activityContext.getSharedPreferences("skate", Context.MODE_PRIVATE);
        // The click count is read from a key without a date part, so the clickLimit test is not
        // reset each day by the key layout.
        Long clickCount =prefs.getLong("knock"+key,0L);
        // Example: startCount 2, cycleCount 3. Counts 3, 6 and 9 give 0, 3 and 6, which are
        // multiples of 3, so the ad shows at the 3rd, 6th and 9th call. A cycleCount of 0 throws
        // ArithmeticException.
        if((showCount>startCount) && ((showCount-startCount-1)%cycleCount==0) && clickCount<clickLimit){
            // True only when all three tests pass: past the start count, on a cycle step, and
            // below the click limit.
            return true;
        }
        return false;
    }

    // Load ad and display it as soon as it is loaded
    public static void loadAndShow(final String key, final Activity activity, final Long leadInMillis,final  String tag) {
        // Set before the try block so the catch block can read the debug flag from prefs.
        prefs = activity.getSharedPreferences("skate", Context.MODE_PRIVATE);
        try {
            currentActivity = activity;
            act=activity;
            // The tag is saved for the click callbacks below. A later call to loadAndShow replaces it, so
            // a click on an older ad is counted under the newest tag.
            loadAndShowTag = tag;
            lastTag = tag;
            // loadCount only goes up. isAdReady treats any value above zero as "a load was tried".
            loadCount+=1;
            // A null adNetwork throws here; the exception is caught at the end of this method and
            // printed.
            if (adNetwork.equals(admobNetwork)) {
                // A new ad object replaces the previous one on every call.
                admobInterstitial = new InterstitialAd(activity);
                admobInterstitial.setAdUnitId(key);

                adRequest = new AdRequest.Builder().build();
                admobInterstitial.setAdListener(new AdListener() {
                    public void onAdLoaded() {
                        // Shows through showOnLoad so the impression is counted, and the optional
                        // lead-in activity is started, before the ad appears.
                        if (admobInterstitial != null) {
                            // Passes currentActivity as it stands when the load finishes, which is
                            // a different activity if another load ran in between.
                            showOnLoad(currentActivity, leadInMillis, tag);
                        }
                    }

                    public void onAdFailedToLoad(int errorCode) {
                        // The error code is printed with errorSuffix attached.
                        System.out.println(errorCode + errorSuffix);
                        // The "nirupam" boolean gates every toast in this class, so messages
                        // appear on screen only when that flag is stored as true.
                        if (prefs.getBoolean("nirupam", false)) {
                            Toast.makeText(act, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                        }

                    }

                    // Leaving the app after an ad counts as a click. Two per-day counters go up by
                    // one: one under loadAndShowTag and one under the tag stored at "plea".
                    // Example: tag "home" with no earlier clicks today moves
                    // champion+yyyymmdd+home from 0 to 1.
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor editor = prefs.edit();
                        String dateValue = new Date(System.currentTimeMillis()).toString();
                        String keyValue = "champion"+dateValue.replace(dateSeparator,empty)+loadAndShowTag;
                        editor.putLong(keyValue, prefs.getLong(keyValue, 0L) + 1L);
                        // When "plea" is missing, the key is only the prefix and the date.
                        keyValue = "champion"+dateValue.replace(dateSeparator,empty)+prefs.getString("plea",empty);
                        editor.putLong(keyValue, prefs.getLong(keyValue, 0L) + 1L);
                        editor.apply();

                        // Re-reads prefs from the activity of the latest load.
                        prefs = currentActivity.getSharedPreferences("skate", Context.MODE_PRIVATE);

                    }

                    public void onAdClosed() {
                    }

                    public void onAdOpened() {
                    }
                });

                admobInterstitial.loadAd(adRequest);
            } else if (adNetwork.equals(facebookNetwork)) {

                // Stored in a separate field from preload's facebookAd, so an ad shown at once and
                // an ad loaded in advance can exist together.
                facebookInterstitial = new com.facebook.ads.InterstitialAd(activity, key);
                // Only onError, onAdLoaded and onAdClicked do any work.
                facebookInterstitial.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial displayed callback
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Interstitial dismissed callback
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Ad error callback
                        System.out.println(adError.getErrorMessage());
                        // Errors are printed every time; the toast only appears when the debug
                        // flag is on.
                        if (prefs.getBoolean("nirupam", false)) {
                            Toast.makeText(act, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Interstitial ad is loaded and ready to be displayed
                        // Show the ad
                        if (facebookInterstitial != null) {
                            // Shown directly. Unlike the AdMob branch, this skips showOnLoad, so
                            // no impression is counted and no lead-in activity starts for this
                            // network.
                            facebookInterstitial.show();
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Ad clicked callback
                        SharedPreferences.Editor editor = prefs.edit();
                        String dateValue = new Date(System.currentTimeMillis()).toString();
                        // Same per-day click key layout as the AdMob callback: prefix, date
                        // without separators, then the tag.
                        String keyValue = "champion" + dateValue.replace(dateSeparator, empty) + loadAndShowTag;
                        editor.putLong(keyValue, prefs.getLong(keyValue, 0L) + 1L);
                        keyValue = "champion" + dateValue.replace(dateSeparator, empty) + prefs.getString("plea", empty);
                        editor.putLong(keyValue, prefs.getLong(keyValue, 0L) + 1L);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("skate", Context.MODE_PRIVATE);

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                    }
                });
                // Loading runs in the background; display happens in onAdLoaded above.
                facebookInterstitial.loadAd();
            } else if (adNetwork.equals(unityNetwork)) {
                // The key must hold the game id and placement id separated by '#'. Example:
                // "g1#p1" gives two parts; a key with no '#' or with two gives a different count
                // and goes to the toast below.
                String[] str = key.split("#");
                // Cleared first, so a malformed key leaves both ids empty.
                unityGameId = "";
                unityPlacementId = "";

                if (str.length == 2) {
                    unityGameId = str[0];
                    unityPlacementId = str[1];

                    // The listener is registered only when the placement is not ready. A placement
                    // that is already ready is shown at once.
                    if (!UnityAds.isReady(unityPlacementId)) {

                        // The last argument passes the debug flag to the Unity SDK as its
                        // test-mode setting.
                        UnityAds.initialize(currentActivity, unityGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {
                                // Ready callbacks for other placements are ignored.
                                if (s.equals(unityPlacementId)) {
                                    UnityAds.show(currentActivity, unityPlacementId);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String s) {
                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                // COMPLETED and ERROR both add one to the per-day click counters
                                // under loadAndShowTag; SKIPPED changes nothing.
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String dateValue = new Date(System.currentTimeMillis()).toString();
                                    String keyValue = "champion" + dateValue.replace(dateSeparator, empty) + loadAndShowTag;
                                    editor.putLong(keyValue, prefs.getLong(keyValue, 0L) + 1L);
                                    keyValue = "champion" + dateValue.replace(dateSeparator, empty) + prefs.getString("plea", empty);
                                    editor.putLong(keyValue, prefs.getLong(keyValue, 0L) + 1L);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("skate", Context.MODE_PRIVATE);

                                } else if (finishState == UnityAds.FinishState.SKIPPED) {
                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String dateValue = new Date(System.currentTimeMillis()).toString();
                                    String keyValue = "champion" + dateValue.replace(dateSeparator, empty) + loadAndShowTag;
                                    editor.putLong(keyValue, prefs.getLong(keyValue, 0L) + 1L);
                                    keyValue = "champion" + dateValue.replace(dateSeparator, empty) + prefs.getString("plea", empty);
                                    editor.putLong(keyValue, prefs.getLong(keyValue, 0L) + 1L);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("skate", Context.MODE_PRIVATE);

                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if (prefs.getBoolean("nirupam", false)) {
                                    Toast.makeText(act, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("nirupam", false));
                    } else {
                        // The placement is already ready, so it is shown without initialising
                        // again.
                        UnityAds.show(currentActivity, unityPlacementId);
                    }
                } else {
                    if (prefs.getBoolean("nirupam", false)) {
                        // Shows the message stored under "last" when the Unity key has the wrong
                        // form.
                        Toast.makeText(act, prefs.getString("last", empty), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception e) {
            // Catches any failure in the branches above, prints it and toasts it when the debug
            // flag is on.
            System.out.println(e.getMessage());
            if (prefs.getBoolean("nirupam", false)) {
                Toast.makeText(act, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    // Load ad to be shown later on demand
    public static void preload(final String key, final Activity activity, final String tag) {
        // Set before the try block so the catch block can read the debug flag.
        prefs = activity.getSharedPreferences("skate", Context.MODE_PRIVATE);
        try {
            currentActivity = activity;
            act=activity;
            // The preload tag is kept apart from the loadAndShow tag, so each load
            // path counts clicks under its own tag.
            preloadTag = tag;
            lastTag = tag;
            // Counted even when the network matches none of the branches below, so isAdReady then
            // goes past its loadCount test to the other checks.
            loadCount+=1;
            if (adNetwork.equals(admobNetwork)) {
                // Replaces any ad from an earlier preload; that earlier ad can no longer be shown.
                admobAd = new InterstitialAd(activity);
                admobAd.setAdUnitId(key);

                adRequest = new AdRequest.Builder().build();
                admobAd.setAdListener(new AdListener() {
                    // Nothing happens on load; the ad waits until showPreloadedAd, and isAdReady
                    // polls isLoaded.
                    public void onAdLoaded() {
                    }

                    public void onAdFailedToLoad(int errorCode) {
                        // Logged under the tag "blending", which every log call in this class
                        // shares.
                        Log.e("blending", errorCode + errorSuffix);
                        if (prefs.getBoolean("nirupam", false)) {
                            Toast.makeText(act, errorCode + errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    // Counts clicks exactly as in loadAndShow, but under preloadTag.
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor editor = prefs.edit();
                        String dateValue = new Date(System.currentTimeMillis()).toString();
                        String keyValue = "champion"+dateValue.replace(dateSeparator,empty)+preloadTag;
                        editor.putLong(keyValue, prefs.getLong(keyValue, 0L) + 1L);
                        keyValue = "champion"+dateValue.replace(dateSeparator,empty)+prefs.getString("plea",empty);
                        editor.putLong(keyValue, prefs.getLong(keyValue, 0L) + 1L);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("skate", Context.MODE_PRIVATE);
                    }

                    public void onAdClosed() {
                    }

                    public void onAdOpened() {
                    }
                });
                admobAd.loadAd(adRequest);
            } else if (adNetwork.equals(facebookNetwork)) {

                // Kept apart from facebookInterstitial so a preloaded ad survives an immediate
                // load-and-show.
                facebookAd = new com.facebook.ads.InterstitialAd(activity, key);
                facebookAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial displayed callback
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Interstitial dismissed callback
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Ad error callback
                        Log.e("blending", adError.getErrorMessage() + errorSuffix);
                        if (prefs.getBoolean("nirupam", false)) {
                            Toast.makeText(act, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    // Nothing happens on load; isAdReady later asks isAdLoaded.
                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Interstitial ad is loaded and ready to be displayed

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Ad clicked callback
                        SharedPreferences.Editor editor = prefs.edit();
                        String dateValue = new Date(System.currentTimeMillis()).toString();
                        String keyValue = "champion"+dateValue.replace(dateSeparator,empty)+preloadTag;
                        editor.putLong(keyValue, prefs.getLong(keyValue, 0L) + 1L);
                        keyValue = "champion"+dateValue.replace(dateSeparator,empty)+prefs.getString("plea",empty);
                        editor.putLong(keyValue, prefs.getLong(keyValue, 0L) + 1L);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("skate", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                    }
                });
                facebookAd.loadAd();
            } else if (adNetwork.equals(unityNetwork)) {

                // Same "gameId#placementId" key format as loadAndShow.
                String[] str = key.split("#");
                unityPreloadGameId = "";
                unityPreloadPlacementId = "";

                if (str.length == 2) {
                    unityPreloadGameId = str[0];
                    unityPreloadPlacementId = str[1];

                    // Initialises only when not ready. Display happens later through showLoadedAd
                    // with unityPreloadPlacementId.
                    if (!UnityAds.isReady(unityPreloadPlacementId))
                    {

                        UnityAds.initialize(currentActivity, unityPreloadGameId,new IUnityAdsListener() {
                            // Readiness is not acted on here; isAdReady polls UnityAds.isReady and
                            // showLoadedAd shows the placement.
                            @Override
                            public void onUnityAdsReady(String s) {

                            }

                            @Override
                            public void onUnityAdsStart(String s) {
                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                // Same click counting as loadAndShow's Unity listener, but under
                                // preloadTag.
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String dateValue = new Date(System.currentTimeMillis()).toString();
                                    String keyValue = "champion" + dateValue.replace(dateSeparator, empty) + preloadTag;
                                    editor.putLong(keyValue, prefs.getLong(keyValue, 0L) + 1L);
                                    keyValue = "champion" + dateValue.replace(dateSeparator, empty) + prefs.getString("plea", empty);
                                    editor.putLong(keyValue, prefs.getLong(keyValue, 0L) + 1L);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("skate", Context.MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {
                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();
                                    String dateValue = new Date(System.currentTimeMillis()).toString();
                                    String keyValue = "champion" + dateValue.replace(dateSeparator, empty) + preloadTag;
                                    editor.putLong(keyValue, prefs.getLong(keyValue, 0L) + 1L);
                                    keyValue = "champion" + dateValue.replace(dateSeparator, empty) + prefs.getString("plea", empty);
                                    editor.putLong(keyValue, prefs.getLong(keyValue, 0L) + 1L);
                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("skate", Context.MODE_PRIVATE);

                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if (prefs.getBoolean("nirupam", false)) {
                                    Toast.makeText(act, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        },prefs.getBoolean("nirupam", false));
                    }
                }
            } else {
                // This branch is reached only for an unknown network. A Unity key in the wrong
                // form leaves both preload ids empty without a toast, unlike loadAndShow.
                if (prefs.getBoolean("nirupam", false)) {
                    // Reads the "last" message from a fresh handle on act's preferences file.
                    Toast.makeText(act, act.getSharedPreferences("skate", Context.MODE_PRIVATE).getString("last", empty), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            // Failures are both printed and logged here, with errorSuffix added to the log line.
            System.out.println(e.getMessage());
            Log.e("blending", e.getMessage() + errorSuffix);
            if (prefs.getBoolean("nirupam", false)) {
                Toast.makeText(act, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    // checks whether the ad is ready to be displayed or not
    public static boolean isAdReady(Activity currentActivity){
        // Returns false before any load, when currentActivity is still null.
        if(micro.currentActivity==null) return false;
        if(currentActivity==null) return false;
        prefs=currentActivity.getSharedPreferences("skate", Context.MODE_PRIVATE);
        // The ad counts as ready only when asked from an activity of the same class as the one
        // that loaded it.
        if(!micro.currentActivity.getLocalClassName().equals(currentActivity.getLocalClassName())) return false;

        try {
            // loadCount of 0 means neither loadAndShow nor preload has run, so the ad fields may be null.
            if(loadCount==0) return false;
            else if (adNetwork.equals(admobNetwork)) {
                if(admobAd==null) return false;
                // Reports on the preloaded AdMob ad only; the ad from loadAndShow is never
                // checked.
                return admobAd.isLoaded();
            } else if (adNetwork.equals(facebookNetwork)) {
                if (facebookAd == null) return false;
                return facebookAd.isAdLoaded();
            } else if (adNetwork.equals(unityNetwork)) {
                // Clears the values used by loadAndShow. The check itself relies only on unityPreloadPlacementId, the
                // on-demand placement.
                unityGameId="";
                unityPlacementId="";
                // True only when the preloaded Unity placement is ready; an empty placement id
                // from a malformed key is passed as it is.
                return UnityAds.isReady(unityPreloadPlacementId);
            } else {
                // An unknown network gives false, with the "last" message as a toast when
                // debugging.
                if (prefs.getBoolean("nirupam",false)){
                    Toast.makeText(appContext,prefs.getString("last",empty),Toast.LENGTH_LONG).show();
                }
                return false;
            }
        }
        catch(Exception e){
            // Any exception, such as a null adNetwork, turns into a false result after logging.
            Log.e("blending",e.getMessage()+errorSuffix);
            if (prefs.getBoolean("nirupam",false)){
                Toast.makeText(appContext,e.getMessage(),Toast.LENGTH_LONG).show();
            }
            return false;
        }
    }

    // Shows Ad with Interstial Activity
    public static void showPreloadedAd(Activity context, long leadInMillis, String tag)
    {
        // Set before the try block so the catch block can read the debug flag.
        prefs=context.getSharedPreferences("skate", Context.MODE_PRIVATE);
        // Tells showLoadedAd to use the on-demand ad, not the one loaded by loadAndShow.
        fromShowOnLoad=false;
        try {
            // Stored so a lead-in activity started below can be launched from this activity.
            hostActivity=context;
            appContext=hostActivity.getApplicationContext();
            // If no load has run, currentActivity is null and this throws; the catch block logs it
            // and no ad is shown.
            if(!micro.currentActivity.getLocalClassName().equals(hostActivity.getLocalClassName()))
            {
                if (prefs.getBoolean("nirupam",false)){
                    // A mismatched activity class shows the "brentwood" message and stops before
                    // any counting.
                    Toast.makeText(appContext,prefs.getString("brentwood",empty),Toast.LENGTH_LONG).show();
                }
                return;
            }
            // Recorded before the counters, so the tag shows which call last tried to show an ad.
            shownTag=tag;
            SharedPreferences.Editor editor = prefs.edit();
            String dateValue=new Date(System.currentTimeMillis()).toString();
            // The impression is counted before display, so it is counted even if the ad never
            // appears. Example: tag "menu" seen twice today moves naresh+yyyymmdd+menu from 2 to
            // 3, and the "plea" total goes up too.
            String keyValue = "naresh"+dateValue.replace(dateSeparator,empty)+tag;
            editor.putLong(keyValue, prefs.getLong(keyValue, 0L)+1L);
            keyValue = "naresh"+dateValue.replace(dateSeparator,empty)+prefs.getString("plea",empty);
            editor.putLong(keyValue, prefs.getLong(keyValue, 0L)+1L);
            editor.apply();
            prefs=context.getSharedPreferences("skate", Context.MODE_PRIVATE);
            // A nonzero lead-in starts surajit first with the lead-in time and the "alcatel"
            // string as extras; the ad appears only after onActivityResult gets a matching OK
            // result.
            if(leadInMillis!=0L){
                Intent intent = new Intent(appContext, surajit.class);
                intent.putExtra("slate",leadInMillis);
                intent.putExtra("alcatel", prefs.getString("alcatel",empty));
                // The matching code lets onActivityResult recognise this launch's result.
                hostActivity.startActivityForResult(intent, requestCode);
            }
            else
            {
                // With no lead-in the preloaded ad is shown at once.
                showLoadedAd();
            }
        }
        catch(Exception e)
        {
            // Failures are logged with errorSuffix and toasted only when debugging.
            Log.e("blending",e.getMessage()+errorSuffix);
            if (prefs.getBoolean("nirupam",false)){
                Toast.makeText(appContext,e.getMessage(),Toast.LENGTH_LONG).show();
            }
        }
    }

    // Shows the ad loaded by loadAndShow as soon as it is loaded
    public static void showOnLoad(Activity activity, long leadInMillis, String tag) {
        prefs=activity.getSharedPreferences("skate", Context.MODE_PRIVATE);
        // Set before anything else, so showLoadedAd picks the loadAndShow ad even if the steps below
        // throw.
        fromShowOnLoad=true;
        try {
            // Recorded so the tag of the ad being shown is available to other classes.
            shownTag=tag;

            SharedPreferences.Editor editor = prefs.edit();
            String dateValue=new Date(System.currentTimeMillis()).toString();
            // Counts the impression under the tag and under the "plea" total, with the same
            // per-day keys that impressionCount reads.
            String keyValue = "naresh"+dateValue.replace(dateSeparator,empty)+tag;
            editor.putLong(keyValue, prefs.getLong(keyValue, 0L)+1L);
            keyValue = "naresh"+dateValue.replace(dateSeparator,empty)+prefs.getString("plea",empty);
            editor.putLong(keyValue, prefs.getLong(keyValue, 0L)+1L);
            editor.apply();
            prefs=activity.getSharedPreferences("skate", Context.MODE_PRIVATE);
            if(leadInMillis!=0L){
                // Copies the "naive" value into "guild" before the lead-in; showLoadedAd later
                // writes the "costing" value there, so "guild" moves from one value to the other
                // around the display.
                prefs.edit().putString("guild",prefs.getString("naive",empty)).apply();
                // Built with act as its context, while the launch below uses currentActivity.
                Intent intent = new Intent(act, surajit.class);
                intent.putExtra("slate",leadInMillis);
                intent.putExtra("alcatel", prefs.getString("alcatel",empty));

                // Starts from the activity stored by the last load, not from the activity
                // argument.
                currentActivity.startActivityForResult(intent, requestCode);
            }
            else
            {
                // With no lead-in the ad loaded by loadAndShow is shown at once.
                showLoadedAd();
            }
        } catch (Exception e) {
            // Unlike the other catch blocks, this one neither logs nor prints; only the debug
            // toast reports the failure.
            if (prefs.getBoolean("nirupam",false)){
                Toast.makeText(act,e.getMessage(),Toast.LENGTH_LONG).show();
            }
        }
    }

    // Destroy Ads before closing the activity
    public static void destroyAds(Activity c)
    {
        // Failures while releasing ads are caught, logged and toasted only when debugging.
        try{
            // Before setAdNetwork runs nothing is released.
            if(adNetwork!=null) {
                if (adNetwork.equals(admobNetwork)) {

                    if(admobAd!=null)
                    {
                        // AdMob ads only have their references cleared; no library call is made on
                        // them.
                        admobAd=null;
                    }
                    if(admobInterstitial!=null)
                    {
                        admobInterstitial=null;
                    }
                } else if (adNetwork.equals(facebookNetwork)) {
                    if(facebookAd!=null) {
                        // Facebook ads are released through the library's destroy method, for both
                        // the preloaded and the immediate ad.
                        facebookAd.destroy();
                    }
                    if(facebookInterstitial!=null) {
                        facebookInterstitial.destroy();
                    }
                } else if (adNetwork.equals(unityNetwork)) {

                } else {
                    // An unknown network shows the "last" message.
                    if (prefs.getBoolean("nirupam",false)){
                        Toast.makeText(c,prefs.getString("last",empty),Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
        catch(Exception e)
        {
            // Logs the message without errorSuffix.
            Log.e("blending",e.getMessage());
            if (prefs.getBoolean("nirupam",false)){
                Toast.makeText(c,e.getMessage(),Toast.LENGTH_LONG).show();
            }
        }
    }

    // Return from the activity started before showing the actual ad
    static void onActivityResult(int returnedRequestCode, int resultCode, Intent data) {
        // Both the request code and RESULT_OK must match; a cancelled or foreign result shows
        // nothing. Package-private and static, so only code in this package can forward activity
        // results here.
        if (requestCode==returnedRequestCode && resultCode==Activity.RESULT_OK){
            showLoadedAd();
        }
    }

    // Show loaded ad
    static void showLoadedAd(){
        try{
            // Read once and written to "guild" just before whichever show call runs, so the marker
            // is stored only when an ad object is present.
            String adShownMarker=prefs.getString("costing",empty);
            // Relies on prefs, adNetwork and the ad fields left by the earlier load and show
            // calls, since it takes no arguments.
            if (adNetwork.equals(admobNetwork)) {
                // True selects the loadAndShow ad; false selects the preloaded ad.
                if (fromShowOnLoad){
                    if(admobInterstitial!=null) {
                        prefs.edit().putString("guild", adShownMarker).apply();
                        admobInterstitial.show();
                    }
                }
                else{
                    if(admobAd!=null) {
                        prefs.edit().putString("guild", adShownMarker).apply();
                        admobAd.show();
                    }
                }
            } else if (adNetwork.equals(facebookNetwork)) {
                // Same choice for Facebook: facebookInterstitial from loadAndShow, facebookAd from
                // preload.
                if (fromShowOnLoad){
                    if(facebookInterstitial!=null) {
                        prefs.edit().putString("guild", adShownMarker).apply();
                        facebookInterstitial.show();
                    }
                }
                else{
                    if(facebookAd!=null) {
                        prefs.edit().putString("guild", adShownMarker).apply();
                        facebookAd.show();
                    }
                }
            } else if (adNetwork.equals(unityNetwork)) {
                // Unity is shown without a readiness check. The placement comes from unityPlacementId for
                // loadAndShow and from unityPreloadPlacementId for preload.
                if (fromShowOnLoad){
                    // The marker is stored even if the Unity placement id is empty.
                    prefs.edit().putString("guild", adShownMarker).apply();
                    UnityAds.show(currentActivity, unityPlacementId);
                }
                else{
                    prefs.edit().putString("guild", adShownMarker).apply();
                    UnityAds.show(currentActivity, unityPreloadPlacementId);
                }
            } else {
                // An unknown network shows the "last" message as a toast when debugging.
                if (prefs.getBoolean("nirupam",false)){
                    Toast.makeText(appContext,prefs.getString("last",empty),Toast.LENGTH_LONG).show();
                }
            }
        }
        catch(Exception e)
        {
            // A failed show is logged without errorSuffix and toasted only when debugging.
            Log.e("blending",e.getMessage());
            if (prefs.getBoolean("nirupam",false)){
                Toast.makeText(appContext,e.getMessage(),Toast.LENGTH_LONG).show();
            }
        }
    }
}
