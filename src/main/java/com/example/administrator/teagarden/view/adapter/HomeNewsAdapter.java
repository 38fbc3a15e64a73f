/*
 * Drives a RecyclerView of news cards through the BaseMultiItemQuickAdapter library, binding each
 * MultipleItemEntity's news fields into the card layout registered for item type 1. A loading
 * footer is inflated once in the constructor and attached with addFooterView. setLoadState then
 * switches the footer's spinner, text and visibility among the loading, pull-to-load, no-more and
 * hidden states.
 */
package com.example.administrator.teagarden.view.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.entity.multiItemEntity.MultipleItemEntity;
import com.example.administrator.teagarden.util.ImageLoader;

import java.util.List;

public class HomeNewsAdapter extends com.chad.library.adapter.base.BaseMultiItemQuickAdapter<Object, com.chad.library.adapter.base.BaseViewHolder> {
    public static final int STATE_LOADING = 1;
    public static final int STATE_PULL_TO_LOAD = 2;
    public static final int STATE_NO_MORE = 3;
    public static final int STATE_HIDDEN = 4;

    private Context context;
    private TextView loadingText;
    private ProgressBar loadingBar;
    private View footerView;

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, Object item) {
        // The library hands items over as Object and each is cast to MultipleItemEntity, so the
        // data list must hold only that type.
        bindNews(helper, (MultipleItemEntity) item);
    }

    public HomeNewsAdapter(Context context, @Nullable List<MultipleItemEntity> data) {
        super(data);
        this.context=context;
        // Items whose type is 1 are laid out with home_cardview_layout.
        addItemType(1, R.layout.home_cardview_layout);
        footerView = LayoutInflater.from(context).inflate(R.layout.layout_loading, null);
        loadingBar = (ProgressBar) footerView.findViewById(R.id.pb_loading);
        loadingText = (TextView) footerView.findViewById(R.id.tv_loading);
        addFooterView(footerView);
    }

    /**
     * 新闻条目绑定
     */

    protected void bindNews(com.chad.library.adapter.base.BaseViewHolder helper, MultipleItemEntity item) {
            // The image is loaded by its path through ImageLoader.loadImageWithPlaceholders into
            // the card's image view.
            ImageLoader.loadImageWithPlaceholders(context, item.getNewsBeauty().getPath(),
                (ImageView) helper.getView(R.id.image_item));
        helper.setText(R.id.name_item,item.getNewsBeauty().getName());
        helper.setText(R.id.content_item,item.getNewsBeauty().getContent());
        helper.setText(R.id.time_item,item.getNewsBeauty().getTime());
        // Appending an empty string turns the click count into text, so setText receives a string
        // rather than a number.
        helper.setText(R.id.clicks_item,item.getNewsBeauty().getClicks()+"");


    }



    public void setLoadState(int loadState) {
        // The data set is refreshed before the footer changes, for every state value, including
        // values not handled below.
        notifyDataSetChanged();
        switch (loadState) {
            case STATE_LOADING:
                loadingBar.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                // Only the loading and hidden states set the footer's own visibility, so after
                // STATE_HIDDEN the pull-to-load and no-more states leave it gone until
                // STATE_LOADING is set again.
                footerView.setVisibility(View.VISIBLE);
                loadingText.setText("正在加载...");
                break;
            case STATE_PULL_TO_LOAD:
                loadingBar.setVisibility(View.GONE);
                loadingText.setText("上拉加载");
                break;
            case STATE_NO_MORE:
                loadingBar.setVisibility(View.GONE);
                loadingText.setText("没有更多数据了");
                break;
            case STATE_HIDDEN:
                footerView.setVisibility(View.GONE);
                break;
        }
    }


}
