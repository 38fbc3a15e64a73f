/*
 * Holds one garden's id, status, name, description, owner, address parts and coordinates, and lets
 * Android pass it between components in a Parcel. writeToParcel writes the fields in a fixed
 * order. The private Parcel constructor, reached through CREATOR, reads them back in that same
 * order.
 */
package com.example.administrator.teagarden.entity.json;

import android.os.Parcel;
import android.os.Parcelable;

public class GardenVo implements Parcelable {
    /**
     * 园区id
     */
    private int garden_id;
    /**
     * 园区状态
     */
    private String garden_status;
    /**
     * 园区名称
     */
    private String garden_name;
    /**
     * 园区说明
     */
    private String garden_desc;
    /**
     * 园区所属单位
     */
    private String garden_owner;
    /**
     * 园区省份
     */
    private String address_prov;
    /**
     * 园区地级地区
     */
    private String address_city;
    /**
     * 园区区县地区
     */
    private String address_county;
    /**
     * 园区乡镇
     */
    private String address_town;
    /**
     * 园区村落
     */
    private String address_village;
    /**
     * 园区详细地址
     */
    private String address_info;
    /**
     * 园区经度
     */
    private double address_gislong;
    /**
     * 园区纬度
     */
    private double address_gislatd;

    /**
     * Leaves ints and doubles at 0 and strings null. It is the only public way to build an
     * instance, because the Parcel constructor is private.
     */
    public GardenVo() {
    }

    public int getGarden_id() {
        return garden_id;
    }

    public void setGarden_id(int garden_id) {
        this.garden_id = garden_id;
    }

    public String getGarden_status() {
        return garden_status;
    }

    public void setGarden_status(String garden_status) {
        this.garden_status = garden_status;
    }

    public String getGarden_name() {
        return garden_name;
    }

    public void setGarden_name(String garden_name) {
        this.garden_name = garden_name;
    }

    public String getGarden_desc() {
        return garden_desc;
    }

    public void setGarden_desc(String garden_desc) {
        this.garden_desc = garden_desc;
    }

    public String getGarden_owner() {
        return garden_owner;
    }

    public void setGarden_owner(String garden_owner) {
        this.garden_owner = garden_owner;
    }

    public String getAddress_prov() {
        return address_prov;
    }

    public void setAddress_prov(String address_prov) {
        this.address_prov = address_prov;
    }

    public String getAddress_city() {
        return address_city;
    }

    public void setAddress_city(String address_city) {
        this.address_city = address_city;
    }

    public String getAddress_county() {
        return address_county;
    }

    public void setAddress_county(String address_county) {
        this.address_county = address_county;
    }

    public String getAddress_town() {
        return address_town;
    }

    public void setAddress_town(String address_town) {
        this.address_town = address_town;
    }

    public String getAddress_village() {
        return address_village;
    }

    public void setAddress_village(String address_village) {
        this.address_village = address_village;
    }

    public String getAddress_info() {
        return address_info;
    }

    public void setAddress_info(String address_info) {
        this.address_info = address_info;
    }

    public double getAddress_gislong() {
        return address_gislong;
    }

    public void setAddress_gislong(double address_gislong) {
        this.address_gislong = address_gislong;
    }

    public double getAddress_gislatd() {
        return address_gislatd;
    }

    public void setAddress_gislatd(double address_gislatd) {
        this.address_gislatd = address_gislatd;
    }


    /**
     * Returns 0 because no field is a file descriptor or other object that needs special Parcel
     * handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.garden_id);
        parcel.writeString(this.garden_status);
        parcel.writeString(this.garden_name);
        parcel.writeString(this.garden_desc);
        parcel.writeString(this.garden_owner);
        parcel.writeString(this.address_prov);
        parcel.writeString(this.address_city);
        parcel.writeString(this.address_county);
        parcel.writeString(this.address_town);
        parcel.writeString(this.address_village);
        parcel.writeString(this.address_info);
        // Longitude is written before latitude. A reader that swapped them would not fail, since
        // both are doubles, but would silently exchange the coordinates.
        parcel.writeDouble(this.address_gislong);
        parcel.writeDouble(this.address_gislatd);
    }

    /**
     * Android finds this static field by its name, CREATOR, to rebuild instances from a Parcel.
     */
    public static final Creator<GardenVo> CREATOR = new Creator<GardenVo>() {
        @Override
        public GardenVo createFromParcel(Parcel parcel) {
            return new GardenVo(parcel);
        }

        @Override
        public GardenVo[] newArray(int i) {
            return new GardenVo[i];
        }
    };

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; Parcel reads are positional,
     * so that order is the only link between the two methods.
     */
    private GardenVo(Parcel parcel) {
        this.garden_id = parcel.readInt();
        this.garden_status = parcel.readString();
        this.garden_name = parcel.readString();
        this.garden_desc = parcel.readString();
        this.garden_owner = parcel.readString();
        this.address_prov = parcel.readString();
        this.address_city = parcel.readString();
        this.address_county = parcel.readString();
        this.address_town = parcel.readString();
        this.address_village = parcel.readString();
        this.address_info = parcel.readString();
        this.address_gislong = parcel.readDouble();
        this.address_gislatd = parcel.readDouble();
    }


}
