/*
 * Carries either a reading entry or a day entry in one class; getItemType tells which, and the
 * fields of the other kind stay null.
 */
package com.example.administrator.teagarden.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One entry of a station chart's menus: item type 0 is a reading (type), 1 a day (week, day of
 * month, date "yyyy-MM-dd").
 */
public class StationMenuItem implements MultiItemEntity {
    /**
     * The chad library's multi-item adapter reads this through getItemType to choose each row's
     * layout.
     */
    private int itemType;
    private String type;
    /**
     * Shared by both kinds of entry; false until set.
     */
    private boolean checked;
    private String week;
    private String day;
    private String date;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
