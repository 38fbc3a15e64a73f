// Stand-in for Umeng's image media: written from this app's calls, not the SDK's code. No
// platform shows it here.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, int resId) {
    }
}
