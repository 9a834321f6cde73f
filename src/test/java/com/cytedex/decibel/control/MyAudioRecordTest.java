/*
 * Checks that MyAudioRecord.shortToByte writes the low byte first and that byteToShort turns those
 * bytes back into the same short, for both sign extremes and for a value whose high byte is zero.
 */
package com.cytedex.decibel.control;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The PCM file is written little-endian, as the WAV header says. */
@RunWith(RobolectricTestRunner.class)
public class MyAudioRecordTest {

    @Test
    public void samplesAreWrittenLowByteFirstAndReadBack() {
        assertArrayEquals(new byte[]{0x34, 0x12}, MyAudioRecord.shortToByte((short) 0x1234));
        // -2 is 0xFFFE as 16 bits, so 0xFE comes first.
        assertArrayEquals(new byte[]{(byte) 0xFE, (byte) 0xFF}, MyAudioRecord.shortToByte((short) -2));
        for (short s : new short[]{0x1234, -2, Short.MIN_VALUE, Short.MAX_VALUE, 0x00FF}) {
            assertEquals(s, MyAudioRecord.byteToShort(MyAudioRecord.shortToByte(s)));
        }
    }
}
