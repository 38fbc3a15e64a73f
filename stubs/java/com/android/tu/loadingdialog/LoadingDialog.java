// Stand-in for LoadingDialog (not served here): written from this app's calls (BaseActivity,
// BaseModelActivity, TwocodeMoreAdapter), not the library's code.
package com.android.tu.loadingdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A small dialog with a spinning progress and a message. */
public class LoadingDialog extends Dialog {

    protected LoadingDialog(Builder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(builder.context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int pad = (int) (20 * builder.context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(builder.context));
        TextView message = new TextView(builder.context);
        message.setText(builder.message);
        message.setPadding(0, pad / 2, 0, 0);
        layout.addView(message);
        setContentView(layout);
        // In this order: a touch outside closes it only if it is cancelable at all.
        setCanceledOnTouchOutside(builder.cancelOutside);
        setCancelable(builder.cancelable);
    }

    public static class Builder {

        final Context context;
        String message = "";
        boolean cancelable;
        boolean cancelOutside;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /** Whether the back key closes it. */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** Whether a touch outside closes it. */
        public Builder setCancelOutside(boolean cancelOutside) {
            this.cancelOutside = cancelOutside;
            return this;
        }

        public LoadingDialog create() {
            return new LoadingDialog(this);
        }
    }
}
