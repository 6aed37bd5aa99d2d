// Stand-in for the NetEase IM SDK: logs the IM account in and out.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

public interface AuthService {
    /** Logs in; messages that reached the account while it was away are then delivered to the observers. */
    AbortableFuture<LoginInfo> login(LoginInfo info);

    void logout();
}
