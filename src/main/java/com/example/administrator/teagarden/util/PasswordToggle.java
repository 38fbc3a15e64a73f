package com.example.administrator.teagarden.util;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * Shows or hides what a field holds; the eye is marked selected while the text shows.
 */
public class PasswordToggle {

    public static void togglePasswordVisibility(Context context, boolean hide, ImageView eye, EditText field) {
        field.setTransformationMethod(hide ? PasswordTransformationMethod.getInstance()
                : HideReturnsTransformationMethod.getInstance());
        eye.setSelected(!hide);
        field.setSelection(field.getText().length());
    }
}
