/*
 * Shows tea plants in a ListView, one row per PlantVo, with a combined name, the area in mu and
 * the quality text. Rows reuse recycled views through PlantListViewHolder.
 */
package com.example.administrator.teagarden.view.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.entity.json.PlantVo;

import java.math.BigDecimal;
import java.util.List;

/**
 * 用于展示茶种信息的列表适配器
 */
public class PlantListAdapter extends BaseAdapter {

    private List<PlantVo> plants;

    /**
     * 获取当前存储的茶种列表
     */
    public List<PlantVo> getPlants() {
        return plants;
    }

    /**
     * 设置要显示的茶种列表
     */
    public void setPlants(List<PlantVo> plants) {
        // Only stores the list; the caller must call notifyDataSetChanged for the ListView to show
        // it.
        this.plants = plants;
    }

    @Override
    public int getCount() {
        return plants == null ? 0 : plants.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position, not the PlantVo.
        return i;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        PlantListViewHolder holder = null;

        if (view == null) {
            holder = new PlantListViewHolder();

            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.tea_info_item, viewGroup, false);
            holder.nameText = view.findViewById(R.id.kind_name);
            holder.areaText = view.findViewById(R.id.plant_area);
            holder.qualityText = view.findViewById(R.id.quality);

            view.setTag(holder);
        } else {
            holder = (PlantListViewHolder) view.getTag();
        }

        String plantVarieties = plants.get(i).getPlant_varieties();
        String plantClassify = plants.get(i).getPlant_classify();
        String text = plantVarieties;
        // The classification is appended only when it differs from the variety: "A" and "B" give
        // "A•B", while "A" and "A" give just "A".
        if (!plantVarieties.equals(plantClassify)) {
            text += "•" + plantClassify;
        }

        holder.nameText.setText(text);
        // Area rounds half-up to two places, and whole values print without decimals: 3.004 shows
        // "3亩" and 2.5 shows "2.5亩".
        double roundedArea = BigDecimal.valueOf(plants.get(i).getPlant_area()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        if (roundedArea == (long) roundedArea) {
            holder.areaText.setText((long) roundedArea + "亩");
        } else {
            holder.areaText.setText(roundedArea + "亩");
        }
        holder.qualityText.setText(plants.get(i).getPlant_quality());

        return view;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * 茶种列表展示项持有者，尽量缓冲创建的View，减少创建对象消耗内存及时间
     */
    class PlantListViewHolder {
        TextView nameText;
        TextView areaText;
        TextView qualityText;
    }
}
