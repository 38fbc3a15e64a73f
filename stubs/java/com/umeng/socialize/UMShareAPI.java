// Stand-in for Umeng's UMShareAPI: written from this app's calls, not the SDK's code.
// Sign-in with WeChat or QQ is not rebuilt: getPlatformInfo answers with the user set in system
// properties, the same for every platform:
//   umeng.wechat.openid (default "wx_openid_0001"), umeng.wechat.name (default "微信用户"),
//   umeng.wechat.token (default "wx_access_token_0001"),
//   umeng.wechat.result = ok (default: onComplete) | error (onError) | cancel (onCancel).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    /** The action number handed to UMAuthListener for getting the user's info. */
    public static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Activity activity) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** Authorises on the platform and answers with its user: "accessToken", "openid", "name". */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        new Handler(Looper.getMainLooper()).post(() -> {
            String result = System.getProperty("umeng.wechat.result", "ok");
            if ("error".equals(result)) {
                listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException("authorisation refused"));
            } else if ("cancel".equals(result)) {
                listener.onCancel(platform, ACTION_GET_PROFILE);
            } else {
                Map<String, String> user = new HashMap<>();
                user.put("accessToken", System.getProperty("umeng.wechat.token", "wx_access_token_0001"));
                user.put("openid", System.getProperty("umeng.wechat.openid", "wx_openid_0001"));
                user.put("name", System.getProperty("umeng.wechat.name", "微信用户"));
                listener.onComplete(platform, ACTION_GET_PROFILE, user);
            }
        });
    }

    /** Nothing to do: no sign-in or share screen is started. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
