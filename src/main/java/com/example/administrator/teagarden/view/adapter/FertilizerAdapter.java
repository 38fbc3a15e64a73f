/*
 * Backs a ListView of fertilizer dosage rows, each showing a name, weight and unit from a
 * DosageVoEntity, with a delete button on each row. The mode chosen at construction decides delete
 * visibility: in mode 0 every row but the first shows it, and in any other mode none does. getView
 * recycles rows through a view holder kept in the view tag. When a listener is registered, delete
 * clicks are routed through handleDelete to the OnItemClickListener with the row position.
 * fitListViewHeight supports nesting such a list inside another scrolling list by setting its
 * height to the sum of its rows.
 */
package com.example.administrator.teagarden.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.entity.DosageVoEntity;

import java.util.ArrayList;

public class FertilizerAdapter extends BaseAdapter {

    Context context;
    ArrayList<DosageVoEntity> items;
    LayoutInflater inflater;
    public FertilizerAdapter.OnItemClickListener itemClickListener;
    /**
     * Any value other than 0 hides every delete button in getView; the two-argument constructor
     * leaves it at 0.
     */
    int mode = 0; // 0 为编辑模式，1 为详细模式。
    /**
     * Set only when a new row is inflated, so it refers to the delete button of the last inflated
     * row, which may not be the last row bound.
     */
    ImageView lastDeleteButton; // 最后一个删除按钮。



    /***
     * 含有删除标签选项的适配器
     * @param context 上下文
     * @param items 列表
     * @param mode 模式，0 为编辑模式，1 为详细模式。
     */
    public FertilizerAdapter(Context context,
                             ArrayList<DosageVoEntity> items, int mode) {
        super();
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
        this.mode = mode;
    }

    /***
     * listview嵌套listview高度的动态计算
     * @param listview 需要计算高度的列表
     */
    public void fitListViewHeight(ListView listview) {
        // Returns without changes when either the list or its adapter is missing.
        if(listview == null) return;
        ListAdapter adapter = listview.getAdapter();
        if(adapter == null){
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is built fresh with no recycled view and measured with spec 0, which is
            // unspecified, so it reports its natural content height; for example, rows measuring
            // 40, 40 and 60 give a total of 140.
            View listItem = adapter.getView(i, null, listview);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listview.getLayoutParams();
        // The summed height replaces the list's layout height, so the list is sized to show every
        // row at once.
        params.height = totalHeight;
        listview.setLayoutParams(params);
    }

    /**
     * Without a mode argument, mode keeps its default 0 and delete buttons follow the edit rules.
     */
    public FertilizerAdapter(Context context,
                             ArrayList<DosageVoEntity> items) {
        super();
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, final ViewGroup parent) {
        FertilizerAdapter.FertilizerViewHolder holder;
        View view;


        // Inflate and cache view lookups only for a new row; recycled rows reuse the holder from
        // the tag.
        if (convertView == null) {

            holder = new FertilizerAdapter.FertilizerViewHolder();
            view = this.inflater.inflate(R.layout.fertilizer_item_layout, null);

            holder.nameView = (TextView) view.findViewById(R.id.name_tv);
            holder.numView = (TextView) view.findViewById(R.id.num_tv);
            holder.companyView = (TextView) view.findViewById(R.id.company_tv);
            holder.deleteButton = (ImageButton) view.findViewById(R.id.delete_iv);

            lastDeleteButton = holder.deleteButton; //拿到当前的删除按钮。

            // 将感兴趣的组件给绑定起来
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (FertilizerAdapter.FertilizerViewHolder) view.getTag();
        }
        // 通过数据来设定组件的数据
        DosageVoEntity dosageVoEntity = items.get(position);
        holder.nameView.setText(dosageVoEntity.getDosage_name());
        holder.numView.setText(dosageVoEntity.getDosage_weight());
        holder.companyView.setText(dosageVoEntity.getDosage_unit());
        //删除按钮可见行，0为编辑模式，1为详细模式
        if(mode == 0) {
            //第一行隐藏删除按钮，不可删除
            if (position == 0) {
                //不占用位置，不可见
                holder.deleteButton.setVisibility(View.GONE);
            } else {
                // Set explicitly because a recycled row may come from position 0 with its button
                // gone.
                holder.deleteButton.setVisibility(View.VISIBLE);
            }
        }else {
            holder.deleteButton.setVisibility(View.GONE);
        }

        //设置删除按钮的点击事件
        if (itemClickListener != null) {
            // The click listener is attached only if one was registered before this bind; rows
            // bound earlier pick it up when they are bound again.
            final FertilizerAdapter.FertilizerViewHolder finalHolder = holder;
            holder.deleteButton
                    .setOnClickListener(v -> handleDelete(finalHolder,position,v));
        }

        return view;
    }

    /**
     * Passes the row's delete button and its bound position to the listener; it is reached only
     * from the click lambda, which exists only when itemClickListener was non-null.
     */
    private void handleDelete(FertilizerViewHolder holder, int position, View view){
        ImageView deleteButton = holder.deleteButton;
        itemClickListener.onItemClick(deleteButton, position);
    }

    /**
     * 设置item的监听事件的接口
     *
     */
    public interface OnItemClickListener {
        /**
         * 点击删除按钮时回调
         *
         * @param view
         *            被点击的删除按钮
         * @param position
         *            点击的位置
         */
        void onItemClick(View view, int position);
    }

    /**
     * 设置删除按钮的点击监听
     *
     */
    public void setOnItemClickListener(FertilizerAdapter.OnItemClickListener itemClickListener) {

        this.itemClickListener = itemClickListener;
    }




    /**
     * Cached in each row's tag by getView so recycled rows skip the view lookups.
     */
    class FertilizerViewHolder {
        TextView nameView;
        TextView numView;
        TextView companyView;
        ImageButton deleteButton;
    }

}
