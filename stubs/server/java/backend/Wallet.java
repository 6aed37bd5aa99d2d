package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;

import static backend.BackendServer.need;

/**
 * The backend stand-in's endpoints of the wallet (account, withdraw, earnings, fees). Tables (seed-wallet.json):
 * <ul>
 * <li>{@code wallets}: user_id, balance, income, advince (yuan as text); a withdrawal lowers the balance.</li>
 * <li>{@code withdrawals}: id, user_id, out_biz_no, add_time (Unix seconds), pay_money, status ("0" checking, "1" paid,
 * "2" refused), alipay_account, alipay_name.</li>
 * <li>{@code charges}: user_id, type (0 free, 1 paid), fee: the doctor's consultation fee.</li>
 * <li>{@code patient_fees}: user_id (doctor), patient (patient's user id), fee: a fee set for some patients.</li>
 * <li>{@code orders}: the consultation orders, read by Patients' adviceOrder/backDetail: id, doctor_id, patient_id,
 * tid (the order's chat team), user_name, status ("0" open, "1" done, "2"/"3" refund), order_type ("0" free),
 * price, pay_time, end_time, and for refunds real_name, mobile, back_money, reason, back_status, note, imgs.</li>
 * </ul>
 */
class Wallet {

    static void register(BackendServer s) {
        s.on("withdraw", "withdraw", "info", p -> {
            JsonObject wallet = wallet(s, s.user(p));
            JsonObject data = new JsonObject();
            for (String field : new String[]{"balance", "income", "advince"}) {
                data.addProperty(field, money(wallet.get(field).getAsString()).setScale(2, RoundingMode.HALF_UP).toPlainString());
            }
            return data;
        });
        s.on("withdraw", "withdraw", "withdraw", p -> {
            JsonObject user = s.user(p);
            BigDecimal fee = money(need(p, "fee", "请输入提现金额!"));
            String account = need(p, "alipay_account", "请输入账号!");
            String name = need(p, "alipay_name", "请输入姓名 !");
            if (fee.signum() <= 0) throw new BackendServer.Refused("提现金额必须大于0");
            JsonObject wallet = wallet(s, user);
            BigDecimal balance = money(wallet.get("balance").getAsString());
            if (fee.compareTo(balance) > 0) throw new BackendServer.Refused("提现金额不能大于可提现金额");
            wallet.addProperty("balance", balance.subtract(fee).setScale(2, RoundingMode.HALF_UP).toPlainString());
            int id = s.nextId("withdrawals");
            JsonObject row = new JsonObject();
            row.addProperty("id", id);
            row.addProperty("user_id", user.get("id").getAsString());
            row.addProperty("out_biz_no", "TX" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", id));
            row.addProperty("add_time", String.valueOf(System.currentTimeMillis() / 1000));
            row.addProperty("pay_money", fee.setScale(2, RoundingMode.HALF_UP).toPlainString());
            row.addProperty("status", "0");
            row.addProperty("alipay_account", account);
            row.addProperty("alipay_name", name);
            s.table("withdrawals").add(row);
            JsonObject reply = new JsonObject();
            reply.addProperty("code", 1);
            reply.addProperty("message", "提现申请已提交，请等待审核");
            reply.add("data", new JsonObject());
            return reply;
        });
        s.on("withdraw", "withdraw", "mingxi", p -> {
            String id = s.user(p).get("id").getAsString();
            JsonArray list = new JsonArray();
            for (JsonElement e : s.table("withdrawals")) {
                JsonObject r = e.getAsJsonObject();
                if (!r.get("user_id").getAsString().equals(id)) continue;
                JsonObject item = new JsonObject();
                for (String field : new String[]{"out_biz_no", "add_time", "pay_money", "status"}) item.add(field, r.get(field));
                list.add(item);
            }
            JsonArray newestFirst = new JsonArray();
            for (int i = list.size() - 1; i >= 0; i--) newestFirst.add(list.get(i));
            return newestFirst;
        });
        s.on("withdraw", "withdraw", "getSxsm", p -> {
            JsonArray notes = s.table("withdraw_notes");
            return new JsonPrimitive(notes.size() == 0 ? "" : notes.get(0).getAsJsonObject().get("html").getAsString());
        });
        s.on("users", "user", "getCharge", p -> {
            JsonObject charge = s.find("charges", "user_id", s.user(p).get("id").getAsString());
            JsonObject data = new JsonObject();
            data.addProperty("type", charge == null ? 0 : charge.get("type").getAsInt());
            data.addProperty("fee", charge == null ? "0" : charge.get("fee").getAsString());
            return data;
        });
        s.on("users", "user", "setCharge", p -> {
            String doctor = s.user(p).get("id").getAsString();
            BigDecimal fee = money(need(p, "fee", "请输入咨询价格"));
            String patients = p.get("patient");
            boolean forPatients = patients != null && !patients.trim().isEmpty();
            // For patients a fee of 0 is free; otherwise type says it.
            int type = forPatients ? (fee.signum() > 0 ? 1 : 0) : "1".equals(p.get("type")) ? 1 : 0;
            if (type == 1 && fee.compareTo(BigDecimal.valueOf(8)) < 0) throw new BackendServer.Refused("最低咨询价格为8元");
            if (forPatients) {
                for (String patient : patients.split(",")) {
                    JsonObject row = null;
                    for (JsonElement e : s.table("patient_fees")) {
                        JsonObject r = e.getAsJsonObject();
                        if (r.get("user_id").getAsString().equals(doctor) && r.get("patient").getAsString().equals(patient.trim())) row = r;
                    }
                    if (row == null) {
                        row = new JsonObject();
                        row.addProperty("user_id", doctor);
                        row.addProperty("patient", patient.trim());
                        s.table("patient_fees").add(row);
                    }
                    row.addProperty("fee", text(fee));
                }
                return new JsonObject();
            }
            JsonObject charge = s.find("charges", "user_id", doctor);
            if (charge == null) {
                charge = new JsonObject();
                charge.addProperty("user_id", doctor);
                s.table("charges").add(charge);
            }
            charge.addProperty("type", type);
            charge.addProperty("fee", type == 1 ? text(fee) : "0");
            return new JsonObject();
        });
    }

    /** The user's wallet row, made empty on first use. */
    static JsonObject wallet(BackendServer s, JsonObject user) {
        String id = user.get("id").getAsString();
        JsonObject wallet = s.find("wallets", "user_id", id);
        if (wallet == null) {
            wallet = new JsonObject();
            wallet.addProperty("user_id", id);
            wallet.addProperty("balance", "0.00");
            wallet.addProperty("income", "0.00");
            wallet.addProperty("advince", "0.00");
            s.table("wallets").add(wallet);
        }
        return wallet;
    }

    /** The fee a doctor takes from a patient: one set for that patient, else the doctor's own, "0" when free. */
    static String patientFee(BackendServer s, String doctor, String patient) {
        for (JsonElement e : s.table("patient_fees")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("user_id").getAsString().equals(doctor) && r.get("patient").getAsString().equals(patient)) {
                return r.get("fee").getAsString();
            }
        }
        JsonObject charge = s.find("charges", "user_id", doctor);
        return charge == null || charge.get("type").getAsInt() == 0 ? "0" : charge.get("fee").getAsString();
    }

    static BigDecimal money(String value) throws BackendServer.Refused {
        try {
            return new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            throw new BackendServer.Refused("金额格式不正确");
        }
    }

    /** 20.0 → "20", 18.50 → "18.5". */
    static String text(BigDecimal value) {
        return value.stripTrailingZeros().toPlainString();
    }
}
