/*
 * Parcelable holder for one production-step image: its slot position, form key, fallback drawable
 * and the optional chosen file path.
 */
package com.example.administrator.teagarden.activity.index.home.teaMaking.technology;

import android.os.Parcel;
import android.os.Parcelable;

public class BannerItem implements Parcelable {
    private int position;
    private String key;
    private int imageRs;
    /**
     * Null while no image is picked; MyFragment and hasMissingPath both treat null as "no image".
     */
    private String path;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getImageRs() {
        return imageRs;
    }

    public void setImageRs(int imageRs) {
        this.imageRs = imageRs;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public BannerItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order, position, key, imageRs then path, must match the read order in the Parcel
     * constructor; changing one without the other would misread fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.position);
        dest.writeString(this.key);
        dest.writeInt(this.imageRs);
        dest.writeString(this.path);
    }

    /**
     * Fields are read back in the exact order writeToParcel wrote them.
     */
    protected BannerItem(Parcel in) {
        this.position = in.readInt();
        this.key = in.readString();
        this.imageRs = in.readInt();
        this.path = in.readString();
    }

    /**
     * Android looks up this static CREATOR field when a BannerItem is read from a Bundle or
     * Parcel, as MyFragment does with getParcelable.
     */
    public static final Parcelable.Creator<BannerItem> CREATOR = new Parcelable.Creator<BannerItem>() {
        @Override
        public BannerItem createFromParcel(Parcel source) {
            return new BannerItem(source);
        }

        @Override
        public BannerItem[] newArray(int size) {
            return new BannerItem[size];
        }
    };
}
