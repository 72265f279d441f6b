// Stand-in for Facebook's InterstitialAd (the ad network is not rebuilt here): a load with a
// placement id succeeds at once, an empty one fails; show displays a loaded ad once; destroy drops
// it. No ad is fetched or drawn.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Calls back before returning. The real SDK loads asynchronously.
        loaded = placementId != null && !placementId.isEmpty();
        if (listener == null) return;
        if (loaded) listener.onAdLoaded(this);
        else listener.onError(this, new AdError("No placement id"));
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        if (listener != null) listener.onInterstitialDisplayed(this);
    }

    public void destroy() {
        loaded = false;
        listener = null;
    }
}
