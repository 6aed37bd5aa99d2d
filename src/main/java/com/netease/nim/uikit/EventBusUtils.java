/*
 * Sends registration, unregistration and sticky posts to the default EventBus instance, so every
 * caller shares one bus and its stored sticky events.
 */
package com.netease.nim.uikit;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 的简单封装
 */
public class EventBusUtils {

    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void postSticky(Object event) {
        EventBus.getDefault().postSticky(event);
    }
}
