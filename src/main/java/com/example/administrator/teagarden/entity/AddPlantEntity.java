/*
 * Mutable bean holding one planting record for a plot; each field has a plain getter and setter
 * and nothing is validated.
 */
package com.example.administrator.teagarden.entity;

public class AddPlantEntity {
    /**
     * Primitive int, so an unset plot reads as 0 rather than null.
     */
    private int plot_id;
    public int getPlot_id() {
        return plot_id;
    }

    public void setPlot_id(int plot_id) {
        this.plot_id = plot_id;
    }

    private String plant_varieties;//品种

    public String getPlant_varieties() {
        return plant_varieties;
    }

    public void setPlant_varieties(String plant_varieties) {
        this.plant_varieties = plant_varieties;
    }

    private String plant_classify;//分类

    public String getPlant_classify() {
        return plant_classify;
    }

    public void setPlant_classify(String plant_classify) {
        this.plant_classify = plant_classify;
    }

    /**
     * The area is kept as text, so no number parsing or range check happens here.
     */
    private String plant_area;//面积

    public String getPlant_area() {
        return plant_area;
    }

    public void setPlant_area(String plant_area) {
        this.plant_area = plant_area;
    }

    /**
     * Boxed Long so the date can stay null when unset; assigning a null result to a primitive long
     * throws NullPointerException.
     */
    private Long plant_ptime;//种植日期

    public Long getPlant_ptime() {
        return plant_ptime;
    }

    public void setPlant_ptime(Long plant_ptime) {
        this.plant_ptime = plant_ptime;
    }

    /**
     * Nullable like plant_ptime; nothing here checks that it comes after the planting date.
     */
    private Long plant_etime;//预产日期

    public Long getPlant_etime() {
        return plant_etime;
    }

    public void setPlant_etime(Long plant_etime) {
        this.plant_etime = plant_etime;
    }

    private String plant_quality;//管理

    public String getPlant_quality() {
        return plant_quality;
    }

    public void setPlant_quality(String plant_quality) {
        this.plant_quality = plant_quality;
    }


    private String plant_owner;//负责人

    public String getPlant_owner() {
        return plant_owner;
    }

    public void setPlant_owner(String plant_owner) {
        this.plant_owner = plant_owner;
    }



    private String plant_way;//种植方式

    public String getPlant_way() {
        return plant_way;
    }

    public void setPlant_way(String plant_way) {
        this.plant_way = plant_way;
    }

    /**
     * Boxed Integer, unlike plot_id, so a missing seedling count stays null instead of 0.
     */
    private Integer plant_sapling;//苗木

    public Integer getPlant_sapling() {
        return plant_sapling;
    }

    public void setPlant_sapling(Integer plant_sapling) {
        this.plant_sapling = plant_sapling;
    }
}
