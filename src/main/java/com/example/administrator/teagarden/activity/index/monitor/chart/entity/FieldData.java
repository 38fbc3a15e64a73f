package com.example.administrator.teagarden.activity.index.monitor.chart.entity;

/**
 * One reading of a station for the day chart. FM2 readings use the same slots: wind speed in
 * temp, rain in humid, soil temperature in sunlux, soil moisture in pa.
 */
public class FieldData {
    private double flddataTemp;
    private double flddataHumid;
    private double flddataSunlux;
    private double flddataPa;

    public double getFlddataTemp() {
        return flddataTemp;
    }

    public void setFlddataTemp(double flddataTemp) {
        this.flddataTemp = flddataTemp;
    }

    public double getFlddataHumid() {
        return flddataHumid;
    }

    public void setFlddataHumid(double flddataHumid) {
        this.flddataHumid = flddataHumid;
    }

    public double getFlddataSunlux() {
        return flddataSunlux;
    }

    public void setFlddataSunlux(double flddataSunlux) {
        this.flddataSunlux = flddataSunlux;
    }

    public double getFlddataPa() {
        return flddataPa;
    }

    public void setFlddataPa(double flddataPa) {
        this.flddataPa = flddataPa;
    }
}
