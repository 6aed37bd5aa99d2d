// Stand-in for the NetEase IM SDK: the IM client of this app. Serves every IM service, keeps the logged-in
// account's recent contacts and unread counts in memory, takes in the messages the IM cloud (ImCloud) holds
// for the account and calls the observers on the main thread.
package com.netease.nimlib.impl;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.UserServiceObserve;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ImClient implements AuthService, MsgService, MsgServiceObserve, TeamService, UserServiceObserve {
    private static final ImClient INSTANCE = new ImClient();

    private String account;
    private MsgAttachmentParser parser;
    /** Per account: how many of its cloud messages have been taken in. */
    private final Map<String, Integer> seen = new HashMap<>();
    /** Per account: recent contacts by session type and id. */
    private final Map<String, Map<String, RecentContact>> recents = new HashMap<>();

    private final List<Observer<List<IMMessage>>> receiveObservers = new ArrayList<>();
    private final List<Observer<IMMessage>> statusObservers = new ArrayList<>();
    private final List<Observer<List<RecentContact>>> recentObservers = new ArrayList<>();
    private final List<Observer<RecentContact>> deletedObservers = new ArrayList<>();
    /** The in-memory cloud holds no profiles, so nothing calls these yet. */
    private final List<Observer<List<NimUserInfo>>> userInfoObservers = new ArrayList<>();

    private ImClient() {
    }

    public static ImClient get() {
        return INSTANCE;
    }

    /** The logged-in account, or null. */
    public synchronized String getAccount() {
        return account;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    // ---- AuthService

    @Override
    public synchronized AbortableFuture<LoginInfo> login(LoginInfo info) {
        int code = ImCloud.login(info);
        if (code == 200) {
            account = info.getAccount();
            sync();
        }
        return new ImFuture<>(code, info);
    }

    @Override
    public synchronized void logout() {
        account = null;
    }

    // ---- MsgService

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        if (getAccount() == null || !getAccount().equals(message.getFromAccount())) {
            return new ImFuture<>(1000, null);
        }
        ImCloud.send(message);
        dispatch(statusObservers, message);
        return new ImFuture<>(200, null);
    }

    @Override
    public synchronized List<IMMessage> queryMessageListBlock(String sessionId, SessionTypeEnum sessionType) {
        List<IMMessage> list = new ArrayList<>();
        if (account != null) {
            for (IMMessage m : ImCloud.messages(account, 0)) {
                if (m.getSessionType() == sessionType && m.getSessionId().equals(sessionId)) {
                    list.add(m);
                }
            }
        }
        return list;
    }

    @Override
    public synchronized InvocationFuture<List<RecentContact>> queryRecentContacts() {
        List<RecentContact> list = new ArrayList<>(recents().values());
        Collections.sort(list, new Comparator<RecentContact>() {
            @Override
            public int compare(RecentContact a, RecentContact b) {
                return Long.compare(b.getTime(), a.getTime());
            }
        });
        return new ImFuture<>(200, list);
    }

    @Override
    public synchronized void deleteRecentContact2(String sessionId, SessionTypeEnum sessionType) {
        RecentContact contact = recents().remove(sessionType + "/" + sessionId);
        if (contact != null) {
            dispatch(deletedObservers, contact);
        }
    }

    @Override
    public synchronized void clearUnreadCount(String sessionId, SessionTypeEnum sessionType) {
        RecentContact contact = recents().get(sessionType + "/" + sessionId);
        if (contact != null && contact.getUnreadCount() > 0) {
            contact.clearUnread();
            dispatch(recentObservers, Collections.singletonList(contact));
        }
    }

    @Override
    public synchronized void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    /**
     * Takes in the messages the cloud got for the logged-in account since the last call: parses
     * received custom attachments, updates recent contacts and tells the observers.
     */
    synchronized void sync() {
        if (account == null) {
            return;
        }
        Integer done = seen.get(account);
        List<IMMessage> fresh = ImCloud.messages(account, done == null ? 0 : done);
        seen.put(account, (done == null ? 0 : done) + fresh.size());
        List<IMMessage> received = new ArrayList<>();
        Map<String, RecentContact> changed = new LinkedHashMap<>();
        for (IMMessage m : fresh) {
            boolean incoming = !account.equals(m.getFromAccount());
            if (incoming && m.getAttachment() == null && m.getAttachJson() != null && parser != null) {
                m.setAttachment(parser.parse(m.getAttachJson()));
            }
            String key = m.getSessionType() + "/" + m.getSessionId();
            RecentContact contact = recents().get(key);
            if (contact == null) {
                contact = new RecentContact(m.getSessionId(), m.getSessionType());
                recents().put(key, contact);
            }
            contact.update(m, summary(m), incoming);
            changed.put(key, contact);
            if (incoming) {
                received.add(m);
            }
        }
        if (!received.isEmpty()) {
            dispatch(receiveObservers, received);
        }
        if (!changed.isEmpty()) {
            dispatch(recentObservers, new ArrayList<>(changed.values()));
        }
    }

    private Map<String, RecentContact> recents() {
        Map<String, RecentContact> map = recents.get(account);
        if (map == null) {
            map = new HashMap<>();
            recents.put(account, map);
        }
        return map;
    }

    /** Short text of a message for lists: its text, or its kind in brackets. */
    public static String summary(IMMessage m) {
        switch (m.getMsgType()) {
            case image:
                return "[图片]";
            case audio:
                return "[语音]";
            case custom:
                return "[自定义消息]";
            default:
                return m.getContent();
        }
    }

    // ---- TeamService

    @Override
    public InvocationFuture<Team> createTeam(Map<TeamFieldEnum, Serializable> fields, TeamTypeEnum type, String postscript, List<String> members) {
        String creator = getAccount();
        if (creator == null) {
            return new ImFuture<>(1000, null);
        }
        Object name = fields == null ? null : fields.get(TeamFieldEnum.Name);
        return new ImFuture<>(200, ImCloud.createTeam(name == null ? null : name.toString(), creator, members));
    }

    @Override
    public InvocationFuture<List<TeamMember>> queryMemberList(String teamId) {
        return new ImFuture<>(200, ImCloud.members(teamId));
    }

    @Override
    public Team queryTeamBlock(String teamId) {
        return ImCloud.team(teamId);
    }

    // ---- observers

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        observe(receiveObservers, observer, register);
    }

    @Override
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        observe(statusObservers, observer, register);
    }

    @Override
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        observe(recentObservers, observer, register);
    }

    @Override
    public void observeRecentContactDeleted(Observer<RecentContact> observer, boolean register) {
        observe(deletedObservers, observer, register);
    }

    @Override
    public void observeUserInfoUpdate(Observer<List<NimUserInfo>> observer, boolean register) {
        observe(userInfoObservers, observer, register);
    }

    private static <T> void observe(List<Observer<T>> list, Observer<T> observer, boolean register) {
        synchronized (list) {
            list.remove(observer);
            if (register) {
                list.add(observer);
            }
        }
    }

    /** Calls each observer on the main thread, unless it was removed by then. */
    private static <T> void dispatch(final List<Observer<T>> list, final T event) {
        List<Observer<T>> copy;
        synchronized (list) {
            copy = new ArrayList<>(list);
        }
        for (final Observer<T> observer : copy) {
            post(new Runnable() {
                @Override
                public void run() {
                    boolean still;
                    synchronized (list) {
                        still = list.contains(observer);
                    }
                    if (still) {
                        observer.onEvent(event);
                    }
                }
            });
        }
    }
}
