// Stand-in for Umeng's platform enum: written from this app's calls, not the SDK's code.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE
}
