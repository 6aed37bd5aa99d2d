/*
 * Runs a background thread that posts to a server endpoint every 10 seconds. Each successful
 * response is turned into three count strings (doc, plat, team) in an EventBusData keyed "notify"
 * and published on the default EventBus, where MainActivity reads it. onStartCommand starts the
 * thread only when none is running, and onDestroy clears the shared poller field. The loop sees
 * that after its next sleep and exits.
 */
package com.garriro.iceriver.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;
import android.support.annotation.Nullable;

import com.netease.nim.uikit.business.contact.EventBusData;
import com.garriro.iceriver.entity.response.CircleNotifyEntity;
import com.garriro.iceriver.utils.HttpLoader;
import com.garriro.iceriver.utils.TokenParams;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class NotifyService extends Service {
    /** The one polling thread; onDestroy clears it, which ends its loop. */
    private volatile Thread poller;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Repeated start commands leave the running thread alone, so at most one loop is started
        // while poller is set.
        if (poller != null) {
            return super.onStartCommand(intent, flags, startId);
        }
        poller = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    // Sleeping first means the first request goes out 10 s after start. After
                    // onDestroy, the thread can stay asleep for up to 10 s before it notices and
                    // ends.
                    SystemClock.sleep(10000);
                    // Comparing against the current thread ends this loop once poller is cleared
                    // or points to a different thread.
                    if (poller != Thread.currentThread()) {
                        break;
                    }
                    // The token parameters are fetched again on every poll, so each request uses
                    // the current values.
                    HttpLoader.post("https://app.store.example/index.php?g=team&m=team&a=allnum", TokenParams.getParams(), CircleNotifyEntity.class, new HttpLoader.HttpListener() {
                        @Override
                        public void onSuccess(Object object) {
                            CircleNotifyEntity entity = (CircleNotifyEntity) object;
                            String docNumStr=entity.getData().getDoctornum();
                            String platNumStr=entity.getData().getHuizhennum();
                            String teamNumStr=entity.getData().getTeamnum();
                            EventBusData data=new EventBusData();
                            // The key "notify" and the map keys doc, plat and team must match what
                            // MainActivity.onMessageEvent(EventBusData) reads; the counts are
                            // passed as strings and parsed there.
                            data.setKay("notify");
                            Map<String,String> map=new HashMap<>();
                            map.put("doc",docNumStr);
                            map.put("plat",platNumStr);
                            map.put("team",teamNumStr);
                            data.setMap(map);
                            EventBus.getDefault().post(data);
                        }
                    });
                }
            }
        });
        poller.start();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // Clearing the field is the only stop signal the polling loop checks.
        poller = null;
        super.onDestroy();
    }
}
