/*
 * Refreshes unread counts and broadcasts them on the default EventBus. updateNotify(key) first
 * posts the key string itself to subscribers and then fetches the counts. On a code 1 reply, the
 * fetch posts an EventBusData keyed "notify" whose map holds the doctor, platform and team counts
 * under "doc", "plat" and "team".
 */
package com.garriro.iceriver.utils;

import com.netease.nim.uikit.business.contact.EventBusData;
import com.garriro.iceriver.entity.response.CircleNotifyEntity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class NotifyUtils {
    public static void updateNotify(String key) {

        // Subscribers to String events get the key at once, before the counts request is sent.
        EventBus.getDefault().post(key);
        updateNotify();
    }
    public static void updateNotify() {
        HttpLoader.post("https://api.example/index.php?g=team&m=team&a=allnum", TokenParams.getParams(), CircleNotifyEntity.class, new HttpLoader.HttpListener() {
            @Override
            public void onSuccess(Object o) {
                CircleNotifyEntity response = (CircleNotifyEntity) o;
                String docNumStr = response.getData().getDoctornum();//医生新消息
                String platNumStr = response.getData().getHuizhennum();//平台
                String teamNumStr = response.getData().getTeamnum();//团队管理新消息
                //发送消息，刷新
                EventBusData data = new EventBusData();
                data.setKay("notify");
                // The counts are put in the map as the server's strings, with no parsing.
                Map<String,String> map = new HashMap<>();
                map.put("doc",docNumStr);
                map.put("plat",platNumStr);
                map.put("team",teamNumStr);
                data.setMap(map);
                EventBus.getDefault().post(data);
            }
        });
    }

}
