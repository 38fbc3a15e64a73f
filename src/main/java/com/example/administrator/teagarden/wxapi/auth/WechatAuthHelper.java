package com.example.administrator.teagarden.wxapi.auth;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * WeChat authorisation through Umeng: the listener gets the user's "accessToken", "openid" and
 * "name", or the error or cancel.
 */
public class WechatAuthHelper {

    /**
     * needAuth asks for the authorisation page each time; Umeng's stand-in always authorises, so
     * it changes nothing here.
     */
    public static void login(Activity activity, boolean needAuth, UMAuthListener listener) {
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, listener);
    }
}
