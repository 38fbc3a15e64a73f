/*
 * Wraps an option-wheel picker and a date-time picker dialog; the constructor builds only one of
 * them, chosen by type, and the public methods then fill, title and show it. Each picker's
 * callback goes to a private handler that passes the choice to whichever listener is set, and with
 * no listener the choice is dropped. Options methods need a TYPE_OPTIONS instance and setTimeLabel
 * needs a TYPE_TIME instance, because the picker that was not built stays null. setTimeLabel also
 * opens its dialog, while the options dialog opens only through showOptions or showLinkedOptions.
 */
package com.example.administrator.teagarden.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.util.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PickerDialog {

    //选项选择器
    private OptionsPickerView<String> optionsPicker;
    private OnOptionsSelectListener optionsListener;
    //时间选择器
    private TimePickerView timePicker;
    private OnTimeSelectListener timeListener;
    /**
     * Type codes for the constructor; any other value builds neither picker.
     */
    public static int TYPE_OPTIONS = 0;
    public static int TYPE_TIME = 1;
    private Activity activity;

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
        // The callback goes through onOptionsSelected, so a listener set after construction still
        // gets the choice. Wheels do not wrap around (setCyclic false), and the dialog is attached
        // to the activity's content view.
        optionsPicker = new OptionsPickerBuilder(activity, (options1, options2, options3, view) -> onOptionsSelected(options1, options2, options3, view))
                .setTitleColor(activity.getResources().getColor(R.color.black_b))
                .setTextColorOut(activity.getResources().getColor(R.color.black_c))
                .setTextColorCenter(activity.getResources().getColor(R.color.green_f))
                .setSubmitColor(activity.getResources().getColor(R.color.green_e))
                .setCancelColor(activity.getResources().getColor(R.color.green_e))
                .setCyclic(false, false, false)
                .setSubCalSize(16)
                .setTitleSize(16)
                .setContentTextSize(16)
                .setOutSideCancelable(true)
                .isDialog(true)
                .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
    }

    private void onOptionsSelected(int options1, int options2, int options3, View view) {
        if (optionsListener != null) {
            optionsListener.onOptionsSelect(options1, options2, options3, view);
        }
    }

    //时间选择器
    private void showTimePicker() {
        // selectedDate keeps the current moment, so the wheels open on the current date and time.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        // The string is split on '-' into year, month and day, and a part that is not a number
        // throws NumberFormatException. Calendar months start at 0, so month 5 is stored as 4.
        // set(y, m, d) keeps the time of day from getInstance, so both range bounds carry the
        // current hour and minute.
        String[] startParts = DateUtils.getLastYearDate()
                .split("-");
        startDate.set(Integer.parseInt(startParts[0]), Integer.parseInt(startParts[1]) - 1,
                Integer.parseInt(startParts[2]));

        String[] endParts = DateUtils.getCurrentDate().split("-");
        endDate.set(Integer.parseInt(endParts[0]), Integer.parseInt(endParts[1]) - 1,
                Integer.parseInt(endParts[2]));

        // setType shows the year, month, day, hour and minute wheels and hides seconds;
        // setRangDate limits choices to the two parsed bounds.
        timePicker = new TimePickerBuilder(activity, (date, view) -> onTimeSelected(date, view))
                .setType(new boolean[]{true, true, true, true, true, false})
                .setTitleColor(activity.getResources().getColor(R.color.black_b))
                .setTextColorOut(activity.getResources().getColor(R.color.black_c))
                .setTextColorCenter(activity.getResources().getColor(R.color.green_f))
                .setSubmitColor(activity.getResources().getColor(R.color.green_e))
                .setCancelColor(activity.getResources().getColor(R.color.green_e))
                .setSubCalSize(16)
                .setTitleSize(16)
                .setContentTextSize(16)
                .setOutSideCancelable(true)
                .isDialog(true)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
    }

    private void onTimeSelected(Date date, View view) {
        if (timeListener != null)
            timeListener.onOptionsSelect(date, view);
    }

    /**
     * 设置选项选择器标题
     */
    public PickerDialog setOptionsLabel(String label) {
        // Returns this so a title can be chained before showOptions; it does not open the dialog.
        optionsPicker.setTitleText(label);
        return this;
    }

    /**
     * 设置时间选择器标题
     */
    public void setTimeLabel(String label) {
        // Unlike setOptionsLabel, this also opens the time dialog, so calling it is what shows the
        // time picker.
        timePicker.setTitleText(label);
        timePicker.show();
    }

    /**
     * 显示选项选择器
     */
    public void showOptions(List<String> options1Items) {
        // Fills only the first wheel; the chosen index arrives as option1, and option2 and option3
        // carry no choice here.
        optionsPicker.setPicker(options1Items);
        optionsPicker.show();
    }

    /**
     * 显示选项选择器
     */
    public void showLinkedOptions(List<String> options1Items, List<List<String>> options2Items) {
        // options2Items.get(i) is the list the second wheel shows while the first wheel is at
        // index i.
        optionsPicker.setPicker(options1Items, options2Items);
        optionsPicker.show();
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
         * Despite its name, this delivers the Date picked in the time picker.
         */
        void onOptionsSelect(Date date, View v);
    }

    public void setTimeSelectListener(OnTimeSelectListener listener) {
        this.timeListener = listener;
    }
}
