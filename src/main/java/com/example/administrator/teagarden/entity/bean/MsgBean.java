package com.example.administrator.teagarden.entity.bean;

/**
 * Reply of requests that carry no data: code "200" on success, msg otherwise.
 */
public class MsgBean {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
