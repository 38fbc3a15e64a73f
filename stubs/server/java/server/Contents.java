// Server stand-in (see TeaServer): notices, news and their pages, the app's version and package,
// the share page, the panorama viewer's stand-in page, regions and reference codes; operators publish on operator/notice, operator/news
// and operator/version.
package server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static server.TeaServer.check;
import static server.TeaServer.fmt;
import static server.TeaServer.lng;
import static server.TeaServer.map;
import static server.TeaServer.newest;
import static server.TeaServer.obj;
import static server.TeaServer.ok;
import static server.TeaServer.str;

final class Contents {
    private static final String[] ITEM = {"info_id", "info_title", "info_abstract", "info_image", "info_txtime", "times"};

    static void install(TeaServer s) {
        s.on("app/notice/list", false, r -> ok("list", newest(s.rows("notices")
                .filter(n -> lng(n.get("user_id")) == 0 || r.owns(n)))));
        s.on("app/news/index", false, r -> ok("list", items(newest(s.rows("news")).stream().limit(10))));
        s.on("app/news/carousel", false, r -> ok("list", newest(s.rows("news")).stream()
                .filter(n -> !str(n.get("info_image")).isEmpty()).limit(5)
                .map(n -> map("info_id", n.get("info_id"), "info_image", n.get("info_image"))).collect(Collectors.toList())));
        s.on("app/news/columns", false, r -> ok("columns", columns(s).stream().map(c -> map("name", c)).collect(Collectors.toList())));
        // column_id: the column's position in the spinner, 0 = all columns.
        s.on("app/news/list", false, r -> {
            int column = (int) r.l("column_id");
            String column_name = column > 0 && column <= columns(s).size() ? columns(s).get(column - 1) : "";
            return TeaServer.paged(r, items(newest(s.rows("news")).stream()
                    .filter(n -> column == 0 || column_name.equals(n.get("column")))
                    .filter(n -> str(n.get("info_title")).contains(r.s("info_title")))), "list", "pageinfo");
        });
        s.on("app/news/page", true, r -> {
            Map<String, Object> n = s.get("news", "info_id", r.l("id"));
            if (n == null) return new TeaServer.Raw(null, "text/html");
            n.put("times", lng(n.get("times")) + 1);
            StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                    .append(esc(n.get("info_title"))).append("</title></head><body><h2>").append(esc(n.get("info_title")))
                    .append("</h2><p>").append(esc(fmt(n.get("info_txtime"), "yyyy-MM-dd HH:mm"))).append(" · ")
                    .append(esc(n.get("column"))).append(" · 阅读 ").append(n.get("times")).append("</p>");
            if (!str(n.get("info_image")).isEmpty()) html.append("<img style=\"max-width:100%\" src=\"").append(esc(n.get("info_image"))).append("\">");
            for (String line : str(n.get("content")).split("\n")) html.append("<p>").append(esc(line)).append("</p>");
            return html(html.append("</body></html>").toString());
        });
        s.on("app/getVersion/android", true, r -> ok("appVersionVo", latest(s)));
        // A plain stand-in for the panorama viewer, which can't be had: the picture named by url, shown flat, and its address.
        s.on("tea_Sprogramer/index.html", true, r -> html("<!DOCTYPE html><!-- the panorama viewer's stand-in: the picture, flat -->"
                + "<html><head><meta charset=\"utf-8\"><title>全景</title></head><body><img style=\"max-width:100%\" src=\""
                + esc(r.s("url")) + "\"><p>全景图片：" + esc(r.s("url")) + "</p></body></html>"));
        s.on("app/share", true, r -> html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>茶园管理</title></head><body>"
                + "<h2>茶园管理 app</h2><p>随时随地掌握茶园信息。</p><p><a href=\"" + esc(latest(s).get("appv_url")) + "\">下载 "
                + esc(latest(s).get("appv_num")) + "</a></p></body></html>"));
        s.on("app/region/provinces", true, r -> {
            List<Object> rows = new ArrayList<>();
            obj(s.ref.get("REGIONS")).forEach((prov, cities) -> obj(cities).keySet()
                    .forEach(city -> rows.add(map("prov_name", prov, "prov_city_name", city))));
            return ok("proAndCity", rows);
        });
        s.on("app/region/counties", true, r -> ok("countrys", names(region(s, r, "prov_name", "prov_city_name"))));
        s.on("app/region/towns", true, r -> ok("towns", names(region(s, r, "prov_name", "prov_city_name", "prov_county_name"))));
        s.on("app/region/villages", true, r -> ok("villages", names(region(s, r, "prov_name", "prov_city_name", "prov_county_name", "prov_town_name"))));
        s.on("app/param/codes", true, r -> ok("codes", TeaServer.list(obj(s.ref.get("CODES")).get(r.s("pcode")))));
        s.on("app/plant/varieties", true, r -> ok("plants", TeaServer.list(obj(s.ref.get("CODES")).get("PLANT_TYPE")).stream()
                .map(c -> str(obj(c).get("pname"))).distinct().map(n -> map("name", n)).collect(Collectors.toList())));

