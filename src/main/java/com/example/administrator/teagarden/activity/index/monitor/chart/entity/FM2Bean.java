/*
 * Holds twelve doubles, three for each of four readings, behind getters only. With no setter or
 * constructor, the fields can only be filled by reflection and otherwise read 0.0.
 */
package com.example.administrator.teagarden.activity.index.monitor.chart.entity;

/**
 * One reading of an FM2 station (wind speed, rain, soil temperature, soil moisture);
 * the 10-day list also carries the max_ and min_ of each day.
 */
public class FM2Bean {
    /**
     * A single reading fills only the plain fields. Its max_ and min_ fields then stay 0.0, which
     * reads the same as a real zero.
     */
    private double windspd;
    private double max_windspd;
    private double min_windspd;
    private double rain;
    private double max_rain;
    private double min_rain;
    private double soiltemp;
    private double max_soiltemp;
    private double min_soiltemp;
    private double soilmture;
    private double max_soilmture;
    private double min_soilmture;

    /**
     * Getters return the stored value unchanged, so no unit conversion happens here.
     */
    public double getWindspd() {
        return windspd;
    }

    public double getMax_windspd() {
        return max_windspd;
    }

    public double getMin_windspd() {
        return min_windspd;
    }

    public double getRain() {
        return rain;
    }

    public double getMax_rain() {
        return max_rain;
    }

    public double getMin_rain() {
        return min_rain;
    }

    public double getSoiltemp() {
        return soiltemp;
    }

    public double getMax_soiltemp() {
        return max_soiltemp;
    }

    public double getMin_soiltemp() {
        return min_soiltemp;
    }

    public double getSoilmture() {
        return soilmture;
    }

    public double getMax_soilmture() {
        return max_soilmture;
    }

    public double getMin_soilmture() {
        return min_soilmture;
    }
}
