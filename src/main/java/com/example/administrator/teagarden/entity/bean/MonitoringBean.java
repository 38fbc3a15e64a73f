package com.example.administrator.teagarden.entity.bean;

/**
 * Reply of adding a monitoring station.
 */
public class MonitoringBean {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
