/*
 * Extends a list so that stopping a scroll at the very bottom shows a footer progress row and asks
 * a registered listener for more rows. onScroll records the last visible position and the total
 * row count, and onScrollStateChanged compares them once scrolling goes idle. The isLoading flag
 * blocks further requests until the caller runs finishLoading, which clears the flag and hides the
 * footer again.
 */
package com.example.administrator.teagarden.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.example.administrator.teagarden.R;

public class LoadListView extends ListView implements AbsListView.OnScrollListener {

    View footerView;  //进度条布局
    int totalItemCount;  //总数量
    int lastVisibleItem;  //最后一个可见的item
    boolean isLoading;  //正在加载

    /**
     * Set through setInterface and may stay null; when it is null, reaching the bottom still shows
     * the footer and sets the flag.
     */
    OnLoadListener onLoadListener;
    Context context;

    public LoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initFooter(context);
    }

    //底部初始化
    private void initFooter(Context context) {
        footerView = LayoutInflater.from(context).inflate(R.layout.footer_layout, null);
        //初始为隐藏
        footerView.findViewById(R.id.load_layout).setVisibility(View.GONE);
        //添加到Listview的底部
        addFooterView(footerView);
        // The list registers itself as its own scroll listener, so a later setOnScrollListener
        // call would replace it and no further loads would be requested.
        setOnScrollListener(this);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // totalItemCount counts the footer row too: with ten data rows and rows 5 to 10 visible, 5
        // + 6 = 11 matches the total of 11, so the footer is on screen.
        this.lastVisibleItem = firstVisibleItem + visibleItemCount;  //可见最后一个Item=第一个Item+当前可见的数量
        this.totalItemCount = totalItemCount;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        //当滑到底部时开始加载
        if (totalItemCount == lastVisibleItem && scrollState == SCROLL_STATE_IDLE) {
            // The flag stays set until finishLoading runs, so repeated idle events at the bottom
            // do not call onLoad again.
            if (!isLoading) {
                isLoading = true;
                //显示底部加载条
                footerView.findViewById(R.id.load_layout).setVisibility(View.VISIBLE);
                //开始采集数据
                if (onLoadListener != null) {
                    onLoadListener.onLoad();
                }
            }
        }
    }

    //加载完毕调用该函数
    public void finishLoading() {
        isLoading = false;
        //隐藏底部加载条
        footerView.findViewById(R.id.load_layout).setVisibility(View.GONE);
    }

    public interface OnLoadListener {
        public void onLoad();
    }

    //对外提供的设置接口
    public void setInterface(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }
}
