// Stand-in for the NetEase UIKit: facade of the chat UI (IM login, opening chat screens, registering
// message view holders and session customizations).
package com.netease.nim.uikit.api;

import android.content.Context;

import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public final class NimUIKit {

    private NimUIKit() {
    }

    /** Logs the IM account in; the callback is called on the main thread. */
    public static AbortableFuture<LoginInfo> login(LoginInfo info, RequestCallback<LoginInfo> callback) {
        AbortableFuture<LoginInfo> future = NIMClient.getService(AuthService.class).login(info);
        future.setCallback(callback);
        return future;
    }

    /** Opens the chat with one account, with the common P2P customization. */
    public static void startP2PSession(Context context, String account) {
        P2PMessageActivity.start(context, account, NimUIKitImpl.getCommonP2PSessionCustomization());
    }

    /** Opens the chat of a team, with the common team customization. */
    public static void startTeamSession(Context context, String tid) {
        TeamMessageActivity.start(context, tid, NimUIKitImpl.getCommonTeamSessionCustomization());
    }

    /** Messages whose attachment is of the given class are drawn by the given view holder. */
    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attachment, Class<? extends MsgViewHolderBase> viewHolder) {
        NimUIKitImpl.registerMsgItemViewHolder(attachment, viewHolder);
    }

    public static void setCommonP2PSessionCustomization(SessionCustomization customization) {
        NimUIKitImpl.setCommonP2PSessionCustomization(customization);
    }

    public static void setCommonTeamSessionCustomization(SessionCustomization customization) {
        NimUIKitImpl.setCommonTeamSessionCustomization(customization);
    }
}
