// Stand-in for the NetEase IM SDK: observers of incoming messages, sent messages and recent-contact changes and deletions (register=false removes).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface MsgServiceObserve {
    /** Messages from other accounts that reached the logged-in account after its login. */
    void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register);

    /** Each message the logged-in account has sent. */
    void observeMsgStatus(Observer<IMMessage> observer, boolean register);

    /** Recent contacts that changed. */
    void observeRecentContact(Observer<List<RecentContact>> observer, boolean register);

    /** A recent contact that was deleted. */
    void observeRecentContactDeleted(Observer<RecentContact> observer, boolean register);
}
