/*
 * Mutable event object sent over EventBus. kay names the kind of event, and value, count and map
 * carry its payload. The poster and the subscriber decide which fields apply to each kind.
 */
package com.netease.nim.uikit.business.contact;

import java.util.Map;

/**
 * EventBus 事件: kay 区分事件种类 ("notify", "cancel", "num"), 其余字段按种类使用
 */
public class EventBusData {

    private String kay;
    private int value;
    private int count;
    /**
     * Held as the reference given, with no copy, and null until set.
     */
    private Map<String, String> map;

    public String getKay() {
        return kay;
    }

    public void setKay(String kay) {
        this.kay = kay;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }
}
