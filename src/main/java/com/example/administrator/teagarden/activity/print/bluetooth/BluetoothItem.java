/*
 * Holds one row of the Bluetooth device list: a type code, a name and, for real devices, an
 * address. The type decides which layout the list adapter uses, and the factory methods choose it.
 * Items can travel through a Parcel or through Java serialization. writeToParcel and the Parcel
 * constructor must use the same order: type, name, address.
 */
package com.example.administrator.teagarden.activity.print.bluetooth;

import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class BluetoothItem implements Parcelable, MultiItemEntity, Serializable {

    /**
     * These codes double as view-type keys in BluetoothItemAdapter, so each value must stay
     * distinct.
     */
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_DEVICE = 1;
    public static final int TYPE_TEXT = 2;

    private int itemType;
    private String name;
    private String address;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.itemType);
        dest.writeString(this.name);
        dest.writeString(this.address);
    }

    public BluetoothItem() {
    }

    protected BluetoothItem(Parcel in) {
        this.itemType = in.readInt();
        this.name = in.readString();
        this.address = in.readString();
    }

    public static final Parcelable.Creator<BluetoothItem> CREATOR = new Parcelable.Creator<BluetoothItem>() {
        @Override
        public BluetoothItem createFromParcel(Parcel source) {
            return new BluetoothItem(source);
        }

        @Override
        public BluetoothItem[] newArray(int size) {
            return new BluetoothItem[size];
        }
    };

    public static BluetoothItem createTitle(String title) {
        BluetoothItem item = new BluetoothItem();
        item.setName(title);
        item.setItemType(TYPE_TITLE);
        return item;
    }

    /**
     * With a null or empty address the item becomes TYPE_TEXT and its address stays null. With a
     * non-empty address it becomes TYPE_DEVICE and stores the address.
     */
    public static BluetoothItem createDevice(String name, String address) {
        BluetoothItem item = new BluetoothItem();
        item.setName(name);

        if (StringUtils.isEmpty(address)) {
            item.setItemType(TYPE_TEXT);
        } else {
            item.setItemType(TYPE_DEVICE);
            item.setAddress(address);
        }
        return item;
    }
}
