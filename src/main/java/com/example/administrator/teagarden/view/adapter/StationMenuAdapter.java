/*
 * Backs a station menu of text items (type 0) and date items (type 1), with a single checked item
 * at selectedIndex. setSelectedIndex moves the checked flag from the old item to the new one and
 * redraws, and getSelectedDate reads the date of the checked item.
 */
package com.example.administrator.teagarden.view.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.entity.StationMenuItem;

import java.util.List;

public class StationMenuAdapter extends BaseMultiItemQuickAdapter<Object, BaseViewHolder>{

    private int selectedIndex;

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        fillItem(holder,(StationMenuItem)o);
    }

    public StationMenuAdapter(List data) {
        super(data);
        addItemType(0,R.layout.item_station_menu_text);
        addItemType(1,R.layout.item_station_menu_date);
        // Index 0 starts as selected, but its item's checked flag is not set here.
        selectedIndex=0;
    }

    protected void fillItem(BaseViewHolder holder, StationMenuItem menu){
        switch (menu.getItemType()){
            case 0:
                holder.setText(R.id.text,menu.getType());
                holder.setChecked(R.id.text,menu.isChecked());
                break;
            case 1:
                holder.setText(R.id.tv_week,menu.getWeek());
                holder.setText(R.id.tv_day,menu.getDay());
                holder.setChecked(R.id.tv_day,menu.isChecked());
                break;
            default:
                break;}
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        StationMenuItem menu = (StationMenuItem) getItem(this.selectedIndex);
        // getItem gives null for an index with no item, so either step is skipped when the index
        // is out of range.
        if (menu!=null){
            menu.setChecked(false);
        }
        menu = (StationMenuItem) getItem(selectedIndex);
        if (menu!=null){
            menu.setChecked(true);
        }
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public String getSelectedDate(){
        StationMenuItem menuItem = (StationMenuItem) getItem(selectedIndex);
        if (menuItem!=null){
            // Returns an empty string both when no item exists and when the item has no date.
            return menuItem.getDate()==null?"":menuItem.getDate();
        }
        return "";
    }
}
