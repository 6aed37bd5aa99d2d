package com.garriro.iceriver.mynew.bean;

import com.garriro.iceriver.entity.response.StatusEntity;

/**
 * Reply of withdraw/withdraw/getSxsm: the withdrawal explanation as HTML.
 */
public class AboutBean extends StatusEntity {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
