/*
 * Holds one print-status record, an integer id and two address strings, and lets it travel between
 * Android components either as a Parcel or through Java serialization. A Parcel carries no field
 * names, so writeToParcel and the Parcel constructor must visit the fields in the same order: int,
 * then string, then string. CREATOR is what the platform calls to rebuild single instances and
 * typed arrays from a Parcel.
 */
package com.example.administrator.teagarden.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class PrintStatusEntity implements Parcelable,Serializable{
    private int qrcodepri_id;
    private String address;
    private String address_town;

    public int getQrcodepri_id() {
        return qrcodepri_id;
    }

    public void setQrcodepri_id(int qrcodepri_id) {
        this.qrcodepri_id = qrcodepri_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress_town() {
        return address_town;
    }

    public void setAddress_town(String address_town) {
        this.address_town = address_town;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor below; if only
        // one side swapped the two strings, address and address_town would come back exchanged.
        dest.writeInt(this.qrcodepri_id);
        dest.writeString(this.address);
        dest.writeString(this.address_town);
    }

    public PrintStatusEntity() {
    }

    protected PrintStatusEntity(Parcel in) {
        this.qrcodepri_id = in.readInt();
        this.address = in.readString();
        this.address_town = in.readString();
    }

    public static final Parcelable.Creator<PrintStatusEntity> CREATOR = new Parcelable.Creator<PrintStatusEntity>() {
        @Override
        public PrintStatusEntity createFromParcel(Parcel source) {
            return new PrintStatusEntity(source);
        }

        @Override
        public PrintStatusEntity[] newArray(int size) {
            return new PrintStatusEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written into the Parcel, so no special content flags are
        // reported.
        return 0;
    }
}
