// Stand-in for Umeng's PlatformConfig: written from this app's calls, not the SDK's code.
// Keeps the platforms' app ids; no platform is reached with them.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public class PlatformConfig {
    private static final Map<SHARE_MEDIA, String[]> configs = new EnumMap<>(SHARE_MEDIA.class);

    public static void setWeixin(String appId, String appSecret) {
        configs.put(SHARE_MEDIA.WEIXIN, new String[]{appId, appSecret});
        configs.put(SHARE_MEDIA.WEIXIN_CIRCLE, new String[]{appId, appSecret});
    }

    public static void setQQZone(String appId, String appKey) {
        configs.put(SHARE_MEDIA.QQ, new String[]{appId, appKey});
        configs.put(SHARE_MEDIA.QZONE, new String[]{appId, appKey});
    }

    /** {app id, secret or key} of the platform, null if it wasn't configured. */
    public static String[] getConfig(SHARE_MEDIA platform) {
        return configs.get(platform);
    }
}
