/*
 * Converts between date text and Date using SimpleDateFormat with Locale.CHINA. Each date step
 * parses its input, changes a Calendar and formats the result with the same pattern, so input and
 * output share one format. The picker lists are built from the fixed weekday names, 28 month days
 * and the hours 2 to 22. Their three outer indices (weekly, monthly, custom) line up across
 * getPeriodTypes, getPeriodOptions and buildPickerOptions.
 */
package net.pelvorio.app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date text parsing and formatting, plus the date steps and picker data of the deduction
 * schedule (BuckleSettingActivity / BuckleSettingPresenter).
 */
public class DateUtils {
    /**
     * Picker columns: cycle type, then day (weekday 1-7 from Monday, or day of month), then hour.
     * BuckleSettingActivity stores the picked day as option2 + 1 and the hour as option3 + 2.
     */
    private static final String[] PERIOD_TYPES = {"每周", "每月", "自定义"};
    private static final String[] WEEKDAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    /**
     * 28 is the length of the shortest month, so every listed day exists in every month, February
     * included.
     */
    private static final int MONTH_DAYS = 28;
    /**
     * FIRST_HOUR to LAST_HOUR inclusive gives 21 hour entries, and index 0 is hour 2.
     */
    private static final int FIRST_HOUR = 2;
    private static final int LAST_HOUR = 22;

