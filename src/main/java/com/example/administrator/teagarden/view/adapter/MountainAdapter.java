/*
 * Lists tea plots in a RecyclerView, each row showing the plot name, a joined address, a review
 * state and a nested ListView of the plot's plants. setPlots replaces the list and refreshes every
 * row, and until it is called getItemCount reports zero. Each view holder owns its own
 * PlantListAdapter, created once with the holder and refilled on every bind. Row taps go to an
 * optional OnPlotClickListener with the PlotVo at the holder's current adapter position.
 */
package com.example.administrator.teagarden.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.entity.json.Convert;
import com.example.administrator.teagarden.entity.json.PlotVo;

import java.util.List;

public class MountainAdapter extends RecyclerView.Adapter<MountainAdapter.MountainViewHolder> {
    private Context context;
    private List<PlotVo> plots;
    private MountainAdapter.OnPlotClickListener plotClickListener;

    public MountainAdapter(Context context) {
        this.context = context;
    }

    public void setPlots(List<PlotVo> plots) {
        this.plots = plots;
        // notifyDataSetChanged rebinds every visible row, since no finer change information is
        // passed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MountainAdapter.MountainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the item root layout params from
        // the RecyclerView, while leaving the RecyclerView to add the view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mountain_info_item, parent, false);
        return new MountainAdapter.MountainViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MountainAdapter.MountainViewHolder holder, int position) {
        PlotVo plotVo = plots.get(position);
        holder.nameView.setText(plotVo.getPlot_name());
        // Address parts are joined with no separator, and only the village part is replaced by an
        // empty string when null.
        holder.addressView.setText(plotVo.getAddress_prov() +
                plotVo.getAddress_city() +
                plotVo.getAddress_county() +
                plotVo.getAddress_town() +
                (plotVo.getAddress_village() == null ? "" : plotVo.getAddress_village()));
        // Status codes are compared ignoring case: CP shows a blue under-review label with a check
        // icon, RJ shows a deep red rejected label with a reject icon, and PS hides both.
        if(plotVo.getPlot_status().equalsIgnoreCase("CP")) {
            holder.stateText.setText("审核中");
            holder.stateText.setVisibility(View.VISIBLE);
            holder.stateText.setTextColor(context.getResources().getColor(R.color.blue_b));
            holder.checkIcon.setVisibility(View.VISIBLE);
            holder.checkIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_check));
        }
        if(plotVo.getPlot_status().equalsIgnoreCase("RJ")) {
            holder.stateText.setText("驳回");
            holder.stateText.setVisibility(View.VISIBLE);
            holder.stateText.setTextColor(context.getResources().getColor(R.color.red_deep));
            holder.checkIcon.setVisibility(View.VISIBLE);
            holder.checkIcon.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_reject));
        }
        if(plotVo.getPlot_status().equalsIgnoreCase("PS")) {
            holder.stateText.setVisibility(View.GONE);
            holder.checkIcon.setVisibility(View.GONE);
        }
        // The plant area is shown only for a non-empty plant list.
        if(plotVo.getPlantVos() != null) {
            if (plotVo.getPlantVos().isEmpty()) {
                holder.plantField.setVisibility(View.GONE);
                holder.plantList.setVisibility(View.GONE);
            } else {
                holder.plantField.setVisibility(View.VISIBLE);
                holder.plantList.setVisibility(View.VISIBLE);
                // The more-plants view appears only when there are more than three plants, so five
                // plants show it and three do not; the nested list then gets the list passed
                // through Convert.limitNum with 3.
                if (plotVo.getPlantVos() != null && plotVo.getPlantVos().size() > 3) {
                    holder.morePlantView.setVisibility(View.VISIBLE);
                } else {
                    holder.morePlantView.setVisibility(View.GONE);
                }
                holder.plantAdapter.setPlants(Convert.limitNum(plotVo.getPlantVos(), 3));
                // The adapter set here is the same instance the holder attached in its
                // constructor.
                holder.plantList.setAdapter(holder.plantAdapter);
            }
        }
        holder.itemRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (plotClickListener != null) {
                    // The position is read at click time from the holder, so a row that moved
                    // since binding still reports its current plot.
                    plotClickListener.onPlotClick(plots.get(holder.getAdapterPosition()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero when setPlots has not been called.
        return plots == null ? 0 : plots.size();
    }

    public void setPlotClickListener(OnPlotClickListener plotClickListener) {
        this.plotClickListener = plotClickListener;
    }

    public interface OnPlotClickListener {
        void onPlotClick(PlotVo plotVo);
    }



    /**
     * Holds the row views and a PlantListAdapter of its own, so the nested plant lists of
     * different rows never share data.
     */
    class MountainViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView addressView;
        ImageView checkIcon;
        TextView stateText;
        ListView plantList;
        PlantListAdapter plantAdapter;
        View itemRow;
        ViewGroup morePlantView;
        ViewGroup plantField;

        MountainViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.mountain_name);
            addressView = itemView.findViewById(R.id.mountain_address);
            checkIcon = itemView.findViewById(R.id.check_img);
            stateText = itemView.findViewById(R.id.check_state);
            plantList = itemView.findViewById(R.id.tea_kind_display);
            itemRow = itemView.findViewById(R.id.mountain_data);
            morePlantView = itemView.findViewById(R.id.morePlant);
            plantAdapter = new PlantListAdapter();
            plantField = itemView.findViewById(R.id.plant_filed);
            plantList.setAdapter(plantAdapter);
        }
    }
}
