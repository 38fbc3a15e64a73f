/*
 * Mutable bean describing one dosage entry for a plot: a name, an amount, a unit and a type, all
 * stored as strings.
 */
package com.example.administrator.teagarden.entity;

public class DosageVoEntity {
    //农事
    private int plot_id;

    public int getPlot_id() {
        return plot_id;
    }

    public void setPlot_id(int plot_id) {
        this.plot_id = plot_id;
    }

    public String getDosage_name() {
        return dosage_name;
    }

    public void setDosage_name(String dosage_name) {
        this.dosage_name = dosage_name;
    }

    public String getDosage_weight() {
        return dosage_weight;
    }

    public void setDosage_weight(String dosage_weight) {
        this.dosage_weight = dosage_weight;
    }

    public String getDosage_unit() {
        return dosage_unit;
    }

    public void setDosage_unit(String dosage_unit) {
        this.dosage_unit = dosage_unit;
    }

    public String getDosage_type() {
        return dosage_type;
    }

    public void setDosage_type(String dosage_type) {
        this.dosage_type = dosage_type;
    }

    /**
     * The fields are declared after their accessors; dosage_weight is not parsed, and its unit is
     * held separately in dosage_unit.
     */
    private String dosage_name;
    private String dosage_weight;
    private String dosage_unit;
    private String dosage_type;
}
