package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static backend.BackendServer.need;

/**
 * The backend stand-in's endpoints of the patients tab. Tables (seed-person.json):
 * <ul>
 * <li>{@code patients}: user_id, doctor_id (the treating doctor), cat_id ("0" none), name, headimg, accid
 * (user_&lt;id&gt;), age, is_mgcc ("1" listed under "type"), and the profile: sex, mobile_phone, zhen_time, bz_name,
 * answer, is_guomi, content, address, bz_pic_1 (image addresses, comma separated).</li>
 * <li>{@code patient_cats}: id (the cat_id), team_id, name: the categories of a team.</li>
 * <li>{@code case_records}: bl_id, user_id (the patient), bl_doctor, bl_time, bl_base, bl_result, bl_pic_1,
 * history_info, yizhu_info: the treatment records.</li>
 * </ul>
 * It also reads Wallet's {@code orders} and fees and Referral's {@code consultations} (the records sent with a
 * referral). A user with is_doctor 0 is an assistant: his doctors are the doctors of his team.
 */
class Patients {

    static final int PAGE_SIZE = 10;

    static void register(BackendServer s) {
        // The patients of doctor_user_id (the caller's when absent); the referral's choice of one's own patients
        // (ChooseMyPersonActivity) sends the caller as user_id and the doctor referred to as doctor_user_id.
        s.on("Patients", "patients", "patientsListNew", p -> {
            JsonObject me = s.user(p);
            String doctor = !blank(p.get("user_id")) ? p.get("user_id")
                    : blank(p.get("doctor_user_id")) ? str(me, "id") : p.get("doctor_user_id");
            String cat = p.get("cat_id");
            String name = p.get("name");
            JsonArray found = new JsonArray();
            for (JsonObject row : rows(s, "patients")) {
                if (!doctor.equals(str(row, "doctor_id"))) continue;
                if (!blank(cat) && !"0".equals(cat) && !cat.equals(str(row, "cat_id"))) continue;
                if (!blank(name) && !str(row, "name").contains(name.trim())) continue;
                JsonObject item = new JsonObject();
                item.addProperty("user_id", str(row, "user_id"));
                item.addProperty("real_name", str(row, "name"));
                item.addProperty("name", str(row, "name"));
                for (String f : Arrays.asList("headimg", "age", "accid", "is_mgcc")) item.addProperty(f, str(row, f));
                item.addProperty("fee", Wallet.patientFee(s, doctor, str(row, "user_id")));
                found.add(item);
            }
            JsonArray data = found;
            if (!blank(p.get("page"))) {
                int from = (Integer.parseInt(p.get("page").trim()) - 1) * PAGE_SIZE;
                data = new JsonArray();
                for (int i = Math.max(0, from); i < Math.min(found.size(), from + PAGE_SIZE); i++) data.add(found.get(i));
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("code", 1);
            reply.addProperty("message", "success");
            // a name that matches nobody: no data list, as the search's null check expects
            reply.add("data", !blank(name) && found.size() == 0 ? null : data);
            reply.addProperty("count", String.valueOf(found.size()));
            return reply;
        });
        s.on("Patients", "patients", "catList", p -> {
            String team = blank(p.get("team_id")) ? str(s.user(p), "team_id") : p.get("team_id");
            JsonArray list = new JsonArray();
            for (JsonObject row : rows(s, "patient_cats")) {
                if (!team.equals(str(row, "team_id"))) continue;
                JsonObject cat = new JsonObject();
                cat.addProperty("cat_id", str(row, "id"));
                cat.addProperty("name", str(row, "name"));
                list.add(cat);
            }
            return list;
        });
        // cat_id 0 adds a category to the team, another cat_id renames that category.
        s.on("Patients", "patients", "editCat", p -> {
            s.user(p);
            String name = need(p, "name", "分类名称不能为空");
            String catId = need(p, "cat_id", "分类不存在");
            if ("0".equals(catId)) {
                JsonObject row = new JsonObject();
                row.addProperty("id", s.nextId("patient_cats"));
                row.addProperty("team_id", need(p, "team_id", "请先加入团队"));
                row.addProperty("name", name);
                s.table("patient_cats").add(row);
            } else {
                category(s, catId).addProperty("name", name);
            }
            return new JsonObject();
        });
        // Deleting a category leaves its patients without one.
        s.on("Patients", "patients", "delCat", p -> {
            s.user(p);
            JsonObject cat = category(s, p.get("cat_id"));
            s.table("patient_cats").remove(cat);
            for (JsonObject row : rows(s, "patients")) {
                if (str(cat, "id").equals(str(row, "cat_id"))) row.addProperty("cat_id", "0");
            }
            return new JsonObject();
        });
        s.on("Patients", "patients", "moveCat", p -> {
            s.user(p);
            JsonObject patient = patient(s, p.get("user_id"));
            patient.addProperty("cat_id", str(category(s, need(p, "cat_id", "请选择分类")), "id"));
            return new JsonObject();
        });
        s.on("Patients", "patients", "doctorsList", p -> {
            JsonObject me = s.user(p);
            JsonArray list = new JsonArray();
            for (JsonObject u : rows(s, "users")) {
                if (str(u, "id").equals(str(me, "id")) || !"1".equals(str(u, "is_doctor"))
                        || !str(u, "team_id").equals(str(me, "team_id"))) continue;
                JsonObject d = new JsonObject();
                d.addProperty("user_id", str(u, "id"));
                d.addProperty("team_id", str(u, "team_id"));
                d.addProperty("real_name", str(u, "real_name"));
                d.addProperty("headimg", str(u, "headimg"));
                d.addProperty("avatar", str(u, "headimg"));
                list.add(d);
            }
            return list;
        });
        s.on("Patients", "patients", "patientsInfo", p -> {
            s.user(p);
            JsonObject row = patient(s, p.get("user_id"));
            JsonObject info = new JsonObject();
            info.addProperty("real_name", str(row, "name"));
            for (String f : Arrays.asList("headimg", "mobile_phone", "sex", "age", "zhen_time", "bz_name", "answer",
                    "is_guomi", "content", "address", "bz_pic_1")) {
                info.addProperty(f, str(row, f));
            }
            JsonArray data = new JsonArray();
            data.add(info);
            return data;
        });
        // Changes the condition name (bz_name) or the description (content), whichever is sent.
        s.on("Patients", "patients", "editPatientsInfo", p -> {
            s.user(p);
            JsonObject row = patient(s, p.get("user_id"));
            if (p.containsKey("bz_name")) row.addProperty("bz_name", need(p, "bz_name", "请输入内容"));
            if (p.containsKey("content")) row.addProperty("content", need(p, "content", "请输入内容"));
            return new JsonObject();
        });
        s.on("Patients", "patients", "recipeRecord", p -> {
            s.user(p);
            String id = str(patient(s, p.get("user_id")), "user_id");
            JsonArray list = new JsonArray();
            for (JsonObject r : rows(s, "case_records")) {
                if (id.equals(str(r, "user_id"))) list.add(r);
            }
            return list;
        });
        // The records sent with a referral (zz_id = the id of Referral's consultation).
        s.on("Team", "team", "zhuanzhenList", p -> {
            s.user(p);
            JsonObject referral = s.find("consultations", "id", need(p, "zz_id", "转诊不存在"));
            if (referral == null) throw new BackendServer.Refused("转诊不存在");
            List<String> ids = Arrays.asList(str(referral, "bl_id").split(","));
            JsonArray list = new JsonArray();
            for (JsonObject r : rows(s, "case_records")) {
                if (ids.contains(str(r, "bl_id"))) list.add(r);
            }
            return list;
        });
        // The doctor's consultation orders, newest first; patient_id narrows them to one patient.
        s.on("users", "user", "adviceOrder", p -> {
            String doctor = str(s.user(p), "id");
            String patient = p.get("patient_id");
            List<JsonObject> orders = new ArrayList<>();
            for (JsonObject o : rows(s, "orders")) {
                if (doctor.equals(str(o, "doctor_id")) && (blank(patient) || patient.equals(str(o, "patient_id")))) orders.add(o);
            }
            orders.sort((a, b) -> str(b, "pay_time").compareTo(str(a, "pay_time")));
            JsonArray list = new JsonArray();
            for (JsonObject o : orders) {
                JsonObject item = new JsonObject();
                for (String f : Arrays.asList("id", "tid", "user_name", "status", "order_type", "price", "pay_time", "end_time")) {
                    item.addProperty(f, str(o, f));
                }
                list.add(item);
            }
            return list;
        });
        // The refund request of an order.
        s.on("users", "user", "backDetail", p -> {
            s.user(p);
            JsonObject o = s.find("orders", "id", need(p, "id", "订单不存在"));
            if (o == null) throw new BackendServer.Refused("订单不存在");
            JsonObject d = new JsonObject();
            for (String f : Arrays.asList("pay_time", "real_name", "back_money", "mobile", "reason", "back_status", "note")) {
                d.addProperty(f, str(o, f));
            }
            d.add("imgs", o.has("imgs") ? o.get("imgs") : new JsonArray());
            return d;
        });
        // The chat team of a patient and a doctor: the team of their newest order, "" when they have none.
        s.on("Patients", "patients", "getTid", p -> {
            JsonObject reply = new JsonObject();
            String patient = p.get("user_id");
            String doctor = p.get("doctor_id");
            if (blank(patient) || blank(doctor)) {
                reply.addProperty("code", 1);
                reply.addProperty("message", "参数错误");
                return reply;
            }
            JsonObject newest = null;
            for (JsonObject o : rows(s, "orders")) {
                if (doctor.equals(str(o, "doctor_id")) && patient.equals(str(o, "patient_id")) && !blank(str(o, "tid"))
                        && (newest == null || str(o, "pay_time").compareTo(str(newest, "pay_time")) > 0)) newest = o;
            }
            JsonObject data = new JsonObject();
            data.addProperty("tid", newest == null ? "" : str(newest, "tid"));
            reply.addProperty("code", 0);
            reply.addProperty("message", "success");
            reply.add("data", data);
            return reply;
        });
    }

    /** A patient by user id, also given as "user_&lt;id&gt;"; refused when there is none. */
    static JsonObject patient(BackendServer s, String id) throws BackendServer.Refused {
        JsonObject row = id == null ? null : s.find("patients", "user_id", id.substring(id.indexOf('_') + 1));
        if (row == null) throw new BackendServer.Refused("病人不存在");
        return row;
    }

    static JsonObject category(BackendServer s, String catId) throws BackendServer.Refused {
        JsonObject row = catId == null ? null : s.find("patient_cats", "id", catId);
        if (row == null) throw new BackendServer.Refused("分类不存在");
        return row;
    }

    static List<JsonObject> rows(BackendServer s, String table) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.table(table)) list.add(e.getAsJsonObject());
        return list;
    }

    static String str(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }

    static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }
}
