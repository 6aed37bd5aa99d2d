package com.garriro.iceriver.entity;

/**
 * One titled row of a list.
 */
public class HomeRcEntity {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
