// Stand-in for youth Banner's image loader base (not served here): written from this app's calls
// (view/GlideImageLoader), not the library's code.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Puts one banner image (whatever the app put in the list) into the banner's ImageView. */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
