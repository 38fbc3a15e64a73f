// Stand-in for Android-PickerView's options picker builder under its obfuscated name (not served
// here): written from this app's calls (view/PickerDialog), not the library's code. The letters'
// meanings are this stand-in's reading of those calls.
package com.bigkoo.pickerview.b;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.f.PickerBase;

public class a_2 {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private final Activity activity;
    private final OnOptionsSelectListener listener;
    private final PickerBase.Style style = new PickerBase.Style();

    public a_2(Activity activity, OnOptionsSelectListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** Title colour. */
    public a_2 j(int color) {
        style.titleColor = color;
        return this;
    }

    /** Colour of the choices not selected. */
    public a_2 f(int color) {
        style.textColor = color;
        return this;
    }

    /** Colour of the selected choice. */
    public a_2 k(int color) {
        style.selectedColor = color;
        return this;
    }

    /** Confirm button colour. */
    public a_2 a(int color) {
        style.confirmColor = color;
        return this;
    }

    /** Cancel button colour. */
    public a_2 b(int color) {
        style.cancelColor = color;
        return this;
    }

    /** Whether each wheel wraps round: these wheels never do, and the app asks for none. */
    public a_2 a(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        return this;
    }

    /** Button text size (sp). */
    public a_2 h(int size) {
        style.buttonSize = size;
        return this;
    }

    /** Title text size (sp). */
    public a_2 i(int size) {
        style.titleSize = size;
        return this;
    }

    /** Choice text size (sp). */
    public a_2 g(int size) {
        style.contentSize = size;
        return this;
    }

    /** Whether a touch outside closes the picker. */
    public a_2 c(boolean cancelOutside) {
        style.cancelOutside = cancelOutside;
        return this;
    }

    /** Shown as a dialog: this stand-in always shows one, as the app asks. */
    public a_2 b(boolean dialog) {
        return this;
    }

    /** The screen's content view; a dialog needs no parent in it. */
    public a_2 a(ViewGroup decorView) {
        return this;
    }

    /** Builds the picker. */
    public <T> com.bigkoo.pickerview.f.b_2<T> a() {
        return new com.bigkoo.pickerview.f.b_2<>(activity, style, listener);
    }
}
