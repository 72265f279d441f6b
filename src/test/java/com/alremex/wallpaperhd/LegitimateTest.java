/*
 * Checks how legitimate splits one comma-separated ad line into six whole numbers and two strings,
 * and that a malformed line yields no values at all.
 */
package com.alremex.wallpaperhd;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LegitimateTest {
    @Test
    public void fullLineGivesItsEightValues() {
        // Fields are trimmed, and the two strings lose case and inner spaces ("unit id" becomes
        // "unitid"); a ninth field is ignored.
        legitimate line = new legitimate(" 2, 3,1,4,0,1500, AdMob ,unit id,ignored");
        assertEquals(2, line.startCount);
        assertEquals(3, line.cycleCount);
        assertEquals(1, line.clickLimit);
        assertEquals(4, line.dailyClickLimit);
        assertEquals(1, line.dailyImpressionLimit);
        assertEquals(1500, line.leadInMillis);
        assertEquals("admob", line.network);
        assertEquals("unitid", line.adUnitId);
    }

    @Test
    public void shortOrNonNumericLineGivesZeros() {
        // Each line has one flaw: only seven fields, or a letter, a blank, a decimal or an empty
        // field where a number is expected.
        for (String bad : new String[] {"1,2,3,4,5,6,admob", "1,x,3,4,5,6,admob,unit", "1,2,3, ,5,6,admob,unit",
                "1,2,3,x,5,6,admob,unit", "1,2,3,4,5.0,6,admob,unit", "1,2,3,4,5,,admob,unit"}) {
            legitimate line = new legitimate(bad);
            assertEquals(bad, 0, line.startCount + line.cycleCount + line.clickLimit + line.dailyClickLimit + line.dailyImpressionLimit + line.leadInMillis);
            assertEquals(bad, "", line.network + line.adUnitId);
        }
    }
}
