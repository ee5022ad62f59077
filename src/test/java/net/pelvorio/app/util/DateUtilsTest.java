/*
 * Checks DateUtils' pattern-driven date text helpers: parsing and formatting, sign comparison, day
 * and hour steps across month and year ends, the next weekday or day of month after a date, and
 * the inclusive list of months between two dates.
 */
package net.pelvorio.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import org.junit.Test;

public class DateUtilsTest {
    private static final String DAY = "yyyy-MM-dd";

    @Test
    public void parseReadsLeadingDateAndGivesNullForOtherText() {
        // Parsing reads only the leading part that matches the pattern, so the time is ignored.
        // Text that does not match gives null, and formatting null gives "".
        assertEquals("2018-03-05", DateUtils.formatDateText(DateUtils.parseDate("2018-03-05 09:00", DAY), DAY));
        assertNull(DateUtils.parseDate("March", DAY));
        assertNull(DateUtils.parseDate(null, DAY));
        assertEquals("", DateUtils.formatDateText(null, DAY));
    }

    @Test
    public void compareDatesGivesSign() {
        assertEquals(1, DateUtils.compareDates("2018-03-06", "2018-03-05", DAY));
        assertEquals(0, DateUtils.compareDates("2018-03", "2018-03", "yyyy-MM"));
        // Both dates are parsed with the pattern, so minutes decide the order.
        assertEquals(-1, DateUtils.compareDates("2018-03-05 09:00", "2018-03-05 10:00", "yyyy-MM-dd HH:mm"));
    }

    @Test
    public void addStepsOverMonthAndYearEnds() {
        // 2018 is not a leap year, so 02-27 plus 3 days is 03-02.
        assertEquals("2018-03-02", DateUtils.addDays("2018-02-27", 3, DAY));
        // Two hours from 23:00 cross both the day and the year.
        assertEquals("2019-01-01 01:00", DateUtils.addHours("2018-12-31 23:00", 2, "yyyy-MM-dd HH:mm"));
    }

    @Test
    public void nextWeekDayIsFirstMatchingDayAfterDate() {
        // 2018-03-05 is a Monday.
        assertEquals("2018-03-07", DateUtils.getNextWeekDay("2018-03-05", 3, DAY));
        // Days are numbered from Monday as 1 to Sunday as 7. A match must be strictly after the
        // date, so Monday asked for 1 gives the following Monday.
        assertEquals("2018-03-12", DateUtils.getNextWeekDay("2018-03-05 09:00", 1, DAY));
        assertEquals("2018-03-11", DateUtils.getNextWeekDay("2018-03-05", 7, DAY));
    }

    @Test
    public void nextMonthDayIsFirstMatchingDayAfterDate() {
        assertEquals("2018-01-10", DateUtils.getNextMonthDay("2018-01-05", 10, DAY));
        assertEquals("2018-02-10", DateUtils.getNextMonthDay("2018-01-10", 10, DAY));
        // From the 31st, day 5 falls in the next month.
        assertEquals("2018-02-05", DateUtils.getNextMonthDay("2018-01-31", 5, DAY));
        // From 12-20, day 1 rolls over into the next year.
        assertEquals("2019-01-01", DateUtils.getNextMonthDay("2018-12-20", 1, DAY));
    }

    @Test
    public void monthsBetweenIncludeBothEnds() {
        // Both end months count, whatever their day: 2017-11 through 2018-02 gives 4 months.
        List<java.util.Date> months = DateUtils.listMonthsBetween(DateUtils.parseDate("2017-11", "yyyy-MM"),
                DateUtils.parseDate("2018-02-15", DAY));
        assertEquals(4, months.size());
        assertEquals("2017-11", DateUtils.formatDate(months.get(0), "yyyy-MM"));
        assertEquals("2018-02", DateUtils.formatDate(months.get(3), "yyyy-MM"));
    }
}
