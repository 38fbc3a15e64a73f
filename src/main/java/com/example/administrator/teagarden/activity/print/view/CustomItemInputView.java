/*
 * Provides a labeled input row built from XML. The constructor inflates the layout, binds the
 * views, and then reads custom attributes to set the label, hint, optional unit, initial text,
 * divider, editability and input type. Callers read and write the entered text through
 * getRightText and setRightText, and can turn editing off at runtime with disable.
 */
package com.example.administrator.teagarden.activity.print.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.example.administrator.teagarden.R;

public class CustomItemInputView extends ConstraintLayout {

    private static final int TYPE_TEXT = 0;
    private static final int TYPE_PHONE = 1;

    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.tv_left_text)
    AppCompatTextView tvLeftText;
    @BindView(R.id.et_right_text)
    AppCompatEditText etRightText;
    @BindView(R.id.tv_right_unit)
    AppCompatTextView tvRightUnit;

    public CustomItemInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_input_view, this);
        ButterKnife.bind(this);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomItemInputView);
        // Attributes are read by position, so each index must match that attribute's place in
        // R.styleable.CustomItemInputView. If the order changes, values get swapped.
        String label = typedArray.getString(2);
        String hint = typedArray.getString(3);
        String unit = typedArray.getString(5);
        String content = typedArray.getString(4);
        // When the attribute is absent, editable and divider default to true and the input type
        // defaults to text.
        boolean isEditable = typedArray.getBoolean(0, true);
        boolean divider = typedArray.getBoolean(6, true);
        int inputType = typedArray.getInt(1, 0);

        tvLeftText.setText(label);
        etRightText.setHint(hint);

        // The unit view becomes visible only when a unit is given. Otherwise it keeps the
        // visibility set in the layout.
        if (!StringUtils.isEmpty(unit)) {
            tvRightUnit.setText(unit);
            tvRightUnit.setVisibility(View.VISIBLE);
        }

        if (!StringUtils.isEmpty(content)) {
            etRightText.setText(content);
        }

        this.divider.setVisibility(divider ? View.VISIBLE : View.GONE);

        if (!isEditable)
            disable();

        // The phone type allows digits only and caps input at 11 characters, and setFilters
        // replaces any filters already on the field. Any other value keeps the layout's input
        // type.
        switch (inputType) {
            case TYPE_TEXT:
                etRightText.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case TYPE_PHONE:
                etRightText.setInputType(InputType.TYPE_CLASS_NUMBER);
                InputFilter lengthFilter = new InputFilter.LengthFilter(11);
                etRightText.setFilters(new InputFilter[]{lengthFilter});
                break;
        }

        // Returns the TypedArray to the framework, so every read must come before this call.
        typedArray.recycle();
    }

    public String getRightText() {
        // Returns an empty string instead of null when the field has no Editable.
        if (etRightText.getText() != null) {
            return etRightText.getText().toString();
        } else {
            return "";
        }
    }

    public void setRightText(String text) {
        etRightText.setText(text);
    }

    /**
     * Blocks focus and clicks on both the field and the row. Code can still change the text
     * through setRightText.
     */
    public void disable() {
        etRightText.setFocusable(false);
        etRightText.setClickable(false);

        setFocusable(false);
        setClickable(false);
    }
}
