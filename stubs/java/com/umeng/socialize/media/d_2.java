// Stand-in for Umeng's image media (UMImage), under the obfuscated name the app calls: written
// from this app's calls, not the SDK's code. Keeps the image's resource id.
package com.umeng.socialize.media;

import android.content.Context;

public class d_2 {
    private final int resId;

    public d_2(Context context, int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
