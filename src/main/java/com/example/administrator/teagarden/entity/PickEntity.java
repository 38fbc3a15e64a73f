/*
 * Mutable bean for one picking record: plot and plant ids, the person in charge, a cultivated
 * variety, start and end times, variety and classification names, and the picked amount.
 */
package com.example.administrator.teagarden.entity;

public class PickEntity {
    private int plot_id;

    /**
     * Both ids are primitive ints that default to 0.
     */
    public int getPlot_id() {
        return plot_id;
    }

    public void setPlot_id(int plot_id) {
        this.plot_id = plot_id;
    }

    public int getPlant_id() {
        return plant_id;
    }

    public void setPlant_id(int plant_id) {
        this.plant_id = plant_id;
    }

    private int plant_id;//种植ID
    private String pick_owner;//采摘负责人

    public String getPick_owner() {
        return pick_owner;
    }

    public void setPick_owner(String pick_owner) {
        this.pick_owner = pick_owner;
    }

    public String getPick_jtype() {
        return pick_jtype;
    }

    public void setPick_jtype(String pick_jtype) {
        this.pick_jtype = pick_jtype;
    }

    /**
     * The times are primitive longs, unlike the nullable Long times in the other entities, so an
     * unset time reads as 0.
     */
    public long getPick_stime() {
        return pick_stime;
    }

    public void setPick_stime(long pick_stime) {
        this.pick_stime = pick_stime;
    }

    public long getPick_etime() {
        return pick_etime;
    }

    public void setPick_etime(long pick_etime) {
        this.pick_etime = pick_etime;
    }

    private String pick_jtype;//耕种品种
    private long pick_stime;
    private long pick_etime;

    public String getVarieties_name() {
        return varieties_name;
    }

    public void setVarieties_name(String varieties_name) {
        this.varieties_name = varieties_name;
    }

    public String getClassify_name() {
        return classify_name;
    }

    public void setClassify_name(String classify_name) {
        this.classify_name = classify_name;
    }

    /**
     * These are kept apart from pick_jtype, and nothing here keeps the two consistent.
     */
    private String varieties_name;//品种
    private String classify_name;//分类
    /**
     * The amount is kept as text with no numeric parsing.
     */
    private String pick_amount;

    public String getPick_amount() {
        return pick_amount;
    }

    public void setPick_amount(String pick_amount) {
        this.pick_amount = pick_amount;
    }
}
