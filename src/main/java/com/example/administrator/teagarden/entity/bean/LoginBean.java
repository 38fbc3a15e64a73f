package com.example.administrator.teagarden.entity.bean;

/**
 * Reply of register and every login; tokenKey goes into the valToken header.
 */
public class LoginBean {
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
        private String tokenKey;

        public String getTokenKey() {
            return tokenKey;
        }
    }
}
