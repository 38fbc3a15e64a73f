// Stand-in for Umeng's platform enum (SHARE_MEDIA), under the obfuscated name the app calls:
// written from this app's calls, not the SDK's code.
package com.umeng.socialize.c;

public enum d_2 {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE
}
