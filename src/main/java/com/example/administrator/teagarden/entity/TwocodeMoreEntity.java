/*
 * Gathers one processing (craft) row, the plant and plot it belongs to, and the QR codes attached
 * to it. Every scalar field is a String, ids and weights included, so numbers come in and go out
 * as text and any comparison on them is textual. The qrcodeSimpleVo list reuses the nested
 * QrcodeSimpleVoBean type from TwocodeMoreBean instead of a type of its own. The getter hands back
 * the stored list reference itself, so changes made through it show up in this object.
 */
package com.example.administrator.teagarden.entity;

import com.example.administrator.teagarden.entity.bean.TwocodeMoreBean;

import java.util.List;

public class TwocodeMoreEntity {
    private String craft_id;
    private String craft_jtype;
    private String field;
    private String plant_varieties;
    private String plot_id;
    private String plant_classify;
    private String varieties;//品种
    /**
     * Quantity for the first pass; weight2 and weight3 hold the second and third passes as
     * separate strings, and no total is computed here.
     */
    private String weight;//数量
    private String weight2;//第二道数量
    private String weight3;//第三道数量
    private String teagrade;
    private String fieldgrade;//等级
    private String time;
    private String state;//状态
    private String plant_id;
    /**
     * Package-private, unlike the other fields, so classes in this package can read or replace the
     * list directly as well as through the accessors.
     */
    List<TwocodeMoreBean.RepDataBean.CraftVosBean.QrcodeSimpleVoBean> qrcodeSimpleVo;

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getVarieties() {
        return varieties;
    }

    public void setVarieties(String varieties) {
        this.varieties = varieties;
    }

    public String getTeagrade() {
        return teagrade;
    }

    public void setTeagrade(String teagrade) {
        this.teagrade = teagrade;
    }

    public String getFieldgrade() {
        return fieldgrade;
    }

    public void setFieldgrade(String fieldgrade) {
        this.fieldgrade = fieldgrade;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCraft_id() {
        return craft_id;
    }

    public void setCraft_id(String craft_id) {
        this.craft_id = craft_id;
    }

    public String getPlot_id() {
        return plot_id;
    }

    public void setPlot_id(String plot_id) {
        this.plot_id = plot_id;
    }

    public String getCraft_jtype() {
        return craft_jtype;
    }

    public void setCraft_jtype(String craft_jtype) {
        this.craft_jtype = craft_jtype;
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

    public String getPlant_id() {
        return plant_id;
    }

    public void setPlant_id(String plant_id) {
        this.plant_id = plant_id;
    }


    public String getWeight2() {
        return weight2;
    }

    public void setWeight2(String weight2) {
        this.weight2 = weight2;
    }

    public String getWeight3() {
        return weight3;
    }

    public void setWeight3(String weight3) {
        this.weight3 = weight3;
    }

    /**
     * Returns null until setQrcodeSimpleVo is called, because the field has no initializer.
     */
    public List<TwocodeMoreBean.RepDataBean.CraftVosBean.QrcodeSimpleVoBean> getQrcodeSimpleVo() {
        return qrcodeSimpleVo;
    }

    public void setQrcodeSimpleVo(List<TwocodeMoreBean.RepDataBean.CraftVosBean.QrcodeSimpleVoBean> qrcodeSimpleVo) {
        this.qrcodeSimpleVo = qrcodeSimpleVo;
    }
}
