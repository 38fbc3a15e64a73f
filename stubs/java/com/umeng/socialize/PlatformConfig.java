// Stand-in for Umeng's PlatformConfig: written from this app's calls, not the SDK's code.
// Keeps the platforms' app ids; no platform is reached with them.
package com.umeng.socialize;

import com.umeng.socialize.c.d_2;

import java.util.EnumMap;
import java.util.Map;

public class PlatformConfig {
    private static final Map<d_2, String[]> configs = new EnumMap<>(d_2.class);

    public static void setWeixin(String appId, String appSecret) {
        configs.put(d_2.WEIXIN, new String[]{appId, appSecret});
        configs.put(d_2.WEIXIN_CIRCLE, new String[]{appId, appSecret});
    }

    public static void setQQZone(String appId, String appKey) {
        configs.put(d_2.QQ, new String[]{appId, appKey});
        configs.put(d_2.QZONE, new String[]{appId, appKey});
    }

    /** {app id, secret or key} of the platform, null if it wasn't configured. */
    public static String[] getConfig(d_2 platform) {
        return configs.get(platform);
    }
}
