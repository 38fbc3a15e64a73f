/*
 * Backs one page of the kind picker. It shows a list of kind names, highlights the one equal to
 * selectedKind and, on a row click, records that name and passes it to OnKindSelectedListener.
 * Clicks pass through the static KindPagerAdapter.canSwitch gate; the click clears it, and only
 * KindPagerAdapter's selection callback sets it again.
 */
package com.example.administrator.teagarden.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.util.ValidationUtils;

import java.util.List;

/**
 * 用于种类选择的列表适配器
 * <p>
 * 用于分页展示可选的种类
 */
public class KindSelectAdapter extends BaseAdapter {

    private List<String> kinds;
    /**
     * The string "null" marks no selection; getView compares it with each row's displayed text.
     */
    private String selectedKind = "null";

    private OnKindSelectedListener listener;

    public KindSelectAdapter(List<String> kinds) {
        this.kinds = kinds;
    }

    /**
     * Unlike updateKinds, this does not call notifyDataSetChanged, so the list redraws only on the
     * next refresh.
     */
    public void setKinds(List<String> kinds) {
        this.kinds = kinds;
    }

    public List<String> getKinds() {
        return kinds;
    }

    /**
     * 更新可选的种类
     */
    public void updateKinds(List<String> kinds) {
        this.kinds = kinds;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return kinds == null ? 0 : kinds.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the kind name.
        return i;
    }

    public String getSelectedKind() {
        return selectedKind;
    }

    public void setSelectedKind(String selectedKind) {
        this.selectedKind = selectedKind;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        KindSelectViewHolder holder = null;

        if (view == null) {
            holder = new KindSelectViewHolder();

            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_kind_seleect_list_item, viewGroup, false);
            holder.nameText = view.findViewById(R.id.plant_name);
            holder.selectIcon = view.findViewById(R.id.select);

            view.setTag(holder);
            // Attached only when a row view is first inflated. It reads the name from the holder
            // at click time, so a recycled row reports the kind it currently shows.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //在选择之间有一定时间间隔
                    if (KindPagerAdapter.canSwitch) {
                        KindPagerAdapter.canSwitch = false;

                        if (listener != null) {
                            // The selection is stored and the list redrawn before the listener
                            // runs, so the new highlight appears at once.
                            selectedKind = ValidationUtils.getTrimmedText(((KindSelectViewHolder) view.getTag()).nameText);
                            notifyDataSetChanged();

                            listener.onKindSelected(ValidationUtils.getTrimmedText(((KindSelectViewHolder) view.getTag()).nameText));
                        }
                    }
                }
            });
        } else {
            holder = (KindSelectViewHolder) view.getTag();
        }

        holder.nameText.setText(kinds.get(i));

        // Highlighted rows get the green colour and a visible tick view; all others get the normal
        // colour with the tick removed. Both branches are needed because recycled views may carry
        // an old highlight.
        if (ValidationUtils.getTrimmedText(holder.nameText).equals(selectedKind)) {
            holder.nameText.setTextColor(viewGroup.getContext().getResources().getColor(R.color.green_f));
            holder.selectIcon.setVisibility(View.VISIBLE);
        } else {
            holder.nameText.setTextColor(viewGroup.getContext().getResources().getColor(R.color.color_font_et));
            holder.selectIcon.setVisibility(View.GONE);
        }

        return view;
    }

    public void setListener(OnKindSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * 种类选择项持有者
     */
    class KindSelectViewHolder {
        TextView nameText;
        View selectIcon;
    }

    /**
     * 种类选择监听器
     */
    public interface OnKindSelectedListener {
        void onKindSelected(String selectedKind);
    }
}
