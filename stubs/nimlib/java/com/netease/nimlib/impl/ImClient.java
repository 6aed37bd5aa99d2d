// Stand-in for the NetEase IM SDK: the IM client of this app. Serves every IM service. It keeps, per account, the
// messages taken in from the IM cloud (ImCloud), the teams and the marks on recent contacts, and builds the recent
// contacts from them; a worker thread makes the cloud calls and polls the cloud while an account is logged in.
// Observers and callbacks are called on the main thread.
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
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Runs every service from one instance: changes to an account's messages, marks and teams are made
 * under the instance lock, cloud calls queue on the single daemon worker so they run in the order
 * they were made, and each sync answer is merged into recent-contact and receive events. Unlike
 * the real SDK, which is pushed messages over its own long-lived connection, this client learns of
 * new messages only by polling every 300 ms from the first successful login on; the poll is never
 * cancelled, only skipped while no one is logged in.
 */
public final class ImClient implements AuthService, MsgService, MsgServiceObserve, TeamService, UserServiceObserve {
    private static final ImClient INSTANCE = new ImClient();
    private static final long POLL_MS = 300;

    private final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "im-client");
            thread.setDaemon(true);
            return thread;
        }
    });
    private LoginInfo login;
    /** Messages that reach the account after this time are new (older ones are its history). */
    private long loginTime;
    private boolean polling;
    private MsgAttachmentParser parser;
    private final Map<String, Local> locals = new HashMap<>();

    private final List<Observer<List<IMMessage>>> receiveObservers = new ArrayList<>();
    private final List<Observer<IMMessage>> statusObservers = new ArrayList<>();
    private final List<Observer<List<RecentContact>>> recentObservers = new ArrayList<>();
    private final List<Observer<RecentContact>> deletedObservers = new ArrayList<>();
    /** The cloud holds no profiles, so nothing calls these. */
    private final List<Observer<List<NimUserInfo>>> userInfoObservers = new ArrayList<>();

    /** What the client keeps for one account. */
    private static final class Local {
        final List<IMMessage> history = new ArrayList<>();
        final Map<String, IMMessage> byUuid = new HashMap<>();
        /** Per session key: {read up to, deleted up to} (cloud ids). */
        final Map<String, long[]> marks = new HashMap<>();
        final Map<String, Team> teams = new HashMap<>();
        Map<String, RecentContact> recents = new HashMap<>();
        long lastId;
    }

    private ImClient() {
    }

    public static ImClient get() {
        return INSTANCE;
    }

    /** The logged-in account, or null. */
    public synchronized String getAccount() {
        return login == null ? null : login.getAccount();
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    // ---- AuthService

    @Override
    public AbortableFuture<LoginInfo> login(final LoginInfo info) {
        final ImFuture<LoginInfo> future = new ImFuture<>();
        final long time = System.currentTimeMillis();
        worker.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ImCloud.call("login", params(info));
                } catch (ImCloud.Failure f) {
                    future.finish(f.code, null);
                    return;
                }
                synchronized (ImClient.this) {
                    login = info;
                    loginTime = time;
                    if (!polling) {
                        polling = true;
                        worker.scheduleWithFixedDelay(new Runnable() {
                            @Override
                            public void run() {
                                poll();
                            }
                        }, POLL_MS, POLL_MS, TimeUnit.MILLISECONDS);
                    }
                }
                poll();
                future.finish(200, info);
            }
        });
        return future;
    }

    @Override
    public synchronized void logout() {
        final LoginInfo who = login;
        login = null;
        if (who != null) {
            call("logout", params(who));
        }
    }

    // ---- MsgService

    @Override
    public InvocationFuture<Void> sendMessage(final IMMessage message, boolean resend) {
        // The resend flag is ignored in this stub. In the real SDK it sends again a message that
        // was kept after a failed send; here a failed send instead removes the message from the
        // history and the recent contacts (see the failure branch below), so there is nothing left
        // to resend.
        final LoginInfo who;
        synchronized (this) {
            who = login;
            if (who == null || !who.getAccount().equals(message.getFromAccount())) {
                return new ImFuture<>(1000, null);
            }
            Local local = local();
            if (!local.byUuid.containsKey(message.getUuid())) {
                local.history.add(message);
                local.byUuid.put(message.getUuid(), message);
            }
            updateRecents();
        }
        dispatch(statusObservers, message);
        final Map<String, String> p = params(who);
        p.put("uuid", message.getUuid());
        p.put("to", message.getSessionId());
        p.put("type", message.getSessionType().name());
        p.put("msgType", message.getMsgType().name());
        p.put("content", message.getContent());
        p.put("attach", message.getAttachment() != null ? message.getAttachment().toJson(true) : message.getAttachJson());
        p.put("ext", message.getRemoteExtension() == null ? null : new JSONObject(message.getRemoteExtension()).toString());
        p.put("time", String.valueOf(message.getTime()));
        final ImFuture<Void> future = new ImFuture<>();
        worker.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject reply = (JSONObject) ImCloud.call("send", p);
                    synchronized (ImClient.this) {
                        message.setServerId(reply.optLong("id"));
                    }
                    future.finish(200, null);
                    poll();
                } catch (ImCloud.Failure f) {
                    synchronized (ImClient.this) {
                        if (login == who) {
                            local().history.remove(message);
                            local().byUuid.remove(message.getUuid());
                            updateRecents();
                        }
                    }
                    dispatch(statusObservers, message);
                    future.finish(f.code, null);
                }
            }
        });
        return future;
    }

    @Override
    public synchronized List<IMMessage> queryMessageListBlock(String sessionId, SessionTypeEnum sessionType) {
        List<IMMessage> list = new ArrayList<>();
        if (login != null) {
            for (IMMessage m : local().history) {
                if (m.getSessionType() == sessionType && m.getSessionId().equals(sessionId)) {
                    list.add(m);
                }
            }
        }
        return list;
    }

    @Override
    public synchronized InvocationFuture<List<RecentContact>> queryRecentContacts() {
        List<RecentContact> list = login == null ? new ArrayList<RecentContact>() : new ArrayList<>(local().recents.values());
        Collections.sort(list, new Comparator<RecentContact>() {
            @Override
            public int compare(RecentContact a, RecentContact b) {
                return Long.compare(b.getTime(), a.getTime());
            }
        });
        return new ImFuture<>(200, list);
    }

    @Override
    public void deleteRecentContact2(final String sessionId, final SessionTypeEnum sessionType) {
        // On the worker after the sends queued before it, so a message just sent is deleted with the contact.
        worker.execute(new Runnable() {
            @Override
            public void run() {
                mark(sessionId, sessionType, 1);
            }
        });
    }

    @Override
    public void clearUnreadCount(String sessionId, SessionTypeEnum sessionType) {
        mark(sessionId, sessionType, 0);
    }

    /** Marks the session read (0) or deleted (1) up to its newest message, here and in the cloud. */
    private synchronized void mark(String sessionId, SessionTypeEnum sessionType, int which) {
        if (login == null || sessionId == null) {
            return;
        }
        Local local = local();
        long upTo = 0;
        for (IMMessage m : local.history) {
            if (m.getSessionType() == sessionType && m.getSessionId().equals(sessionId)) {
                upTo = Math.max(upTo, m.getServerId());
            }
        }
        long[] mark = mark(local, sessionType + "/" + sessionId);
        if (upTo <= mark[which]) {
            return;
        }
        mark[which] = upTo;
        updateRecents();
        Map<String, String> p = params(login);
        p.put("session", sessionId);
        p.put("type", sessionType.name());
        p.put(which == 0 ? "read" : "deleted", String.valueOf(upTo));
        call("mark", p);
    }

    @Override
    public synchronized void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    // ---- taking in what the cloud holds

    /** Asks the cloud for what reached the logged-in account since the last call and takes it in. */
    private void poll() {
        LoginInfo who;
        Map<String, String> p;
        synchronized (this) {
            who = login;
            if (who == null) {
                return;
            }
            p = params(who);
            p.put("since", String.valueOf(local().lastId));
        }
        try {
            JSONObject data = (JSONObject) ImCloud.call("sync", p);
            synchronized (this) {
                if (login == who) {
                    takeIn(data);
                }
            }
        } catch (ImCloud.Failure | JSONException e) {
            // tried again at the next poll
        }
    }

    private void takeIn(JSONObject data) throws JSONException {
        Local local = local();
        String me = login.getAccount();
        JSONArray teams = data.getJSONArray("teams");
        for (int i = 0; i < teams.length(); i++) {
            JSONObject t = teams.getJSONObject(i);
            local.teams.put(t.getString("tid"), new Team(t.getString("tid"), t.optString("name", null)));
        }
        JSONArray sessions = data.getJSONArray("sessions");
        for (int i = 0; i < sessions.length(); i++) {
            JSONObject s = sessions.getJSONObject(i);
            long[] mark = mark(local, s.getString("type") + "/" + s.getString("session"));
            mark[0] = Math.max(mark[0], s.optLong("read"));
            mark[1] = Math.max(mark[1], s.optLong("deleted"));
        }
        List<IMMessage> received = new ArrayList<>();
        JSONArray messages = data.getJSONArray("messages");
        for (int i = 0; i < messages.length(); i++) {
            JSONObject row = messages.getJSONObject(i);
            long id = row.getLong("id");
            local.lastId = Math.max(local.lastId, id);
            IMMessage known = local.byUuid.get(row.optString("uuid"));
            if (known != null) {
                known.setServerId(id);
                continue;
            }
            IMMessage m = toMessage(row, me);
            m.setServerId(id);
            local.history.add(m);
            local.byUuid.put(m.getUuid(), m);
            if (!me.equals(m.getFromAccount()) && m.getTime() >= loginTime) {
                received.add(m);
            }
        }
        if (!received.isEmpty()) {
            dispatch(receiveObservers, received);
        }
        updateRecents();
    }

    /** A message as the cloud holds it, seen by account me: a P2P session is named by the other party. */
    private IMMessage toMessage(JSONObject row, String me) throws JSONException {
        String from = row.getString("from");
        String to = row.getString("to");
        SessionTypeEnum type = SessionTypeEnum.valueOf(row.getString("type"));
        IMMessage m = new IMMessage(row.getString("uuid"), type == SessionTypeEnum.P2P && to.equals(me) ? from : to, type, from,
                MsgTypeEnum.valueOf(row.optString("msgType", "text")), row.optLong("time"));
        m.setContent(row.optString("content", null));
        String attach = row.optString("attach", null);
        if (attach != null) {
            m.setAttachJson(attach);
            m.setAttachment(parser == null ? null : parser.parse(attach));
        }
        String ext = row.optString("ext", null);
        if (ext != null) {
            JSONObject o = new JSONObject(ext);
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = o.keys(); keys.hasNext(); ) {
                String k = keys.next();
                map.put(k, o.get(k));
            }
            m.setRemoteExtension(map);
        }
        return m;
    }

    /**
     * Builds the recent contacts from the history and the marks (a session is unread from its read mark on and
     * hidden while its newest message is at or before its deleted mark) and tells the observers what changed.
     */
    private void updateRecents() {
        Local local = local();
        String me = login.getAccount();
        Map<String, RecentContact> now = new LinkedHashMap<>();
        Map<String, IMMessage> last = new HashMap<>();
        for (IMMessage m : local.history) {
            String key = m.getSessionType() + "/" + m.getSessionId();
            RecentContact contact = now.get(key);
            if (contact == null) {
                contact = new RecentContact(m.getSessionId(), m.getSessionType());
                now.put(key, contact);
            }
            long[] mark = local.marks.get(key);
            contact.update(m, summary(m), !me.equals(m.getFromAccount()) && m.getServerId() > (mark == null ? 0 : mark[0]));
            last.put(key, m);
        }
        for (Iterator<Map.Entry<String, RecentContact>> it = now.entrySet().iterator(); it.hasNext(); ) {
            String key = it.next().getKey();
            long[] mark = local.marks.get(key);
            long id = last.get(key).getServerId();
            if (mark != null && id != 0 && id <= mark[1]) {
                it.remove();
            }
        }
        List<RecentContact> changed = new ArrayList<>();
        for (Map.Entry<String, RecentContact> e : now.entrySet()) {
            RecentContact before = local.recents.get(e.getKey());
            RecentContact after = e.getValue();
            if (before == null || before.getTime() != after.getTime() || before.getUnreadCount() != after.getUnreadCount()
                    || !String.valueOf(before.getContent()).equals(String.valueOf(after.getContent()))) {
                changed.add(after);
            }
        }
        for (Map.Entry<String, RecentContact> e : local.recents.entrySet()) {
            if (!now.containsKey(e.getKey())) {
                dispatch(deletedObservers, e.getValue());
            }
        }
        local.recents = now;
        if (!changed.isEmpty()) {
            dispatch(recentObservers, changed);
        }
    }

    private Local local() {
        Local local = locals.get(login.getAccount());
        if (local == null) {
            local = new Local();
            locals.put(login.getAccount(), local);
        }
        return local;
    }

    private static long[] mark(Local local, String key) {
        long[] mark = local.marks.get(key);
        if (mark == null) {
            mark = new long[2];
            local.marks.put(key, mark);
        }
        return mark;
    }

    private static Map<String, String> params(LoginInfo who) {
        Map<String, String> p = new HashMap<>();
        p.put("accid", who.getAccount());
        p.put("token", who.getToken());
        return p;
    }

    /** A cloud call whose answer nobody waits for. */
    private void call(final String action, final Map<String, String> p) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ImCloud.call(action, p);
                } catch (ImCloud.Failure ignored) {
                    // the cloud keeps its old state
                }
            }
        });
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
        final LoginInfo who;
        synchronized (this) {
            who = login;
        }
        if (who == null) {
            return new ImFuture<>(1000, null);
        }
        Object name = fields == null ? null : fields.get(TeamFieldEnum.Name);
        final Map<String, String> p = params(who);
        p.put("name", name == null ? null : name.toString());
        p.put("type", type.name());
        StringBuilder list = new StringBuilder();
        for (String account : members == null ? Collections.<String>emptyList() : members) {
            list.append(list.length() == 0 ? "" : ",").append(account);
        }
        p.put("members", list.toString());
        final ImFuture<Team> future = new ImFuture<>();
        worker.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject t = (JSONObject) ImCloud.call("createTeam", p);
                    Team team = new Team(t.getString("tid"), t.optString("name", null));
                    synchronized (ImClient.this) {
                        if (login == who) {
                            local().teams.put(team.getId(), team);
                        }
                    }
                    future.finish(200, team);
                } catch (ImCloud.Failure f) {
                    future.finish(f.code, null);
                } catch (JSONException e) {
                    future.finish(1000, null);
                }
            }
        });
        return future;
    }

    @Override
    public InvocationFuture<List<TeamMember>> queryMemberList(String teamId) {
        final LoginInfo who;
        synchronized (this) {
            who = login;
        }
        if (who == null) {
            return new ImFuture<>(1000, null);
        }
        final Map<String, String> p = params(who);
        p.put("tid", teamId);
        final ImFuture<List<TeamMember>> future = new ImFuture<>();
        worker.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONArray rows = (JSONArray) ImCloud.call("members", p);
                    List<TeamMember> list = new ArrayList<>();
                    for (int i = 0; i < rows.length(); i++) {
                        JSONObject m = rows.getJSONObject(i);
                        list.add(new TeamMember(m.getString("account"), m.optString("nick", null)));
                    }
                    future.finish(200, list);
                } catch (ImCloud.Failure f) {
                    future.finish(f.code, null);
                } catch (JSONException e) {
                    future.finish(1000, null);
                }
            }
        });
        return future;
    }

    @Override
    public synchronized Team queryTeamBlock(String teamId) {
        return login == null ? null : local().teams.get(teamId);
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
