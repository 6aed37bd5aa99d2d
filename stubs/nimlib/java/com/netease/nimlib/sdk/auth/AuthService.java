// Stand-in for the NetEase IM SDK: logs the IM account in and out.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

public interface AuthService {
    /** Logs in; the account's history and recent contacts are then taken in from the IM cloud. */
    AbortableFuture<LoginInfo> login(LoginInfo info);

    void logout();
}
