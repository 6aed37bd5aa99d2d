package com.netease.nim.uikit.tryine.bean;

/**
 * Common reply of the app server: code 1 means success, otherwise message says why.
 */
public class StatusEntity {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
