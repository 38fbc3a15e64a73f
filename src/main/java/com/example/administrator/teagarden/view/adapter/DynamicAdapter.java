/*
 * Binds news entries (name, type, time and a bitmap image) into a multi-type adapter that has one
 * footer row for load state. Each item is cast to MultipleItemEntity, and the fields of its
 * dynamic entity are copied into the row. setLoadingState refreshes the list and then updates the
 * footer's progress bar and text.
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

public class DynamicAdapter extends BaseMultiItemQuickAdapter<Object, BaseViewHolder> {
    public final static int STATE_LOADING = 1;//正在加载
    public final static int STATE_PULL_TO_LOAD = 2;//上拉加载
    public final static int STATE_NO_MORE = 3;//没有更多数据了
    private ProgressBar progressBar;
    private TextView loadingText;

    public DynamicAdapter(Context context, @Nullable List<MultipleItemEntity> data) {
        super(data);
        // Type 1 maps to the news row layout and is the only type registered.
        addItemType(1,R.layout.dynamic_item_layout);
        //加载加载显示条目
        View view = LayoutInflater.from(context).inflate(R.layout.layout_loading, null);
        progressBar=view.findViewById(R.id.pb_loading);
        loadingText=view.findViewById(R.id.tv_loading);
        //添加底部多布局
        addFooterView(view);
    }

    @Override
    protected void convert(final BaseViewHolder f, Object o) {
        // An item that is not a MultipleItemEntity throws ClassCastException in this cast.
        bindDynamic(f,(MultipleItemEntity) o);
    }

    protected void bindDynamic(BaseViewHolder helper, MultipleItemEntity multipleItemEntity){
        helper.setText(R.id.item_newsname,multipleItemEntity.getDynamicEntity().getNewsName());
        helper.setText(R.id.item_newstype,multipleItemEntity.getDynamicEntity().getNewsType());
        helper.setText(R.id.item_newtime,multipleItemEntity.getDynamicEntity().getNewsTime());
        // The image comes from a Bitmap held by the entity, not from a URL load.
        helper.setImageBitmap(R.id.item_iv,multipleItemEntity.getDynamicEntity().getNewsImg());
    }

    public void setLoadingState(int state) {
        // States other than the three constants only refresh the list. Once STATE_LOADING shows
        // the text, the other two states keep it visible and hide only the bar.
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
