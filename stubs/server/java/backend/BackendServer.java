package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the app's backend, which can't be had: a JDK HttpServer on this machine that answers the
 * endpoints the app calls ({@code index.php?g=..&m=..&a=..} and the chat server's {@code doctor.php?act=..})
 * from data kept in memory, seeded from the {@code seed-*.json} files beside it. Replies have the shape the
 * app's entities read: {@code {"code":1,"message":..,"data":..}}, or code 500 with a message for a refused
 * request. The app reaches it through the system property {@code iceriver.server}.
 */
public class BackendServer {

    /** One endpoint: returns the reply's data (a JsonElement), an {@link Html} page, or throws {@link Refused}. */
    public interface Action {
        Object handle(Map<String, String> p) throws Refused;
    }

    /** A refused request: answered with code 500 and this message. */
    public static class Refused extends Exception {
        public Refused(String message) {
            super(message);
        }
    }

    /** A page for the app's WebViews. */
    public static class Html {
        final String body;

        public Html(String body) {
            this.body = body;
        }
    }

    static final String[] SEEDS = {"accounts", "home", "person", "circle", "referral", "mine", "wallet", "im", "imactions"};

    public final JsonObject db = new JsonObject();
    final Map<String, Action> actions = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    private HttpServer http;

    public BackendServer() {
        for (String seed : SEEDS) {
            InputStream in = BackendServer.class.getResourceAsStream("/seed-" + seed + ".json");
            if (in == null) continue;
            JsonObject tables = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> t : tables.entrySet()) table(t.getKey()).addAll(t.getValue().getAsJsonArray());
        }
        Accounts.register(this);
        Home.register(this);
        Patients.register(this);
        Circle.register(this);
        Referral.register(this);
        Mine.register(this);
        Wallet.register(this);
        ImCloud.register(this);
        ImActions.register(this);
    }

    /** Adds an endpoint under its g, m and a (case is ignored, as the app mixes it). */
    public void on(String g, String m, String a, Action action) {
        actions.put(key(g, m, a), action);
    }

    /** Adds an endpoint of the chat server ({@code doctor.php?act=..}). */
    public void onChat(String act, Action action) {
        actions.put("doctor.php/" + act.toLowerCase(), action);
    }

    public BackendServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public String address() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    // ---- data helpers for the endpoints ----

    public JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    /** The first row of the table whose field equals the value, or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonElement e : table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(value)) return row;
        }
        return null;
    }

    /** The next free numeric "id" of a table. */
    public int nextId(String table) {
        int max = 0;
        for (JsonElement e : table(table)) max = Math.max(max, e.getAsJsonObject().get("id").getAsInt());
        return max + 1;
    }

    /** A new login token for the user. */
    public String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("id").getAsString());
        return token;
    }

    /** The user the request's token belongs to; refused when there is none. */
    public JsonObject user(Map<String, String> p) throws Refused {
        String id = tokens.get(p.get("token"));
        if (id == null) throw new Refused("请先登录");
        return find("users", "id", id);
    }

    /** A QR code (zxing) of the text: a PNG picture in a data URL, as uploaded pictures are answered. */
    public static String qrCode(String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_BYTE_GRAY);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(img, "png", png);
            return "data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray());
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String need(Map<String, String> p, String name, String message) throws Refused {
        String v = p.get(name);
        if (v == null || v.trim().isEmpty()) throw new Refused(message);
        return v.trim();
    }

    // ---- HTTP ----

    static String key(String g, String m, String a) {
        return (g + "/" + m + "/" + a).toLowerCase();
    }

    private void serve(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) body.write(buf, 0, n);
        parse(body.toString("UTF-8"), p);
        String path = ex.getRequestURI().getPath();
        String k = path.endsWith("doctor.php") ? "doctor.php/" + String.valueOf(p.get("act")).toLowerCase()
                : key(p.get("g"), p.get("m"), p.get("a"));
        Action action = actions.get(k);
        String type = "application/json; charset=utf-8";
        String out;
        JsonObject reply = new JsonObject();
        if (action == null) {
            reply.addProperty("code", 404);
            reply.addProperty("message", "no such endpoint: " + k);
            out = reply.toString();
        } else {
            Object data;
            synchronized (this) {
                try {
                    data = action.handle(p);
                } catch (Refused r) {
                    data = r;
                }
            }
            if (data instanceof Html) {
                type = "text/html; charset=utf-8";
                out = ((Html) data).body;
            } else if (data instanceof Refused) {
                reply.addProperty("code", 500);
                reply.addProperty("message", ((Refused) data).getMessage());
                out = reply.toString();
            } else if (data instanceof JsonObject && ((JsonObject) data).has("code")) {
                out = data.toString();
            } else {
                reply.addProperty("code", 1);
                reply.addProperty("message", "success");
                reply.add("data", data instanceof JsonElement ? (JsonElement) data : new Gson().toJsonTree(data));
                out = reply.toString();
            }
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static void parse(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Runs the stand-in alone: {@code BackendServer [port]}. */
    public static void main(String[] args) throws IOException {
        BackendServer s = new BackendServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("backend stand-in on " + s.address());
    }
}
