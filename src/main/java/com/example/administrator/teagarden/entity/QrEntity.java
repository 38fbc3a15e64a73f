/*
 * Carries a QR record's integer id and string number, and can be passed as a Parcel or through
 * Java serialization. The Parcel constructor reads an int and then a string, the same order
 * writeToParcel writes them, and CREATOR rebuilds single objects and arrays from a Parcel.
 */
package com.example.administrator.teagarden.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class QrEntity implements Parcelable,Serializable {
    private int pri_Id;
    private String pri_num;

    public int getPri_Id() {
        return pri_Id;
    }

    public void setPri_Id(int pri_Id) {
        this.pri_Id = pri_Id;
    }

    public String getPri_num() {
        return pri_num;
    }

    public void setPri_num(String pri_num) {
        this.pri_num = pri_num;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.pri_Id);
        dest.writeString(this.pri_num);
    }

    public QrEntity() {
    }

    protected QrEntity(Parcel in) {
        this.pri_Id = in.readInt();
        // A null pri_num written with writeString is read back here as null, so the null survives
        // the round trip.
        this.pri_num = in.readString();
    }

    public static final Parcelable.Creator<QrEntity> CREATOR = new Parcelable.Creator<QrEntity>() {
        @Override
        public QrEntity createFromParcel(Parcel source) {
            return new QrEntity(source);
        }

        @Override
        public QrEntity[] newArray(int size) {
            return new QrEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
