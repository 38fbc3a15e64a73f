/*
 * Holds one batch's id, its counts and its descriptive text, with a getter and setter for each
 * field. Because it is Serializable, the whole object can be passed in an Intent or Bundle.
 */
package com.example.administrator.teagarden.entity;

import java.io.Serializable;

/**
 * One QR code batch as its list, print and update screens use it: codes applied for, printed and left.
 */
public class TwocodeEntity implements Serializable {
    private int qrcode_id;
    /**
     * Each count is stored on its own: nothing makes printableNum equal qrcode_apply minus
     * printedNum, so a screen showing what is left relies on what was set.
     */
    private int qrcode_apply;
    private int printedNum;
    private int printableNum;
    private String varieties;
    private String smallVariety;
    private String field;
    private String time;
    /**
     * Weight is kept as text, so it is neither checked nor parsed here.
     */
    private String weight;

    public int getQrcode_id() {
        return qrcode_id;
    }

    public void setQrcode_id(int qrcode_id) {
        this.qrcode_id = qrcode_id;
    }

    public int getQrcode_apply() {
        return qrcode_apply;
    }

    public void setQrcode_apply(int qrcode_apply) {
        this.qrcode_apply = qrcode_apply;
    }

    public int getPrintedNum() {
        return printedNum;
    }

    /**
     * The setters keep any int, negative values included.
     */
    public void setPrintedNum(int printedNum) {
        this.printedNum = printedNum;
    }

    public int getPrintableNum() {
        return printableNum;
    }

    public void setPrintableNum(int printableNum) {
        this.printableNum = printableNum;
    }

    public String getVarieties() {
        return varieties;
    }

    public void setVarieties(String varieties) {
        this.varieties = varieties;
    }

    public String getSmallVariety() {
        return smallVariety;
    }

    public void setSmallVariety(String smallVariety) {
        this.smallVariety = smallVariety;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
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
}
