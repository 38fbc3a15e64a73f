/*
 * Switches the status-bar icons between dark and light by trying three routes in turn: a MIUI
 * reflection hook, a Meizu reflection hook, and the standard light-status-bar flag on Android 6.0
 * and above. initDarkMode probes the routes in that order and returns the code of the first one
 * that works. enableDarkMode and disableDarkMode both call it first and then apply the chosen
 * route.
 */
package com.example.administrator.teagarden.util;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 状态栏管理
 */

public class StatusBarUtils {
    /**
     * 尝试开启状态栏深色图标，返回适配类型：1 MIUI，2 魅族，3 Android 6.0 及以上，0 不支持
     */
    public static int initDarkMode(Window window) {
        int header = 0;
        // Below API 19 nothing is tried and the code stays 0.
        if (Build.VERSION.SDK_INT >= 19) {
            // The probe itself turns dark icons on, so a successful detection already leaves the
            // bar dark.
            if (setMiuiDarkIcon(window, true)) {
                header = 1;
            } else if (setMeizuDarkIcon(window, true)) {
                header = 2;
            } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                header = 3;
            }
        }
        return header;
    }

    /**
     * 设置状态栏深色图标
     */
    public static void enableDarkMode(Window window) {
        // The probe has already applied dark mode, so this second call re-sets the same flag and
        // has no further effect.
        int header = initDarkMode(window);
        if (header == 1) {
            setMiuiDarkIcon(window, true);
        } else if (header == 2) {
            setMeizuDarkIcon(window, true);
        } else if(header == 3){
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 取消状态栏深色图标
     */
    public static void disableDarkMode(Window window) {
        // The probe first turns dark icons on, and the branch below then turns them off again; for
        // example, on MIUI the flag is set and then cleared.
        int header = initDarkMode(window);
        if (header == 1) {
            setMiuiDarkIcon(window, false);
        } else if (header == 2) {
            setMeizuDarkIcon(window, false);
        } else if(header == 3){
            // Passing 0 clears all system UI visibility flags on the decor view, not only the
            // light-status-bar bit.
            window.getDecorView().setSystemUiVisibility(0);
        }
    }

    public static boolean setMeizuDarkIcon(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // MEIZU_FLAG_DARK_STATUS_BAR_ICON is a static field, so it is read with a null
                // target.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    // OR sets only the dark bit and AND-NOT clears only that bit: for example, a
                    // value of 0b0100 with bit 0b0001 becomes 0b0101, and clearing returns it to
                    // 0b0100.
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // The edited params take effect only once they are written back to the window.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        // Any reflection failure, such as a missing field on a device that is not Meizu, is
        // swallowed and gives false.
        return result;
    }

    public static boolean setMiuiDarkIcon(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                // This class lookup throws on ROMs that lack the class, and the method then
                // returns false.
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                int darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (dark) {
                    // Turning dark on passes the flag as both arguments; turning it off passes 0
                    // with the flag as the second argument.
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);

                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);
                }
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }
}
