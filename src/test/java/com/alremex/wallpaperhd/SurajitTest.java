/*
 * Runs surajit directly, with and without its extras. It checks the message it shows, the "guild"
 * value it writes and when it finishes, advancing the main looper in steps to pin down the delay.
 */
package com.alremex.wallpaperhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SurajitTest {
    private SharedPreferences skate;

    @Before
    public void shippedSettings() {
        skate = Skate.shipped();
        // The "done" extra checked in the result below matches this stored value.
        skate.edit().putString("offenders", "done").apply();
    }

    private static String message(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The message is the first child of the content view's first child, so changing surajit's
        // view nesting breaks this lookup.
        return ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    @Test
    public void showsTheMessageForItsTimeThenFinishesWithTheResult() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), surajit.class)
                .putExtra("slate", 1500L).putExtra("alcatel", "Loading");
        surajit leadIn = Robolectric.buildActivity(surajit.class, intent).setup().get();
        assertEquals("Loading", message(leadIn));
        assertEquals("on-leadin", skate.getString("guild", ""));
        // slate is 1500 ms: after 1000 ms surajit is still open, and once the full 1500 ms has
        // passed it has finished with RESULT_OK.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(leadIn.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(leadIn.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(leadIn).getResultCode());
        assertTrue(shadowOf(leadIn).getResultIntent().hasExtra("done"));
    }

    @Test
    public void withoutExtrasShowsNothingAndStays() {
        surajit leadIn = Robolectric.buildActivity(surajit.class).setup().get();
        assertEquals("", message(leadIn));
        // Without slate it does not finish even after a minute, and without alcatel the message is
        // empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertFalse(leadIn.isFinishing());
    }
}
