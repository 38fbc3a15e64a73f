/*
 * Describes one plot with its identity, owning garden id, address parts, coordinates, area, and
 * nested image and planting lists, and carries it across Android components in a Parcel.
 * writeToParcel writes the scalar fields first, then the two lists through their elements' own
 * writers, then plot_area. The private Parcel constructor reads everything back in the same order,
 * using PlotImgVo.CREATOR and PlantVo.CREATOR for the lists.
 */
package com.example.administrator.teagarden.entity.json;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 地块
 */
public class PlotVo implements Parcelable {
    /**
     * 地块id
     */
    private int plot_id;
    /**
     * 地块名称
     */
    private String plot_name;
    /**
     * 地块状态
     */
    private String plot_status;
    /**
     * 所属园区id
     */
    private int garden_id;
    /**
     * 地块省份
     */
    private String address_prov;
    /**
     * 地块地级地区
     */
    private String address_city;
    /**
     * 地块区县地区
     */
    private String address_county;
    /**
     * 地块乡镇
     */
    private String address_town;
    /**
     * 地块村落
     */
    private String address_village;
    /**
     * 地块详细地址
     */
    private String address_info;
    /**
     * 地块经度
     */
    private double address_gislong;
    /**
     * 地块纬度
     */
    private double address_gislatd;
    /**
     * 地块图片集合
     */
    private List<PlotImgVo> plotImgs;
    /**
     * 种植记录集合
     */
    private List<PlantVo> plantVos;
    /**
     * 地块面积
     */
    private double plot_area;

    /**
     * Both lists start null, so getPlotImgs and getPlantVos return null until they are set or the
     * instance comes from a Parcel.
     */
    public PlotVo() {
    }


    public int getPlot_id() {
        return plot_id;
    }

    public void setPlot_id(int plot_id) {
        this.plot_id = plot_id;
    }

    public String getPlot_name() {
        return plot_name;
    }

    public void setPlot_name(String plot_name) {
        this.plot_name = plot_name;
    }

    public String getPlot_status() {
        return plot_status;
    }

    public void setPlot_status(String plot_status) {
        this.plot_status = plot_status;
    }

    public int getGarden_id() {
        return garden_id;
    }

    public void setGarden_id(int garden_id) {
        this.garden_id = garden_id;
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

    public List<PlotImgVo> getPlotImgs() {
        return plotImgs;
    }

    public void setPlotImgs(List<PlotImgVo> plotImgs) {
        this.plotImgs = plotImgs;
    }

    /**
     * Convert.getPlantVosArea and Convert.filter take this list as input, and both return an empty
     * result for null.
     */
    public List<PlantVo> getPlantVos() {
        return plantVos;
    }

    public void setPlantVos(List<PlantVo> plantVos) {
        this.plantVos = plantVos;
    }

    /**
     * Convert.getPlotVosArea sums this value across a list of plots.
     */
    public double getPlot_area() {
        return plot_area;
    }

    public void setPlot_area(double plot_area) {
        this.plot_area = plot_area;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.plot_id);
        parcel.writeString(this.plot_name);
        parcel.writeString(this.plot_status);
        parcel.writeInt(this.garden_id);
        parcel.writeString(this.address_prov);
        parcel.writeString(this.address_city);
        parcel.writeString(this.address_county);
        parcel.writeString(this.address_town);
        parcel.writeString(this.address_village);
        parcel.writeString(this.address_info);
        parcel.writeDouble(this.address_gislong);
        parcel.writeDouble(this.address_gislatd);
        // writeTypedList accepts a null list and records it as such, so createTypedArrayList reads
        // back null; each element is written through its own writeToParcel.
        parcel.writeTypedList(plotImgs);
        parcel.writeTypedList(plantVos);
        parcel.writeDouble(this.plot_area);
    }

    /**
     * Android finds this field by name to unparcel a PlotVo, and newArray returns a null-filled
     * array of the given size.
     */
    public static final Creator<PlotVo> CREATOR = new Creator<PlotVo>() {
        @Override
        public PlotVo createFromParcel(Parcel parcel) {
            return new PlotVo(parcel);
        }

        @Override
        public PlotVo[] newArray(int i) {
            return new PlotVo[i];
        }
    };

    private PlotVo(Parcel parcel) {
        this.plot_id = parcel.readInt();
        this.plot_name = parcel.readString();
        this.plot_status = parcel.readString();
        this.garden_id = parcel.readInt();
        this.address_prov = parcel.readString();
        this.address_city = parcel.readString();
        this.address_county = parcel.readString();
        this.address_town = parcel.readString();
        this.address_village = parcel.readString();
        this.address_info = parcel.readString();
        this.address_gislong = parcel.readDouble();
        this.address_gislatd = parcel.readDouble();
        // Each element creator must match the element type written at this position; a mismatch
        // would read bytes as the wrong type and misplace plot_area.
        this.plotImgs = parcel.createTypedArrayList(PlotImgVo.CREATOR);
        this.plantVos = parcel.createTypedArrayList(PlantVo.CREATOR);
        // plot_area is read last because it was written after both lists; reading it earlier would
        // take its bytes from the list data.
        this.plot_area = parcel.readDouble();
    }

    @Override
    public String toString() {
        return "PlotVo{" +
                "plot_id=" + plot_id +
                ", plot_name='" + plot_name + '\'' +
                ", plot_status='" + plot_status + '\'' +
                ", garden_id=" + garden_id +
                ", address_prov='" + address_prov + '\'' +
                ", address_city='" + address_city + '\'' +
                ", address_county='" + address_county + '\'' +
                ", address_town='" + address_town + '\'' +
                ", address_village='" + address_village + '\'' +
                ", address_info='" + address_info + '\'' +
                ", address_gislong=" + address_gislong +
                ", address_gislatd=" + address_gislatd +
                ", plotImgs=" + plotImgs +
                ", plantVos=" + plantVos +
                ", plot_area=" + plot_area +
                '}';
    }
}
