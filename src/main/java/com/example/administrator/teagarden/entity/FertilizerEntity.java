/*
 * Mutable bean for one fertilizing record: plot and plant ids, variety and classification, the
 * person in charge, fertilizer name, model, type and method, and a start and an end time.
 */
package com.example.administrator.teagarden.entity;

public class FertilizerEntity {

    //田地
    private int plot_id;

    /**
     * plot_id and plant_id are primitive ints, so an unset id reads as 0.
     */
    public int getPlot_id() {
        return plot_id;
    }

    public void setPlot_id(int plot_id) {
        this.plot_id = plot_id;
    }


    //品种
    private String plant_varieties;

    public String getPlant_varieties() {
        return plant_varieties;
    }

    public void setPlant_varieties(String plant_varieties) {
        this.plant_varieties = plant_varieties;
    }

    //分类
    private String plant_classify;

    public String getPlant_classify() {
        return plant_classify;
    }

    public void setPlant_classify(String plant_classify) {
        this.plant_classify = plant_classify;
    }

    //农事负责人
    private String farm_owner;

    public String getFarm_owner() {
        return farm_owner;
    }

    public void setFarm_owner(String farm_owner) {
        this.farm_owner = farm_owner;
    }

    //肥料名称
    private String farm_jtype;

    public String getFarm_jtype() {
        return farm_jtype;
    }

    public void setFarm_jtype(String farm_jtype) {
        this.farm_jtype = farm_jtype;
    }

    //时间
    private Long farm_stime;

    /**
     * Returns a boxed Long that may be null; unboxing it into a long throws NullPointerException.
     */
    public Long getFarm_stime() {
        return farm_stime;
    }

    public void setFarm_stime(Long farm_stime) {
        this.farm_stime = farm_stime;
    }

    /**
     * End time, nullable like farm_stime; nothing here checks that it falls after the start.
     */
    private Long farm_etime;

    public Long getFarm_etime() {
        return farm_etime;
    }

    public void setFarm_etime(Long farm_etime) {
        this.farm_etime = farm_etime;
    }

    //施肥方式
    private String farm_way;

    public String getFarm_way() {
        return farm_way;
    }

    public void setFarm_way(String farm_way) {
        this.farm_way = farm_way;
    }

    //肥料型号
    private String farm_model;

    public String getFarm_model() {
        return farm_model;
    }

    public void setFarm_model(String farm_model) {
        this.farm_model = farm_model;
    }

    //肥料种类
    private String farm_type;

    public String getFarm_type() {
        return farm_type;
    }

    public void setFarm_type(String farm_type) {
        this.farm_type = farm_type;
    }


    //种株ID
    private int plant_id;

    /**
     * Declared last and independent of plot_id; nothing here ties the plant to the plot.
     */
    public int getPlant_id() {
        return plant_id;
    }

    public void setPlant_id(int plant_id) {
        this.plant_id = plant_id;
    }

}
