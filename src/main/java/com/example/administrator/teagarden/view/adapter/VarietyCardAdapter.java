/*
 * Binds tea variety cards to list rows and manages a paging footer. Each item goes through
 * convert, which casts it to MultipleItemEntity and passes it to fillItem. fillItem writes four
 * column titles and their values from the item's variety card entity, and varietyType chooses
 * which set is shown. The constructor inflates the footer once and keeps its widgets, so
 * setFooterState can change them later.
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

public class VarietyCardAdapter extends BaseMultiItemQuickAdapter<Object, BaseViewHolder> {

    private Context context;

    /**
     * Footer states for setFooterState. Any other value only triggers the data refresh.
     */
    public static final int TYPE_LOADING = 1;
    public static final int TYPE_PULL_UP = 2;
    public static final int TYPE_NO_MORE = 3;

    /**
     * Fixed at construction. It selects the card layout in fillItem: 1 shows planting data and 2
     * shows fresh-leaf yield data.
     */
    private int varietyType;

    //adapter的底部加载视图
    private ProgressBar loadingProgress;
    private TextView loadingText;
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The constructor takes a List<MultipleItemEntity>, so the cast holds for items from that
        // list.
        MultipleItemEntity multipleItemEntity = (MultipleItemEntity) item;
        fillItem(helper, multipleItemEntity);
    }

    public VarietyCardAdapter(Context context, @Nullable List<MultipleItemEntity> data, int varietyType) {
        super(data);
        this.context = context;
        this.varietyType = varietyType;

        //绑定layout
        addItemType(1, R.layout.varietycard_item_layout);

        //设置footView的布局
        View footView = LayoutInflater.from(context).inflate(R.layout.layout_loading, null);
        //设置上拉加载更多,进度条和文字的状态
        loadingProgress = (ProgressBar) footView.findViewById(R.id.pb_loading);
        loadingText = (TextView) footView.findViewById(R.id.tv_loading);
        // The footer exists from here on, so the widgets used by setFooterState are non-null.
        addFooterView(footView);
    }

    protected void fillItem(BaseViewHolder helper, MultipleItemEntity item) {
        // For any varietyType other than 1 or 2, fillItem writes nothing. The row then keeps its
        // layout defaults or text left over from a recycled view.
        if(varietyType ==1) {

            helper.setText(R.id.title01, "山场品质");
            helper.setText(R.id.title02, "种植面积");
            helper.setText(R.id.title03, "种植年龄");
            helper.setText(R.id.title04, "茶叶品种");
            helper.setText(R.id.item_varieties, "["+item.getVarietiesCardEntity().getPlant_varieties() + " - "+item.getVarietiesCardEntity().getPlant_classify()+"]");
            helper.setText(R.id.item_quality, item.getVarietiesCardEntity().getPlant_quality());
            helper.setText(R.id.item_area, item.getVarietiesCardEntity().getPlant_area()+"亩");
            helper.setText(R.id.item_year, ""+item.getVarietiesCardEntity().getPlant_age());
            helper.setText(R.id.item_classify, item.getVarietiesCardEntity().getPlant_classify());
            helper.setText(R.id.item_time, "种植时间："+item.getVarietiesCardEntity().getPlant_ptime());
        }else if(varietyType ==2){

            helper.setText(R.id.title01, "山场品质");
            helper.setText(R.id.title02, "种植年龄");
            helper.setText(R.id.title03, "茶青产量");
            helper.setText(R.id.title04, "茶青余量");
            helper.setText(R.id.item_varieties, "["+item.getVarietiesCardEntity().getPlant_varieties() + " - "+item.getVarietiesCardEntity().getPlant_classify()+"]");
            helper.setText(R.id.item_quality,item.getVarietiesCardEntity().getPlant_quality());
            // In this mode the same view IDs show different data. item_area shows age, item_year
            // shows yield in kg and item_classify shows the remaining amount in kg. The titles set
            // above match this order.
            helper.setText(R.id.item_area, ""+item.getVarietiesCardEntity().getPlant_age());
            helper.setText(R.id.item_year, item.getVarietiesCardEntity().getAmount()+"kg");
            helper.setText(R.id.item_classify, item.getVarietiesCardEntity().getSurplus()+"kg");
            helper.setText(R.id.item_time, "采摘时间："+item.getVarietiesCardEntity().getPlant_ptime());
        }

    }

    //上拉刷新,加载更多状态控制
    public void setFooterState(int type){
        // This refreshes the data rows. The footer widgets are changed directly below.
        notifyDataSetChanged();
        switch (type) {
            case TYPE_LOADING:  //正在加载状态
                loadingProgress.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                loadingText.setText("正在加载...");
                break;
            case TYPE_PULL_UP:      //上拉加载更多状态
                loadingProgress.setVisibility(View.GONE);
                loadingText.setText("上拉加载");
                break;
            case TYPE_NO_MORE:      //没有更多数据状态
                loadingProgress.setVisibility(View.GONE);
                loadingText.setText("没有更多数据了");
                break;
        }

    }
}
