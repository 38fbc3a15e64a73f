/*
 * Lists scan records with a loading footer, using the BaseMultiItemQuickAdapter multi-type
 * adapter. Each item is cast to MultipleItemEntity, and its scan bean's name, variety, time and
 * address are written into the record layout. The footer view is inflated once in the constructor.
 * setFooterState later switches its progress bar and text as paging moves between the loading,
 * pull-to-load and no-more states.
 */
package com.example.administrator.teagarden.view.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.entity.multiItemEntity.MultipleItemEntity;

import java.util.List;

public class RecordListAdapter extends BaseMultiItemQuickAdapter<Object, BaseViewHolder> {
    //正在加载更多数据
    public static final int STATE_LOADING = 0X01;
    //没有加载更多数据
    public static final int STATE_NO_MORE = 0X03;
    //上拉加载更多数据
    public static final int STATE_PULL_LOAD = 0X02;

    private ProgressBar progressBar;

    private TextView loadingText;

    public RecordListAdapter(Context context, @Nullable List<MultipleItemEntity> data){
        super(data);
        // STATE_LOADING (1) doubles as the only item type key, so items must report type 1 to get
        // the record layout.
        addItemType(STATE_LOADING, R.layout.recodr_item_layout);

        // Inflated without a parent. progressBar and loadingText keep references to its widgets
        // for setFooterState.
        View loadingView = LayoutInflater.from(context).inflate(R.layout.layout_loading, null);
        progressBar = (ProgressBar) loadingView.findViewById(R.id.pb_loading);
        loadingText = (TextView) loadingView.findViewById(R.id.tv_loading);

        addFooterView(loadingView);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        MultipleItemEntity data = (MultipleItemEntity) o;
        fillItem(holder, data);
    }

    protected void fillItem(BaseViewHolder holder, MultipleItemEntity data) {
        holder.setText(R.id.recodr_item_name, data.getSweepCodeMoreBean().getName());
        holder.setText(R.id.recodr_item_varieties, data.getSweepCodeMoreBean().getVarieties());
        holder.setText(R.id.recodr_item_time, data.getSweepCodeMoreBean().getTime());
        holder.setText(R.id.recodr_item_address,data.getSweepCodeMoreBean().getAddress());
    }

    /**
     * 更新底部视图
     */
    public void setFooterState(int state) {
        // Refreshes the list first, then edits the footer widgets directly. Only STATE_LOADING
        // makes the text visible, and an unknown state changes nothing in the footer.
        notifyDataSetChanged();
        switch (state) {
            case STATE_LOADING:
                progressBar.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                loadingText.setText("正在加载...");
                break;
            case STATE_PULL_LOAD:
                progressBar.setVisibility(View.GONE);
                loadingText.setText("上拉加载");
                break;
            case STATE_NO_MORE:
                progressBar.setVisibility(View.GONE);
                loadingText.setText("没有更多数据了");
                break;
        }
    }
}
