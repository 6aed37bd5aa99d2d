package com.netease.nim.uikit;

/**
 * Sticky EventBus event posted when a consultation has been ended from the chat panel.
 */
public class Finish_ac {
    private final String msg;

    public Finish_ac(String msg) {
        this.msg = msg;
    }
}
