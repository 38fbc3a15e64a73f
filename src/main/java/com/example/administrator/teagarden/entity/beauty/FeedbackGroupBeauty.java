package com.example.administrator.teagarden.entity.beauty;

/**
 * Header of an expandable feedback or notice group: its title, its result (a state such as "0"/"1",
 * or the notice's title) and its time text.
 */
public class FeedbackGroupBeauty {
    private String title;
    private String result;
    private String time;

    public FeedbackGroupBeauty(String title, String result, String time) {
        this.title = title;
        this.result = result;
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public String getResult() {
        return result;
    }

    public String getTime() {
        return time;
    }
}
