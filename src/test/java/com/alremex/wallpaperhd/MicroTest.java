/*
 * Drives micro's static ad methods against the shipped "skate" settings. It covers when
 * shouldShowAd lets an ad through, how impressions and clicks are counted per day and tag, and how
 * each ad network path loads, shows and reports. Tests fire the callbacks a network would by
 * reading micro's listeners out of private fields, then read the counts back through Skate.
 */
package com.alremex.wallpaperhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;

import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MicroTest {
    private SharedPreferences skate;
    private Activity host;

    @Before
    public void shippedSettings() {
        skate = Skate.shipped();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        micro.loadSettings(host);
    }

    /** A listener that micro hands to an ad network and keeps in a private field. */
    private static Object field(Object owner, String name) throws Exception {
        // A Class argument reads a static field (get with a null owner), while an instance
        // argument reads that instance's field; only fields declared on that exact class are
        // found.
        Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner instanceof Class ? null : owner);
    }

    @Test
    public void shouldShowAdFollowsItsScheduleBelowTheClickLimit() {
        List<Integer> shown = new ArrayList<>();
        for (int call = 1; call <= 9; call++) {
            if (micro.shouldShowAd(host, "schedule", 2L, 3L, 1L)) shown.add(call);
        }
        assertEquals(Arrays.asList(3, 6, 9), shown);
        // Storing 1 under "knock" plus the tag makes that tag's stored count equal the last
        // argument, 1, and the next call then returns false.
        skate.edit().putLong("knocklimited", 1).apply();
        assertFalse(micro.shouldShowAd(host, "limited", 0L, 1L, 1L));
    }

    @Test
    public void countsAreKeptPerDay() {
        // Counts stored under yesterday's key are not read as today's, because micro's per-day
        // keys embed the date; each day starts from zero.
        skate.edit().putLong(Skate.key("naresh", 1, "day"), 4).putLong(Skate.key("champion", 1, "day"), 2).apply();
        assertEquals(0, micro.impressionCount(host, "day"));
        assertEquals(0, micro.clickCount(host, "day"));
        skate.edit().putLong(Skate.key("naresh", 0, "day"), 4).putLong(Skate.key("champion", 0, "day"), 2).apply();
        assertEquals(4, micro.impressionCount(host, "day"));
        assertEquals(2, micro.clickCount(host, "day"));
    }

    @Test
    public void clicksFromEachNetworkAreCountedForTheDay() throws Exception {
        micro.setAdNetwork("admob");
        // For AdMob, a click is counted when the listener reports that the user left the
        // application, under the call's tag and under "all".
        micro.loadAndShow("admob-unit", host, 0L, "admobtag");
        ((AdListener) field(field(micro.class, "admobInterstitial"), "listener")).onAdLeftApplication();
        assertEquals(1, Skate.today("champion", "admobtag"));

        micro.setAdNetwork("facebook");
        micro.preload("facebook-unit", host, "facebooktag");
        // For Facebook, onAdClicked on the preloaded ad's listener counts the click.
        Object ad = field(micro.class, "facebookAd");
        ((InterstitialAdListener) field(ad, "listener")).onAdClicked((com.facebook.ads.Ad) ad);
        assertEquals(1, Skate.today("champion", "facebooktag"));

        micro.setAdNetwork("unity");
        micro.loadAndShow("game#clicks", host, 0L, "unitytag");
        IUnityAdsListener unity = (IUnityAdsListener) field(UnityAds.class, "listener");
        // One finish per state adds two clicks, not three, so one of the three states does not
        // count; "all" reaches 4 as 1 + 1 + 2.
        for (UnityAds.FinishState state : UnityAds.FinishState.values()) unity.onUnityAdsFinish("clicks", state);
        assertEquals(2, Skate.today("champion", "unitytag"));
        assertEquals(4, Skate.today("champion", "all"));

        // At the daily click limit, sony no longer preloads its exit ad.
        skate.edit().putString("polls", Skate.polls("off", null, "0,1,1,1,5,0,admob,exit-unit", null))
                .putLong(Skate.key("champion", 0, "exit"), 1).apply();
        // Clearing admobAd lets the check below tell whether starting sony loaded an ad. The exit
        // line's fourth field, 1, is its daily click limit, met by the click stored under today's
        // "exit" key.
        micro.admobAd = null;
        Skate.start();
        assertNull(micro.admobAd);
    }

    @Test
    public void facebookAndUnityGoThroughTheirStandIns() throws Exception {
        micro.setAdNetwork("Facebook");
        micro.preload("facebook-later", host, "facebooklater");
        assertTrue(micro.isAdReady(host));
        micro.destroyAds(host);
        assertFalse(micro.isAdReady(host));
        micro.preload("facebook-later", host, "facebooklater");
        micro.showPreloadedAd(host, 0L, "facebooklater");
        assertFalse(micro.isAdReady(host));
        assertEquals("on-ad", skate.getString("guild", ""));
        micro.loadAndShow("facebook-now", host, 0L, "facebooknow");
        com.facebook.ads.InterstitialAd now = (com.facebook.ads.InterstitialAd) field(micro.class, "facebookInterstitial");
        // loadAndShow shows the Facebook ad as soon as it loads, which uses it up, so it is no
        // longer loaded.
        assertFalse(now.isAdLoaded());

        skate.edit().putString("guild", "").apply();
        micro.setAdNetwork("unity");
        // For Unity, the placement that is checked and shown is the part after "#", as "later",
        // "now" and "clicks" show.
        micro.preload("game#later", host, "unitylater");
        assertTrue(micro.isAdReady(host));
        micro.showPreloadedAd(host, 0L, "unitylater");
        assertEquals("on-ad", skate.getString("guild", ""));
        micro.loadAndShow("game#now", host, 0L, "unitynow");
        assertTrue(UnityAds.isReady("now"));
        // A second load of a placement that is already ready shows it at once.
        List<String> started = new ArrayList<>();
        Field listener = UnityAds.class.getDeclaredField("listener");
        listener.setAccessible(true);
        // Replaces the listener micro gave Unity with one that records starts, so the second load
        // can be seen to show "now" at once.
        listener.set(null, new IUnityAdsListener() {
            public void onUnityAdsReady(String s) {}
            public void onUnityAdsStart(String s) { started.add(s); }
            public void onUnityAdsFinish(String s, UnityAds.FinishState state) {}
            public void onUnityAdsError(UnityAds.UnityAdsError error, String s) {}
        });
        micro.loadAndShow("game#now", host, 0L, "unitynow");
        assertEquals(Arrays.asList("now"), started);

        // With "nirupam" true, a load that cannot go ahead shows the "last" text as a toast: first
        // a Unity unit with no "#", then an unknown network name.
        skate.edit().putBoolean("nirupam", true).putString("last", "No ad").apply();
        micro.loadAndShow("no-placement", host, 0L, "unitynow");
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("No ad", ShadowToast.getTextOfLatestToast());
        micro.setAdNetwork("other");
        micro.preload("unit", host, "other");
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("No ad", ShadowToast.getTextOfLatestToast());
    }
}
