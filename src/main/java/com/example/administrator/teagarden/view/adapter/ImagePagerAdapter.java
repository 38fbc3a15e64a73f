/*
 * Pages through a prepared set of ImageViews, adding each view to the pager when its page is
 * created and removing it when the page is destroyed. The page count comes from resIds while the
 * views come from imageViews, so imageViews needs at least as many entries as resIds.
 */
package com.example.administrator.teagarden.view.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {

    private ArrayList<ImageView> imageViews;
    private int[] resIds;

    public ImagePagerAdapter(Context context, int[] resIds, ArrayList<ImageView> imageViews) {
        this.resIds = resIds;
        this.imageViews = imageViews;
    }

    //图片总数
    @Override
    public int getCount() {
        // Each position up to this count indexes imageViews in instantiateItem.
        return resIds.length;
    }

    //判断instantiateItem(View container, int position)返回的key是不是View
    //View，则直接比较
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    //将当前位置imageViews元素添加到container中，位置是position；并作为key返回被添加的imageViews元素
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A view can have only one parent, so destroyItem must remove it before the same page is
        // created again.
        container.addView(imageViews.get(position));  //添加view
        return imageViews.get(position);
    }


    //从container中移除该View
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
