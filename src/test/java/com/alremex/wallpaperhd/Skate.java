package com.alremex.wallpaperhd;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Test input: the app's shipped "skate" settings, what a test writes over them, and the start. */
final class Skate {
    /**
     * With readAgain false the defaults are written only once per preferences file. So a later
     * call, as today makes, keeps what a test put.
     */
    static SharedPreferences shipped() {
        Context app = RuntimeEnvironment.getApplication();
        PreferenceManager.setDefaultValues(app, "skate", Context.MODE_PRIVATE, R.xml.skate, false);
        return app.getSharedPreferences("skate", Context.MODE_PRIVATE);
    }

    /** "polls" with kanan and the ad lines of sony's start ad, sony's exit ad and the grid's ad. */
    static String polls(String kanan, String start, String exit, String grid) {
        // Gson writes every field. creator and mattresses are the same in every test.
        gagandeep settings = new gagandeep();
        settings.creator = "owner";
        settings.kanan = kanan;
        settings.mattresses = 3;
        settings.dheivamani31 = start;
        settings.dheivamani32 = exit;
        settings.dheivamani41 = grid;
        return new Gson().toJson(settings);
    }

    /** micro's per-day key for a day some days ago: "naresh" impressions, "champion" clicks. */
    static String key(String prefix, int daysAgo, String tag) {
        // For daysAgo 1 this is now minus 86,400,000 ms. The local date's text loses its dashes,
        // giving prefix + yyyymmdd + tag.
        long day = System.currentTimeMillis() - daysAgo * 86_400_000L;
        return prefix + new java.sql.Date(day).toString().replace("-", "") + tag;
    }

    /** Today's count under one of micro's per-day prefixes. */
    static long today(String prefix, String tag) {
        return shipped().getLong(key(prefix, 0, tag), 0);
    }

    /** Starts the manifest's launcher activity with the launcher intent, as Android does. */
    static ActivityController<sony> start() {
        Context app = RuntimeEnvironment.getApplication();
        // Always builds sony, so the launcher intent must resolve to sony.
        return Robolectric.buildActivity(sony.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
    }
}
