package com.cytedex.decibel.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

/** One level text per 10 dB band, 120 dB and above sharing the last. */
public class DBHelperTest {

    private static String text(float db) {
        return DBHelper.getBDTxt(null, db);
    }

    @Test
    public void bandsAreTenDecibelsWideUpTo120() {
        for (int band = 0; band < 12; band++) {
            assertEquals(text(band * 10), text(band * 10 + 9.9f));
            assertNotEquals(text(band * 10), text(band * 10 + 10));
        }
        assertEquals("刚能听到的声音", text(0));
        assertEquals("飞机起飞，可致耳痛", text(120));
        assertEquals(text(120), text(150));
    }
}
