package com.netease.nim.uikit.tryine.bean;

/**
 * Reply of the chat server (verify_send, send_msg): code 0 means accepted, 1 to 5 name the reason
 * for a refusal.
 */
public class CodeBean {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
