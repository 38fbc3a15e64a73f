// Stand-in for LoadingDialog under its obfuscated name (not served here): written from this app's
// call (TwocodeMoreAdapter), not the library's code. It extends LoadingDialog, and its builder
// a_2 extends LoadingDialog.Builder, returning this name.
package com.android.tu.loadingdialog;

import android.content.Context;

public class b_2 extends LoadingDialog {

    protected b_2(a_2 builder) {
        super(builder);
    }

    public static class a_2 extends LoadingDialog.Builder {

        public a_2(Context context) {
            super(context);
        }

        @Override
        public a_2 a(String message) {
            super.a(message);
            return this;
        }

        @Override
        public a_2 c(boolean cancelOutside) {
            super.c(cancelOutside);
            return this;
        }

        @Override
        public b_2 a() {
            return new b_2(this);
        }
    }
}
