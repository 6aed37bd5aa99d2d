/*
 * Base of every reply here: code and message are read first, and subclasses add their own data
 * field next to them.
 */
package com.garriro.iceriver.entity.response;

/**
 * 所有接口返回的基类: code 1 成功, 500 失败 (message 为原因)
 */
public class StatusEntity {

    /**
     * Stays 0 when nothing sets it, which is neither the success nor the failure value.
     */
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
