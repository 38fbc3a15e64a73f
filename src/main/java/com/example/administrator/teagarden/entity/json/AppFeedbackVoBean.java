package com.example.administrator.teagarden.entity.json;

/**
 * Feedback sent from the settings.
 */
public class AppFeedbackVoBean {

    /**
     * Sent as JSON (appFeedbackVo): appfb_type "1", "2" or "3", and the text.
     */
    public static class AppFeedbackVo {
        private String appfb_type;
        private String appfb_content;

        public String getAppfb_type() {
            return appfb_type;
        }

        public void setAppfb_type(String appfb_type) {
            this.appfb_type = appfb_type;
        }

        public void setAppfb_content(String appfb_content) {
            this.appfb_content = appfb_content;
        }
    }
}
