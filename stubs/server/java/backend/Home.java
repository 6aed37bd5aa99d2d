package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.BackendServer.need;

/**
 * The backend stand-in's endpoints of the home tab and main screen: article categories, the academic
 * articles (a page of a category, with the banner), an article's page, and the version check.
 * Tables (seed-home.json): academic_cats, academic_articles, home_slides, app_versions.
 */
class Home {

    static void register(BackendServer s) {
        s.on("Article", "article", "catList", p -> {
            s.user(p);
            return s.table("academic_cats").deepCopy();
        });
        // A page (page, limit: 1 and 10 when not sent) of the articles of term_id (all when not sent),
        // newest first; keyword narrows them by title. users_info is 1 when the user's profile is complete
        // (all_info_ok, as the mine endpoints count it).
        s.on("Users", "user", "academicShare", p -> {
            JsonObject user = s.user(p);
            String term = p.get("term_id");
            String keyword = p.get("keyword");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.table("academic_articles")) {
                JsonObject a = e.getAsJsonObject();
                if (term != null && !term.isEmpty() && !term.equals(a.get("term_id").getAsString())) continue;
                if (keyword != null && !a.get("post_title").getAsString().contains(keyword)) continue;
                rows.add(a);
            }
            rows.sort(Comparator.comparing((JsonObject a) -> a.get("post_date").getAsString())
                    .thenComparing(a -> a.get("id").getAsInt()).reversed());
            int page = number(p.get("page"), 1);
            int limit = number(p.get("limit"), 10);
            JsonArray list = new JsonArray();
            for (int i = Math.max(0, (page - 1) * limit); i < Math.min(rows.size(), page * limit); i++) {
                JsonObject a = rows.get(i).deepCopy();
                a.remove("content");
                list.add(a);
            }
            JsonObject data = new JsonObject();
            data.add("img_info", s.table("home_slides").deepCopy());
            data.addProperty("users_info", Mine.profile(s, user.deepCopy()).get("all_info_ok").getAsInt());
            data.add("article_info", list);
            return data;
        });
        // The article's page for the WebView; each view counts as one read.
        s.on("Users", "user", "academicDetail", p -> {
            JsonObject a = s.find("academic_articles", "id", need(p, "id", "缺少文章编号"));
            if (a == null) throw new BackendServer.Refused("文章不存在");
            a.addProperty("post_hits", String.valueOf(a.get("post_hits").getAsInt() + 1));
            String title = a.get("post_title").getAsString();
            return new BackendServer.Html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                    + "</title></head><body><h1>" + title + "</h1><p>" + a.get("type_name").getAsString() + " · "
                    + a.get("post_date").getAsString() + " · 阅读 " + a.get("post_hits").getAsString() + " · 评论 "
                    + a.get("comment_count").getAsString() + "</p>" + a.get("content").getAsString() + "</body></html>");
        });
        // The newest release above the app's version: "强制更新" when one of the newer releases is forced,
        // else "有新版本"; "已是最新版本" when there is none.
        s.on("users", "user", "version", p -> {
            String have = need(p, "version", "缺少版本号");
            JsonObject latest = null;
            boolean force = false;
            for (JsonElement e : s.table("app_versions")) {
                JsonObject v = e.getAsJsonObject();
                if (compare(v.get("version").getAsString(), have) <= 0) continue;
                force |= "1".equals(v.get("force").getAsString());
                if (latest == null || compare(v.get("version").getAsString(), latest.get("version").getAsString()) > 0) latest = v;
            }
            JsonObject data = new JsonObject();
            data.addProperty("update", latest == null ? "已是最新版本" : force ? "强制更新" : "有新版本");
            data.addProperty("url", latest == null ? "" : latest.get("url").getAsString());
            return data;
        });
    }

    private static int number(String value, int otherwise) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    /** Compares dotted version names by their numbers: 1.10 is above 1.9. */
    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? number(x[i], 0) : 0, i < y.length ? number(y[i], 0) : 0);
            if (d != 0) return d;
        }
        return 0;
    }
}
