package com.example.administrator.teagarden.entity.bean;

/**
 * One photo sent inside a form value (base64Images): the image as base64 and its file suffix.
 */
public class ImgBase64Bean {
    private String imgBase64;
    private String suffix;

    public void setImgBase64(String imgBase64) {
        this.imgBase64 = imgBase64;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }
}
