/*
 * Text helpers for filter and form labels: they strip the day-range wording, turn the catch-all
 * filter labels into empty strings and convert seedling-age labels into a year count.
 */
package com.example.administrator.teagarden.util;

public class TeaTextUtils {

    public static String stripRecentDay(String text) {
        // Every occurrence of both words is removed, not just a leading or trailing one: "最近7天"
        // becomes "7".
        return text.replace("最近", "").replace("天", "");
    }

    public static String clearAllFilter(String filterText) {
        // Only an exact match of one of the five catch-all labels becomes empty, and any other
        // text is returned unchanged.
        if (filterText.equals("全部山场") || filterText.equals("全部品种") || filterText.equals("全部类型") || filterText.equals("所有时间") || filterText.equals("全部等级")){
            return "";
        }
        return filterText;
    }
    public static int parseSeedlingYears(String years) {
        int seedlingYears = 0;
        // An unknown label returns 0, the same as "新苗", and a null string throws.
        switch (years) {
            case "新苗":
                seedlingYears = 0;
                break;
            case "一年苗":
                seedlingYears = 1;
                break;
            case "二年苗":
                seedlingYears = 2;
                break;
            case "三年苗":
                seedlingYears = 3;
                break;
            case "四年苗":
                seedlingYears = 4;
                break;
            case "五年苗":
                seedlingYears = 5;
                break;
            default:
                break;
        }
        return seedlingYears;
    }
}
