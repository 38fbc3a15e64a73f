package com.example.administrator.teagarden.entity.beauty;

/**
 * A child row of the feedback and notice lists: two lines of text.
 */
public class FeedbackItemBeauty {
    private String message;
    private String message2;

    public FeedbackItemBeauty(String message, String message2) {
        this.message = message;
        this.message2 = message2;
    }

    public String getMessage() {
        return message;
    }

    public String getMessage2() {
        return message2;
    }
}
