/*
 * Answers the doctor-circle endpoints from the friends, teams and team_members tables in memory,
 * finding the caller by token through s.user. A friend request or team application is a row with
 * status "0" that the receiver or the team leader later sets to "1". Deleting a friend, leaving a
 * team or removing a member deletes the row, so the same pair can ask again. Counts, lists, the
 * friends-of-friends search and the team QR codes are rebuilt from the rows on every call, and
 * leader-only endpoints pass through led.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.need;

/**
 * The backend stand-in's endpoints of the doctor circle (friends, requests, teams, counts, team status).
 * Tables: "friends" {id = fid, from_user_id (who asked), to_user_id, status "0" asked / "1" friends},
 * "teams" {id, leader_id, name, abstract}, "team_members" {id = mid, team_id, user_id, status "0" applied /
 * "1" member}. Doctors are the "users" rows.
 */
class Circle {

    /** The team list's notice (sent as the reply's message). */
    static final String TEAM_NOTICE = "加入专家团队，申请通过后可随时向团队负责人咨询学习。";

    static void register(BackendServer s) {
        // ---- status and counts (read by the circle, home and mine tabs) ----
        s.on("Team", "team", "userstatus", p -> {
            String me = id(s.user(p));
            JsonObject data = new JsonObject();
            JsonObject led = s.find("teams", "leader_id", me);
            JsonObject member = led == null ? s.find("team_members", "user_id", me) : null;
            data.addProperty("userstatus", led != null ? 1 : member != null ? 2 : 3);
            data.addProperty("team_id", led != null ? id(led) : member != null ? str(member, "team_id") : "");
            return data;
        });
        s.on("team", "team", "allnum", p -> {
            String me = id(s.user(p));
            int doctors = 0, consultations = 0, teams = 0;
            for (JsonObject f : rows(s, "friends")) {
                if (me.equals(str(f, "to_user_id")) && "0".equals(str(f, "status"))) doctors++;
            }
            // Consultation requests are kept by the referral endpoints: status "0" waits for the receiver.
            for (JsonObject c : rows(s, "consultations")) {
                boolean deleted = c.has("deleted_by") && c.getAsJsonArray("deleted_by").contains(new JsonPrimitive(me));
                if (me.equals(str(c, "to_user_id")) && "0".equals(str(c, "status")) && !deleted) consultations++;
            }
            for (JsonObject m : rows(s, "team_members")) {
                JsonObject team = s.find("teams", "id", str(m, "team_id"));
                if (team != null && me.equals(str(team, "leader_id")) && "0".equals(str(m, "status"))) teams++;
            }
            JsonObject data = new JsonObject();
            data.addProperty("doctornum", String.valueOf(doctors));
            data.addProperty("huizhennum", String.valueOf(consultations));
            data.addProperty("teamnum", String.valueOf(teams));
            return data;
        });

        // ---- doctor friends ----
        s.on("Circle", "circle", "allDoctor", p -> {
            String me = id(s.user(p));
            JsonArray friends1 = new JsonArray(), friends2 = new JsonArray();
            for (JsonObject f : rows(s, "friends")) {
                if (!"1".equals(str(f, "status"))) continue;
                boolean asked = me.equals(str(f, "from_user_id"));
                if (!asked && !me.equals(str(f, "to_user_id"))) continue;
                String other = str(f, asked ? "to_user_id" : "from_user_id");
                JsonObject row = card(s.find("users", "id", other));
                row.addProperty(asked ? "to_user_id" : "from_user_id", other);
                row.addProperty("fid", id(f));
                (asked ? friends1 : friends2).add(row);
            }
            JsonObject data = new JsonObject();
            data.add("friends1", friends1);
            data.add("friends2", friends2);
            return data;
        });
        s.on("Team", "team", "doctorDetail", p -> {
            s.user(p);
            JsonObject doctor = s.find("users", "id", need(p, "user_id", "参数错误"));
            if (doctor == null) throw new BackendServer.Refused("该医生不存在");
            return card(doctor);
        });
        s.on("circle", "circle", "deletedoctor", p -> {
            String me = id(s.user(p));
            JsonObject f = s.find("friends", "id", need(p, "fid", "参数错误"));
            if (f == null || !"1".equals(str(f, "status"))
                    || !me.equals(str(f, "from_user_id")) && !me.equals(str(f, "to_user_id"))) {
                throw new BackendServer.Refused("该好友不存在");
            }
            s.table("friends").remove(f);
            return new JsonObject();
        });
        s.on("Circle", "circle", "otherDoctor", p -> {
            String me = id(s.user(p));
            List<String> mine = friendIds(s, me);
            String name = p.get("user_name"), letter = p.get("first_py");
            JsonArray data = new JsonArray();
            for (JsonObject u : rows(s, "users")) {
                String uid = id(u);
                if (uid.equals(me) || mine.contains(uid)) continue;
                boolean reached = false;
                for (String friend : mine) reached |= friendIds(s, friend).contains(uid);
                if (!reached) continue;
                if (name != null && !name.isEmpty() && !str(u, "real_name").contains(name)) continue;
                if (letter != null && !letter.isEmpty() && !letter.equalsIgnoreCase(str(u, "first_py"))) continue;
                JsonObject row = card(u);
                row.addProperty("user_id", uid);
                data.add(row);
            }
            return data;
        });
        s.on("Circle", "circle", "inviteFriends", p -> {
            String me = id(s.user(p));
            String to = need(p, "to_user_id", "参数错误");
            if (to.equals(me) || s.find("users", "id", to) == null) throw new BackendServer.Refused("该医生不存在");
            for (JsonObject f : rows(s, "friends")) {
                if (between(f, me, to)) {
                    throw new BackendServer.Refused("1".equals(str(f, "status")) ? "你们已经是好友了" : "已发送过好友申请");
                }
            }
            JsonObject f = new JsonObject();
            f.addProperty("id", String.valueOf(s.nextId("friends")));
            f.addProperty("from_user_id", me);
            f.addProperty("to_user_id", to);
            f.addProperty("status", "0");
            s.table("friends").add(f);
            return new JsonObject();
        });
        s.on("Circle", "circle", "friendsList", p -> {
            String me = id(s.user(p));
            JsonArray data = new JsonArray();
            for (JsonObject f : rows(s, "friends")) {
                if (!me.equals(str(f, "to_user_id"))) continue;
                JsonObject row = card(s.find("users", "id", str(f, "from_user_id")));
                row.addProperty("fid", id(f));
                row.addProperty("from_user_id", str(f, "from_user_id"));
                row.addProperty("status", str(f, "status"));
                data.add(row);
            }
            return data;
        });
        s.on("Circle", "circle", "agreeFriends", p -> {
            String me = id(s.user(p));
            JsonObject f = s.find("friends", "id", need(p, "fid", "参数错误"));
            if (f == null || !me.equals(str(f, "to_user_id"))) throw new BackendServer.Refused("该申请不存在");
            if ("1".equals(str(f, "status"))) throw new BackendServer.Refused("你们已经是好友了");
            f.addProperty("status", "1");
            return new JsonObject();
        });

        // ---- teams ----
        s.on("Team", "team", "teamList", p -> {
            String me = id(s.user(p));
            String name = p.get("name");
            JsonArray data = new JsonArray();
            for (JsonObject t : rows(s, "teams")) {
                if (me.equals(str(t, "leader_id"))) continue;
                JsonObject leader = s.find("users", "id", str(t, "leader_id"));
                if (name != null && !name.isEmpty() && !str(leader, "real_name").contains(name) && !str(t, "name").contains(name)) continue;
                JsonObject m = membership(s, id(t), me);
                JsonObject row = new JsonObject();
                row.addProperty("team_id", id(t));
                row.addProperty("headimg", str(leader, "headimg"));
                row.addProperty("real_name", str(leader, "real_name"));
                row.addProperty("abstract", str(t, "abstract"));
                row.addProperty("status", m == null ? 2 : "1".equals(str(m, "status")) ? 1 : 0);
                data.add(row);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("code", 1);
            reply.addProperty("message", TEAM_NOTICE);
            reply.add("data", data);
            return reply;
        });
        s.on("Team", "team", "applyTeam", p -> {
            String me = id(s.user(p));
            JsonObject t = s.find("teams", "id", need(p, "team_id", "参数错误"));
            if (t == null) throw new BackendServer.Refused("该团队不存在");
            if (me.equals(str(t, "leader_id")) || membership(s, id(t), me) != null) throw new BackendServer.Refused("您已申请过该团队");
            JsonObject m = new JsonObject();
            m.addProperty("id", String.valueOf(s.nextId("team_members")));
            m.addProperty("team_id", id(t));
            m.addProperty("user_id", me);
            m.addProperty("status", "0");
            s.table("team_members").add(m);
            return new JsonObject();
        });
        s.on("Team", "team", "outTeam", p -> {
            JsonObject m = membership(s, need(p, "team_id", "参数错误"), id(s.user(p)));
            if (m == null || !"1".equals(str(m, "status"))) throw new BackendServer.Refused("您不在该团队中");
            s.table("team_members").remove(m);
            return new JsonObject();
        });
        s.on("Team", "team", "teamDetail", p -> {
            JsonObject t = led(s, p, need(p, "team_id", "参数错误"));
            JsonObject leader = s.find("users", "id", str(t, "leader_id"));
            JsonObject info = new JsonObject();
            info.addProperty("headimg", str(leader, "headimg"));
            info.addProperty("real_name", str(leader, "real_name"));
            info.addProperty("abstract", str(t, "abstract"));
            int applying = 0;
            JsonArray members = new JsonArray();
            for (JsonObject m : rows(s, "team_members")) {
                if (!id(t).equals(str(m, "team_id"))) continue;
                if (!"1".equals(str(m, "status"))) {
                    applying++;
                    continue;
                }
                JsonObject row = card(s.find("users", "id", str(m, "user_id")));
                row.addProperty("member_id", str(m, "user_id"));
                members.add(row);
            }
            JsonObject data = new JsonObject();
            data.addProperty("apply_info", String.valueOf(applying));
            data.add("team_info", info);
            data.add("member_info", members);
            return data;
        });
        s.on("Team", "team", "applyList", p -> {
            JsonObject t = led(s, p, need(p, "team_id", "参数错误"));
            JsonArray data = new JsonArray();
            for (JsonObject m : rows(s, "team_members")) {
                if (!id(t).equals(str(m, "team_id"))) continue;
                JsonObject row = card(s.find("users", "id", str(m, "user_id")));
                row.addProperty("mid", id(m));
                row.addProperty("status", str(m, "status"));
                data.add(row);
            }
            return data;
        });
        s.on("Team", "team", "agreeTeam", p -> {
            JsonObject m = s.find("team_members", "id", need(p, "mid", "参数错误"));
            if (m == null) throw new BackendServer.Refused("该申请不存在");
            led(s, p, str(m, "team_id"));
            if ("1".equals(str(m, "status"))) throw new BackendServer.Refused("已同意该申请");
            m.addProperty("status", "1");
            return new JsonObject();
        });
        s.on("Team", "team", "memberDetail", p -> {
            String me = id(s.user(p));
            String uid = need(p, "member_id", "参数错误");
            for (JsonObject m : rows(s, "team_members")) {
                JsonObject t = s.find("teams", "id", str(m, "team_id"));
                if (uid.equals(str(m, "user_id")) && "1".equals(str(m, "status")) && t != null && me.equals(str(t, "leader_id"))) {
                    JsonObject data = card(s.find("users", "id", uid));
                    data.addProperty("mid", id(m));
                    return data;
                }
            }
            throw new BackendServer.Refused("该成员不存在");
        });
        s.on("Team", "team", "memberDelete", p -> {
            JsonObject m = s.find("team_members", "id", need(p, "mid", "参数错误"));
            if (m == null) throw new BackendServer.Refused("该成员不存在");
            led(s, p, str(m, "team_id"));
            s.table("team_members").remove(m);
            return new JsonObject();
        });
        s.on("team", "team", "getqcode", p -> {
            JsonObject me = s.user(p);
            String name = p.get("name");
            JsonArray data = new JsonArray();
            for (JsonObject t : rows(s, "teams")) {
                JsonObject m = membership(s, id(t), id(me));
                if (!id(me).equals(str(t, "leader_id")) && (m == null || !"1".equals(str(m, "status")))) continue;
                JsonObject leader = s.find("users", "id", str(t, "leader_id"));
                if (name != null && !name.isEmpty() && !str(t, "name").contains(name) && !str(leader, "real_name").contains(name)) continue;
                JsonObject row = new JsonObject();
                row.addProperty("headimg", str(leader, "headimg"));
                row.addProperty("leader_name", str(leader, "real_name"));
                row.addProperty("name", str(t, "name"));
                row.addProperty("user_headimg", str(me, "headimg"));
                row.addProperty("user_name", str(me, "real_name"));
                row.addProperty("position", str(me, "position"));
                row.addProperty("company", str(me, "company"));
                JsonObject code = new JsonObject();
                code.addProperty("team_id", id(t));
                code.addProperty("name", str(t, "name"));
                code.addProperty("user_id", id(me));
                row.addProperty("qcode", BackendServer.qrCode(code.toString()));
                data.add(row);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("code", 1);
            reply.addProperty("message", "扫描二维码，加入我的团队");
            reply.add("data", data);
            return reply;
        });
    }

    /** A doctor's public card: picture, name, sex, phone, hospital, post and IM account. */
    private static JsonObject card(JsonObject u) {
        JsonObject c = new JsonObject();
        c.addProperty("headimg", str(u, "headimg"));
        c.addProperty("real_name", str(u, "real_name"));
        c.addProperty("sex", str(u, "sex").isEmpty() ? "0" : str(u, "sex"));
        c.addProperty("mobile_phone", str(u, "mobile"));
        c.addProperty("company", str(u, "company"));
        c.addProperty("position", str(u, "position"));
        c.addProperty("accid", str(u, "yx_accid"));
        return c;
    }

    /** The team the request's user leads; refused for any other. */
    private static JsonObject led(BackendServer s, Map<String, String> p, String teamId) throws BackendServer.Refused {
        JsonObject t = s.find("teams", "id", teamId);
        if (t == null || !id(s.user(p)).equals(str(t, "leader_id"))) throw new BackendServer.Refused("您不是该团队的负责人");
        return t;
    }

    private static JsonObject membership(BackendServer s, String teamId, String userId) {
        for (JsonObject m : rows(s, "team_members")) {
            if (teamId.equals(str(m, "team_id")) && userId.equals(str(m, "user_id"))) return m;
        }
        return null;
    }

    /** The ids of the user's doctor friends (accepted, either way). */
    private static List<String> friendIds(BackendServer s, String userId) {
        List<String> ids = new ArrayList<>();
        for (JsonObject f : rows(s, "friends")) {
            if (!"1".equals(str(f, "status"))) continue;
            if (userId.equals(str(f, "from_user_id"))) ids.add(str(f, "to_user_id"));
            if (userId.equals(str(f, "to_user_id"))) ids.add(str(f, "from_user_id"));
        }
        return ids;
    }

    private static boolean between(JsonObject f, String a, String b) {
        return a.equals(str(f, "from_user_id")) && b.equals(str(f, "to_user_id"))
                || b.equals(str(f, "from_user_id")) && a.equals(str(f, "to_user_id"));
    }

    /** A copy of the table's rows, so endpoints may remove rows while going through them. */
    private static List<JsonObject> rows(BackendServer s, String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.table(table)) rows.add(e.getAsJsonObject());
        return rows;
    }

    private static String id(JsonObject row) {
        return str(row, "id");
    }

    private static String str(JsonObject row, String field) {
        return row == null || !row.has(field) || row.get(field).isJsonNull() ? "" : row.get(field).getAsString();
    }
}
