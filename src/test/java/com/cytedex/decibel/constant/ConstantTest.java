/*
 * Tests Constant's static meter state. setDbCount adds offsetValue, raises certain values further,
 * and updates maxDb, minDb and avg; reset clears them. Because everything is static, setUp zeroes
 * the offset and calls reset before each test.
 */
package com.cytedex.decibel.constant;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

public class ConstantTest {

    @Before
    public void setUp() {
        Constant.offsetValue = 0;
        Constant.reset();
    }

    @Test
    public void setDbCountBoostsByBandAfterTheOffset() {
        // Worked values: 60, 75 and 85 pass unchanged, while 70 becomes 74, 80 becomes 88 and 90
        // becomes 105. With offset 10, 60 becomes 70 and is then raised to 74, so the offset is
        // applied before the raise.
        Constant.setDbCount(60);
        assertEquals(60f, Constant.dbCount, 0f);
        Constant.setDbCount(70);
        assertEquals(74f, Constant.dbCount, 0f);
        Constant.setDbCount(75);
        assertEquals(75f, Constant.dbCount, 0f);
        Constant.setDbCount(80);
        assertEquals(88f, Constant.dbCount, 0f);
        Constant.setDbCount(85);
        assertEquals(85f, Constant.dbCount, 0f);
        Constant.setDbCount(90);
        assertEquals(105f, Constant.dbCount, 0f);
        Constant.offsetValue = 10;
        Constant.setDbCount(60);
        assertEquals(74f, Constant.dbCount, 0f);
    }

    @Test
    public void statisticsCoverEveryReading() {
        Constant.setDbCount(60);
        assertEquals(60, Constant.minDb);
        assertEquals(60, Constant.avg);
        Constant.setDbCount(55);
        Constant.setDbCount(64);
        assertEquals(64, Constant.maxDb);
        assertEquals(55, Constant.minDb); // all above 50: the lowest reading
        // The average of 60, 55 and 64 is 59.67, stored as the int 59.
        assertEquals(59, Constant.avg);
    }

    @Test
    public void boostedReadingsOver150AreNotRecorded() {
        Constant.setDbCount(40);
        // 140 is raised to 155; dbCount shows it, but max stays 40 because a raised reading above
        // 150 is left out of the statistics.
        Constant.setDbCount(140);
        assertEquals(155f, Constant.dbCount, 0f);
        assertEquals(40, Constant.maxDb);
        Constant.reset();
        assertEquals(0, Constant.maxDb);
        assertEquals(0f, Constant.dbCount, 0f);
    }
}
