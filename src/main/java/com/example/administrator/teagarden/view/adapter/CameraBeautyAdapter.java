/*
 * Binds camera card entries into a multi-type list adapter in which item type 1 uses the card
 * layout, and adds one footer row whose progress bar and text are kept in fields. convert casts
 * each item to MultipleItemEntity and copies its camera fields into the card views. setLoadState
 * refreshes the list and then switches the footer between three states.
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

/**
 * Card list whose footer row shows the load state given to setLoadState.
 */
public class CameraBeautyAdapter extends BaseMultiItemQuickAdapter<Object, BaseViewHolder> {
    /**
     * Footer state codes; any other value passed to setLoadState only refreshes the list.
     */
    public final static int STATE_LOADING = 1;//正在加载
    public final static int STATE_PULL_TO_LOAD = 2;//上拉加载
    public final static int STATE_NO_MORE = 3;//没有更多数据了
    private ProgressBar progressBar;
    private TextView loadingText;

    @Override
    protected void convert(BaseViewHolder f, Object o) {
        // Items are stored as Object, so an item that is not a MultipleItemEntity throws
        // ClassCastException here.
        bindCameraBeauty(f,(MultipleItemEntity)o);
    }

    public CameraBeautyAdapter(Context context,@Nullable List<MultipleItemEntity> data) {
        super(data);
        // Only item type 1 has a layout registered here.
        addItemType(1, R.layout.camrea_cardview_layout);
        //加载加载显示条目
        View view = LayoutInflater.from(context).inflate(R.layout.layout_loading, null);
        progressBar=view.findViewById(R.id.pb_loading);
        loadingText=view.findViewById(R.id.tv_loading);
        //添加底部多布局
        addFooterView(view);
    }

    protected void bindCameraBeauty(BaseViewHolder helper, MultipleItemEntity data){
        helper.setImageResource(R.id.image_item,data.getCameraBeauty().getImageId());
        helper.setText(R.id.name_item,data.getCameraBeauty().getName());
        // A literal "null" in the location text is removed, so "null District" shows as "
        // District".
        helper.setText(R.id.location_item,data.getCameraBeauty().getLocation().replace("null",""));
        helper.setImageResource(R.id.camrea_cardview_logoIv,data.getCameraBeauty().getLogo());
        helper.setText(R.id.camrea_cardview_logoTv,data.getCameraBeauty().getLogoTv());
        helper.setImageResource(R.id.camrea_cardview_rightIv,data.getCameraBeauty().getRightId());
        helper.setText(R.id.camrea_cardview_rightTv,data.getCameraBeauty().getRightTv());
        //设置右侧布局是否显示
        if(data.getCameraBeauty().getRightTv().equals("")){
            helper.setVisible(R.id.camrea_cardview_right,false);
        }else {
            helper.setVisible(R.id.camrea_cardview_right,true);
        }
    }

    public void setLoadState(int state) {
        // The list is refreshed first and the footer changed after. STATE_PULL_TO_LOAD and
        // STATE_NO_MORE hide only the bar, so the text stays visible once STATE_LOADING has shown
        // it.
        notifyDataSetChanged();
        switch (state) {
            case STATE_LOADING:
                progressBar.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                loadingText.setText("正在加载...");
                break;
            case STATE_PULL_TO_LOAD:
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
