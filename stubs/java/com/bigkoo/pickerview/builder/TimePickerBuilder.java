// Stand-in for Android-PickerView's time picker builder (not served here): written from this
// app's calls (view/PickerDialog), not the library's code.
package com.bigkoo.pickerview.builder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.view.PickerBase;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerBuilder {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Activity activity;
    private final OnTimeSelectListener listener;
    private final PickerBase.Style style = new PickerBase.Style();
    private boolean[] type = {true, true, true, false, false, false};
    private Calendar selected = Calendar.getInstance();
    private Calendar start;
    private Calendar end;
    private String[] labels;

    public TimePickerBuilder(Activity activity, OnTimeSelectListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** Which of year, month, day, hour, minute, second get a wheel. */
    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    /** Title colour. */
    public TimePickerBuilder setTitleColor(int color) {
        style.titleColor = color;
        return this;
    }

    /** Colour of the values not selected. */
    public TimePickerBuilder setTextColorOut(int color) {
        style.textColor = color;
        return this;
    }

    /** Colour of the selected value. */
    public TimePickerBuilder setTextColorCenter(int color) {
        style.selectedColor = color;
        return this;
    }

    /** Confirm button colour. */
    public TimePickerBuilder setSubmitColor(int color) {
        style.confirmColor = color;
        return this;
    }

    /** Cancel button colour. */
    public TimePickerBuilder setCancelColor(int color) {
        style.cancelColor = color;
        return this;
    }

    /** Button text size (sp). */
    public TimePickerBuilder setSubCalSize(int size) {
        style.buttonSize = size;
        return this;
    }

    /** Title text size (sp). */
    public TimePickerBuilder setTitleSize(int size) {
        style.titleSize = size;
        return this;
    }

    /** Value text size (sp). */
    public TimePickerBuilder setContentTextSize(int size) {
        style.contentSize = size;
        return this;
    }

    /** Whether a touch outside closes the picker. */
    public TimePickerBuilder setOutSideCancelable(boolean cancelOutside) {
        style.cancelOutside = cancelOutside;
        return this;
    }

    /** Shown as a dialog: this stand-in always shows one, as the app asks. */
    public TimePickerBuilder isDialog(boolean dialog) {
        return this;
    }

    /** The time the wheels open on. */
    public TimePickerBuilder setDate(Calendar date) {
        selected = date;
        return this;
    }

    /** The earliest and latest time that can be chosen. */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        start = startDate;
        end = endDate;
        return this;
    }

    /** Units shown after the values of each wheel. */
    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String minutes, String seconds) {
        labels = new String[]{year, month, day, hours, minutes, seconds};
        return this;
    }

    /** The screen's content view; a dialog needs no parent in it. */
    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        return this;
    }

    /** Builds the picker. */
    public TimePickerView build() {
        return new TimePickerView(activity, style, listener, type, selected, start, end, labels);
    }
}
