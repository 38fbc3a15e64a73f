package com.example.administrator.teagarden.util;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.example.administrator.teagarden.view.GlideImageLoader;

/**
 * Loads an image address into a view through Glide, with the grey placeholder while it loads and
 * the error picture when it fails.
 */
public class ImageLoader {

    public static void loadImageWithPlaceholders(Context context, String url, ImageView view) {
        new GlideImageLoader().displayImage(context, url, view);
    }

    /**
     * Glide refuses a destroyed activity, so an answer that arrives after the screen closed is
     * dropped.
     */
    public static void loadImageIfAlive(Activity activity, String url, ImageView view) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        loadImageWithPlaceholders(activity, url, view);
    }
}
