// Stand-in for the loading dialog helper of the app's photo picker library (not served here):
// written from this app's calls, not the library's code.
package com.zhihu.matisse.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class DialogUtils {

    /** A loading dialog, not yet shown, that the back key doesn't close. */
    public static AlertDialog createLoadingDialog(Context context) {
        return createLoadingDialog(context, false);
    }

    /** A loading dialog, not yet shown, that the back key closes if cancelable. */
    public static AlertDialog createLoadingDialog(Context context, boolean cancelable) {
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(context));
        TextView message = new TextView(context);
        message.setText("加载中...");
        message.setPadding(pad, 0, 0, 0);
        layout.addView(message);
        return new AlertDialog.Builder(context).setView(layout).setCancelable(cancelable).create();
    }
}
