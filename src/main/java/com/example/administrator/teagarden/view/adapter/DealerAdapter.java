/*
 * Feeds a numbered list of dealer names and phone numbers to a ListView, reusing row views through
 * a holder stored in each row's tag. setDealers swaps in a new list and redraws the rows, and a
 * null list shows no rows.
 */
package com.example.administrator.teagarden.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.entity.dealer.DealerEntity;

import java.util.List;

public class DealerAdapter extends BaseAdapter {

    private List<DealerEntity> dealers;

    public List<DealerEntity> getDealers() {
        return dealers;
    }

    public void setDealers(List<DealerEntity> dealers) {
        // The caller's list is kept by reference, so later edits to it appear only after another
        // notify.
        this.dealers = dealers;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dealers == null ? 0 : dealers.size();
    }

    @Override
    public Object getItem(int position) {
        return dealers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null){
            viewHolder = new ViewHolder();
            // Inflated with the parent so its layout params apply, but not attached (false),
            // because the ListView adds the row itself.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dealer_info_item, parent, false);
            viewHolder.numText = convertView.findViewById(R.id.dealer_num);
            viewHolder.nameText = convertView.findViewById(R.id.dealer_name);
            viewHolder.phoneText = convertView.findViewById(R.id.dealer_phone);
            convertView.setTag(viewHolder);
        }else {
            // A recycled row already carries its holder, so no findViewById lookups are repeated.
            viewHolder = (ViewHolder)convertView.getTag();
        }
        // Numbering starts at 1: position 0 shows "1".
        viewHolder.numText.setText(String.valueOf(position+1));
        viewHolder.nameText.setText(dealers.get(position).getDealerName());
        viewHolder.phoneText.setText(dealers.get(position).getDealerPhone());
        return convertView;
    }

    /**
     * ViewHolder工具类
     *
     */
    class ViewHolder {
        TextView numText;
        TextView nameText;
        TextView phoneText;
    }
}
