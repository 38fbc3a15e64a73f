package com.example.administrator.teagarden.entity.beauty;

/**
 * A group row of the feedback and notice lists: its title, a result ("0" done, "1" in progress;
 * the notice list puts a name there) and its time.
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
