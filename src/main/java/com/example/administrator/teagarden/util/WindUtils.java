/*
 * Maps a wind bearing in whole degrees, given as text, to a Chinese compass-direction name.
 */
package com.example.administrator.teagarden.util;

public class WindUtils {
    public static String getWindDirection(String x) {
        if (x != null && (!x.equals(""))) {
            int y;
            try {
                y = Integer.parseInt(x);
            } catch (NumberFormatException e) {
                return "";
            }
            // Exactly 0, 90, 180 and 270 give the four cardinal names, and the ranges between them
            // give the diagonals, e.g. "45" gives 东北风. Values above 270, including past 360, give
            // 西北风, while negatives, decimals and non-numbers give "".
            if (y == 0) {
                return "北风";
            } else if (y > 0 && y < 90) {
                return "东北风";
            } else if (y == 90) {
                return "东风";
            } else if (y > 90 && y < 180) {
                return "东南风";
            } else if (y == 180) {
                return "南风";
            } else if (y > 180 && y < 270) {
                return "西南风";
            } else if (y == 270) {
                return "西风";
            } else if (y > 270) {
                return "西北风";
            }
        }
        return "";
    }
}
