package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import static backend.BackendServer.need;

/**
 * The backend stand-in's endpoints of the mine tab (profile, certification, expert card, settings). The profile,
 * certification and expert-card texts are fields of the {@code users} rows (birthday, email, postcode, address, idcard,
 * hospital, province/city/district ids, pcd, doctor_abstract, practice_experience, is_qcode_show). Tables
 * (seed-mine.json):
 * <ul>
 * <li>{@code areas}: id, name, parent_id (provinces have parent "1").</li>
 * <li>{@code hospitals}: id, hospital_name and the province, city and district ids it lies in.</li>
 * <li>{@code honors} (rid, user_id, content) and {@code majors} (zid, user_id, content): the expert card's lists.</li>
 * <li>{@code about}: one row, the "about us" texts.</li>
 * <li>{@code bind_codes}: mobile, code: the last code "sent" to bind a phone (also written to the log).</li>
 * </ul>
 * A certification is reviewed at once: an 18-character ID card number (17 digits, then a digit or X) is approved
 * (is_certification "1"), any other is refused ("2").
 */
class Mine {

    private static final String[] SEX = {"保密", "男", "女"};
    /** Users whose old password was confirmed (updatePwd act=first). */
    private static final Set<String> pwdChecked = new HashSet<>();
    private static final Random random = new Random();

