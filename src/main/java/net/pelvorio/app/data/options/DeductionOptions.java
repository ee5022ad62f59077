/*
 * Holds the column headers and option labels for deduction lists. Both option arrays put "全部" at
 * index 0, followed by their specific choices. The date and calendar fields are static and shared
 * by the whole class.
 */
package net.pelvorio.app.data.options;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DeductionOptions {
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private static Calendar calendar = Calendar.getInstance();
    private static Calendar calendarTemp = Calendar.getInstance();
    private static DateFormat dateFormatDefault = DateFormat.getDateInstance();
    private static Date date = new Date();
    private static Date dateTemp = new Date();
    public static final String[] deductionHeaders = new String[]{"划扣类型","划扣结果","时间"};
    public static final String[] deductionFilterOptions = new String[]{ "全部", "一次性划扣", "分期划扣"};
    public static final String[] deductionResultOptions = new String[]{ "全部", "成功", "失败"};
}
