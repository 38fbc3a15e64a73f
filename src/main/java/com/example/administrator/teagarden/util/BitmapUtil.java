package com.example.administrator.teagarden.util;

import android.content.Context;

/**
 * Sizes for drawing: a dimension read from resources is already in pixels and only needs to
 * become a whole number.
 */
public class BitmapUtil {

    public static int getSize(Context context, float pixels) {
        return Math.round(pixels);
    }

    public static int convertDimension(Context context, float pixels) {
        return getSize(context, pixels);
    }
}
