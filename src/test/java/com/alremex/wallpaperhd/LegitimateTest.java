package com.alremex.wallpaperhd;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LegitimateTest {
    @Test
    public void fullLineGivesItsEightValues() {
        legitimate line = new legitimate(" 2, 3,1,4,0,1500, AdMob ,unit id,ignored");
        assertEquals(2, line.firstValue);
        assertEquals(3, line.secondValue);
        assertEquals(1, line.thirdValue);
        assertEquals(4, line.fourthValue);
        assertEquals(1, line.fifthValue);
        assertEquals(1500, line.sixthValue);
        assertEquals("admob", line.seventhText);
        assertEquals("unitid", line.eighthText);
    }

    @Test
    public void shortOrNonNumericLineGivesZeros() {
        for (String bad : new String[] {"1,2,3,4,5,6,admob", "1,x,3,4,5,6,admob,unit", "1,2,3, ,5,6,admob,unit",
                "1,2,3,x,5,6,admob,unit", "1,2,3,4,5.0,6,admob,unit", "1,2,3,4,5,,admob,unit"}) {
            legitimate line = new legitimate(bad);
            assertEquals(bad, 0, line.firstValue + line.secondValue + line.thirdValue + line.fourthValue + line.fifthValue + line.sixthValue);
            assertEquals(bad, "", line.seventhText + line.eighthText);
        }
    }
}
