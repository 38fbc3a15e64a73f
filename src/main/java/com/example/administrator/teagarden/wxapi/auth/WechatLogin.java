package com.example.administrator.teagarden.wxapi.auth;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.c.d_2;

/**
 * WeChat sign-in through Umeng. The listener gets the user's "accessToken", "openid" and "name";
 * the activity hands its onActivityResult on to UMShareAPI.
 */
public class WechatLogin {

    /**
     * needAuth: ask WeChat to authorise again rather than reuse an earlier authorisation (Umeng
     * authorises on every call here, so both values sign in the same way).
     */
    public static void login(Activity activity, boolean needAuth, UMAuthListener listener) {
        UMShareAPI.get(activity).getPlatformInfo(activity, d_2.WEIXIN, listener);
    }
}
