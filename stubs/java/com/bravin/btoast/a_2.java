// Stand-in for BToast under its obfuscated name (not served here): written from this app's calls
// (LoginActivity, MyApplication), not the library's code. It extends BToast, the one toast.
package com.bravin.btoast;

import android.app.Application;
import android.content.Context;

public class a_2 extends BToast {

    /** success(Context). */
    public static Builder d(Context context) {
        return success(context);
    }

    /** The toasts' config; a(Application) is its init, done once by the application. */
    public static class b_2 {

        private static final b_2 INSTANCE = new b_2();

        public static b_2 a() {
            return INSTANCE;
        }

        public void a(Application application) {
            BToast.application = application;
        }
    }
}
