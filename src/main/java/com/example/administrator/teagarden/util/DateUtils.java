/*
 * Static helpers that format Date values and epoch milliseconds as strings and parse "yyyy-MM-dd"
 * and "yyyy-MM-dd HH:mm" strings back. They also compare and range-check such strings, and label a
 * date as today, yesterday or the day before. Most methods build a new SimpleDateFormat on each
 * call, while the today/yesterday checks share one per thread through formatHolder, since a
 * SimpleDateFormat must not be used by two threads at once. Parse failures are printed and turned
 * into a sentinel (0, false or result code 0) instead of being thrown, except in parseDate.
 */
package com.example.administrator.teagarden.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date 工具类
 */
public class DateUtils {
    /**
     * Per-thread cache filled lazily by getDateFormat, so each thread gets its own "yyyy-MM-dd"
     * formatter.
     */
    private static ThreadLocal<SimpleDateFormat> formatHolder = new ThreadLocal<>();

    /**
     * yyyy-MM-dd HH:mm
     * @param date
     * @return
     */
    public static String formatDateTime(Date date) {
        // Uses the device's default time zone and locale, unlike formatTimestamp, which pins
        // GMT+8.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return formatter.format(date);
    }
    /**
     * yyyy.MM.dd
     * @return
     */
    public static String getCurrentDateDotted() {
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy.MM.dd");
        return sdf.format(new Date(System.currentTimeMillis()));
    }
    /**
     * yyyy-MM-dd
     * @return
     */
    public static String getCurrentDate() {
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date(System.currentTimeMillis()));
    }
    /**
     * yyyy-MM-dd HH:mm
     * @param times
     * @return
     */
    public static String formatTimestamp(Long times) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        // Fixed to UTC+8 whatever the device zone, so an instant at midnight UTC prints as 08:00
        // on the same day.
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));//东八区 GMT+8
        // Unboxing a null times throws NullPointerException.
        Date date = new Date(times);//实例化Date
        return sdf.format(date);
    }
    /**
     * yyyy-MM-dd
     * @param times
     * @return
     */
    public static String formatDate(Long times) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));//东八区 GMT+8
        Date date = new Date(times);//实例化Date
        return sdf.format(date);
    }

    /**
     * 将时间转换为时间戳 yyyy-MM-dd HH:mm
     */
    public static long parseToMillis(String dateTime) {
        Date date = null;
        try {
            date = parseDate(dateTime, "yyyy-MM-dd HH:mm");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A string that fails to parse yields 0 instead of an exception, so callers cannot tell it
        // apart from the epoch itself.
        return date == null ? 0 : toMillis(date);
    }

    /**
     * 字符串转换成日期
     *
     * @param str
     * @return date
     */
    public static Date parseDate(String str, String formatStr) throws ParseException {
        // Uses the default locale and time zone; ParseException reaches the caller instead of
        // being caught here.
        SimpleDateFormat format = new SimpleDateFormat(formatStr);
        return format.parse(str);
    }

    /**
     * 将日期转换为时间(毫秒)
     *
     * @param date
     * @return
     */
    public static long toMillis(Date date) {
        return date.getTime();
    }

    /**
     * 比较时间
     *
     * @return 1:参数1大于参数2  3:参数1小于参数2 2:参数1等于参数2 0:解析失败
     */
    public static int compareDateTime(String input1, String input2) {
        SimpleDateFormat myFmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Stays 0 if either string fails to parse. Codes are 1 when input1 is later, 2 when equal
        // and 3 when input1 is earlier; e.g. an input1 thirty minutes after input2 gives 1.
        int resultValue = 0;
        try {
            Date date1 = myFmt.parse(input1);
            Date date2 = myFmt.parse(input2);
            if (date2.getTime() < date1.getTime()) {
                resultValue = 1;
            } else if (date2.getTime() == date1.getTime()) {
                resultValue = 2;
            } else if (date2.getTime() > date1.getTime()) {
                resultValue = 3;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return resultValue;
    }

    /**
     * 比较时间(只比较日期)
     *
     * @return 1:参数1大于参数2  3:参数1小于参数2 2:参数1等于参数2 0:解析失败
     */
    public static int compareDate(String input1, String input2) {
        // Same codes as compareDateTime; DateFormat.parse does not need to read the whole string,
        // so a trailing time part is ignored and two times on the same day give 2.
        SimpleDateFormat myFmt = new SimpleDateFormat("yyyy-MM-dd");
        int resultValue = 0;
        try {
            Date date1 = myFmt.parse(input1);
            Date date2 = myFmt.parse(input2);
            if (date2.getTime() < date1.getTime()) {
                resultValue = 1;
            } else if (date2.getTime() == date1.getTime()) {
                resultValue = 2;
            } else if (date2.getTime() > date1.getTime()) {
                resultValue = 3;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return resultValue;
    }

    /**
     * 今天/昨天/日期
     *
     * @param dateStr yyyy-MM-dd
     */
    public static String relativeDayName(String dateStr) {
        // Returns the input unchanged when it is neither today nor yesterday, including when it
        // fails to parse.
        if (isToday(dateStr))
            return "今天";
        if (isYesterday(dateStr))
            return "昨天";
        return dateStr;
    }

    /**
     * 是否为近三天
     */
    public static boolean isRecentDay(String dateStr) {
        // Recent means today, yesterday or the day before, each judged by local calendar day.
        return isToday(dateStr) || isYesterday(dateStr) || isDayBeforeYesterday(dateStr);
    }

    /**
     * 是否为今天
     */
    public static boolean isToday(String dateStr) {
        // Compares year and day-of-year in the default time zone rather than elapsed millis, so
        // any instant on the current calendar day matches.
        Calendar pre = Calendar.getInstance();
        Date predate = new Date(System.currentTimeMillis());
        pre.setTime(predate);
        Calendar cal = Calendar.getInstance();
        Date date = null;
        try {
            date = getDateFormat().parse(dateStr);
        } catch (ParseException e1) {
            e1.printStackTrace();
            return false;
        }
        cal.setTime(date);
        if (cal.get(Calendar.YEAR) == (pre.get(Calendar.YEAR))) {
            int diffDay = cal.get(Calendar.DAY_OF_YEAR) - pre.get(Calendar.DAY_OF_YEAR);
            return diffDay == 0;
        }
        return false;
    }

    /**
     * 是否为昨天
     */
    public static boolean isYesterday(String dateStr) {
        Calendar pre = Calendar.getInstance();
        Date predate = new Date(System.currentTimeMillis());
        pre.setTime(predate);
        Calendar cal = Calendar.getInstance();
        Date date = null;
        try {
            date = getDateFormat().parse(dateStr);
        } catch (ParseException e1) {
            e1.printStackTrace();
            return false;
        }
        cal.setTime(date);
        // Shifting "now" back one day before comparing keeps the year check right across New Year:
        // on the first day of a year, yesterday falls in the previous year and still matches.
        pre.add(Calendar.DATE, -1);
        if (cal.get(Calendar.YEAR) == (pre.get(Calendar.YEAR))) {
            int diffDay = cal.get(Calendar.DAY_OF_YEAR) - pre.get(Calendar.DAY_OF_YEAR);
            return diffDay == 0;
        }
        return false;
    }

    /**
     * 是否为前天
     */
    public static boolean isDayBeforeYesterday(String dateStr) {
        Calendar pre = Calendar.getInstance();
        Date predate = new Date(System.currentTimeMillis());
        pre.setTime(predate);
        Calendar cal = Calendar.getInstance();
        Date date = null;
        try {
            date = getDateFormat().parse(dateStr);
        } catch (ParseException e1) {
            e1.printStackTrace();
            return false;
        }
        cal.setTime(date);
        // Same check as isYesterday, with a two-day shift.
        pre.add(Calendar.DATE, -2);
        if (cal.get(Calendar.YEAR) == (pre.get(Calendar.YEAR))) {
            int diffDay = cal.get(Calendar.DAY_OF_YEAR) - pre.get(Calendar.DAY_OF_YEAR);
            return diffDay == 0;
        }
        return false;
    }

    /**
     * 获取SimpleDateFormat
     */
    public static SimpleDateFormat getDateFormat() {
        // Creates this thread's formatter on first use; later calls on the same thread reuse it.
        if (null == formatHolder.get()) {
            formatHolder.set(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
        }
        return formatHolder.get();
    }

    /**
     * 获取日期去年今日
     *
     * @return yyyy-MM-dd
     */
    public static String getLastYearDate() {
        Calendar calendar = Calendar.getInstance();
        Date date = new Date();
        calendar.setTime(date);
        // Calendar.add clamps a day that does not exist, so from the 29th of February the result
        // is the 28th.
        calendar.add(Calendar.YEAR, -1);
        Date lastYearDate = calendar.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String lastYearString = dateFormat.format(lastYearDate);
        return lastYearString;
    }

    /**
     * True when the input lies between start and end inclusive, all three in "yyyy-MM-dd HH:mm".
     * Any string that fails to parse gives false, and when start is after end nothing matches.
     */
    public static boolean isWithinRange(String inputDateStr, String startDateStr, String endDateStr) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long inputTimestamp = 0;
        long startTimestamp = 0;
        long endTimestamp = 0;
        try {
            // 将输入的日期字符串转为Date对象
            Date inputDate = dateFormat.parse(inputDateStr);

            // 将起始日期字符串转为Date对象
            Date startDate = dateFormat.parse(startDateStr);

            // 将结束日期字符串转为Date对象
            Date endDate = dateFormat.parse(endDateStr);

            // 获取输入日期的时间戳
            inputTimestamp = inputDate.getTime();

            // 获取起始日期的时间戳
            startTimestamp = startDate.getTime();

            // 获取结束日期的时间戳
            endTimestamp = endDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        // 判断输入日期的时间戳是否在起始日期和结束日期之间
        return inputTimestamp >= startTimestamp && inputTimestamp <= endTimestamp;
    }
}
