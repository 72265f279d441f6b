// Stand-in for AdMob's InterstitialAd (the ad network is not rebuilt here): a load with a unit id
// succeeds at once, an empty one fails; show opens a loaded ad once. No ad is fetched or drawn.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    /** The error code given for a request with no ad unit id. */
    private static final int ERROR_CODE_INVALID_REQUEST = 1;

    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // Calls back before returning. AdMob loads asynchronously.
        loaded = adUnitId != null && !adUnitId.isEmpty();
        if (listener == null) return;
        if (loaded) listener.onAdLoaded();
        else listener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        if (listener != null) listener.onAdOpened();
    }
}
