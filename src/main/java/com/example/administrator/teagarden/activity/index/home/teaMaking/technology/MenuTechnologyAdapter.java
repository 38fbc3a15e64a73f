/*
 * Renders the numbered step menu and tracks two per-item flags: selected, which colours an item,
 * and position, which shows the triangle on the one current item. setSelected and setPosition
 * change the items and then refresh the list; isAllSelected reports whether every step has been
 * marked.
 */
package com.example.administrator.teagarden.activity.index.home.teaMaking.technology;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.teagarden.R;

import java.util.List;

public class MenuTechnologyAdapter extends BaseQuickAdapter<MenuItem, BaseViewHolder> {
     /**
      * Index of the item whose triangle is shown; it starts at 0 to match the first item flagged
      * by getMenuItems.
      */
     private int position = 0;

    public MenuTechnologyAdapter(@Nullable List<MenuItem> data) {
        super(R.layout.item_technology, data);
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void convert(BaseViewHolder helper, MenuItem item) {
        // Registers the row's content view so clicks on it reach the adapter's item-child click
        // listener.
        helper.addOnClickListener(R.id.ll_content);
        AppCompatTextView tvNum = (AppCompatTextView) helper.getView(R.id.tv_num);
        AppCompatTextView tvMessage = (AppCompatTextView) helper.getView(R.id.tv_message);

        AppCompatImageView ivTriangle = (AppCompatImageView) helper.getView(R.id.iv_triangle);
        // The triangle is shown only on the current item, that is, the one whose position flag is
        // true.
        helper.setVisible(R.id.iv_triangle, item.isPosition());

        tvNum.setText(item.getNum());
        tvMessage.setText(item.getMessage());

        // Number background, text colour and triangle tint all switch together, so selected and
        // unselected rows never show mixed styles.
        if (item.isSelected()) {
            tvNum.setBackgroundResource(R.mipmap.garden);
            tvMessage.setTextColor(Color.parseColor("#0aa666"));
            ivTriangle.setSupportImageTintList(ColorStateList.valueOf(Color.parseColor("#0aa666")));

        } else {
            tvNum.setBackgroundResource(R.mipmap.garden2);
            tvMessage.setTextColor(Color.parseColor("#000000"));
            ivTriangle.setSupportImageTintList(ColorStateList.valueOf(Color.parseColor("#e0e2e4")));
        }
    }

    /**
     * Changes the flag on the data item and redraws every row; an out-of-range index leaves the
     * data untouched but still triggers the refresh.
     */
    public void setSelected(int position,boolean selected){
        MenuItem menuItem = getItem(position);
        if (menuItem!=null){
            menuItem.setSelected(selected);
        }
        notifyDataSetChanged();
    }

    public int getPosition() {
        return position;
    }

    /**
     * Does nothing when the index is already current. Otherwise it clears the flag on the old
     * item, sets it on the new one and refreshes; for example, moving from 0 to 2 hides the
     * triangle on row 0 and shows it on row 2.
     */
    public void setPosition(int position) {
        if (this.position!=position){
            MenuItem menuItem1Old = getItem(this.position);
            if (menuItem1Old!=null) {
                menuItem1Old.setPosition(false);
            }
            MenuItem menuItem2New = getItem(position);
            if (menuItem2New!=null){
                menuItem2New.setPosition(true);

            }
            this.position =position;
            notifyDataSetChanged();
        }

    }

    /**
     * Stops at the first unselected item; an empty list returns true.
     */
    public boolean isAllSelected() {
        boolean result = true;
        for (MenuItem menuItem : getData()) {
            if (!menuItem.isSelected()) {
                result = false;
                break;
            }
        }
        return result;
    }
}
