/*
 * A plain holder for one scan record, with a getter and a setter per field and no other logic.
 * Unlike the reply classes, it implements Serializable, so instances can go through Java object
 * serialization. It declares no serialVersionUID, so the JVM computes one from the shape of the
 * class, and adding or removing a field changes it.
 */
package com.example.administrator.teagarden.entity.bean;

import java.io.Serializable;

/**
 * One scan record as the list and its details screen show it: plot, garden, variety, time, address,
 * package weight, quality, craft level and staff.
 */
public class SweepCodeMoreBean implements Serializable {
    /**
     * Every field is a String and stays null until its setter runs.
     */
    private String name;
    private String teaname;
    private String varieties;
    private String time;
    private String address;
    /**
     * Weight is text here, unlike the int qrcode_weight in QrcodeBean, so a value taken from there
     * must be converted.
     */
    private String weight;
    private String quality;
    private String techno;
    private String staff;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTeaname() {
        return teaname;
    }

    public void setTeaname(String teaname) {
        this.teaname = teaname;
    }

    public String getVarieties() {
        return varieties;
    }

    public void setVarieties(String varieties) {
        this.varieties = varieties;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getTechno() {
        return techno;
    }

    public void setTechno(String techno) {
        this.techno = techno;
    }

    public String getStaff() {
        return staff;
    }

    public void setStaff(String staff) {
        this.staff = staff;
    }
}
