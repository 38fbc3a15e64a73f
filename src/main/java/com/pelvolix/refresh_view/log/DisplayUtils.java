package com.pelvolix.refresh_view.log;

import android.content.Context;

/**
 * Converts density-independent pixels to screen pixels.
 */
public class DisplayUtils {

    public static float dpToPx(Context context, int dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
