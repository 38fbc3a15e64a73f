/*
 * Mutable bean carrying the plot, planting and craft identifiers, the breed details and the picked
 * amount for one QR code request; fields are declared between the accessors rather than at the
 * top.
 */
package com.example.administrator.teagarden.entity;

public class AddQrcodeEntity {
    /**
     * All three ids and qrcode_apply are primitive ints, so unset values read as 0 and no range is
     * enforced.
     */
    private int plot_id;
    private int plant_id;
    private int craft_id;//制作ID
    private int qrcode_apply;//应用场景

    public int getPlot_id() {
        return plot_id;
    }

    public void setPlot_id(int plot_id) {
        this.plot_id = plot_id;
    }

    public int getQrcode_weight() {
        return qrcode_weight;
    }

    public void setQrcode_weight(int qrcode_weight) {
        this.qrcode_weight = qrcode_weight;
    }

    /**
     * An int, so the picked amount holds whole numbers only.
     */
    private int qrcode_weight;//采摘量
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

    /**
     * The three breed and craft strings stay null until their setters are called.
     */
    private String qrcode_breed;//品种
    private String qrcode_sbreed;//二级品种
    private String qrcode_craftlevel;//制作增值能力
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

    public int getPlant_id() {
        return plant_id;
    }

    public void setPlant_id(int plant_id) {
        this.plant_id = plant_id;
    }
}
