// Stand-in for Ezviz UIKit's EZUIKit: written from this app's calls, not the SDK's code. Ezviz's cloud can't be reached: it keeps the app key and the
// access token that EZUIPlayer needs before it plays.
package com.ezvizuikit.open;

import android.app.Application;

public class EZUIKit {
    static String appKey;
    static String accessToken;

    public static void initWithAppKey(Application application, String appKey) {
        EZUIKit.appKey = appKey;
    }

    public static void setAccessToken(String accessToken) {
        EZUIKit.accessToken = accessToken;
    }
}