    static void register(BackendServer s) {
        s.on("patients", "patients", "area", p -> {
            String parent = need(p, "parent_id", "参数错误");
            JsonArray list = new JsonArray();
            for (JsonElement e : s.table("areas")) {
                if (parent.equals(str(e.getAsJsonObject(), "parent_id"))) list.add(e);
            }
            return list;
        });
        s.on("users", "hospital", "hospitalList", p -> {
            s.user(p);
            int page = Math.max(1, num(p.get("page"), 1)), limit = Math.max(1, num(p.get("limit"), 20));
            JsonArray list = new JsonArray();
            int skip = (page - 1) * limit;
            for (JsonElement e : s.table("hospitals")) {
                JsonObject h = e.getAsJsonObject();
                if (!matches(p, h, "province") || !matches(p, h, "city") || !matches(p, h, "district")) continue;
                if (skip-- > 0) continue;
                if (list.size() == limit) break;
                JsonObject item = new JsonObject();
                item.add("hospital_name", h.get("hospital_name"));
                list.add(item);
            }
            return list;
        });
        s.on("users", "user", "userInfos", p -> {
            JsonObject user = s.user(p);
            JsonObject data = new JsonObject();
            data.addProperty("user_id", str(user, "id"));
            data.addProperty("mobile_phone", str(user, "mobile"));
            for (String f : new String[]{"real_name", "idcard", "hospital", "pcd"}) data.addProperty(f, str(user, f));
            return data;
        });
        s.on("users", "user", "certification", p -> {
            JsonObject user = s.user(p);
            String name = need(p, "real_name", "请填写真实姓名");
            String idcard = need(p, "idcard", "请填写身份证号");
            String province = need(p, "province", "请选择所在地区"), city = need(p, "city", "请选择所在地区"),
                    district = need(p, "district", "请选择所在地区");
            String hospital = need(p, "hospital", "请选择医院");
            String certificate = need(p, "certificate", "请上传资格证明图片");
            StringBuilder pcd = new StringBuilder();
            for (String id : new String[]{province, city, district}) {
                JsonObject area = s.find("areas", "id", id);
                if (area == null) throw new BackendServer.Refused("请选择所在地区");
                pcd.append(pcd.length() == 0 ? "" : " ").append(str(area, "name"));
            }
            user.addProperty("real_name", name);
            user.addProperty("idcard", idcard);
            user.addProperty("province", province);
            user.addProperty("city", city);
            user.addProperty("district", district);
            user.addProperty("pcd", pcd.toString());
            user.addProperty("hospital", hospital);
            user.addProperty("certificates", certificate.split(",").length);
            user.addProperty("is_certification", idcard.matches("\\d{17}[\\dXx]") ? "1" : "2");
            return new JsonObject();
        });
        s.on("users", "user", "userinfoEdit", p -> {
            JsonObject user = s.user(p);
            for (String f : new String[]{"real_name", "birthday", "email", "postcode", "address", "company", "position"}) {
                if (p.containsKey(f)) user.addProperty(f, p.get(f).trim());
            }
            String sex = p.get("sex");
            if (sex != null && sex.matches("[012]")) user.addProperty("sex", sex);
            String headimg = p.get("headimg");
            if (headimg != null && !headimg.isEmpty()) user.addProperty("headimg", "data:image/jpeg;base64," + headimg);
            return new JsonObject();
        });
        s.on("Users", "user", "qr_code", p -> {
            JsonObject user = s.user(p);
            if (!"1".equals(str(user, "is_certification"))) throw new BackendServer.Refused("您尚未通过认证审核");
            JsonObject data = new JsonObject();
            for (String f : new String[]{"headimg", "real_name", "position", "company"}) data.addProperty(f, str(user, f));
            data.addProperty("sex", str(user, "sex").isEmpty() ? "0" : str(user, "sex"));
            JsonObject code = new JsonObject();
            code.addProperty("user_id", str(user, "id"));
            code.addProperty("real_name", str(user, "real_name"));
            data.addProperty("qr_code", BackendServer.qrCode(code.toString()));
            return data;
        });
        s.on("Users", "user", "userInfo_ok", p -> {
            JsonObject user = s.user(p);
            JsonObject data = new JsonObject();
            data.addProperty("abstract_info", str(user, "doctor_abstract").isEmpty() ? 0 : 1);
            data.addProperty("experience_info", str(user, "practice_experience").isEmpty() ? 0 : 1);
            data.addProperty("honor_info", list(s, "honors", "rid", user).size() > 0 ? 1 : 0);
            data.addProperty("major_info", list(s, "majors", "zid", user).size() > 0 ? 1 : 0);
            return data;
        });
        s.on("Users", "user", "doctorAbstract", p -> {
            s.user(p).addProperty("doctor_abstract", need(p, "doctor_abstract", "请填写个人简介"));
            return new JsonObject();
        });
        s.on("Users", "user", "practiceExperience", p -> {
            s.user(p).addProperty("practice_experience", need(p, "practice_experience", "请填写执业经历"));
            return new JsonObject();
        });
        lists(s, "honor", "honors", "rid", "请填写获得的荣誉");
        lists(s, "major", "majors", "zid", "请填写主攻专业");
        s.on("Users", "user", "updatePwd", p -> {
            JsonObject user = s.user(p);
            String id = str(user, "id");
            if ("first".equals(p.get("act"))) {
                if (!str(user, "password").equals(p.get("password"))) throw new BackendServer.Refused("原密码错误");
                pwdChecked.add(id);
                return new JsonObject();
            }
            String password = need(p, "newpassword", "请输入新密码");
            if (password.length() < 6) throw new BackendServer.Refused("密码至少6位");
            if (!pwdChecked.remove(id)) throw new BackendServer.Refused("请先验证原密码");
            user.addProperty("password", password);
            return new JsonObject();
        });
        s.on("Users", "user", "boundMobile", p -> {
            JsonObject user = s.user(p);
            String act = p.get("act");
            if ("getmobile".equals(act)) {
                JsonObject data = new JsonObject();
                data.addProperty("mobile_phone", str(user, "mobile"));
                return data;
            }
            String mobile = need(p, "mobile", "请输入手机号码");
            JsonObject other = s.find("users", "mobile", mobile);
            if (other != null) throw new BackendServer.Refused(other == user ? "新号码与原号码相同，请更换手机号码" : "该手机号已被绑定");
            JsonObject sent = s.find("bind_codes", "mobile", mobile);
            if ("code".equals(act)) {
                if (sent == null) {
                    sent = new JsonObject();
                    sent.addProperty("mobile", mobile);
                    s.table("bind_codes").add(sent);
                }
                sent.addProperty("code", String.format("%06d", random.nextInt(1000000)));
                System.out.println("[sms] to " + mobile + ": 验证码 " + str(sent, "code"));
                return new JsonObject();
            }
            if (sent == null || !str(sent, "code").equals(p.get("sms_code"))) throw new BackendServer.Refused("验证码错误");
            s.table("bind_codes").remove(sent);
            user.addProperty("mobile", mobile);
            return new JsonObject();
        });
        s.on("aboutus", "aboutus", "index", p -> s.table("about").get(0));
        s.on("users", "user", "userDel", p -> {
            JsonObject user = s.user(p);
            s.table("users").remove(user);
            s.tokens.values().removeIf(id -> id.equals(str(user, "id")));
            return new JsonObject();
        });
    }

