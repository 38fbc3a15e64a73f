/*
 * Backs a list of selectable quality options, showing each QualityType.Quality name in a row with
 * a selection icon. setQualities replaces the list and refreshes the view; with no list, the count
 * is zero. Row clicks go to an optional OnQualityClickListener with the row's holder, taken from
 * the view tag, and its position, so the listener can work with that row's views.
 */
package com.example.administrator.teagarden.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.entity.json.QualityType;

import java.util.List;

public class QualityAdapter extends BaseAdapter {

    List<QualityType.Quality> qualities;
    private QualityAdapter.OnQualityClickListener qualityClickListener;

    public QualityAdapter() {
    }

    public List<QualityType.Quality> getQualities() {
        return qualities;
    }

    public void setQualities(List<QualityType.Quality> qualities) {
        this.qualities = qualities;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return qualities == null ? 0 : qualities.size();
    }

    @Override
    public Object getItem(int position) {
        // With no list set, this returns null instead of indexing.
        return qualities == null ? null : qualities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final QualityViewHolder myViewHolder;
        View view;
        if(convertView == null) {
           myViewHolder = new QualityViewHolder();
           // Inflated against the parent without attaching, so the root gets layout params from
           // the parent; the holder stored in the tag is what the click handler reads back.
           view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_select_quality_item, parent,false);
           myViewHolder.nameView = view.findViewById(R.id.quality);
           myViewHolder.selectIcon = view.findViewById(R.id.select);
           view.setTag(myViewHolder);
        } else {
            myViewHolder = (QualityViewHolder) convertView.getTag();
            view = convertView;
        }
        // 每次绑定都更新监听，保证复用的条目回调当前位置
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder comes from the clicked view's tag, which getView set when inflating,
                // so it is the holder bound to that row.
                if(qualityClickListener != null) qualityClickListener.onQualityClick((QualityViewHolder) v.getTag(), position);
            }
        });
        // Every bind resets the name, so recycled rows show the current entry.
        myViewHolder.nameView.setText(qualities.get(position).getName());
        return view;
    }

    public void setOnQualityClickListener(OnQualityClickListener qualityClickListener) {
        this.qualityClickListener = qualityClickListener;
    }

    public interface OnQualityClickListener {
        void onQualityClick(QualityAdapter.QualityViewHolder holder, int position);
    }

    /**
     * Public so that listener implementations outside the adapter can read its views.
     */
    public class QualityViewHolder {
        public TextView nameView;
        public ImageView selectIcon;
    }
}