        // the operator's side
        s.on("operator/notice", true, r -> {
            check(!r.s("n_title").isEmpty() && !r.s("n_context").isEmpty(), "请输入标题和内容");
            Map<String, Object> user = Accounts.user(s, r.s("phone"));
            check(r.s("phone").isEmpty() || user != null, "该手机号未注册");
            return ok("n_id", notify(s, user == null ? 0 : lng(user.get("user_id")), r.s("n_title"), r.s("n_context")).get("n_id"));
        });
        s.on("operator/news", true, r -> {
            check(!r.s("info_title").isEmpty(), "请输入标题");
            check(r.s("column").isEmpty() || columns(s).contains(r.s("column")), "没有这个栏目");
            List<TeaServer.Upload> image = r.files.get("image");
            return ok("info_id", s.add("news", "info_id", "info_title", r.s("info_title"), "info_abstract", r.s("info_abstract"),
                    "info_image", image != null ? s.save(image.get(0)) : r.s("info_image"), "info_txtime", System.currentTimeMillis(),
                    "times", 0, "column", r.s("column"), "content", r.s("content")).get("info_id"));
        });
        s.on("operator/version", true, r -> {
            check(!r.s("appv_num").isEmpty(), "请输入版本号");
            return ok("appVersionVo", publishVersion(s, r.s("appv_num"), r.s("appv_describe")));
        });
    }

    /** A new version record with its package file, served at appv_url. */
    static Map<String, Object> publishVersion(TeaServer s, String number, String describe) {
        byte[] apk = ("teagarden " + number + ": package of the server stand-in\n").getBytes(StandardCharsets.UTF_8);
        return s.add("versions", "appv_id", "appv_type", "android", "appv_num", number, "appv_describe", describe,
                "appv_url", s.save(apk, "apk"), "appv_path", "", "appv_size", Math.round(apk.length / 10485.76) / 100.0);
    }

    /** A notice to one user (n_type "0", 个人通知) or, for user 0, to all (系统通知). */
    static Map<String, Object> notify(TeaServer s, long userId, String title, String text) {
        return s.add("notices", "n_id", "user_id", userId, "n_title", title, "n_context", text,
                "n_type", userId == 0 ? "1" : "0", "n_stime", System.currentTimeMillis());
    }

    private static Map<String, Object> latest(TeaServer s) {
        return s.t("versions").get(s.t("versions").size() - 1);
    }

    private static List<String> columns(TeaServer s) {
        return TeaServer.list(s.ref.get("COLUMNS")).stream().map(TeaServer::str).collect(Collectors.toList());
    }

    private static List<Map<String, Object>> items(java.util.stream.Stream<Map<String, Object>> news) {
        return news.map(n -> {
            Map<String, Object> item = map();
            TeaServer.copy(n, item, ITEM);
            return item;
        }).collect(Collectors.toList());
    }

    /** The region under the names the request gives (sent as literal \\uXXXX text), or null. */
    private static Object region(TeaServer s, TeaServer.Req r, String... keys) {
        Object node = s.ref.get("REGIONS");
        for (String k : keys) node = node instanceof Map ? obj(node).get(unescape(r.s(k))) : null;
        return node;
    }

    private static List<String> names(Object node) {
        return node instanceof Map ? new ArrayList<>(obj(node).keySet())
                : TeaServer.list(node).stream().map(TeaServer::str).collect(Collectors.toList());
    }

    static String unescape(String text) {
        Matcher m = Pattern.compile("\\\\u([0-9a-fA-F]{4})").matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) m.appendReplacement(out, Matcher.quoteReplacement(String.valueOf((char) Integer.parseInt(m.group(1), 16))));
        return m.appendTail(out).toString();
    }

    private static String esc(Object text) {
        return str(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static TeaServer.Raw html(String page) {
        return new TeaServer.Raw(page.getBytes(StandardCharsets.UTF_8), "text/html;charset=UTF-8");
    }
}
