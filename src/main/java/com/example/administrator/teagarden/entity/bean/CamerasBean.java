/*
 * Reads only code and msg, both Strings; any data in the reply is ignored.
 */
package com.example.administrator.teagarden.entity.bean;

/**
 * Reply of adding a camera.
 */
public class CamerasBean {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
