// Stand-in for RxPermissions under its obfuscated name (not served here): written from this app's
// call (PrintActivity), not the library's code. It extends RxPermissions.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;

import io.reactivex.Observable;

public class c_2 extends RxPermissions {

    public c_2(Activity activity) {
        super(activity);
    }

    /** request. */
    public Observable<Boolean> d(String... permissions) {
        return request(permissions);
    }
}
