// Stand-in for the photo picker library's loading dialog helper under its obfuscated name (not
// served here): written from this app's calls, not the library's code. It extends DialogUtils.
package com.zhihu.matisse.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;

public class a_2 extends DialogUtils {

    /** createLoadingDialog. */
    public static AlertDialog a(Context context) {
        return createLoadingDialog(context);
    }

    /** A loading dialog, not yet shown, that the back key closes if cancelable. */
    public static AlertDialog a(Context context, boolean cancelable) {
        return createLoadingDialog(context, cancelable);
    }
}
