/*
 * In-memory holder for one news item: a decoded Bitmap image plus name, type and time strings.
 */
package com.example.administrator.teagarden.entity;

import android.graphics.Bitmap;

public class DynamicEntity {
    /**
     * Holds the Bitmap object itself, so an instance keeps the whole image in memory for as long
     * as it is referenced.
     */
    private Bitmap NewsImg;
    private String NewsName;
    private String NewsType;

    public Bitmap getNewsImg() {
        return NewsImg;
    }

    public void setNewsImg(Bitmap newsImg) {
        NewsImg = newsImg;
    }

    public String getNewsName() {
        return NewsName;
    }

    public void setNewsName(String newsName) {
        NewsName = newsName;
    }

    public String getNewsType() {
        return NewsType;
    }

    public void setNewsType(String newsType) {
        NewsType = newsType;
    }

    public String getNewsTime() {
        return NewsTime;
    }

    public void setNewsTime(String newsTime) {
        NewsTime = newsTime;
    }

    private String NewsTime;
}
