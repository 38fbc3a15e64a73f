/*
 * Renders farming work records as cards. Each item's image is loaded from its URL, a title icon is
 * picked from the work type, and the garden, plot, variety, time and staff lines are filled in
 * with Chinese labels. A footer row, inflated once in the constructor, shows load progress and is
 * switched by setLoadingState. The constructor's context is kept for the image loader.
 */
package com.example.administrator.teagarden.view.adapter;

import android.content.Context;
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
import com.example.administrator.teagarden.util.DateUtils;
import com.example.administrator.teagarden.util.ImageLoader;

import java.util.List;

public class FarmingAdapter extends BaseMultiItemQuickAdapter<Object, BaseViewHolder> {
    public final static int STATE_LOADING = 1;//正在加载
    public final static int STATE_PULL_TO_LOAD = 2;//上拉加载
    public final static int STATE_NO_MORE = 3;//没有更多数据了
    private ProgressBar progressBar;
    private TextView loadingText;
    /**
     * Kept only for the image loader call in bindFarming.
     */
    private Context context;

    @Override
    protected void convert(BaseViewHolder f,Object o) {
        bindFarming(f, (MultipleItemEntity) o);
    }

    public FarmingAdapter(Context context,@Nullable List<MultipleItemEntity> data) {
        super(data);
        this.context=context;
        // Type 1 is the only item layout registered.
        addItemType(1,R.layout.farming_item_layout);
        //加载加载显示条目
        View view = LayoutInflater.from(context).inflate(R.layout.layout_loading, null);
        progressBar=view.findViewById(R.id.pb_loading);
        loadingText=view.findViewById(R.id.tv_loading);
        //添加底部多布局
        addFooterView(view);
    }

    protected void bindFarming(final BaseViewHolder helper, final MultipleItemEntity item) {
        // The image view is fetched from the holder and cast, so the layout's farming_item_img
        // must be an ImageView.
        ImageLoader.loadImageWithPlaceholders(context,item.getFarmingEntity().getImgUrl(),(ImageView) helper.getView(R.id.farming_item_img));
        // Only the four listed work types set an icon, so for any other type the view keeps the
        // icon it already had. A null type name throws NullPointerException in the switch.
        switch (item.getFarmingEntity().getType_name()){
            case "种植":
                helper.setImageResource(R.id.farming_item_title_iv, R.mipmap.farming_title_iv01);
                break;
            case "施肥":
                helper.setImageResource(R.id.farming_item_title_iv, R.mipmap.farming_title_iv02);
                break;
            case "植保":
                helper.setImageResource(R.id.farming_item_title_iv, R.mipmap.farming_title_iv03);
                break;
            case "采摘":
                helper.setImageResource(R.id.farming_item_title_iv, R.mipmap.farming_title_iv04);
                break;
        }
        helper.setText(R.id.farming_item_title,item.getFarmingEntity().getType_name());
        helper.setText(R.id.farming_item_teaGarden,"茶园："+item.getFarmingEntity().getGarden_name());
        helper.setText(R.id.farming_item_field,"山场："+item.getFarmingEntity().getPlot_name());
        // Variety and class are joined with a hyphen, so variety A and class B show as "品种：A-B".
        helper.setText(R.id.farming_item_varieties,"品种："+item.getFarmingEntity().getVarieties()+"-"+item.getFarmingEntity().getClassify());
        // getStime must be a numeric string, or Long.valueOf throws NumberFormatException; the
        // parsed number goes to DateUtils.formatTimestamp.
        helper.setText(R.id.farming_item_time,"作业时间："+ DateUtils.formatTimestamp(Long.valueOf(item.getFarmingEntity().getStime())));
        helper.setText(R.id.farming_item_staff,"种植人员："+item.getFarmingEntity().getOwner());
    }

    public void setLoadingState(int state) {
        // The list is refreshed before the footer changes; states other than the three constants
        // only refresh.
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
