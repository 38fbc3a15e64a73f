/*
 * Holds one craft record: owner, grade, processing type, start and end times, the source leaves
 * id, and the input leaf weight and output product weight. The field names match the keys in the
 * sample under the class declaration.
 */
package com.example.administrator.teagarden.entity.bean;

public class CraftVoBean {

    /**
     * craft_grade : 特级
     * craft_stime : 1524640000000
     * craft_etime : 1524652800000
     * craft_jtype : 初加工
     * tleaves_id : 8
     * leaves_weight : 25
     * product_weight : 24
     */

    private String craft_owner;
    private String craft_grade;
    /**
     * Start and end times are boxed Long, so a missing value reads back as null, and unboxing it
     * into a long throws NullPointerException.
     */
    private Long craft_stime;
    private Long craft_etime;
    private String craft_jtype;
    private int tleaves_id;
    /**
     * Leaf and product weights are doubles; nothing here derives the difference between them (25
     * against 24 in the sample).
     */
    private double leaves_weight;
    private double product_weight;

    public String getCraft_owner() {
        return craft_owner;
    }

    public void setCraft_owner(String craft_owner) {
        this.craft_owner = craft_owner;
    }

    public String getCraft_grade() {
        return craft_grade;
    }

    public void setCraft_grade(String craft_grade) {
        this.craft_grade = craft_grade;
    }

    public Long getCraft_stime() {
        return craft_stime;
    }

    public void setCraft_stime(Long craft_stime) {
        this.craft_stime = craft_stime;
    }

    public Long getCraft_etime() {
        return craft_etime;
    }

    public void setCraft_etime(Long craft_etime) {
        this.craft_etime = craft_etime;
    }

    public String getCraft_jtype() {
        return craft_jtype;
    }

    public void setCraft_jtype(String craft_jtype) {
        this.craft_jtype = craft_jtype;
    }

    public int getTleaves_id() {
        return tleaves_id;
    }

    public void setTleaves_id(int tleaves_id) {
        this.tleaves_id = tleaves_id;
    }

    public double getLeaves_weight() {
        return leaves_weight;
    }

    public void setLeaves_weight(double leaves_weight) {
        this.leaves_weight = leaves_weight;
    }

    public double getProduct_weight() {
        return product_weight;
    }

    public void setProduct_weight(double product_weight) {
        this.product_weight = product_weight;
    }
}
