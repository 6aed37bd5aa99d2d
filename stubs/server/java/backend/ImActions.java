package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static backend.BackendServer.need;

/**
 * The backend stand-in's endpoints of the chat actions and of the chat server's message check:
 * <ul>
 * <li>{@code replies}: quick replies (kid, doc_id, title, content); doc_id "0" marks a system reply shown to all;</li>
 * <li>{@code goods_groups}: the product groups of the suggestion picker (url_link, goodslist);</li>
 * <li>{@code wx_patients}: the chat server's patients (accid, doctor = accid of the bound doctor, replied_by);</li>
 * <li>{@code wx_messages}: what the chat screen mirrored to the chat server (send_msg).</li>
 * </ul>
 * Ending a consultation (endAdvice) closes the order of the team in Wallet's {@code orders}.
 */
class ImActions {

    static void register(BackendServer s) {
        s.on("patients", "patients", "reply", p -> {
            String me = s.user(p).get("id").getAsString();
            JsonArray list = new JsonArray();
            for (JsonElement e : s.table("replies")) {
                String owner = e.getAsJsonObject().get("doc_id").getAsString();
                if (owner.equals("0") || owner.equals(me)) list.add(e);
            }
            return list;
        });
        s.on("patients", "patients", "addReply", p -> {
            JsonObject row = new JsonObject();
            row.addProperty("kid", String.valueOf(nextKid(s)));
            row.addProperty("doc_id", s.user(p).get("id").getAsString());
            row.addProperty("title", need(p, "title", "请输入标题!"));
            row.addProperty("content", need(p, "content", "请输入内容!"));
            s.table("replies").add(row);
            return new JsonObject();
        });
        s.on("patients", "patients", "editReply", p -> {
            JsonObject row = ownReply(s, p);
            row.addProperty("title", need(p, "title", "请输入标题!"));
            row.addProperty("content", need(p, "content", "请输入内容!"));
            return new JsonObject();
        });
        s.on("patients", "patients", "delReply", p -> {
            s.table("replies").remove(ownReply(s, p));
            return new JsonObject();
        });
        s.on("patients", "patients", "goodsList", p -> s.table("goods_groups"));
        s.on("withdraw", "withdraw", "endAdvice", p -> {
            JsonObject user = s.user(p);
            JsonObject order = s.find("orders", "tid", need(p, "team_id", "缺少咨询"));
            if (order == null || !order.get("doctor_id").getAsString().equals(user.get("id").getAsString())) {
                throw new BackendServer.Refused("咨询不存在");
            }
            if (!"0".equals(order.get("status").getAsString())) throw new BackendServer.Refused("本次咨询已结束");
            if ("1".equals(p.get("is_end"))) order.addProperty("status", "1");
            return new JsonObject();
        });

        s.onChat("verify_send", p -> code(verify(s, p)));
        s.onChat("send_msg", p -> {
            if (!doctor(s, p)) return code(2);
            JsonObject row = new JsonObject();
            row.addProperty("id", s.nextId("wx_messages"));
            for (String key : new String[]{"from", "to", "type", "content", "ext", "link_url", "pic_url", "intro"}) {
                if (p.containsKey(key)) row.addProperty(key, p.get(key));
            }
            s.table("wx_messages").add(row);
            return code(0);
        });
    }

    /**
     * The chat server's answer to "may this doctor send into this chat": 0 yes; 2 the token's doctor is
     * not the sender; 3 the patient is bound to another doctor; 4 another doctor has taken the patient's
     * question. Chats with doctors and teams are not the chat server's patients and pass.
     */
    private static int verify(BackendServer s, Map<String, String> p) {
        if (!doctor(s, p)) return 2;
        JsonObject patient = s.find("wx_patients", "accid", String.valueOf(p.get("to")));
        if (patient == null) return 0;
        String from = p.get("from");
        if (!patient.get("doctor").getAsString().equals(from)) return 3;
        if (patient.has("replied_by") && !patient.get("replied_by").getAsString().equals(from)) return 4;
        return 0;
    }

    /** True when the request's token belongs to the doctor whose IM account is "from". */
    private static boolean doctor(BackendServer s, Map<String, String> p) {
        try {
            return s.user(p).get("yx_accid").getAsString().equals(p.get("from"));
        } catch (BackendServer.Refused | NullPointerException e) {
            return false;
        }
    }

    private static JsonObject code(int code) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", code == 0 ? "success" : "refused");
        return reply;
    }

    /** The request's reply (kid) of the token's doctor; system replies and others' are refused. */
    private static JsonObject ownReply(BackendServer s, Map<String, String> p) throws BackendServer.Refused {
        String me = s.user(p).get("id").getAsString();
        JsonObject row = s.find("replies", "kid", need(p, "kid", "缺少回复"));
        if (row == null) throw new BackendServer.Refused("回复不存在");
        if (!row.get("doc_id").getAsString().equals(me)) throw new BackendServer.Refused("不能编辑系统的消息");
        return row;
    }

    private static int nextKid(BackendServer s) {
        int max = 0;
        for (JsonElement e : s.table("replies")) max = Math.max(max, e.getAsJsonObject().get("kid").getAsInt());
        return max + 1;
    }
}
