package com.netease.nim.uikit.business;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Background service the main screen starts so the app process, and with it the IM connection
 * and its message alerts, keeps running while the app is in the background.
 */
public class MyServices extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
