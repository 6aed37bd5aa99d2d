// Stand-in for the NetEase IM SDK: sends messages and keeps the logged-in account's history and recent contacts.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface MsgService {
    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    /** Messages of one session, oldest first. */
    List<IMMessage> queryMessageListBlock(String sessionId, SessionTypeEnum sessionType);

    /** Recent contacts, newest first. */
    InvocationFuture<List<RecentContact>> queryRecentContacts();

    void deleteRecentContact2(String sessionId, SessionTypeEnum sessionType);

    void clearUnreadCount(String sessionId, SessionTypeEnum sessionType);

    /** Parser for received custom attachments; without one they arrive with a null attachment. */
    void registerCustomAttachmentParser(MsgAttachmentParser parser);
}
