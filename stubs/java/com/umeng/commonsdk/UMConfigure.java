// Stand-in for Umeng's UMConfigure: written from this app's calls, not the SDK's code.
// Umeng's servers can't be reached: init has nothing to do.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
    }
}
