/*
 * Holds one plot image as an id and a path or URL, and can travel in a Parcel. Convert gives id -1
 * to images built from returned paths and turns only those into files.
 */
package com.example.administrator.teagarden.entity.json;

import android.os.Parcel;
import android.os.Parcelable;

public class PlotImgVo implements Parcelable {
    /**
     * 图片id
     */
    private int pimg_id;
    /**
     * 图片地址
     */
    private String pimg_url;

    public PlotImgVo() {
    }

    public int getPimg_id() {
        return pimg_id;
    }

    public void setPimg_id(int pimg_id) {
        this.pimg_id = pimg_id;
    }

    public String getPimg_url() {
        return pimg_url;
    }

    public void setPimg_url(String pimg_url) {
        this.pimg_url = pimg_url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.pimg_id);
        parcel.writeString(this.pimg_url);
    }

    public static Creator<PlotImgVo> CREATOR = new Creator<PlotImgVo>() {
        @Override
        public PlotImgVo createFromParcel(Parcel parcel) {
            // Unlike the other entities here, this creator builds the object with the no-argument
            // constructor and setters. It reads the id before the url to match writeToParcel.
            PlotImgVo p = new PlotImgVo();
            p.setPimg_id(parcel.readInt());
            p.setPimg_url(parcel.readString());
            return p;
        }

        @Override
        public PlotImgVo[] newArray(int i) {
            return new PlotImgVo[i];
        }
    };
}
