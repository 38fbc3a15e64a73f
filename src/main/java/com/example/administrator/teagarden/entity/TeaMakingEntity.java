/*
 * Holds a processing record as strings plus one int id, with a getter and setter for each field.
 * Because it is Serializable, the whole object can be put into an Intent or Bundle. That works
 * only if the List and Maps given to setUrlist are serializable too.
 */
package com.example.administrator.teagarden.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * One processing record as the list and its details screen show it; urlist holds its step photos
 * (craftimg_url, craftimg_steps from "0", craftimg_stpname). state "A": every step photo is there.
 */
public class TeaMakingEntity implements Serializable {
    /**
     * Numeric id of the record; 0 until set.
     */
    private int craft_id;
    private String title;
    private String imgpath;
    private String teagrade;
    private String type;
    private String time;
    /**
     * Compared as text; values other than "A" carry no meaning in this class.
     */
    private String state;
    private String field;
    private String owner;
    /**
     * Weights are kept as text, so any number check or arithmetic happens outside this class.
     */
    private String leavesWeight;
    private String productWeight;
    /**
     * Keys and values are all strings, so craftimg_steps must be parsed before it is used as an
     * index.
     */
    private List<Map<String, String>> urlist;

    public int getCraft_id() {
        return craft_id;
    }

    public void setCraft_id(int craft_id) {
        this.craft_id = craft_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgpath() {
        return imgpath;
    }

    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
    }

    public String getTeagrade() {
        return teagrade;
    }

    public void setTeagrade(String teagrade) {
        this.teagrade = teagrade;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getLeavesWeight() {
        return leavesWeight;
    }

    public void setLeavesWeight(String leavesWeight) {
        this.leavesWeight = leavesWeight;
    }

    public String getProductWeight() {
        return productWeight;
    }

    public void setProductWeight(String productWeight) {
        this.productWeight = productWeight;
    }

    public List<Map<String, String>> getUrlist() {
        return urlist;
    }

    /**
     * Stores the caller's list itself, not a copy, so later edits to that list show up here.
     */
    public void setUrlist(List<Map<String, String>> urlist) {
        this.urlist = urlist;
    }
}
