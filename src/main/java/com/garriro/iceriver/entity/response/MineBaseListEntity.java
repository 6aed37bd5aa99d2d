package com.garriro.iceriver.entity.response;

/**
 * One honour or focus row as the edit list shows it; id is the rid or zid it was read from.
 */
public class MineBaseListEntity {

    private String id;
    private String user_id;
    private String msg;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
