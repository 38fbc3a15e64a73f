/*
 * Decides whether form fields are still unselected or blank by comparing their trimmed text.
 */
package com.example.administrator.teagarden.util;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

public class ValidationUtils {
    public static boolean isUnselected(TextView view) {
        // Any of the four placeholder prompts counts as unselected, and whitespace-only text trims
        // to empty, which counts as unselected too.
        switch (getTrimmedText(view)) {
            case "请选择地区":
                return true;
            case "请选择山场品质":
                return true;
            case "请选择种植时间":
                return true;
            case "请选择品种名称":
                return true;
        }
        return TextUtils.isEmpty(getTrimmedText(view));
    }

    public static boolean isUnselectedOrEqual(TextView view,String text) {
        switch (getTrimmedText(view)) {
            case "请选择地区":
                return true;
            case "请选择山场品质":
                return true;
            case "请选择种植时间":
                return true;
            case "请选择品种名称":
                return true;
        }
        // This version also returns true when the trimmed text equals the given text; a null text
        // never matches.
        return TextUtils.isEmpty(getTrimmedText(view)) || getTrimmedText(view).equals(text);
    }


    public static boolean isEmpty(EditText view) {
        return TextUtils.isEmpty(getTrimmedText(view));
    }

    public static String getTrimmedText(TextView view) {
        return view.getText().toString().trim();
    }

    /**
     * EditText extends TextView, so this overload is chosen when the argument's static type is
     * EditText; it trims the same way.
     */
    public static String getTrimmedText(EditText view) {
        return view.getText().toString().trim();
    }

}
