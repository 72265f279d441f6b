/*
 * Starts sony through the launcher intent under varied "skate" settings. It checks sony's texts,
 * visibility and layout rules, the links and screens its buttons open, and which ads micro loads,
 * shows and counts. Settings are edited before Skate.start because sony reads them during setup,
 * and several tests start again after further edits to get a fresh screen.
 */
package com.alremex.wallpaperhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SonyTest {
    /**
     * The web store page, opened when no installed app handles the market link.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.alremex.wallpaperhd";
    private SharedPreferences skate;

    @Before
    public void shippedSettings() {
        skate = Skate.shipped();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private void exitAd(String line) {
        // Sets only the exit line; the start and grid lines are null and kanan is "off".
        skate.edit().putString("polls", Skate.polls("off", null, line, null)).apply();
    }

    @Test
    public void startFollowsSettingsAndLoadsTheAdsItsLinesAllow() {
        // Each key sets the text of one view, checked below; without it the shipped value would
        // show.
        skate.edit().putString("peel", "Rate").putString("wilton", "Exit").putString("sublime", "Title")
                .putString("animals", "More").putString("anshumat", "Thanks").apply();
        sony home = Skate.start().get();
        assertEquals("Rate", text(home, R.id.barrels));
        assertEquals("Exit", text(home, R.id.agrees));
        assertEquals("Title", text(home, R.id.baron));
        assertEquals("More", text(home, R.id.properties));
        assertEquals("Thanks", text(home, R.id.finale));
        assertEquals(View.GONE, home.findViewById(R.id.townhouse).getVisibility());
        // The shipped start line loads an AdMob ad and shows it at once, counting the impression.
        assertEquals(1, Skate.today("naresh", "start"));
        assertEquals(1, Skate.today("naresh", "all"));
        assertEquals("on-ad", skate.getString("guild", ""));
        // The shipped exit line preloads a Facebook ad.
        assertEquals("exit", micro.preloadTag);
        // The exit ad is ready right after start, so a later press on agrees can show it without
        // waiting.
        assertTrue(micro.isAdReady(home));
    }

    @Test
    public void ratingPromptShowsUntilFiveShowings() {
        // With these values the rating prompt appears, and nurse, its showing count, goes from 0
        // to 1 on this start.
        skate.edit().putBoolean("artisan", false).putString("struggle", "Rate us").putString("anshumat", "Thanks")
                .putLong("olive", 2).putLong("nirmanyu", 2).apply();
        sony home = Skate.start().get();
        assertEquals("Rate us", text(home, R.id.finale));
        assertEquals(View.VISIBLE, home.findViewById(R.id.townhouse).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.agrees).getVisibility());
        // While the prompt shows, agrees is hidden and barrels is centred, with its right
        // alignment removed.
        RelativeLayout.LayoutParams barrels = (RelativeLayout.LayoutParams) home.findViewById(R.id.barrels).getLayoutParams();
        assertEquals(RelativeLayout.TRUE, barrels.getRule(RelativeLayout.CENTER_IN_PARENT));
        assertEquals(0, barrels.getRule(RelativeLayout.ALIGN_PARENT_RIGHT));
        assertEquals(1, skate.getLong("nurse", 0));

        // At five stored showings the prompt no longer appears, and finale shows the anshumat text
        // instead.
        skate.edit().putLong("nurse", 5).apply();
        home = Skate.start().get();
        assertEquals("Thanks", text(home, R.id.finale));
        assertEquals(View.GONE, home.findViewById(R.id.townhouse).getVisibility());
    }

    @Test
    public void barrelsOpensTheStoreLinkWhileThePromptHolds() {
        // With artisan false, a barrels click opens the store link and sets rival to 1.
        skate.edit().putBoolean("artisan", false).apply();
        sony home = Skate.start().get();
        click(home, R.id.barrels);
        Intent link = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(STORE, link.getDataString());
        assertEquals(1, skate.getLong("rival", 0));

        // With the store app installed, the store link opens in it.
        ResolveInfo store = new ResolveInfo();
        // Registering an activity for the market intent makes it resolvable, so the link then
        // carries the market data and targets that package instead of the web page.
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "Store";
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = "com.android.vending";
        Uri market = Uri.parse("market://details?id=com.alremex.wallpaperhd");
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, market), store);
        // rival goes back to 0 so this click takes the same store path as the first.
        skate.edit().putLong("rival", 0).apply();
        home = Skate.start().get();
        click(home, R.id.barrels);
        link = shadowOf(home).getNextStartedActivity();
        assertEquals(market, link.getData());
        assertEquals("com.android.vending", link.getComponent().getPackageName());
    }

    @Test
    public void barrelsOpensTheSecondLinkOrTheGridAfterwards() {
        // With rival already 1 and kanan "ON", barrels opens a second link carrying the flags
        // stored in berlin as a decimal string, and sets guild to "on-link".
        skate.edit().putLong("rival", 1).putString("berlin", String.valueOf(Intent.FLAG_ACTIVITY_NEW_TASK))
                .putString("polls", Skate.polls("ON", null, null, null)).apply();
        sony home = Skate.start().get();
        click(home, R.id.barrels);
        Intent link = shadowOf(home).getNextStartedActivity();
        assertEquals("https://example.com/more", link.getDataString());
        assertTrue((link.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("on-link", skate.getString("guild", ""));

        // With kanan "off", the same click opens unpaid instead.
        skate.edit().putString("polls", Skate.polls("off", null, null, null)).apply();
        home = Skate.start().get();
        click(home, R.id.barrels);
        assertEquals(unpaid.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // Without stored ad settings the screen opens as well.
        skate.edit().remove("polls").apply();
        home = Skate.start().get();
        click(home, R.id.barrels);
        assertEquals(unpaid.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void agreesShowsThePreloadedAdThenTheScreenCloses() {
        // The exit line has no lead-in (sixth field 0), so the AdMob ad is loaded at start and
        // shown on the click.
        exitAd("0,1,1,3,5,0,admob,exit-unit");
        ActivityController<sony> controller = Skate.start();
        assertTrue(micro.admobAd.isLoaded());
        click(controller.get(), R.id.agrees);
        assertFalse(micro.admobAd.isLoaded());
        assertEquals(1, Skate.today("naresh", "exit"));
        assertEquals(1, Skate.today("naresh", "all"));
        assertEquals("on-ad", skate.getString("guild", ""));
        // Showing the ad leaves the screen open; only the resume that follows, as on coming back
        // from the ad, finishes it.
        assertFalse(controller.get().isFinishing());
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void agreesWithALeadInShowsTheAdOnItsResult() {
        // A 1500 ms lead-in makes agrees start surajit for result with request code 1001 instead
        // of showing the ad, so the ad stays loaded until that result arrives.
        exitAd("0,1,1,3,5,1500,admob,exit-unit");
        sony home = Skate.start().get();
        click(home, R.id.agrees);
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(surajit.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(1001, request.requestCode);
        assertTrue(micro.admobAd.isLoaded());

        // surajit runs with the same intent and the looper advances by the 1500 ms lead-in so that
        // it finishes; its result is then handed back to sony, which shows the ad.
        surajit leadIn = Robolectric.buildActivity(surajit.class, request.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        shadowOf(home).receiveResult(request.intent, shadowOf(leadIn).getResultCode(), shadowOf(leadIn).getResultIntent());
        assertFalse(micro.admobAd.isLoaded());
        assertEquals("on-ad", skate.getString("guild", ""));
    }

    @Test
    public void agreesWithNoAdReadyCloses() {
        // With network "none" there is no ad to show, so agrees finishes at once.
        exitAd("0,1,1,3,5,0,none,exit-unit");
        sony home = Skate.start().get();
        click(home, R.id.agrees);
        assertTrue(home.isFinishing());
    }

    @Test
    public void ipaqCloses() {
        sony home = Skate.start().get();
        click(home, R.id.ipaq);
        assertTrue(home.isFinishing());
    }

    @Test
    public void comingBackStaysOnlyAfterAnExpectedScreen() {
        // Both the start and exit lines use AdMob: the start ad is shown at once and the exit ad
        // is preloaded.
        skate.edit().putString("polls", Skate.polls("off", "0,1,1,3,5,0,admob,start-unit", "0,1,1,3,5,0,admob,exit-unit", null)).apply();
        ActivityController<sony> controller = Skate.start();
        // Back from its own start ad: it stays, and preloads again once the preloaded ad is gone.
        assertEquals("on-ad", skate.getString("guild", ""));
        InterstitialAd preloaded = micro.admobAd;
        // Showing the preloaded ad by hand uses it up; on the next resume sony stays open, loads a
        // new ad object and sets guild to "on-home".
        preloaded.show();
        controller.pause().resume();
        assertFalse(controller.get().isFinishing());
        assertNotSame(preloaded, micro.admobAd);
        assertTrue(micro.admobAd.isLoaded());
        assertEquals("on-home", skate.getString("guild", ""));

        // From "on-leadin" a resume also keeps sony open, while from "on-grid" it finishes.
        skate.edit().putString("guild", "on-leadin").apply();
        controller.pause().resume();
        assertFalse(controller.get().isFinishing());

        skate.edit().putString("guild", "on-grid").apply();
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());
    }
}
