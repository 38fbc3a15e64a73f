package com.example.administrator.teagarden.view;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.d_2;
import com.bumptech.glide.h.g;
import com.example.administrator.teagarden.R;
import com.youth.banner.b.a_2;

public class GlideImageLoader extends a_2 {

    @Override
    public void a(Context context, Object path, ImageView imageView) {
        // A new options object is made on every call, so no settings carry over between images.
        g requestOptions = new g();
        requestOptions.f(R.mipmap.bitmap);    //设置占位图
        requestOptions.h(R.mipmap.bitmap_error);	//设置错误图片

        d_2.c(context).b(path)
                .a(requestOptions)
                .a(imageView);
    }
}
