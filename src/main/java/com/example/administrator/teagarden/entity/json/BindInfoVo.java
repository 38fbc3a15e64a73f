package com.example.administrator.teagarden.entity.json;

/**
 * The WeChat account bound to the user (wechat_nickname empty when none).
 */
public class BindInfoVo {
    private String code;
    private String msg;
    private RepDataBean repData;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public RepDataBean getRepData() {
        return repData;
    }

    public static class RepDataBean {
        private String wechat_nickname;

        public String getWechat_nickname() {
            return wechat_nickname;
        }
    }
}
