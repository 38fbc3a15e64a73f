package com.example.administrator.teagarden.entity;

/**
 * Envelope of the typed replies: code 200 on success, msg otherwise, and the data in repData.
 */
public class BaseResponse<T> {
    private int code;
    private String msg;
    private T repData;

    public boolean isSuccess() {
        return code == 200;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getRepData() {
        return repData;
    }
}
