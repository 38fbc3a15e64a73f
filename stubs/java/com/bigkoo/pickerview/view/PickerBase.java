// Stand-in for Android-PickerView (not served here): the dialog its option and time pickers share,
// written from this app's calls (view/PickerDialog), not the library's code.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A dialog at the bottom of the screen: cancel, title and confirm above a row of wheels. */
public abstract class PickerBase {

    /** What the builders set: colours, text sizes in sp, and whether a touch outside closes it. */
    public static class Style {
        public int titleColor = Color.BLACK;
        public int textColor = Color.GRAY;
        public int selectedColor = Color.BLACK;
        public int confirmColor = Color.BLUE;
        public int cancelColor = Color.BLUE;
        public int buttonSize = 17;
        public int titleSize = 18;
        public int contentSize = 18;
        public boolean cancelOutside = true;
    }

    final Style style;
    final LinearLayout wheels;
    final View root;
    private final Dialog dialog;
    private final TextView title;

    PickerBase(Activity activity, Style style) {
        this.style = style;
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = button(activity, "取消", style.cancelColor);
        title = new TextView(activity);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(style.titleColor);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.titleSize);
        Button confirm = button(activity, "确定", style.confirmColor);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirm);
        layout.addView(bar);

        wheels = new LinearLayout(activity);
        layout.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (220 * activity.getResources().getDisplayMetrics().density)));
        root = layout;

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(style.cancelOutside);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(v -> dialog.dismiss());
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            onConfirm();
        });
    }

    private Button button(Activity activity, String text, int color) {
        Button button = new Button(activity);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.buttonSize);
        button.setBackgroundColor(Color.TRANSPARENT);
        return button;
    }

    Wheel addWheel(String label) {
        Wheel wheel = new Wheel(root.getContext(), style, label);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return wheel;
    }

    /** Reports the chosen values to the listener the builder was given. */
    abstract void onConfirm();

    /** Title. */
    public void setTitleText(String text) {
        title.setText(text);
    }

    /** Shows the picker. */
    public void show() {
        dialog.show();
    }
}
