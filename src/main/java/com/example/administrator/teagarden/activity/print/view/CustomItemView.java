/*
 * Shows a settings-style row with a left label, right-hand text with a hint, an optional arrow and
 * an optional divider, all set from XML attributes in the constructor. Besides plain text access,
 * it can display a Bluetooth connection state. setBluetoothState writes the matching string
 * resource into the right-hand text and remembers the state. getBluetoothState returns that state,
 * or null until one has been set.
 */
package com.example.administrator.teagarden.activity.print.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.activity.print.bluetooth.BluetoothState;

public class CustomItemView extends ConstraintLayout {

    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.tv_left_text)
    AppCompatTextView tvLeftText;
    @BindView(R.id.tv_right_text)
    AppCompatTextView tvRightText;
    @BindView(R.id.iv_right)
    AppCompatImageView ivRight;

    private BluetoothState bluetoothState;

    public CustomItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_setting_view, this);
        ButterKnife.bind(this);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomItemView);
        // Attributes are read by position in R.styleable.CustomItemView. The divider and the arrow
        // are shown by default when their attributes are absent.
        String leftText = typedArray.getString(0);
        String rightText = typedArray.getString(2);
        String rightHint = typedArray.getString(1);
        boolean divider = typedArray.getBoolean(3, true);
        boolean showArrow = typedArray.getBoolean(4, true);

        tvLeftText.setText(leftText);
        tvRightText.setText(rightText);
        tvRightText.setHint(rightHint);
        ivRight.setVisibility(showArrow ? View.VISIBLE : View.GONE);
        this.divider.setVisibility(divider ? View.VISIBLE : View.GONE);

        typedArray.recycle();
    }

    public String getRightText() {
        // Returns the text shown, not the hint, so an empty row yields an empty string.
        return tvRightText.getText().toString();
    }

    public void setRightText(String rightText) {
        tvRightText.setText(rightText);
    }

    /**
     * Switching on a null state throws NullPointerException before anything is stored.
     */
    public void setBluetoothState(BluetoothState state) {
        switch (state) {
            case cut:
                tvRightText.setText(R.string.cut);
                break;
            case cutting:
                tvRightText.setText(R.string.cutting);
                break;
            case connected:
                tvRightText.setText(R.string.connected);
                break;
            case connecting:
                tvRightText.setText(R.string.connecting);
                break;
        }
        // The state is stored after the text changes, so the getter matches what the row displays.
        bluetoothState = state;
    }

    public BluetoothState getBluetoothState() {
        return bluetoothState;
    }

    /**
     * Only the row itself is changed, because this view has no editable field.
     */
    public void disable() {
        setFocusable(false);
        setClickable(false);
    }
}
