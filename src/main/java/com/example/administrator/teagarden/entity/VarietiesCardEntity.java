/*
 * Describes one tea plant entry for a variety card: its id, quality, region, variety, type, owner,
 * area, tree age and seedling-stage time, plus the integer tea_id, amount and surplus values.
 * Values are stored exactly as given. Nothing here checks that area or age is non-negative, or
 * that amount and surplus agree with each other.
 */
package com.example.administrator.teagarden.entity;

public class VarietiesCardEntity {
    private int plant_id;//植株id
    private String plant_quality;//质量
    private String plant_field;//地域
    private String plant_varieties;//品种
    private String plant_classify;//类型
    private String plant_owner;//户主
    /**
     * A double, so fractional areas are kept; amount below is an int, so the two area-like values
     * are not held in the same type.
     */
    private double plant_area;//面积
    private int plant_age;//树龄
    /**
     * The seedling time stays a string; no date parsing is done here.
     */
    private String plant_ptime;//苗期时间
    private int tea_id;//当前迭代的id数
    private int amount;//总台账经营面积
    /**
     * An int marker that reads as 0 when it was never set.
     */
    private int surplus;//补种面积标记

    public int getPlant_id() {
        return plant_id;
    }

    public void setPlant_id(int plant_id) {
        this.plant_id = plant_id;
    }

    public String getPlant_quality() {
        return plant_quality;
    }

    public void setPlant_quality(String plant_quality) {
        this.plant_quality = plant_quality;
    }

    public String getPlant_field() {
        return plant_field;
    }

    public void setPlant_field(String plant_field) {
        this.plant_field = plant_field;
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

    public String getPlant_owner() {
        return plant_owner;
    }

    public void setPlant_owner(String plant_owner) {
        this.plant_owner = plant_owner;
    }

    public double getPlant_area() {
        return plant_area;
    }

    public void setPlant_area(double plant_area) {
        this.plant_area = plant_area;
    }

    public int getPlant_age() {
        return plant_age;
    }

    public void setPlant_age(int plant_age) {
        this.plant_age = plant_age;
    }

    public String getPlant_ptime() {
        return plant_ptime;
    }

    public void setPlant_ptime(String plant_ptime) {
        this.plant_ptime = plant_ptime;
    }

    public int getTea_id() {
        return tea_id;
    }

    public void setTea_id(int tea_id) {
        this.tea_id = tea_id;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getSurplus() {
        return surplus;
    }

    public void setSurplus(int surplus) {
        this.surplus = surplus;
    }
}
