package com.garriro.iceriver.entity;

/**
 * One row of the "mine" menu: icon, title and an optional status badge.
 */
public class MineListEntity {

    private int icon;
    private String title;
    private String status;

    public MineListEntity(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public MineListEntity(int icon, String title, String status) {
        this(icon, title);
        this.status = status;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }
}
