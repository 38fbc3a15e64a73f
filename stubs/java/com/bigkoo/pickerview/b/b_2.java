// Stand-in for Android-PickerView's time picker builder under its obfuscated name (not served
// here): written from this app's calls (view/PickerDialog), not the library's code. The letters'
// meanings are this stand-in's reading of those calls.
package com.bigkoo.pickerview.b;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.f.PickerBase;
import com.bigkoo.pickerview.f.c_2;

import java.util.Calendar;
import java.util.Date;

public class b_2 {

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

    public b_2(Activity activity, OnTimeSelectListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** Which of year, month, day, hour, minute, second get a wheel. */
    public b_2 a(boolean[] type) {
        this.type = type;
        return this;
    }

    /** Title colour. */
    public b_2 j(int color) {
        style.titleColor = color;
        return this;
    }

    /** Colour of the values not selected. */
    public b_2 f(int color) {
        style.textColor = color;
        return this;
    }

    /** Colour of the selected value. */
    public b_2 l(int color) {
        style.selectedColor = color;
        return this;
    }

    /** Confirm button colour. */
    public b_2 b(int color) {
        style.confirmColor = color;
        return this;
    }

    /** Cancel button colour. */
    public b_2 c(int color) {
        style.cancelColor = color;
        return this;
    }

    /** Button text size (sp). */
    public b_2 h(int size) {
        style.buttonSize = size;
        return this;
    }

    /** Title text size (sp). */
    public b_2 i(int size) {
        style.titleSize = size;
        return this;
    }

    /** Value text size (sp). */
    public b_2 g(int size) {
        style.contentSize = size;
        return this;
    }

    /** Whether a touch outside closes the picker. */
    public b_2 e(boolean cancelOutside) {
        style.cancelOutside = cancelOutside;
        return this;
    }

    /** Shown as a dialog: this stand-in always shows one, as the app asks. */
    public b_2 c(boolean dialog) {
        return this;
    }

    /** The time the wheels open on. */
    public b_2 a(Calendar date) {
        selected = date;
        return this;
    }

    /** The earliest and latest time that can be chosen. */
    public b_2 a(Calendar startDate, Calendar endDate) {
        start = startDate;
        end = endDate;
        return this;
    }

    /** Units shown after the values of each wheel. */
    public b_2 a(String year, String month, String day, String hours, String minutes, String seconds) {
        labels = new String[]{year, month, day, hours, minutes, seconds};
        return this;
    }

    /** The screen's content view; a dialog needs no parent in it. */
    public b_2 a(ViewGroup decorView) {
        return this;
    }

    /** Builds the picker. */
    public c_2 a() {
        return new c_2(activity, style, listener, type, selected, start, end, labels);
    }
}
