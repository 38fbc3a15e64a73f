// Stand-in for Umeng's ShareAction: written from this app's calls, not the SDK's code.
// WeChat, QQ and their apps can't be reached here: share() logs what would be shared and reports
// onStart then onResult (onError when the platform has no app id in PlatformConfig).
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private UMWeb media;
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        final SHARE_MEDIA target = platform;
        final UMShareListener callback = listener;
        Log.i("ShareAction", "share to " + target + ": " + media);
        if (callback == null) {
            return;
        }
        callback.onStart(target);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (PlatformConfig.getConfig(target) == null) {
                callback.onError(target, new IllegalStateException(target + " has no app id in PlatformConfig"));
            } else {
                callback.onResult(target);
            }
        });
    }
}
