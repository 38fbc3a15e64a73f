/*
 * Pairs a variety name and a classification with the plant id they belong to.
 */
package com.example.administrator.teagarden.entity;

public class VarietiesEntity {
    private String varieties;
    private String classify;
    private int Plant_id;

    public int getPlant_id() {
        return Plant_id;
    }

    public void setPlant_id(int plant_id) {
        // The field is spelled Plant_id and the parameter plant_id; the names differ only in case,
        // so the assignment needs no this.
        Plant_id = plant_id;
    }

    public String getVarieties() {
        return varieties;
    }

    public void setVarieties(String varieties) {
        this.varieties = varieties;
    }

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }
}
