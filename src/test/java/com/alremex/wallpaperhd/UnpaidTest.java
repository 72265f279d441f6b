/*
 * Checks unpaid, reached through sony's barrels button or opened directly. Its header, eight
 * captions and subtitles come from "skate", each image opens its own target, and it loads its own
 * ad up to a daily impression limit. The eight items are described by parallel arrays, where index
 * i in each names the same item.
 */
package com.alremex.wallpaperhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UnpaidTest {
    /**
     * Each item's stored target is appended to this prefix to form the link its image opens.
     */
    private static final String FALLBACK = "https://play.google.com/store/apps/details?id=";
    private SharedPreferences skate;

    @Before
    public void shippedSettings() {
        skate = Skate.shipped();
    }

    @Test
    public void gridShowsItsItemsAndOpensEachTarget() {
        // The five arrays must stay in the same item order, or captions and targets are checked
        // against the wrong views.
        int[] images = {R.id.prepared, R.id.vegetarian, R.id.leaning, R.id.scenery, R.id.feel, R.id.swamp, R.id.hyperlink, R.id.quarry};
        int[] captions = {R.id.abuses, R.id.flame, R.id.newer, R.id.stirling, R.id.bitter, R.id.pachaimuthu, R.id.taraknath, R.id.canterbury};
        int[] subtitles = {R.id.hemisphere, R.id.lesser, R.id.bhadrang, R.id.vocational, R.id.ministry, R.id.ilyas, R.id.aggressive, R.id.teach};
        String[] captionKeys = {"bindings", "close", "capturing", "goldman", "nous", "bhooshan", "assuming", "enough"};
        String[] targetKeys = {"credited", "ceremony", "gala", "entitled", "samyak", "raja", "person", "striving"};
        // rival 1 with kanan "off" makes barrels open unpaid; albert sets the header and philip
        // the subtitle shared by all eight items.
        SharedPreferences.Editor editor = skate.edit().putString("albert", "Wallpapers").putString("philip", "HD")
                .putLong("rival", 1).putString("polls", Skate.polls("off", null, null, null));
        for (int i = 0; i < 8; i++) {
            editor.putString(captionKeys[i], "Item " + i).putString(targetKeys[i], "target." + i);
        }
        editor.apply();
        // Reached as a user does: the launcher's barrels button opens the grid.
        sony home = Skate.start().get();
        home.findViewById(R.id.barrels).performClick();
        // The intent sony started is used to build unpaid, so the grid gets whatever that intent
        // carries.
        unpaid grid = Robolectric.buildActivity(unpaid.class, shadowOf(home).getNextStartedActivity()).setup().get();

        assertEquals("Wallpapers", ((TextView) grid.findViewById(R.id.strong)).getText().toString());
        for (int i = 0; i < 8; i++) {
            assertEquals("Item " + i, ((TextView) grid.findViewById(captions[i])).getText().toString());
            assertEquals("HD", ((TextView) grid.findViewById(subtitles[i])).getText().toString());
            grid.findViewById(images[i]).performClick();
            assertEquals(FALLBACK + "target." + i, shadowOf(grid).getNextStartedActivity().getDataString());
        }
        grid.findViewById(R.id.espn).performClick();
        assertTrue(grid.isFinishing());
    }

    @Test
    public void gridLoadsItsOwnAdUntilTheDailyImpressions() {
        // Without stored ad settings the grid opens with no ad.
        skate.edit().remove("polls").apply();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), unpaid.class);
        Robolectric.buildActivity(unpaid.class, open).setup();
        assertEquals(0, Skate.today("naresh", "grid"));
        // The fifth field of this grid line, 2, is the daily impression limit, so the third and
        // fourth openings add nothing and the count stays at 2.
        skate.edit().putString("polls", Skate.polls("off", null, null, "0,1,1,3,2,0,admob,grid-unit")).apply();
        Robolectric.buildActivity(unpaid.class, open).setup();
        assertEquals(1, Skate.today("naresh", "grid"));
        assertEquals("on-ad", skate.getString("guild", ""));
        Robolectric.buildActivity(unpaid.class, open).setup();
        Robolectric.buildActivity(unpaid.class, open).setup();
        assertEquals(2, Skate.today("naresh", "grid"));
    }
}
