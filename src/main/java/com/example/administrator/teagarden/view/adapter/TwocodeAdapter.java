/*
 * Binds QR-code application records to list rows and manages a footer that shows the paging state.
 * Each item goes through convert, which casts it to MultipleItemEntity and passes it to fillItem.
 * fillItem fills the row from the item's twocode entity and picks a "print" or "printed" look. The
 * constructor inflates the footer once and keeps its ProgressBar and TextView, so setFooterState
 * can restyle them later.
 */
package com.example.administrator.teagarden.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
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

public class TwocodeAdapter extends BaseMultiItemQuickAdapter<Object, BaseViewHolder> {

    private Context context;

    /**
     * Footer states for setFooterState. Any other value only triggers the data refresh and leaves
     * the footer as it was.
     */
    public static final int TYPE_LOADING = 1;
    public static final int TYPE_PULL_UP = 2;
    public static final int TYPE_NO_MORE = 3;

    //adapter的底部加载视图
    private ProgressBar loadingProgress;
    private TextView loadingText;
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The constructor takes a List<MultipleItemEntity>, so the cast holds for items that come
        // from that list.
        MultipleItemEntity multipleItemEntity = (MultipleItemEntity) item;
        fillItem(helper, multipleItemEntity);
    }

    public TwocodeAdapter(Context context, @Nullable List<MultipleItemEntity> data) {
        super(data);
        this.context = context;

        //绑定layout
        addItemType(1, R.layout.twocode_item_layout);

        //设置footView的布局
        View footView = LayoutInflater.from(context).inflate(R.layout.layout_loading, null);
        //设置上拉加载更多,进度条和文字的状态
        loadingProgress = (ProgressBar) footView.findViewById(R.id.pb_loading);
        loadingText = (TextView) footView.findViewById(R.id.tv_loading);
        // The footer is added here, before any setFooterState call, so loadingProgress and
        // loadingText are always non-null when that method runs.
        addFooterView(footView);
    }

    protected void fillItem(BaseViewHolder helper, MultipleItemEntity item) {

        helper.setText(R.id.item_field, item.getTwocodeEntity().getField());
        helper.setText(R.id.item_weight, "包装重量："+item.getTwocodeEntity().getWeight()+" g");
        helper.setText(R.id.item_varieties, item.getTwocodeEntity().getVarieties() + " - "+item.getTwocodeEntity().getSmallVariety());
        helper.setText(R.id.item_time, "申领时间："+item.getTwocodeEntity().getTime());
        helper.setText(R.id.item_printedNum, ""+item.getTwocodeEntity().getPrintableNum());
        helper.setText(R.id.item_num, "申领数量："+item.getTwocodeEntity().getQrcode_apply());
        // The row counts as printable while applied codes exceed printed ones. For example, 100
        // applied and 40 printed gives 60 > 0, a green "打印" button. 100 applied and 100 printed
        // gives 0, so the row shows "已打印".
        if(item.getTwocodeEntity().getQrcode_apply()-item.getTwocodeEntity().getPrintedNum() > 0) {
            helper.setImageResource(R.id.item_state, R.mipmap.twocode_adopt);
            helper.setText(R.id.item_button_text, "打印");
            helper.setImageResource(R.id.item_button_ico, R.mipmap.twocode_printing);
            helper.setBackgroundColor(R.id.item_button, context.getResources().getColor(R.color.green_e));
        }else {
            helper.setImageResource(R.id.item_state, R.mipmap.adopt_ok);
            helper.setText(R.id.item_button_text, "已打印");
            // The icon is cleared explicitly because rows are recycled. Without this, a reused row
            // from a printable item would keep the printing icon.
            helper.setImageBitmap(R.id.item_button_ico, (Bitmap) null);
            helper.setBackgroundColor(R.id.item_button, context.getResources().getColor(R.color.black_c));
        }

    }

    //上拉刷新,加载更多状态控制
    public void setFooterState(int type){
        // This refreshes the data rows. The footer widgets are changed directly below and do not
        // depend on this call.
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
