/*
 * Shows short or long messages through one shared Toast, so a new message replaces the text of the
 * previous one instead of stacking another toast.
 */
package com.gartania.addresschoose.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    /**
     * Created lazily by whichever show method runs first; every later call reuses it.
     */
    public static Toast sToast;

    public static void showLongToast(Context context, String str) {
        if (sToast == null) {
            // The application context is kept in the static Toast and reused by all later
            // calls.
            sToast = Toast.makeText(context.getApplicationContext(), str, Toast.LENGTH_LONG);
        } else {
            sToast.setText(str);
            sToast.setDuration(Toast.LENGTH_LONG);
        }
        sToast.show();
    }

    /**
     * Works the same way as showLongToast but with the short duration, which is reset on each
     * reuse.
     */
    public static void showShortToast(Context context, String str) {
        if (sToast == null) {
            sToast = Toast.makeText(context.getApplicationContext(), str, Toast.LENGTH_SHORT);
        } else {
            sToast.setText(str);
            sToast.setDuration(Toast.LENGTH_SHORT);
        }
        sToast.show();
    }
}
