// Stand-in for BToast (not served here): written from this app's calls (LoginCallback,
// LoginActivity, MyApplication), not the library's code.
package com.bravin.btoast;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/** A toast with a tick on green, for a success. */
public class BToast {

    /** Set by the config's init: toasts are shown on it rather than on the caller's context. */
    static Application application;

    /** The toasts' config; apply(Application) is its init, done once by the application. */
    public static class Config {

        private static final Config INSTANCE = new Config();

        public static Config getInstance() {
            return INSTANCE;
        }

        public void apply(Application application) {
            BToast.application = application;
        }
    }

    public static Builder success(Context context) {
        return new Builder(context);
    }

    public static class Builder {

        private final Context context;
        private String text = "";
        private boolean animate;

        Builder(Context context) {
            this.context = context;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        /** Whether the toast fades in. */
        public Builder animate(boolean animate) {
            this.animate = animate;
            return this;
        }

        public void show() {
            Context at = application != null ? application : context;
            Toast toast = Toast.makeText(at, text, Toast.LENGTH_SHORT);
            float density = at.getResources().getDisplayMetrics().density;
            LinearLayout view = new LinearLayout(at);
            view.setGravity(Gravity.CENTER_VERTICAL);
            int pad = (int) (12 * density);
            view.setPadding(pad, pad / 2, pad, pad / 2);
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xFF2E9E5B);
            background.setCornerRadius(6 * density);
            view.setBackground(background);
            TextView tick = new TextView(at);
            tick.setText("✓ ");
            tick.setTextColor(Color.WHITE);
            TextView message = new TextView(at);
            message.setText(text);
            message.setTextColor(Color.WHITE);
            view.addView(tick);
            view.addView(message);
            if (animate) {
                view.setAlpha(0f);
                view.animate().alpha(1f).setDuration(300);
            }
            toast.setView(view);
            toast.show();
        }
    }
}
