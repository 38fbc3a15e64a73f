/*
 * Carries one camera row as plain fields, each with a getter and setter that store or return it
 * unchanged. Nothing is checked or derived, so every value is exactly what was last set: unset
 * strings stay null and unset ints stay 0.
 */
package com.example.administrator.teagarden.entity.beauty;

/**
 * One row of the camera list: type "0" 枪机, "1" 球机, "2" panorama (imagePath), with what the row shows
 * and what the player needs (url, sno, appkey, token).
 */
public class CameraBeauty {
    private String name;
    private String location;
    /**
     * A string address; imageId beside it is a separate int, and either can be left unset.
     */
    private String imagePath;
    private int imageId;
    private int logo;
    private String logoTv;
    private int rightId;
    private String rightTv;
    /**
     * Held as a String, so callers compare it to "0", "1" or "2" as text. Any other value is kept
     * as given, with no fallback here.
     */
    private String type;
    /**
     * These four fields are passed on to the player as set; the row's own display reads none of
     * them.
     */
    private String url;
    private String sno;
    private String appkey;
    private String token;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public int getLogo() {
        return logo;
    }

    public void setLogo(int logo) {
        this.logo = logo;
    }

    public String getLogoTv() {
        return logoTv;
    }

    public void setLogoTv(String logoTv) {
        this.logoTv = logoTv;
    }

    public int getRightId() {
        return rightId;
    }

    public void setRightId(int rightId) {
        this.rightId = rightId;
    }

    public String getRightTv() {
        return rightTv;
    }

    public void setRightTv(String rightTv) {
        this.rightTv = rightTv;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSno() {
        return sno;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }

    public String getAppkey() {
        return appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
