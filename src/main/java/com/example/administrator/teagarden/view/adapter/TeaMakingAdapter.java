/*
 * Lists tea-making process records with a loading footer, using the BaseMultiItemQuickAdapter
 * multi-type adapter. Each item is cast to MultipleItemEntity. Its tea-making entity supplies the
 * image, title, labelled grade, process type and time, plus an upload status icon and text. The
 * footer widgets are inflated once in the constructor and switched later by setFooterState.
 */
package com.example.administrator.teagarden.view.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.entity.multiItemEntity.MultipleItemEntity;
import com.example.administrator.teagarden.util.ImageLoader;

import java.util.List;

/**
 * 工艺管理界面
 */
public class TeaMakingAdapter extends BaseMultiItemQuickAdapter<Object, BaseViewHolder> {
    //正在加载更多数据
    public static final int STATE_LOADING = 0X01;
    //上拉加载更多数据
    public static final int STATE_PULL_LOAD = 0X02;
    //没有加载更多数据
    public static final int STATE_NO_MORE = 0X03;

    private ProgressBar progressBar;

    private TextView loadingText;

    /**
     * Kept for the image loader and for decoding the status icons.
     */
    private Context context;

    public TeaMakingAdapter(Context context, @Nullable List<MultipleItemEntity> data) {
        super(data);
        this.context = context;
        // STATE_LOADING (1) is reused as the only item type key, so items must report type 1 to
        // get this layout.
        addItemType(STATE_LOADING, R.layout.teamaking_item_layout);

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
        ImageLoader.loadImageWithPlaceholders(context, data.getTeaMakingEntity().getImgpath(), (ImageView) holder.getView(R.id.teamaking_item_img));
        holder.setText(R.id.teamaking_item_title, data.getTeaMakingEntity().getTitle());
        holder.setText(R.id.teamaking_item_teagrade, "制茶等级：" + data.getTeaMakingEntity().getTeagrade());
        holder.setText(R.id.teamaking_item_type, "工艺方式：" + data.getTeaMakingEntity().getType());
        holder.setText(R.id.teamaking_item_time, "作业时间：" + data.getTeaMakingEntity().getTime());
        // Only the state "A" counts as all process images uploaded; any other state shows the
        // not-uploaded icon and text.
        if (data.getTeaMakingEntity().getState().equals("A")) {
            // The bitmap is decoded from resources on every bind.
            holder.setImageBitmap(R.id.teamaking_item_ok, BitmapFactory.decodeResource(context.getResources(), R.mipmap.teamaking_ok, null));
            holder.setText(R.id.teamaking_item_ispicture, "所有工艺图片已上传");
        } else {
            holder.setImageBitmap(R.id.teamaking_item_ok, BitmapFactory.decodeResource(context.getResources(), R.mipmap.teamaking_no, null));
            holder.setText(R.id.teamaking_item_ispicture, "有未上传的工艺图片");
        }
    }

    public void setFooterState(int state) {
        // Refreshes the list, then edits the footer widgets in place. Only STATE_LOADING makes the
        // text visible again, and any other value leaves the footer as it was.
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
