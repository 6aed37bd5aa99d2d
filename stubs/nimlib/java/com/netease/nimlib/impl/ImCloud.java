// Stand-in for the NetEase IM SDK: the one seam to the IM cloud (accounts, messages, recent-contact marks, teams
// and members). With the system property iceriver.server set, each call is a POST to the server stand-in
// (index.php?g=im&m=cloud&a=<call>); unset, a small cloud in this process answers the same calls. Calls block:
// the client makes them on its worker thread.
package com.netease.nimlib.impl;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

final class ImCloud {
    private static final OkHttpClient http = new OkHttpClient();

    /** A refused call with the IM code the SDK reports (302 bad login, 404 unknown, 802 not a member, 415 no network). */
    static final class Failure extends Exception {
        final int code;

        Failure(int code) {
            super("IM code " + code);
            this.code = code;
        }
    }

    private ImCloud() {
    }

    /**
     * Calls the cloud. Every call carries "accid" and "token"; calls: login, logout, send (uuid, to, type,
     * msgType, content, attach, ext, time → id), sync (since → messages, teams, sessions), mark (session, type,
     * read/deleted), createTeam (name, type, members → team), members (tid).
     * @return the reply's data (JSONObject or JSONArray)
     */
    static Object call(String action, Map<String, String> params) throws Failure {
        String server = System.getProperty("iceriver.server");
        try {
            if (server == null || server.isEmpty()) {
                return Memory.handle(action, params);
            }
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getValue() != null) {
                    form.add(e.getKey(), e.getValue());
                }
            }
            Request request = new Request.Builder().url(server + "/index.php?g=im&m=cloud&a=" + action).post(form.build()).build();
            try (Response response = http.newCall(request).execute()) {
                JSONObject reply = new JSONObject(response.body().string());
                if (reply.getInt("code") != 1) {
                    throw new Failure(reply.getInt("code"));
                }
                return reply.opt("data");
            }
        } catch (IOException | JSONException e) {
            throw new Failure(415);
        }
    }

    /** The cloud in this process, for running without the server stand-in: any non-empty token logs in. */
    private static final class Memory {
        private static final JSONArray messages = new JSONArray();
        private static final JSONArray teams = new JSONArray();
        private static final List<String[]> members = new ArrayList<>();
        private static final JSONArray sessions = new JSONArray();

        static synchronized Object handle(String action, Map<String, String> p) throws Failure, JSONException {
            String me = p.get("accid");
            if (empty(me) || empty(p.get("token"))) {
                throw new Failure(302);
            }
            switch (action) {
                case "send": {
                    String to = p.get("to");
                    if ("Team".equals(p.get("type")) && !isMember(to, me)) {
                        throw new Failure(802);
                    }
                    JSONObject m = new JSONObject();
                    for (Map.Entry<String, String> e : p.entrySet()) {
                        m.put(e.getKey(), e.getValue());
                    }
                    m.remove("token");
                    m.remove("accid");
                    m.put("from", me);
                    m.put("id", messages.length() + 1);
                    messages.put(m);
                    return new JSONObject().put("id", m.getLong("id"));
                }
                case "sync": {
                    long since = Long.parseLong(p.get("since"));
                    JSONArray mine = new JSONArray();
                    for (int i = (int) since; i < messages.length(); i++) {
                        JSONObject m = messages.getJSONObject(i);
                        String to = m.getString("to");
                        if ("Team".equals(m.getString("type")) ? isMember(to, me) : me.equals(to) || me.equals(m.getString("from"))) {
                            mine.put(m);
                        }
                    }
                    JSONArray myTeams = new JSONArray();
                    for (int i = 0; i < teams.length(); i++) {
                        if (isMember(teams.getJSONObject(i).getString("tid"), me)) {
                            myTeams.put(teams.getJSONObject(i));
                        }
                    }
                    JSONArray marks = new JSONArray();
                    for (int i = 0; i < sessions.length(); i++) {
                        if (me.equals(sessions.getJSONObject(i).getString("accid"))) {
                            marks.put(sessions.getJSONObject(i));
                        }
                    }
                    return new JSONObject().put("messages", mine).put("teams", myTeams).put("sessions", marks);
                }
                case "mark": {
                    JSONObject mark = new JSONObject().put("accid", me).put("session", p.get("session")).put("type", p.get("type"));
                    for (String k : new String[]{"read", "deleted"}) {
                        mark.put(k, p.get(k) == null ? 0 : Long.parseLong(p.get(k)));
                    }
                    sessions.put(mark);
                    return new JSONObject();
                }
                case "createTeam": {
                    JSONObject team = new JSONObject().put("tid", String.valueOf(100001 + teams.length())).put("name", p.get("name"));
                    teams.put(team);
                    Set<String> accounts = new LinkedHashSet<>();
                    accounts.add(me);
                    if (!empty(p.get("members"))) {
                        for (String a : p.get("members").split(",")) {
                            accounts.add(a);
                        }
                    }
                    for (String a : accounts) {
                        members.add(new String[]{team.getString("tid"), a});
                    }
                    return team;
                }
                case "members": {
                    JSONArray list = new JSONArray();
                    for (String[] m : members) {
                        if (m[0].equals(p.get("tid"))) {
                            list.put(new JSONObject().put("tid", m[0]).put("account", m[1]));
                        }
                    }
                    return list;
                }
                default:
                    return new JSONObject();
            }
        }

        private static boolean isMember(String tid, String account) {
            for (String[] m : members) {
                if (m[0].equals(tid) && m[1].equals(account)) {
                    return true;
                }
            }
            return false;
        }

        private static boolean empty(String s) {
            return s == null || s.isEmpty();
        }
    }
}
