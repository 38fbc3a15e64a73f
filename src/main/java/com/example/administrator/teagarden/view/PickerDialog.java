package com.example.administrator.teagarden.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.f.c_2;
import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.util.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Builds either an options picker or a time picker, chosen once by type. The other picker stays
 * null, so only that type's methods may be called.
 */
public class PickerDialog {

    //选项选择器
    private com.bigkoo.pickerview.f.b_2<String> optionsPicker;
    private OnOptionsSelectListener optionsListener;
    //时间选择器
    private c_2 timePicker;
    private OnTimeSelectListener timeListener;
    public static int TYPE_OPTIONS = 0;
    public static int TYPE_TIME = 1;
    private Activity activity;

    /**
     * A type other than TYPE_OPTIONS or TYPE_TIME builds no picker at all.
     */
    public PickerDialog(Activity activity, int type) {
        this.activity = activity;
        if (type == TYPE_OPTIONS) {
            showOptionsPicker();
        } else if (type == TYPE_TIME) {
            showTimePicker();
        }
    }

    //选项选择器
    private void showOptionsPicker() {
        optionsPicker = new com.bigkoo.pickerview.b.a_2(activity, (options1, options2, options3, view) -> onOptionsSelected(options1, options2, options3, view))
                .j(activity.getResources().getColor(R.color.black_b))
                .f(activity.getResources().getColor(R.color.black_c))
                .k(activity.getResources().getColor(R.color.green_f))
                .a(activity.getResources().getColor(R.color.green_e))
                .b(activity.getResources().getColor(R.color.green_e))
                .a(false, false, false)
                .h(16)
                .i(16)
                .g(16)
                .c(true)
                .b(true)
                .a((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .a();
    }

    private void onOptionsSelected(int options1, int options2, int options3, View view) {
        if (optionsListener != null) {
            optionsListener.onOptionsSelect(options1, options2, options3, view);
        }
    }

    //时间选择器
    private void showTimePicker() {
        // The picker opens on the current moment.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        // The text must be three dash-separated numbers, or split and parseInt throw.
        String[] skate = DateUtils.getLastYearDate()
                .split("-");
        // The month in the text starts at 1 and Calendar's starts at 0, so a month part of 05
        // becomes index 4.
        startDate.set(Integer.parseInt(skate[0]), Integer.parseInt(skate[1]) - 1,
                Integer.parseInt(skate[2]));

        String[] ekate = DateUtils.getCurrentDate().split("-");
        endDate.set(Integer.parseInt(ekate[0]), Integer.parseInt(ekate[1]) - 1,
                Integer.parseInt(ekate[2]));

        timePicker = new com.bigkoo.pickerview.b.b_2(activity, (date, view) -> onTimeSelected(date, view))
                .a(new boolean[]{true, true, true, true, true, false})
                .j(activity.getResources().getColor(R.color.black_b))
                .f(activity.getResources().getColor(R.color.black_c))
                .l(activity.getResources().getColor(R.color.green_f))
                .b(activity.getResources().getColor(R.color.green_e))
                .c(activity.getResources().getColor(R.color.green_e))
                .h(16)
                .i(16)
                .g(16)
                .e(true)
                .c(true)
                .a(selectedDate)
                .a(startDate, endDate)
                .a("年", "月", "日", "时", "分", "秒")
                .a((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .a();
    }

    /**
     * Selections are dropped when no listener is set.
     */
    private void onTimeSelected(Date date, View view) {
        if (timeListener != null)
            timeListener.onOptionsSelect(date, view);
    }

    /**
     * 设置选项选择器标题
     */
    public PickerDialog setOptionsLabel(String label) {
        // Valid only for TYPE_OPTIONS, since optionsPicker is null otherwise. Returns this for
        // chaining.
        optionsPicker.a(label);
        return this;
    }

    /**
     * 设置时间选择器标题
     */
    public void setTimeLabel(String label) {
        // Valid only for TYPE_TIME, since timePicker is null otherwise.
        timePicker.a(label);
        timePicker.d();
    }

    /**
     * 显示选项选择器
     */
    public void showOptions(List<String> options1Items) {
        // Valid only for TYPE_OPTIONS.
        optionsPicker.a(options1Items);
        optionsPicker.d();
    }

    /**
     * 显示选项选择器
     */
    public void showLinkedOptions(List<String> options1Items, List<List<String>> options2Items) {
        // options2Items.get(i) holds the second column for options1Items.get(i). Valid only for
        // TYPE_OPTIONS.
        optionsPicker.a(options1Items, options2Items);
        optionsPicker.d();
    }

    // ========== 公共接口 ==========
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int option1, int option2, int option3, View v);
    }

    public void setOptionsSelectListener(OnOptionsSelectListener listener) {
        this.optionsListener = listener;
    }

    public interface OnTimeSelectListener {
        /**
         * Implementers must use this name even though it carries a date.
         */
        void onOptionsSelect(Date date, View v);
    }

    public void setTimeSelectListener(OnTimeSelectListener listener) {
        this.timeListener = listener;
    }
}
