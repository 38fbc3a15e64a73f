/*
 * Supplies the banner library with an image loader that hands each banner path to Glide, which
 * shows a placeholder image while the load runs and a fallback image if it fails.
 */
package com.example.administrator.teagarden.view;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.teagarden.R;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.bitmap);    //设置占位图
        requestOptions.error(R.mipmap.bitmap_error);	//设置错误图片

        // The path object goes to Glide unchanged, so its type (URL string, resource id, file and
        // so on) decides how Glide fetches it.
        Glide.with(context).load(path)
                .apply(requestOptions)
                .into(imageView);
    }
}
