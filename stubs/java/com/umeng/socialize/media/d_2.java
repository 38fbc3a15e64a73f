// Stand-in for Umeng's image media (UMImage), under the obfuscated name the app calls: written
// from this app's calls, not the SDK's code. No platform shows it here.
package com.umeng.socialize.media;

import android.content.Context;

public class d_2 {
    public d_2(Context context, int resId) {
    }
}