    /**
     * The reply of userInfo: the user row (without its password) plus the names the app reads: user_id, mobile_phone,
     * sex as text, is_show, and the two "complete" flags worked out from what is stored.
     */
    static JsonObject profile(BackendServer s, JsonObject info) {
        info.addProperty("user_id", str(info, "id"));
        info.addProperty("mobile_phone", str(info, "mobile"));
        String sex = str(info, "sex");
        info.addProperty("sex", sex.matches("[012]") ? SEX[Integer.parseInt(sex)] : sex);
        info.addProperty("is_show", "1".equals(str(info, "is_certification")) ? 1 : 0);
        boolean base = true;
        for (String f : new String[]{"real_name", "address", "company", "position"}) base &= !str(info, f).isEmpty();
        info.addProperty("info_ok", base ? 1 : 0);
        boolean card = !str(info, "doctor_abstract").isEmpty() && !str(info, "practice_experience").isEmpty()
                && list(s, "honors", "rid", info).size() > 0 && list(s, "majors", "zid", info).size() > 0;
        info.addProperty("all_info_ok", card ? 1 : 0);
        return info;
    }

    /** {@code <name>List}, {@code <name>} (add, param {@code <name>}) and {@code <name>Delete} (by its id field). */
    private static void lists(BackendServer s, String name, String table, String idField, String empty) {
        s.on("Users", "user", name + "List", p -> list(s, table, idField, s.user(p)));
        s.on("Users", "user", name, p -> {
            JsonObject user = s.user(p);
            int next = 0;
            for (JsonElement e : s.table(table)) next = Math.max(next, e.getAsJsonObject().get(idField).getAsInt());
            JsonObject row = new JsonObject();
            row.addProperty(idField, String.valueOf(next + 1));
            row.addProperty("user_id", str(user, "id"));
            row.addProperty("content", need(p, name, empty));
            s.table(table).add(row);
            return new JsonObject();
        });
        s.on("Users", "user", name + "Delete", p -> {
            String me = str(s.user(p), "id");
            String id = need(p, idField, "参数错误");
            for (Iterator<JsonElement> it = s.table(table).iterator(); it.hasNext(); ) {
                JsonObject row = it.next().getAsJsonObject();
                if (id.equals(str(row, idField)) && me.equals(str(row, "user_id"))) {
                    it.remove();
                    return new JsonObject();
                }
            }
            throw new BackendServer.Refused("该记录不存在");
        });
    }

    private static JsonArray list(BackendServer s, String table, String idField, JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.table(table)) {
            if (str(user, "id").equals(str(e.getAsJsonObject(), "user_id"))) list.add(e);
        }
        return list;
    }

    /** An area filter the request gives (non-empty) must match the hospital's. */
    private static boolean matches(Map<String, String> p, JsonObject hospital, String field) {
        String want = p.get(field);
        return want == null || want.trim().isEmpty() || "null".equals(want) || want.equals(str(hospital, field));
    }

    private static int num(String value, int fallback) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    static String str(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? row.get(field).getAsString() : "";
    }
}
