// Stand-in for Unity Ads (the ad network is not rebuilt here): no placement is ready until
// initialize with a game id, which makes ready the placements asked about; show starts a ready one.
// No video is fetched or played.
package com.unity3d.ads;

import android.app.Activity;

import java.util.LinkedHashSet;
import java.util.Set;

public class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { INVALID_ARGUMENT }

    private static final Set<String> asked = new LinkedHashSet<>();
    private static final Set<String> ready = new LinkedHashSet<>();
    private static IUnityAdsListener listener;

    public static boolean isReady(String placementId) {
        if (ready.contains(placementId)) return true;
        // Only placements passed here first become ready. Real Unity readies them itself.
        asked.add(placementId);
        return false;
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode) {
        if (gameId == null || gameId.isEmpty()) {
            listener.onUnityAdsError(UnityAdsError.INVALID_ARGUMENT, "No game id");
            return;
        }
        UnityAds.listener = listener;
        for (String placementId : asked) {
            ready.add(placementId);
            listener.onUnityAdsReady(placementId);
        }
        asked.clear();
    }

    public static void show(Activity activity, String placementId) {
        if (ready.contains(placementId) && listener != null) listener.onUnityAdsStart(placementId);
    }
}
