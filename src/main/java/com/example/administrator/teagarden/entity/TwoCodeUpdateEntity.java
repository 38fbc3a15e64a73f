/*
 * Plain mutable holder for a QR-code record update: integer ids that tie the code to a plot, a
 * plant and a craft entry, an integer qrcode_apply value, and the weight, breed, sub-breed and
 * craft level kept as strings. It has no behaviour beyond getters and setters. Each int field is 0
 * and each String is null until it is set, so an id that was never set cannot be told apart from
 * an explicit 0.
 */
package com.example.administrator.teagarden.entity;

public class TwoCodeUpdateEntity {
    private int qrcode_id;
    private int plot_id;
    private int plant_id;
    /**
     * Weight is held as text, so no numeric parsing or range check happens in this class.
     */
    private String qrcode_weight;
    private String qrcode_breed;
    private String qrcode_sbreed;
    private String qrcode_craftlevel;
    private int qrcode_apply;
    private int craft_id;

    public int getQrcode_id() {
        return qrcode_id;
    }

    public void setQrcode_id(int qrcode_id) {
        this.qrcode_id = qrcode_id;
    }

    public int getPlot_id() {
        return plot_id;
    }

    public void setPlot_id(int plot_id) {
        this.plot_id = plot_id;
    }

    public int getPlant_id() {
        return plant_id;
    }

    public void setPlant_id(int plant_id) {
        this.plant_id = plant_id;
    }

    public String getQrcode_weight() {
        return qrcode_weight;
    }

    public void setQrcode_weight(String qrcode_weight) {
        this.qrcode_weight = qrcode_weight;
    }

    public String getQrcode_breed() {
        return qrcode_breed;
    }

    public void setQrcode_breed(String qrcode_breed) {
        this.qrcode_breed = qrcode_breed;
    }

    public String getQrcode_sbreed() {
        return qrcode_sbreed;
    }

    public void setQrcode_sbreed(String qrcode_sbreed) {
        this.qrcode_sbreed = qrcode_sbreed;
    }

    public String getQrcode_craftlevel() {
        return qrcode_craftlevel;
    }

    public void setQrcode_craftlevel(String qrcode_craftlevel) {
        this.qrcode_craftlevel = qrcode_craftlevel;
    }

    public int getQrcode_apply() {
        return qrcode_apply;
    }

    public void setQrcode_apply(int qrcode_apply) {
        this.qrcode_apply = qrcode_apply;
    }

    public int getCraft_id() {
        return craft_id;
    }

    public void setCraft_id(int craft_id) {
        this.craft_id = craft_id;
    }
}
