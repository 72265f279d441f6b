/*
 * Launches the app's launcher activity under Robolectric and prints its visible text to standard
 * output for a person to read, checking no result. start resolves the launcher intent, builds and
 * sets up that activity, and drains the main looper. It then hands the window's decor view to
 * print, which walks the tree depth first.
 */
package com.alremex.wallpaperhd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (README): Robolectric, as the Android host, starts the manifest's launcher
 * activity with the launcher intent and prints what its screen shows. It asserts nothing, and
 * surefire's default includes skip it: run it with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        // getLaunchIntentForPackage returns null when no activity is declared as launcher, and the
        // next statement would then fail with a NullPointerException.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Runs the messages queued on the main looper during setup, so the printed text reflects
        // them; delayed messages that are not yet due stay queued.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Started " + activity.getLocalClassName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        String visibility = view.getVisibility() == View.VISIBLE ? "visible" : "hidden";
        // A TextView without an id prints nothing, since its entry name comes from the id; Button
        // and other TextView subclasses take this branch too.
        if (view instanceof TextView && view.getId() != View.NO_ID) {
            System.out.println(view.getResources().getResourceEntryName(view.getId()) + " ["
                    + view.getClass().getSimpleName() + ", " + visibility + "]: \"" + ((TextView) view).getText() + "\"");
        } else if (view instanceof RatingBar) {
            System.out.println(view.getResources().getResourceEntryName(view.getId()) + " [RatingBar, " + visibility + "]");
        } else if (view instanceof ViewGroup) {
            // Children print in index order; a view that matches none of the branches prints
            // nothing.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
