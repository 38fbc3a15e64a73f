/*
 * Carries one planting record, tied to a plot through plot_id, and moves it across Android
 * components in a Parcel. writeToParcel and the private Parcel constructor handle the same ten
 * fields in the same order, and CREATOR connects a Parcel to that constructor. PlotVo relies on
 * this CREATOR to rebuild its list of plantings.
 */
package com.example.administrator.teagarden.entity.json;

import android.os.Parcel;
import android.os.Parcelable;

public class PlantVo implements Parcelable {
    /**
     * 种植id
     */
    private int plant_id;
    /**
     * 所属地块id
     */
    private int plot_id;
    /**
     * 种植品种
     */
    private String plant_varieties;
    /**
     * 种植种类
     */
    private String plant_classify;
    /**
     * 种植面积
     */
    private double plant_area;
    /**
     * 种植时间
     */
    private String plant_ptime;
    /**
     * 采收时间
     */
    private String plant_etime;
    /**
     * 产品品质
     */
    private String plant_quality;
    /**
     * 产品所有者
     */
    private String plant_owner;
    /**
     * 农残检测方式
     */
    private String plant_way;

    /**
     * Leaves plant_id at 0 and plant_area at 0.0 until set. Convert.filter selects records whose
     * plant_id is -1, and Convert.getPlantVosArea sums plant_area.
     */
    public PlantVo() {
    }

    public int getPlant_id() {
        return plant_id;
    }

    public void setPlant_id(int plant_id) {
        this.plant_id = plant_id;
    }

    public int getPlot_id() {
        return plot_id;
    }

    public void setPlot_id(int plot_id) {
        this.plot_id = plot_id;
    }

    public String getPlant_varieties() {
        return plant_varieties;
    }

    public void setPlant_varieties(String plant_varieties) {
        this.plant_varieties = plant_varieties;
    }

    public String getPlant_classify() {
        return plant_classify;
    }

    public void setPlant_classify(String plant_classify) {
        this.plant_classify = plant_classify;
    }

    public double getPlant_area() {
        return plant_area;
    }

    public void setPlant_area(double plant_area) {
        this.plant_area = plant_area;
    }

    public String getPlant_ptime() {
        return plant_ptime;
    }

    public void setPlant_ptime(String plant_ptime) {
        this.plant_ptime = plant_ptime;
    }

    public String getPlant_etime() {
        return plant_etime;
    }

    public void setPlant_etime(String plant_etime) {
        this.plant_etime = plant_etime;
    }

    public String getPlant_quality() {
        return plant_quality;
    }

    public void setPlant_quality(String plant_quality) {
        this.plant_quality = plant_quality;
    }

    public String getPlant_owner() {
        return plant_owner;
    }

    public void setPlant_owner(String plant_owner) {
        this.plant_owner = plant_owner;
    }

    public String getPlant_way() {
        return plant_way;
    }

    public void setPlant_way(String plant_way) {
        this.plant_way = plant_way;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.plant_id);
        parcel.writeInt(this.plot_id);
        parcel.writeString(this.plant_varieties);
        parcel.writeString(this.plant_classify);
        parcel.writeDouble(this.plant_area);
        parcel.writeString(this.plant_ptime);
        parcel.writeString(this.plant_etime);
        parcel.writeString(this.plant_quality);
        parcel.writeString(this.plant_owner);
        parcel.writeString(this.plant_way);
    }

    /**
     * Android finds this field by name, and PlotVo's createTypedArrayList also uses it to rebuild
     * each list element.
     */
    public static final Creator<PlantVo> CREATOR = new Creator<PlantVo>() {
        @Override
        public PlantVo createFromParcel(Parcel parcel) {
            return new PlantVo(parcel);
        }

        @Override
        public PlantVo[] newArray(int i) {
            return new PlantVo[i];
        }
    };

    /**
     * Reads are positional, so plant_area must be read as a double exactly where it was written,
     * between plant_classify and plant_ptime.
     */
    private PlantVo(Parcel parcel) {
        this.plant_id = parcel.readInt();
        this.plot_id = parcel.readInt();
        this.plant_varieties = parcel.readString();
        this.plant_classify = parcel.readString();
        this.plant_area = parcel.readDouble();
        this.plant_ptime = parcel.readString();
        this.plant_etime = parcel.readString();
        this.plant_quality = parcel.readString();
        this.plant_owner = parcel.readString();
        this.plant_way = parcel.readString();
    }
}
