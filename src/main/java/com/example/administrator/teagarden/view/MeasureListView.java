/*
 * Makes a list measure every row, so its height is the sum of all its rows rather than the height
 * it was given.
 */
package com.example.administrator.teagarden.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

public class MeasureListView extends ListView {

    View footerView;

    //按全部内容高度测量
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits in a measure spec, because the top
        // two bits hold the mode; AT_MOST with this bound lets ListView measure every row.
        int height = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, height);
    }


    public MeasureListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context);
    }
}
