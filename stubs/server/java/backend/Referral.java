package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import static backend.BackendServer.need;

/**
 * The backend stand-in's endpoints of the platform consultation and referral. A referral is a row of the table
 * "consultations" (id = zz_id, from_user_id, to_user_id, patient_id, note, note_img, bl_id, status "0" asked / "1"
 * accepted, deleted_by = ids of the doctors who removed it from their lists).
 */
class Referral {

    static void register(BackendServer s) {
        // The doctors one can refer a patient to: the other certified doctors, by name.
        s.on("Team", "team", "consultationDoctor", p -> {
            JsonObject me = s.user(p);
            String name = p.get("name");
            JsonArray list = new JsonArray();
            for (JsonElement e : s.table("users")) {
                JsonObject u = e.getAsJsonObject();
                if (id(u).equals(id(me)) || !"1".equals(str(u, "is_certification"))) continue;
                if (name != null && !str(u, "real_name").contains(name.trim())) continue;
                JsonObject d = new JsonObject();
                d.addProperty("user_id", id(u));
                d.addProperty("real_name", str(u, "real_name"));
                d.addProperty("headimg", str(u, "headimg"));
                d.addProperty("doctor_abstract", u.has("doctor_abstract") ? str(u, "doctor_abstract")
                        : (str(u, "company") + " " + str(u, "position")).trim());
                list.add(d);
            }
            return list;
        });
        // A referral of one's own patient to another doctor, with a note, an optional photo (Base64 JPEG) and records.
        s.on("Team", "team", "consultationSub", p -> {
            JsonObject me = s.user(p);
            JsonObject to = s.find("users", "id", need(p, "to_user_id", "请选择转诊医生"));
            if (to == null || id(to).equals(id(me))) throw new BackendServer.Refused("请选择转诊医生");
            String patientId = need(p, "patient_id", "请选择转诊病人");
            if (!id(me).equals(str(patient(s, patientId), "doctor_id"))) throw new BackendServer.Refused("只能转诊自己的病人");
            String note = need(p, "note", "请完成备注");
            String bl = need(p, "bl_id", "请选择要转诊的病历");
            JsonObject row = new JsonObject();
            row.addProperty("id", String.valueOf(s.nextId("consultations")));
            row.addProperty("from_user_id", id(me));
            row.addProperty("to_user_id", id(to));
            row.addProperty("patient_id", patientId);
            row.addProperty("note", note);
            String img = p.get("note_img");
            row.addProperty("note_img", img == null || img.isEmpty() ? "" : "data:image/jpeg;base64," + img);
            row.addProperty("bl_id", bl);
            row.addProperty("status", "0");
            row.addProperty("addtime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            row.add("deleted_by", new JsonArray());
            s.table("consultations").add(row);
            return new JsonObject();
        });
        // The referrals sent to me, asked and accepted.
        s.on("Team", "team", "hzList", p -> {
            JsonObject me = s.user(p);
            JsonArray list = new JsonArray();
            for (JsonObject r : mine(s, me)) {
                if (!id(me).equals(str(r, "to_user_id"))) continue;
                JsonObject patient = patient(s, str(r, "patient_id"));
                JsonObject from = s.find("users", "id", str(r, "from_user_id"));
                JsonObject d = new JsonObject();
                d.addProperty("zz_id", id(r));
                d.addProperty("patient_id", str(r, "patient_id"));
                d.addProperty("patient_name", str(patient, "name"));
                d.addProperty("patient_headimg", str(patient, "headimg"));
                d.addProperty("from_user_id", str(r, "from_user_id"));
                d.addProperty("from_user_name", str(from, "real_name"));
                d.addProperty("from_user_headimg", str(from, "headimg"));
                d.addProperty("status", str(r, "status"));
                list.add(d);
            }
            return list;
        });
        s.on("Team", "team", "consultationOk", p -> {
            JsonObject me = s.user(p);
            JsonObject r = referral(s, me, p);
            if (!id(me).equals(str(r, "to_user_id"))) throw new BackendServer.Refused("只能接受发给您的转诊");
            r.addProperty("status", "1");
            return new JsonObject();
        });
        // type 1: the referrals I accepted; type 2: those I sent. apply_num: the requests still waiting for me.
        s.on("Team", "team", "consultationList", p -> {
            JsonObject me = s.user(p);
            boolean received = !"2".equals(p.get("type"));
            String name = p.get("name");
            int asked = 0;
            JsonArray info = new JsonArray();
            for (JsonObject r : mine(s, me)) {
                boolean toMe = id(me).equals(str(r, "to_user_id"));
                if (toMe && "0".equals(str(r, "status"))) asked++;
                if (received ? !toMe || !"1".equals(str(r, "status")) : !id(me).equals(str(r, "from_user_id"))) continue;
                JsonObject patient = patient(s, str(r, "patient_id"));
                if (name != null && !str(patient, "name").contains(name.trim())) continue;
                JsonObject other = s.find("users", "id", str(r, received ? "from_user_id" : "to_user_id"));
                JsonObject d = new JsonObject();
                d.addProperty("zz_id", id(r));
                d.addProperty("patient_id", str(r, "patient_id"));
                d.addProperty("patient_name", str(patient, "name"));
                d.addProperty("accid", str(patient, "accid"));
                d.addProperty("headimg", str(other, "headimg"));
                d.addProperty("doctor_name", str(other, "real_name"));
                d.addProperty("from_user_id", str(r, "from_user_id"));
                d.addProperty("to_user_id", str(r, "to_user_id"));
                info.add(d);
            }
            JsonObject data = new JsonObject();
            data.addProperty("apply_num", String.valueOf(asked));
            if (info.size() > 0) data.add("info", info); // none: no info list, as the app's null checks expect
            return data;
        });
        // Removes the referral from my lists (the other doctor keeps it).
        s.on("team", "team", "deletezz", p -> {
            JsonObject me = s.user(p);
            referral(s, me, p).getAsJsonArray("deleted_by").add(id(me));
            return new JsonObject();
        });
        s.on("Team", "team", "noteDetail", p -> {
            JsonObject r = referral(s, s.user(p), p);
            JsonObject d = new JsonObject();
            d.addProperty("note", str(r, "note"));
            d.addProperty("note_img", str(r, "note_img"));
            return d;
        });
    }

    /** The referrals the user sent or received and has not deleted, newest first. */
    private static java.util.List<JsonObject> mine(BackendServer s, JsonObject me) {
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonElement e : s.table("consultations")) {
            JsonObject r = e.getAsJsonObject();
            boolean involved = id(me).equals(str(r, "from_user_id")) || id(me).equals(str(r, "to_user_id"));
            if (involved && !r.getAsJsonArray("deleted_by").contains(me.get("id"))) rows.add(0, r);
        }
        return rows;
    }

    /** The referral of the request's zz_id among the user's own. */
    private static JsonObject referral(BackendServer s, JsonObject me, Map<String, String> p) throws BackendServer.Refused {
        String zz = need(p, "zz_id", "转诊记录不存在");
        for (JsonObject r : mine(s, me)) if (id(r).equals(zz)) return r;
        throw new BackendServer.Refused("转诊记录不存在");
    }

    /** A patient of the patients tab's data (Patients.java), by user id, or null. */
    private static JsonObject patient(BackendServer s, String id) {
        return s.find("patients", "user_id", id);
    }

    private static String id(JsonObject row) {
        return str(row, "id");
    }

    private static String str(JsonObject row, String field) {
        return row == null || !row.has(field) || row.get(field).isJsonNull() ? "" : row.get(field).getAsString();
    }
}
