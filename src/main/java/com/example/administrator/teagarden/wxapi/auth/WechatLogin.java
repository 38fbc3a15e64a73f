package com.example.administrator.teagarden.wxapi.auth;

/**
 * WeChat sign-in through Umeng, the name LoginActivity calls it by: login(activity, needAuth,
 * listener) as WechatAuthHelper does it.
 */
public class WechatLogin extends WechatAuthHelper {
}
