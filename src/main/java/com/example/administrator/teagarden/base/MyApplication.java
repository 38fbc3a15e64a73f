/*
 * Application class that stores the application context in a static field. At startup it sets up
 * the toast library, the Utils helpers, UMConfigure and the social sharing platform keys.
 */
package com.example.administrator.teagarden.base;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.example.administrator.teagarden.activity.index.my.SuperApplication;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

public class MyApplication extends SuperApplication {
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        com.bravin.btoast.BToast.Config.getInstance().apply(this);
        Utils.init(this);

        //1、上下文，必须的参数
        //2、【必须】 应用申请的 Appkey。
        //3、【必须】渠道名称
        //4、设备类型，必须参数，传参数为UMConfigure.DEVICE_TYPE_PHONE则表示手机；传参数为UMConfigure.DEVICE_TYPE_BOX则表示盒子；默认为手机
        //5、Push推送业务的secret
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");

        // Registers the setWeixin and setQQZone app credentials with PlatformConfig.
        initPlatformConfig();
    }

    /**
     * Overrides the SuperApplication hook with an empty body, so nothing extra runs here.
     */
    @Override
    protected void onInit() {
    }

    /**
     * Returns null until onCreate has run.
     */
    public static Context getAppContext() {
        return appContext;
    }

    public void initPlatformConfig() {
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        //微信 appid appsecret

        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }
}
