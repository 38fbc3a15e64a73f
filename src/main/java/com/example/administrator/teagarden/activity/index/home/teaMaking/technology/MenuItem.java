package com.example.administrator.teagarden.activity.index.home.teaMaking.technology;

/**
 * One step of the processing menu above the photo pager: its number from "1", its name, whether
 * it is the page shown (position) and whether its photo is chosen (selected).
 */
public class MenuItem {
    private String num;
    private String message;
    private boolean position;
    private boolean selected;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isPosition() {
        return position;
    }

    public void setPosition(boolean position) {
        this.position = position;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
