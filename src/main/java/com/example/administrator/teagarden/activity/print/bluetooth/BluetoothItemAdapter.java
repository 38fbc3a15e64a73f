/*
 * Renders BluetoothItem rows in a RecyclerView and picks a layout by item type. TYPE_TITLE uses
 * the title layout, while device rows and plain-text rows share one text layout. convert passes
 * every bound row to convertItem.
 */
package com.example.administrator.teagarden.activity.print.bluetooth;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.teagarden.R;

import java.util.List;

public class BluetoothItemAdapter extends BaseMultiItemQuickAdapter<BluetoothItem, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, BluetoothItem item) {
        convertItem(helper, item);
    }

    public BluetoothItemAdapter(List<BluetoothItem> data) {
        super(data);
        addItemType(BluetoothItem.TYPE_TITLE, R.layout.item_bluetooth_type);
        addItemType(BluetoothItem.TYPE_DEVICE, R.layout.item_bluetooth_text);
        addItemType(BluetoothItem.TYPE_TEXT, R.layout.item_bluetooth_text);
    }

    /**
     * A type code not listed in the switch leaves the row's views unchanged.
     */
    protected void convertItem(BaseViewHolder helper, BluetoothItem item) {

        switch (item.getItemType()) {
            case BluetoothItem.TYPE_TITLE:
                helper.setText(R.id.tv_type,item.getName());
                break;
            case BluetoothItem.TYPE_DEVICE:
                // Device rows show two lines built from string resources with the name and the
                // address. Registering fl_bluetooth here is what makes the fragment's child-click
                // listener fire, so title and text rows stay unclickable.
                String text = mContext.getString(R.string.device,item.getName())+ "\n" + mContext.getString(R.string.mac_address,item.getAddress());
                helper.setText(R.id.tv_text,text);
                helper.addOnClickListener(R.id.fl_bluetooth);
                break;
            case BluetoothItem.TYPE_TEXT:
                helper.setText(R.id.tv_text,item.getName());
                break;
        }
    }
}
