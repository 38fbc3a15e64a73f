/*
 * Mutable holder of seven display strings for one farming entry, filled all at once by the
 * constructor and changeable afterwards through setters.
 */
package com.example.administrator.teagarden.entity;

public class FarmingEntity {
    private String title;
    private String teaGarden;
    private String field;
    private String varieties;
    /**
     * The time is text, not a timestamp, so no date parsing happens here.
     */
    private String time;
    private String staff;
    /**
     * Only a path string; no image is loaded by this class.
     */
    private String imgPath;

    /**
     * Every parameter is a String, so swapping two arguments still compiles and stores values in
     * the wrong fields; the order is title, teaGarden, field, varieties, time, staff, imgPath.
     */
    public FarmingEntity(String title, String teaGarden, String field, String varieties, String time, String staff, String imgPath) {
        this.title = title;
        this.teaGarden = teaGarden;
        this.field = field;
        this.varieties = varieties;
        this.time = time;
        this.staff = staff;
        this.imgPath = imgPath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTeaGarden() {
        return teaGarden;
    }

    public void setTeaGarden(String teaGarden) {
        this.teaGarden = teaGarden;
    }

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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStaff() {
        return staff;
    }

    public void setStaff(String staff) {
        this.staff = staff;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

}
