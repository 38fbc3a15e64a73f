/*
 * Checks DateUtils against fixed instants and strings: formatting a timestamp as China time,
 * comparisons that give 1 when the first value is later, 2 when equal and 3 when earlier, 0 for
 * text that won't parse, and naming dates relative to the device clock.
 */
package com.example.administrator.teagarden.util;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

public class DateUtilsTest {

    @Test
    public void timestampsAreShownInChinaTime() {
        // 2019-06-11 00:30 UTC is 08:30 in China.
        long millis = 1560213000000L;
        assertEquals("2019-06-11 08:30", DateUtils.formatTimestamp(millis));
        // The same instant formatted as a date alone drops the time part.
        assertEquals("2019-06-11", DateUtils.formatDate(millis));
    }

    @Test
    public void comparesDateTimesAndReportsUnparsableOnes() {
        assertEquals(1, DateUtils.compareDateTime("2019-06-11 10:00", "2019-06-11 09:59"));
        assertEquals(2, DateUtils.compareDateTime("2019-06-11 10:00", "2019-06-11 10:00"));
        assertEquals(3, DateUtils.compareDate("2019-06-10", "2019-06-11"));
        // One unparsable argument is enough to give 0, whatever the other one is.
        assertEquals(0, DateUtils.compareDate("soon", "2019-06-11"));
        assertEquals(0, DateUtils.parseToMillis("not a date"));
    }

    @Test
    public void namesTodayAndYesterday() {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        // Today's string is built with the device's default calendar and zone, so the expected
        // names follow the machine running the test.
        Calendar calendar = Calendar.getInstance();
        assertEquals("今天", DateUtils.relativeDayName(day.format(calendar.getTime())));
        // Going back one day of the year also rolls back the month and year, so 1 January gives 31
        // December of the previous year.
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        assertEquals("昨天", DateUtils.relativeDayName(day.format(calendar.getTime())));
        // A day that is neither today nor yesterday comes back unchanged.
        assertEquals("2019-06-11", DateUtils.relativeDayName("2019-06-11"));
        assertEquals(day.format(new Date()), DateUtils.getCurrentDate());
    }
}
