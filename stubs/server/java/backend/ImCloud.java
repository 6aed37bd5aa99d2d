package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

import static backend.BackendServer.need;

/**
 * The backend stand-in's part of the IM cloud, which the IM SDK stand-in (com.netease.nimlib.impl.ImCloud) calls at
 * {@code index.php?g=im&m=cloud&a=..}: IM accounts (the doctors' yx_accid/yx_token of "users", the patients of
 * "im_accounts"), messages ("im_messages", ids in order), each account's marks on its recent contacts
 * ("im_sessions": read and deleted up to a message id), teams and their members ("im_teams", "im_members").
 * A refused call answers with the IM code the SDK reports (302 bad login, 404 unknown receiver, 802 not a member).
 */
public class ImCloud {

    static void register(BackendServer s) {
        on(s, "login", p -> {
            String accid = p.get("accid");
            if (s.find("im_online", "accid", accid) == null) s.table("im_online").add(row("accid", accid));
            return new JsonObject();
        });
        on(s, "logout", p -> {
            String accid = p.get("accid");
            JsonObject online = s.find("im_online", "accid", accid);
            if (online != null) s.table("im_online").remove(online);
            return new JsonObject();
        });
        on(s, "send", p -> {
            String from = p.get("accid");
            String to = need(p, "to", "no receiver");
            String type = need(p, "type", "no session type");
            if ("Team".equals(type)) {
                if (s.find("im_teams", "tid", to) == null) return failure(404, "no such team");
                if (!isMember(s, to, from)) return failure(802, "not a member");
            } else if (!known(s, to)) {
                return failure(404, "no such account");
            }
            JsonObject m = store(s, from, to, type, p.get("msgType"), p.get("content"));
            for (String k : new String[]{"uuid", "attach", "ext", "time"}) if (p.get(k) != null) m.addProperty(k, p.get(k));
            return row("id", m.get("id").getAsString());
        });
        on(s, "sync", p -> {
            String accid = p.get("accid");
            long since = p.get("since") == null ? 0 : Long.parseLong(p.get("since"));
            JsonObject data = new JsonObject();
            JsonArray messages = new JsonArray();
            for (JsonElement e : s.table("im_messages")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("id").getAsLong() > since && visible(s, m, accid)) messages.add(m);
            }
            JsonArray teams = new JsonArray();
            for (JsonElement e : s.table("im_teams")) {
                if (isMember(s, e.getAsJsonObject().get("tid").getAsString(), accid)) teams.add(e);
            }
            JsonArray sessions = new JsonArray();
            for (JsonElement e : s.table("im_sessions")) {
                if (accid.equals(e.getAsJsonObject().get("accid").getAsString())) sessions.add(e);
            }
            data.add("messages", messages);
            data.add("teams", teams);
            data.add("sessions", sessions);
            return data;
        });
        on(s, "mark", p -> {
            String accid = p.get("accid");
            String session = need(p, "session", "no session");
            String type = need(p, "type", "no session type");
            JsonObject mark = null;
            for (JsonElement e : s.table("im_sessions")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("accid").getAsString().equals(accid) && o.get("session").getAsString().equals(session)
                        && o.get("type").getAsString().equals(type)) mark = o;
            }
            if (mark == null) {
                mark = row("accid", accid);
                mark.addProperty("session", session);
                mark.addProperty("type", type);
                mark.addProperty("read", 0);
                mark.addProperty("deleted", 0);
                s.table("im_sessions").add(mark);
            }
            for (String k : new String[]{"read", "deleted"}) {
                if (p.get(k) != null) mark.addProperty(k, Math.max(mark.get(k).getAsLong(), Long.parseLong(p.get(k))));
            }
            return new JsonObject();
        });
        on(s, "createTeam", p -> {
            String owner = p.get("accid");
            int tid = 2000;
            for (JsonElement e : s.table("im_teams")) tid = Math.max(tid, e.getAsJsonObject().get("tid").getAsInt());
            JsonObject team = row("tid", String.valueOf(tid + 1));
            team.addProperty("name", p.get("name") == null ? "群聊" : p.get("name"));
            team.addProperty("type", p.get("type") == null ? "Normal" : p.get("type"));
            team.addProperty("owner", owner);
            s.table("im_teams").add(team);
            Set<String> members = new HashSet<>();
            members.add(owner);
            String list = p.get("members");
            if (list != null && !list.isEmpty()) for (String a : list.split(",")) members.add(a.trim());
            for (String a : members) addMember(s, team.get("tid").getAsString(), a, null);
            return team;
        });
        on(s, "members", p -> {
            String tid = need(p, "tid", "no team");
            if (s.find("im_teams", "tid", tid) == null) return failure(404, "no such team");
            JsonArray list = new JsonArray();
            for (JsonElement e : s.table("im_members")) {
                if (tid.equals(e.getAsJsonObject().get("tid").getAsString())) list.add(e);
            }
            return list;
        });
    }

    /**
     * Stores a message another device sends (a doctor on another phone, a patient's app): a text, or with attach
     * (the attachment's JSON) a custom message.
     * @param type "P2P" (to = account) or "Team" (to = team id)
     */
    public static JsonObject send(BackendServer s, String from, String to, String type, String text, String attach) {
        synchronized (s) {
            JsonObject m = store(s, from, to, type, attach == null ? "text" : "custom", text);
            if (attach != null) m.addProperty("attach", attach);
            return m;
        }
    }

    /** Adds an account to a team (e.g. a patient to the team of a consultation). */
    public static void addMember(BackendServer s, String tid, String account, String nick) {
        synchronized (s) {
            if (isMember(s, tid, account)) return;
            JsonObject m = row("tid", tid);
            m.addProperty("account", account);
            if (nick != null) m.addProperty("nick", nick);
            s.table("im_members").add(m);
        }
    }

    private static JsonObject store(BackendServer s, String from, String to, String type, String msgType, String content) {
        JsonObject m = row("id", String.valueOf(nextId(s)));
        m.addProperty("uuid", "srv-" + m.get("id").getAsString());
        m.addProperty("from", from);
        m.addProperty("to", to);
        m.addProperty("type", type);
        m.addProperty("msgType", msgType == null ? "text" : msgType);
        if (content != null) m.addProperty("content", content);
        m.addProperty("time", String.valueOf(System.currentTimeMillis()));
        s.table("im_messages").add(m);
        return m;
    }

    private static long nextId(BackendServer s) {
        long max = 0;
        for (JsonElement e : s.table("im_messages")) max = Math.max(max, e.getAsJsonObject().get("id").getAsLong());
        return max + 1;
    }

    /** An endpoint of the IM cloud; every call carries the IM account and its token (else code 302). */
    private static void on(BackendServer s, String a, BackendServer.Action action) {
        s.on("im", "cloud", a, p -> {
            String accid = p.get("accid");
            JsonObject doctor = accid == null ? null : s.find("users", "yx_accid", accid);
            JsonObject other = accid == null ? null : s.find("im_accounts", "accid", accid);
            String token = doctor != null ? doctor.get("yx_token").getAsString() : other != null ? other.get("token").getAsString() : null;
            if (token == null || !token.equals(p.get("token"))) return failure(302, "账号或密码错误");
            return action.handle(p);
        });
    }

    private static boolean known(BackendServer s, String accid) {
        return s.find("users", "yx_accid", accid) != null || s.find("im_accounts", "accid", accid) != null;
    }

    private static boolean isMember(BackendServer s, String tid, String accid) {
        for (JsonElement e : s.table("im_members")) {
            JsonObject m = e.getAsJsonObject();
            if (tid.equals(m.get("tid").getAsString()) && accid.equals(m.get("account").getAsString())) return true;
        }
        return false;
    }

    private static boolean visible(BackendServer s, JsonObject m, String accid) {
        String to = m.get("to").getAsString();
        if ("Team".equals(m.get("type").getAsString())) return isMember(s, to, accid);
        return accid.equals(to) || accid.equals(m.get("from").getAsString());
    }

    private static JsonObject failure(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject row(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }
}
