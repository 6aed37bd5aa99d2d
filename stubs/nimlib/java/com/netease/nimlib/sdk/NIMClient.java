// Stand-in for the NetEase IM SDK: entry point that hands out the IM services (all served by one client, ImClient).
package com.netease.nimlib.sdk;

import com.netease.nimlib.impl.ImClient;

public final class NIMClient {

    private NIMClient() {
    }

    /**
     * Returns the service of the given interface: AuthService, MsgService, MsgServiceObserve,
     * TeamService or UserServiceObserve.
     */
    public static <T> T getService(Class<T> clazz) {
        return clazz.cast(ImClient.get());
    }
}
