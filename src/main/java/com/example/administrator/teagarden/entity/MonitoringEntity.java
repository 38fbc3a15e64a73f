/*
 * Data holder for one monitoring point. It keeps an id, name and address, four int image values, a
 * plain and a _value string for each of temperature, humidity, light intensity and pressure, a
 * wind value, a type and an abnormal flag. As a Parcelable, writeToParcel writes it and CREATOR
 * rebuilds it through the Parcel constructor, which must read fields in exactly the order they
 * were written. It is also Serializable, which works because every field is a String or an int.
 */
package com.example.administrator.teagarden.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class MonitoringEntity implements Parcelable, Serializable {
    private String id;
    private String name;
    private int img01;
    private int img02;
    private int img03;
    private int img04;
    private String temperature;
    private String humidity;
    private String lightIntensity;
    private String pressure;

    private String temperature_value;
    private String humidity_value;
    private String lightIntensity_value;
    private String pressure_value;

    private String address;
    /**
     * Nothing in this class limits the value to 0 or 1; any int set here passes through the parcel
     * unchanged.
     */
    private int abnormal;//0:正常；1：不正常

    /**
     * Declared apart from the other readings but still parcelled, as the final entry.
     */
    private String wind_value;

    public String getWind_value() {
        return wind_value;
    }

    public void setWind_value(String wind_value) {
        this.wind_value = wind_value;
    }

    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImg01() {
        return img01;
    }

    public void setImg01(int img01) {
        this.img01 = img01;
    }

    public int getImg02() {
        return img02;
    }

    public void setImg02(int img02) {
        this.img02 = img02;
    }

    public int getImg03() {
        return img03;
    }

    public void setImg03(int img03) {
        this.img03 = img03;
    }

    public int getImg04() {
        return img04;
    }

    public void setImg04(int img04) {
        this.img04 = img04;
    }

    public String getTemperature_value() {
        return temperature_value;
    }

    public void setTemperature_value(String temperature_value) {
        this.temperature_value = temperature_value;
    }

    public String getHumidity_value() {
        return humidity_value;
    }

    public void setHumidity_value(String humidity_value) {
        this.humidity_value = humidity_value;
    }

    public String getLightIntensity_value() {
        return lightIntensity_value;
    }

    public void setLightIntensity_value(String lightIntensity_value) {
        this.lightIntensity_value = lightIntensity_value;
    }

    public String getPressure_value() {
        return pressure_value;
    }

    public void setPressure_value(String pressure_value) {
        this.pressure_value = pressure_value;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getHumidity() {
        return humidity;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public String getLightIntensity() {
        return lightIntensity;
    }

    public void setLightIntensity(String lightIntensity) {
        this.lightIntensity = lightIntensity;
    }

    public String getPressure() {
        return pressure;
    }

    public void setPressure(String pressure) {
        this.pressure = pressure;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getAbnormal() {
        return abnormal;
    }

    public void setAbnormal(int abnormal) {
        this.abnormal = abnormal;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Public no-arg constructor for building an instance through setters; the Parcel constructor
     * is protected and is reached through CREATOR.
     */
    public MonitoringEntity() {

    }

    /**
     * The field order here is the wire format: eighteen values, strings and ints interleaved, and
     * the Parcel constructor must mirror it slot for slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.img01);
        dest.writeInt(this.img02);
        dest.writeInt(this.img03);
        dest.writeInt(this.img04);
        dest.writeString(this.temperature);
        dest.writeString(this.humidity);
        dest.writeString(this.lightIntensity);
        dest.writeString(this.pressure);
        dest.writeString(this.temperature_value);
        dest.writeString(this.humidity_value);
        dest.writeString(this.lightIntensity_value);
        dest.writeString(this.pressure_value);
        dest.writeString(this.address);
        dest.writeInt(this.abnormal);
        // type and wind_value come last here, the reverse of their declaration order; a new field
        // must go into the same slot in both methods, or every later read shifts onto the wrong
        // value.
        dest.writeString(this.type);
        dest.writeString(this.wind_value);
    }

    /**
     * Reads in writeToParcel's exact order; for example, swapping the img01 and img02 reads would
     * give each image the other's value with no error, since both are ints.
     */
    protected MonitoringEntity(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.img01 = in.readInt();
        this.img02 = in.readInt();
        this.img03 = in.readInt();
        this.img04 = in.readInt();
        this.temperature = in.readString();
        this.humidity = in.readString();
        this.lightIntensity = in.readString();
        this.pressure = in.readString();
        this.temperature_value = in.readString();
        this.humidity_value = in.readString();
        this.lightIntensity_value = in.readString();
        this.pressure_value = in.readString();
        this.address = in.readString();
        this.abnormal = in.readInt();
        this.type = in.readString();
        this.wind_value = in.readString();
    }

    /**
     * Android looks up this static field named CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<MonitoringEntity> CREATOR = new Creator<MonitoringEntity>() {
        @Override
        public MonitoringEntity createFromParcel(Parcel source) {return new MonitoringEntity(source);}

        @Override
        public MonitoringEntity[] newArray(int size) {return new MonitoringEntity[size];}
    };

    /**
     * 0 means the parcelled contents include no file descriptors.
     */
    @Override
    public int describeContents() {return 0;}
}
