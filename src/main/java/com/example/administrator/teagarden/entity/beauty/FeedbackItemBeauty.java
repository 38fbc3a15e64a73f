package com.example.administrator.teagarden.entity.beauty;

/**
 * A row under a feedback or notice group: its message, and a second text (a state, or the
 * notice's title).
 */
public class FeedbackItemBeauty {
    private String message;
    private String second;

    public FeedbackItemBeauty(String message, String second) {
        this.message = message;
        this.second = second;
    }

    public String getMessage() {
        return message;
    }
}
