/*
 * Serves login, user info, registration and password reset against the "users" table. Registration
 * and reset run as steps chosen by act. A six-digit code is kept in sms under "purpose:mobile",
 * and a matching code moves that key into verified. The last step then removes the mark before it
 * creates the user or sets the password, so each check allows one completion.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import static backend.BackendServer.need;

/** The backend stand-in's account endpoints: log in, user info, register and reset the password by SMS code. */
class Accounts {

    /** The last code "sent" to each phone, as an SMS gateway would deliver it (also written to the log). */
    static final Map<String, String> sms = new HashMap<>();
    private static final Set<String> verified = new HashSet<>();
    private static final Random random = new Random();

    static void register(BackendServer s) {
        s.on("Users", "register", "login", p -> {
            JsonObject user = s.find("users", "mobile", need(p, "mobile", "请输入手机号码"));
            if (user == null) throw new BackendServer.Refused("该手机号未注册");
            if (!user.get("password").getAsString().equals(p.get("password"))) throw new BackendServer.Refused("密码错误");
            return session(s, user);
        });
        s.on("users", "user", "userInfo", p -> {
            JsonObject info = s.user(p).deepCopy();
            info.remove("password");
            return Mine.profile(s, info);
        });
        s.on("Users", "register", "register", p -> {
            String mobile = need(p, "mobile", "请输入手机号码");
            String act = p.get("act");
            if ("register".equals(act)) {
                if (s.find("users", "mobile", mobile) != null) throw new BackendServer.Refused("该手机号已注册");
                return send(mobile, "register");
            }
            if ("checkCode".equals(act)) {
                check(mobile, need(p, "sms_code", "请输入验证码"), "register");
                return new JsonObject();
            }
            if (!verified.contains("register:" + mobile)) throw new BackendServer.Refused("请先验证手机号");
            if (s.find("users", "mobile", mobile) != null) throw new BackendServer.Refused("该手机号已注册");
            String password = need(p, "password", "请输入密码");
            if (!password.equals(p.get("password1"))) throw new BackendServer.Refused("两次密码不一致");
            JsonObject user = new JsonObject();
            int id = s.nextId("users");
            user.addProperty("id", String.valueOf(id));
            user.addProperty("mobile", mobile);
            user.addProperty("password", password);
            user.addProperty("real_name", "");
            user.addProperty("yx_accid", "abc" + id);
            user.addProperty("yx_token", UUID.randomUUID().toString().replace("-", ""));
            user.addProperty("is_certification", "0");
            user.addProperty("is_doctor", 1);
            s.table("users").add(user);
            verified.remove("register:" + mobile);
            return session(s, user);
        });
        s.on("Users", "register", "resetPass", p -> {
            String act = p.get("act");
            if ("getCode".equals(act)) {
                String mobile = need(p, "mobile", "请输入手机号码");
                if (s.find("users", "mobile", mobile) == null) throw new BackendServer.Refused("该手机号未注册");
                return send(mobile, "reset");
            }
            if ("checkcode".equals(act)) {
                // The app sends the code alone here, so it is matched against every reset code sent.
                String code = need(p, "sms_code", "请输入验证码");
                for (Map.Entry<String, String> e : sms.entrySet()) {
                    if (e.getKey().startsWith("reset:") && e.getValue().equals(code)) {
                        verified.add(e.getKey());
                        sms.remove(e.getKey());
                        return new JsonObject();
                    }
                }
                throw new BackendServer.Refused("验证码错误");
            }
            if ("uppass".equals(act)) {
                String mobile = need(p, "mobile", "请输入手机号码");
                if (!verified.remove("reset:" + mobile)) throw new BackendServer.Refused("请先验证手机号");
                s.find("users", "mobile", mobile).addProperty("password", need(p, "newpassword", "请输入新密码"));
                return new JsonObject();
            }
            throw new BackendServer.Refused("参数错误");
        });
    }

    /** The reply of a login or a registration: the session with the new token and the IM account. */
    static JsonObject session(BackendServer s, JsonObject user) {
        JsonObject tokenInfo = new JsonObject();
        tokenInfo.addProperty("token", s.issueToken(user));
        JsonObject session = new JsonObject();
        session.addProperty("uid", user.get("id").getAsString());
        session.addProperty("real_name", user.get("real_name").getAsString());
        session.add("tokenInfo", tokenInfo);
        JsonObject data = new JsonObject();
        data.add("session", session);
        data.addProperty("yx_accid", user.get("yx_accid").getAsString());
        data.addProperty("yx_token", user.get("yx_token").getAsString());
        return data;
    }

    private static JsonObject send(String mobile, String purpose) {
        String code = String.format("%06d", random.nextInt(1000000));
        sms.put(purpose + ":" + mobile, code);
        // No SMS is delivered here: the code exists only in the sms map and on standard output, so
        // a test has to read it from there.
        System.out.println("[sms] to " + mobile + ": 验证码 " + code);
        return new JsonObject();
    }

    private static void check(String mobile, String code, String purpose) throws BackendServer.Refused {
        if (!code.equals(sms.get(purpose + ":" + mobile))) throw new BackendServer.Refused("验证码错误");
        sms.remove(purpose + ":" + mobile);
        verified.add(purpose + ":" + mobile);
    }
}
