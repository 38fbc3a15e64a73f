// Stand-in for Android-PickerView's options picker builder (not served here): written from this
// app's calls (view/PickerDialog), not the library's code.
package com.bigkoo.pickerview.builder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.PickerBase;

public class OptionsPickerBuilder {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final Activity activity;
    private final OnOptionsSelectListener listener;
    private final PickerBase.Style style = new PickerBase.Style();

    public OptionsPickerBuilder(Activity activity, OnOptionsSelectListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** Title colour. */
    public OptionsPickerBuilder setTitleColor(int color) {
        style.titleColor = color;
        return this;
    }

    /** Colour of the choices not selected. */
    public OptionsPickerBuilder setTextColorOut(int color) {
        style.textColor = color;
        return this;
    }

    /** Colour of the selected choice. */
    public OptionsPickerBuilder setTextColorCenter(int color) {
        style.selectedColor = color;
        return this;
    }

    /** Confirm button colour. */
    public OptionsPickerBuilder setSubmitColor(int color) {
        style.confirmColor = color;
        return this;
    }

    /** Cancel button colour. */
    public OptionsPickerBuilder setCancelColor(int color) {
        style.cancelColor = color;
        return this;
    }

    /** Whether each wheel wraps round: these wheels never do, and the app asks for none. */
    public OptionsPickerBuilder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        return this;
    }

    /** Button text size (sp). */
    public OptionsPickerBuilder setSubCalSize(int size) {
        style.buttonSize = size;
        return this;
    }

    /** Title text size (sp). */
    public OptionsPickerBuilder setTitleSize(int size) {
        style.titleSize = size;
        return this;
    }

    /** Choice text size (sp). */
    public OptionsPickerBuilder setContentTextSize(int size) {
        style.contentSize = size;
        return this;
    }

    /** Whether a touch outside closes the picker. */
    public OptionsPickerBuilder setOutSideCancelable(boolean cancelOutside) {
        style.cancelOutside = cancelOutside;
        return this;
    }

    /** Shown as a dialog: this stand-in always shows one, as the app asks. */
    public OptionsPickerBuilder isDialog(boolean dialog) {
        return this;
    }

    /** The screen's content view; a dialog needs no parent in it. */
    public OptionsPickerBuilder setDecorView(ViewGroup decorView) {
        return this;
    }

    /** Builds the picker. */
    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(activity, style, listener);
    }
}
