/*
 * Stores twelve ints, an average, maximum and minimum for each of four readings, with a plain
 * getter and setter for each one. Nothing checks that min <= avg <= max, and nothing links one
 * reading's group to another.
 */
package com.example.administrator.teagarden.activity.index.monitor.chart.entity;

/**
 * One day of a station for the 10-day chart: average, maximum and minimum of each reading, in
 * the slots of FieldData.
 */
public class FieldDataMma {
    /**
     * Unlike FieldData's doubles, these are ints, so a fractional day value can only be held after
     * whoever sets it rounds or truncates it.
     */
    private int flddataTempAvg;
    private int flddataTempMax;
    private int flddataTempMin;
    private int flddataHumidAvg;
    private int flddataHumidMax;
    private int flddataHumidMin;
    /**
     * A day with no data leaves every field at 0, which reads the same as a real zero reading.
     */
    private int flddataSunluxAvg;
    private int flddataSunluxMax;
    private int flddataSunluxMin;
    private int flddataPaAvg;
    private int flddataPaMax;
    /**
     * Each reading keeps its fields in the order Avg, Max, Min; only the name, not the position,
     * ties a value to its reading.
     */
    private int flddataPaMin;

    public int getFlddataTempAvg() {
        return flddataTempAvg;
    }

    /**
     * Each setter stores its argument as given, so negative or out-of-range values are kept.
     */
    public void setFlddataTempAvg(int flddataTempAvg) {
        this.flddataTempAvg = flddataTempAvg;
    }

    public int getFlddataTempMax() {
        return flddataTempMax;
    }

    public void setFlddataTempMax(int flddataTempMax) {
        this.flddataTempMax = flddataTempMax;
    }

    public int getFlddataTempMin() {
        return flddataTempMin;
    }

    public void setFlddataTempMin(int flddataTempMin) {
        this.flddataTempMin = flddataTempMin;
    }

    public int getFlddataHumidAvg() {
        return flddataHumidAvg;
    }

    public void setFlddataHumidAvg(int flddataHumidAvg) {
        this.flddataHumidAvg = flddataHumidAvg;
    }

    public int getFlddataHumidMax() {
        return flddataHumidMax;
    }

    public void setFlddataHumidMax(int flddataHumidMax) {
        this.flddataHumidMax = flddataHumidMax;
    }

    public int getFlddataHumidMin() {
        return flddataHumidMin;
    }

    public void setFlddataHumidMin(int flddataHumidMin) {
        this.flddataHumidMin = flddataHumidMin;
    }

    public int getFlddataSunluxAvg() {
        return flddataSunluxAvg;
    }

    public void setFlddataSunluxAvg(int flddataSunluxAvg) {
        this.flddataSunluxAvg = flddataSunluxAvg;
    }

    public int getFlddataSunluxMax() {
        return flddataSunluxMax;
    }

    public void setFlddataSunluxMax(int flddataSunluxMax) {
        this.flddataSunluxMax = flddataSunluxMax;
    }

    public int getFlddataSunluxMin() {
        return flddataSunluxMin;
    }

    public void setFlddataSunluxMin(int flddataSunluxMin) {
        this.flddataSunluxMin = flddataSunluxMin;
    }

    public int getFlddataPaAvg() {
        return flddataPaAvg;
    }

    public void setFlddataPaAvg(int flddataPaAvg) {
        this.flddataPaAvg = flddataPaAvg;
    }

    public int getFlddataPaMax() {
        return flddataPaMax;
    }

    public void setFlddataPaMax(int flddataPaMax) {
        this.flddataPaMax = flddataPaMax;
    }

    public int getFlddataPaMin() {
        return flddataPaMin;
    }

    public void setFlddataPaMin(int flddataPaMin) {
        this.flddataPaMin = flddataPaMin;
    }
}
