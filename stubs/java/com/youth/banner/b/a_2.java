// Stand-in for youth Banner's image loader base under its obfuscated name (not served here):
// written from this app's calls (view/GlideImageLoader), not the library's code.
package com.youth.banner.b;

import android.content.Context;
import android.widget.ImageView;

/** Puts one banner image (whatever the app put in the list) into the banner's ImageView. */
public abstract class a_2 {

    public abstract void a(Context context, Object path, ImageView imageView);
}