    /**
     * Null when the text does not start with a date in the pattern; text after the date is
     * ignored, so "2018-03-05 09:00" parses with "yyyy-MM-dd".
     */
    public static Date parseDate(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            // A new formatter on every call means no instance is shared between threads. Parsing
            // is lenient by default, so an out-of-range field rolls over instead of failing:
            // "2018-13-01" gives 2019-01-01.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String formatDate(Date date, String pattern) {
        // Locale.CHINA makes text fields in the pattern, such as weekday names, come out in
        // Chinese.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Like formatDate, but an unparsed (null) date gives "".
     */
    public static String formatDateText(Date date, String pattern) {
        return date == null ? "" : formatDate(date, pattern);
    }

    public static String formatCurrent(String pattern) {
        return formatDate(new Date(), pattern);
    }

    /**
     * -1, 0 or 1 as date a is before, equal to or after date b, both read with the pattern.
     */
    public static int compareDates(String a, String b, String pattern) {
        return Integer.signum(parseDate(a, pattern).compareTo(parseDate(b, pattern)));
    }

    public static String addDays(String date, int days, String pattern) {
        return add(date, Calendar.DAY_OF_MONTH, days, pattern);
    }

    public static String addHours(String date, int hours, String pattern) {
        return add(date, Calendar.HOUR_OF_DAY, hours, pattern);
    }

    /**
     * Shared by addDays and addHours. Calendar.add carries into larger fields, so one day after
     * 2018-01-31 is 2018-02-01, and a negative amount moves back. Fields that the pattern lacks
     * are lost in the round trip: addHours with "yyyy-MM-dd" returns a date with no time.
     */
    private static String add(String date, int field, int amount, String pattern) {
        Calendar calendar = calendar(parseDate(date, pattern));
        calendar.add(field, amount);
        return formatDate(calendar.getTime(), pattern);
    }

    /**
     * The first day after date that falls on weekday (1 = Monday ... 7 = Sunday); a date on
     * that weekday gives the same day a week later.
     */
    public static String getNextWeekDay(String date, int weekday, String pattern) {
        Calendar calendar = calendar(parseDate(date, pattern));
        // The loop steps a day before testing, so a date already on weekday moves on to the next
        // week, after at most seven steps. Example: 2018-01-01 was a Monday, so weekday 3 gives
        // 2018-01-03.
        do {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        } while (weekday(calendar) != weekday);
        return formatDate(calendar.getTime(), pattern);
    }

    /**
     * The first day after date that is day of a month: (2018-01-05, 10) gives 2018-01-10 and
     * (2018-01-10, 10) gives 2018-02-10.
     */
    public static String getNextMonthDay(String date, int day, String pattern) {
        Calendar calendar = calendar(parseDate(date, pattern));
        // If the date is on or after day, the target falls in the next month. Example: from
        // 2018-01-31 with day 10, the day becomes 1 (2018-01-01), the month step gives 2018-02-01,
        // and setting the day gives 2018-02-10.
        if (calendar.get(Calendar.DAY_OF_MONTH) >= day) {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.add(Calendar.MONTH, 1);
        }
        calendar.set(Calendar.DAY_OF_MONTH, day);
        return formatDate(calendar.getTime(), pattern);
    }

    /**
     * The date of weekday (1 = Monday) in the current Monday-to-Sunday week.
     */
    public static String formatWeekday(int weekday, String pattern) {
        Calendar calendar = Calendar.getInstance();
        // Moves by the gap between weekday and today's weekday. On a Wednesday (3), weekday 1
        // moves back two days and weekday 7 moves forward four, so the result stays in today's
        // Monday-to-Sunday week.
        calendar.add(Calendar.DAY_OF_MONTH, weekday - weekday(calendar));
        return formatDate(calendar.getTime(), pattern);
    }

    /**
     * The date of day in the current month.
     */
    public static String formatDayOfMonth(int day, String pattern) {
        Calendar calendar = Calendar.getInstance();
        // Only the day field changes; the current time of day is kept.
        calendar.set(Calendar.DAY_OF_MONTH, day);
        return formatDate(calendar.getTime(), pattern);
    }

    /**
     * The first moment of each month from the month of from to the month of to, oldest first.
     */
    public static List<Date> listMonthsBetween(Date from, Date to) {
        List<Date> months = new ArrayList<>();
        Calendar month = calendar(from);
        // Truncating to midnight on day 1 makes each entry the first moment of its month. The loop
        // runs until a month start lies after to, so to counts wherever it falls in its month:
        // 2018-01-20 to 2018-03-05 gives Jan 1, Feb 1 and Mar 1. If to lies in an earlier month
        // than from, the list is empty.
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.set(Calendar.HOUR_OF_DAY, 0);
        month.set(Calendar.MINUTE, 0);
        month.set(Calendar.SECOND, 0);
        month.set(Calendar.MILLISECOND, 0);
        while (!month.getTime().after(to)) {
            months.add(month.getTime());
            month.add(Calendar.MONTH, 1);
        }
        return months;
    }

    public static List<String> getPeriodTypes() {
        // Arrays.asList is a fixed-size view over the constant array; index 0 is weekly, 1 monthly
        // and 2 custom.
        return Arrays.asList(PERIOD_TYPES);
    }

    /**
     * Second column per type; the custom cycle takes its interval from a separate field, so its
     * column holds one empty entry.
     */
    public static List<List<String>> getPeriodOptions() {
        List<String> monthDays = new ArrayList<>();
        // Builds the entries "1日" to "28日", so index i means day i + 1.
        for (int day = 1; day <= MONTH_DAYS; day++) {
            monthDays.add(day + "日");
        }
        return Arrays.asList(Arrays.asList(WEEKDAYS), monthDays, Collections.singletonList(""));
    }

    /**
     * Third column: the same hours for every day of the weekly and monthly cycles.
     */
    public static List<List<List<String>>> buildPickerOptions() {
        List<String> hours = new ArrayList<>();
        for (int hour = FIRST_HOUR; hour <= LAST_HOUR; hour++) {
            hours.add(hour + "点");
        }
        // nCopies repeats the same hours list once per weekday or month day, so the third column
        // has the same shape as the second: 7 lists, 28 lists, and one list with a single empty
        // entry for the custom cycle.
        return Arrays.asList(Collections.nCopies(WEEKDAYS.length, hours),
                Collections.nCopies(MONTH_DAYS, hours),
                Collections.singletonList(Collections.singletonList("")));
    }

    private static Calendar calendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * 1 = Monday ... 7 = Sunday.
     */
    private static int weekday(Calendar calendar) {
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        // Calendar numbers the days Sunday 1 to Saturday 7. Sunday becomes 7 and the others shift
        // down by one, so Monday (2) becomes 1.
        return day == Calendar.SUNDAY ? 7 : day - 1;
    }
}
