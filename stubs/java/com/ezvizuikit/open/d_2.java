// Stand-in for Ezviz UIKit's EZUIKit, under the obfuscated name the app calls: written from this
// app's calls, not the SDK's code. Ezviz's cloud can't be reached: it keeps the app key and the
// access token that EZUIPlayer needs before it plays.
package com.ezvizuikit.open;

import android.app.Application;

public class d_2 {
    static String appKey;
    static String accessToken;

    /** init with the app key */
    public static void a(Application application, String appKey) {
        d_2.appKey = appKey;
    }

    /** the access token */
    public static void a(String accessToken) {
        d_2.accessToken = accessToken;
    }
}
