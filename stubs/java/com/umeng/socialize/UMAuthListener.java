// Stand-in for Umeng's UMAuthListener: written from this app's calls, not the SDK's code.
package com.umeng.socialize;

import com.umeng.socialize.c.d_2;

import java.util.Map;

public interface UMAuthListener {
    void onStart(d_2 platform);

    /** data holds "accessToken", "openid" and "name". */
    void onComplete(d_2 platform, int action, Map<String, String> data);

    void onError(d_2 platform, int action, Throwable t);

    void onCancel(d_2 platform, int action);
}
