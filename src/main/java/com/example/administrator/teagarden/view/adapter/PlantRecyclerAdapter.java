/*
 * Backs a RecyclerView of tea plants that the user can add to and delete from. setPlants and
 * addPlant change the list and refresh it, and each row shows name, area and quality in the same
 * format as PlantListAdapter. When deletable is on, a row's delete view reports its current
 * adapter position to OnPlantDeleteListener, which is left to remove the item. The deletable flag
 * is read when a holder is created, to hide the delete view, and again when it is bound, to attach
 * the click listener.
 */
package com.example.administrator.teagarden.view.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.entity.json.PlantVo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 用于维护茶种信息的recyclerView的适配器
 */
public class PlantRecyclerAdapter extends RecyclerView.Adapter {

    private List<PlantVo> plants;

    private OnPlantDeleteListener deleteListener;

    /**
     * setDeletable does not refresh, so a change reaches only holders created or bound afterwards.
     * A holder bound while deletable keeps its delete listener.
     */
    private boolean deletable = true;

    public boolean isDeletable() {
        return deletable;
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }

    /**
     * 设置茶种列表
     */
    public void setPlants(List<PlantVo> plants) {
        // Keeps a reference to the given list, so addPlant later grows that same list object.
        this.plants = plants;

        notifyDataSetChanged();
    }

    /**
     * 给茶种列表须添加新的茶种
     */
    public void addPlant(PlantVo plant) {
        // Allows adding before any list was set.
        if (plants == null) {
            plants = new ArrayList<>();
        }

        plants.add(plant);

        // Refreshes the whole list rather than notifying a single insertion.
        notifyDataSetChanged();
    }

    /**
     * 获取存储的茶种
     */
    public List<PlantVo> getPlants() {
        return plants;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int index) {
        // The int RecyclerView passes here is the view type; createItemHolder ignores it because
        // there is one layout.
        return createItemHolder(viewGroup, index);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int index) {
        // The cast holds because every holder comes from createItemHolder.
        bindHolder((PlantRecyclerViewHolder) holder, index);
    }

    @NonNull
    public PlantRecyclerViewHolder createItemHolder(@NonNull ViewGroup viewGroup, int index) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.tea_kind_item, viewGroup, false);
        return new PlantRecyclerViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    public void bindHolder(@NonNull final PlantRecyclerViewHolder holder, int index) {
        String plantVarieties = plants.get(index).getPlant_varieties();
        String plantClassify = plants.get(index).getPlant_classify();
        String text = plantVarieties;
        if (!plantVarieties.equals(plantClassify)) {
            text += "•" + plantClassify;
        }
        holder.nameText.setText(text);
        // Area is rounded half-up to two places, and whole results drop the decimals: 3.0 shows
        // "3亩" and 2.456 shows "2.46亩". 2.999 rounds to 3.0, so it shows
        // "3亩".
        double roundedArea = BigDecimal.valueOf(plants.get(index).getPlant_area()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        if (roundedArea == (long) roundedArea) {
            holder.areaText.setText((long) roundedArea + "亩");
        } else {
            holder.areaText.setText(roundedArea + "亩");
        }
        holder.qualityText.setText(plants.get(index).getPlant_quality());
        if (deletable) {
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteListener != null) {
                        // The position is read at click time, not captured at bind, so it stays
                        // correct after earlier rows are removed. RecyclerView can give
                        // NO_POSITION (-1) while an adapter change has not yet been laid out.
                        deleteListener.onDelete(holder.getAdapterPosition());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return plants == null ? 0 : plants.size();
    }

    public void setDeleteListener(OnPlantDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * 茶种删除监听器
     */
    public interface OnPlantDeleteListener {
        /**
         * 删除指定下标的茶种
         *
         * @param index 要删除的茶种下标
         */
        void onDelete(int index);
    }

    class PlantRecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView areaText;
        TextView qualityText;
        View deleteButton;

        public PlantRecyclerViewHolder(@NonNull View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.kind_name);
            areaText = itemView.findViewById(R.id.plating_area);
            qualityText = itemView.findViewById(R.id.quality);
            deleteButton = itemView.findViewById(R.id.delete);

            // Read only at creation, so holders made before a later setDeletable(false) keep a
            // visible delete view.
            if (!deletable) {
                deleteButton.setVisibility(View.GONE);
            }
        }
    }
}
