// Stand-in for the app's server (tea-IPS-Web), which can't be had: a plain HTTP server on the JDK's
// com.sun.net.httpserver, written from the app's own calls (api/service/ApiService and the beans the
// screens read). State lives in memory and every answer is computed from it. What an operator, a
// device or the SMS gateway does at the real backend is done here on its own paths (operator/*,
// device/*) and its log (stdout: "SMS to <phone>: <code>"). Reference lists: server/reference.json.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class TeaServer {
    static final String ROOT = "/tea-IPS-Web/";
    static final ZoneId ZONE = ZoneId.of("GMT+8");
    static final long DAY = 86_400_000L;
    private static final String[] TABLES = {"users", "gardens", "plots", "plotImgs", "plants", "farms", "crafts",
            "qrcodes", "prints", "stocks", "cameras", "ptz", "stations", "readings", "notices", "news", "feedback", "versions"};

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final Random random = new Random();
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();      // "purpose phone" -> SMS code waiting to be used
    final Map<String, String> lastCodes = new HashMap<>();  // phone -> last SMS code sent
    final Map<String, Map<String, Object>> tokens = new HashMap<>();
    Map<String, Object> ref;
    private long seq;

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static final class Route {
        final boolean open;
        final Handler handler;

        Route(boolean open, Handler handler) {
            this.open = open;
            this.handler = handler;
        }
    }

    /** A request: query, form and multipart values in p, uploaded files by part name, a JSON body. */
    static final class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, List<Upload>> files = new HashMap<>();
        String body = "";
        Map<String, Object> user;

        String s(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        long l(String key) {
            return lng(s(key));
        }

        double d(String key) {
            return dbl(s(key));
        }

        long uid() {
            return lng(user.get("user_id"));
        }

        /** Whether the row is the user's. */
        boolean owns(Map<String, Object> row) {
            return lng(row.get("user_id")) == uid();
        }
    }

    static final class Upload {
        final String name;
        final byte[] data;

        Upload(String name, byte[] data) {
            this.name = name;
            this.data = data;
        }
    }

    /** Bytes answered as they are (stored files, HTML pages). */
    static final class Raw {
        final byte[] data;
        final String type;

        Raw(byte[] data, String type) {
            this.data = data;
            this.type = type;
        }
    }

    /** A refusal: answered as {"code":"400","msg":…}. */
    static final class Refuse extends RuntimeException {
        Refuse(String msg) {
            super(msg, null, false, false);
        }
    }

    private TeaServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext(ROOT, this::serve);
        http.createContext("/tea_Sprogramer/", this::serve); // the panorama viewer's stand-in page (Contents)
        Accounts.install(this);
        Contents.install(this);
        Gardens.install(this);
        Farming.install(this);
        Qrcodes.install(this);
        Monitor.install(this);
        on("files/", true, this::file);
        reset();
    }

    /** Starts the server on 127.0.0.1 at the port (0: a free one). */
    public static TeaServer start(int port) {
        try {
            TeaServer server = new TeaServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) {
        TeaServer server = start(Integer.getInteger("teagarden.port", 8080));
        System.out.println("tea-IPS-Web stand-in at " + server.baseUrl());
    }

    /** The address of this machine's server, where the panorama viewer's stand-in page is too. */
    public String host() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public String baseUrl() {
        return host() + ROOT;
    }

    public void stop() {
        http.stop(0);
    }

    /** Empties the state and reloads the reference data. */
    public synchronized void reset() {
        for (String t : TABLES) tables.put(t, new ArrayList<>());
        files.clear();
        codes.clear();
        lastCodes.clear();
        tokens.clear();
        seq = 0;
        try (InputStreamReader in = new InputStreamReader(TeaServer.class.getResourceAsStream("reference.json"), UTF_8)) {
            ref = obj(plain(new JsonParser().parse(in)));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Map<String, Object> v = obj(ref.get("VERSION"));
        Contents.publishVersion(this, str(v.get("appv_num")), str(v.get("appv_describe")));
    }

    /** The last SMS code sent to the phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        return lastCodes.get(phone);
    }

    /** What the server holds, table by table (rows keyed as the app's JSON), read only. */
    public synchronized Map<String, List<Map<String, Object>>> state() {
        Map<String, List<Map<String, Object>>> view = new LinkedHashMap<>();
        tables.forEach((k, v) -> view.put(k, Collections.unmodifiableList(v)));
        return Collections.unmodifiableMap(view);
    }

    /** Registers the phone's account with the password if it has none, and returns a new token of it. */
    public synchronized String account(String phone, String password) {
        Map<String, Object> user = Accounts.user(this, phone);
        return token(user != null ? user : Accounts.create(this, phone, password));
    }

    synchronized String token(Map<String, Object> user) {
        String token = newToken();
        tokens.put(token, user);
        return token;
    }

    /** A new random token: 32 hex digits. */
    static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    void on(String path, boolean open, Handler handler) {
        routes.put(path, new Route(open, handler));
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange x) throws IOException {
        int status = 200;
        Object out;
        try {
            String uri = x.getRequestURI().getPath(), path = uri.startsWith(ROOT) ? uri.substring(ROOT.length()) : uri.substring(1);
            Req r = read(x);
            Route route = routes.get(path.startsWith("files/") ? "files/" : path);
            if (route == null) {
                status = 404;
                out = fail("404", "没有这个接口: " + path);
            } else {
                r.p.put("path", path);
                synchronized (this) {
                    r.user = tokens.get(String.valueOf(x.getRequestHeaders().getFirst("valToken")));
                    if (!route.open && r.user == null) {
                        out = fail("w1005", "登录已失效，请重新登录");
                    } else {
                        try {
                            out = route.handler.handle(r);
                        } catch (Refuse e) {
                            out = fail("400", e.getMessage());
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                            out = fail("400", "参数错误");
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = fail("500", "服务器错误");
        }
        byte[] data = out instanceof Raw ? ((Raw) out).data : gson.toJson(out).getBytes(UTF_8);
        x.getResponseHeaders().set("Content-Type", out instanceof Raw ? ((Raw) out).type : "application/json;charset=UTF-8");
        if (out instanceof Raw && ((Raw) out).data == null) {
            status = 404;
            data = new byte[0];
        }
        x.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        x.getResponseBody().write(data);
        x.close();
    }

    private static Req read(HttpExchange x) throws IOException {
        Req r = new Req();
        form(r, x.getRequestURI().getRawQuery());
        byte[] body = x.getRequestBody().readAllBytes();
        String type = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            for (String part : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0) continue;
                String name = attr(part.substring(0, head), "name"), file = attr(part.substring(0, head), "filename");
                byte[] data = part.substring(head + 4, Math.max(head + 4, part.length() - 2)).getBytes(ISO_8859_1);
                if (file == null) r.p.put(name, new String(data, UTF_8));
                else r.files.computeIfAbsent(name, k -> new ArrayList<>()).add(new Upload(file, data));
            }
        } else if (type.contains("json")) {
            r.body = new String(body, UTF_8);
        } else {
            form(r, new String(body, UTF_8));
        }
        return r;
    }

    private static void form(Req r, String encoded) {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) r.p.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    // ---------------------------------------------------------------- files

    Object file(Req r) {
        String name = r.s("path").substring("files/".length());
        byte[] data = files.get(name);
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".apk") ? "application/vnd.android.package-archive"
                : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
        return new Raw(data, type);
    }

    /** Stores the bytes and returns the URL they are served at. */
    String save(byte[] data, String suffix) {
        String type = suffix.replaceAll("^.*\\.|[^A-Za-z0-9]", "").toLowerCase();
        String name = (files.size() + 1) + "-" + Long.toString(random.nextInt(1 << 30), 36) + "." + (type.isEmpty() ? "jpg" : type);
        files.put(name, data);
        return baseUrl() + "files/" + name;
    }

    String save(Upload upload) {
        int dot = upload.name.lastIndexOf('.');
        return save(upload.data, dot < 0 ? "jpg" : upload.name.substring(dot + 1));
    }

    /** base64Images: JSON [{imgBase64, suffix}] (Android's Base64.DEFAULT, with line breaks). */
    List<String> saveBase64(String json) {
        List<String> urls = new ArrayList<>();
        for (Object o : list(parse(json))) {
            Map<String, Object> img = obj(o);
            String data = str(img.get("imgBase64")).replaceAll("^data:[^,]*,", "");
            try {
                urls.add(save(Base64.getMimeDecoder().decode(data), str(img.get("suffix"))));
            } catch (IllegalArgumentException e) {
                throw new Refuse("图片数据有误");
            }
        }
        return urls;
    }

    // ---------------------------------------------------------------- tables

    List<Map<String, Object>> t(String table) {
        return tables.get(table);
    }

    Stream<Map<String, Object>> rows(String table) {
        return tables.get(table).stream();
    }

    /** A new row with a new id under idKey, added to the table. */
    Map<String, Object> add(String table, String idKey, Object... kv) {
        Map<String, Object> row = map(idKey, ++seq);
        row.putAll(map(kv));
        tables.get(table).add(row);
        return row;
    }

    long id() {
        return ++seq;
    }

    Map<String, Object> get(String table, String key, Object id) {
        return rows(table).filter(row -> lng(row.get(key)) == lng(id)).findFirst().orElse(null);
    }

    /** The first row whose text under the key is the value, or null. */
    Map<String, Object> find(String table, String key, String value) {
        return rows(table).filter(row -> value.equals(row.get(key))).findFirst().orElse(null);
    }

    /** The row of the user with that id, or a refusal "<what>不存在". */
    Map<String, Object> own(String table, String key, Object id, Req r, String what) {
        Map<String, Object> row = get(table, key, id);
        check(row != null && r.owns(row), what + "不存在");
        return row;
    }

    /** The plot of the row (by its plot_id), or an empty map. */
    Map<String, Object> plotOf(Map<String, Object> row) {
        return or(get("plots", "plot_id", row.get("plot_id")));
    }

    /** The row, or an empty map for none. */
    static Map<String, Object> or(Map<String, Object> row) {
        return row == null ? map() : row;
    }

    /** The newest rows first. */
    static List<Map<String, Object>> newest(Stream<Map<String, Object>> rows) {
        List<Map<String, Object>> list = rows.collect(Collectors.toList());
        Collections.reverse(list);
        return list;
    }

    // ---------------------------------------------------------------- replies and values

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> ok(Object... kv) {
        return said("成功", kv);
    }

    static Map<String, Object> said(String msg, Object... kv) {
        return map("code", "200", "msg", msg, "repData", map(kv));
    }

    static Map<String, Object> fail(String code, String msg) {
        return map("code", code, "msg", msg, "repData", map());
    }

    static void check(boolean ok, String msg) {
        if (!ok) throw new Refuse(msg);
    }

    /**
     * One page of the rows: currentPage (1-based) and pageSize of the request; the answer echoes
     * them with totalCounts, totalPages, startRow and the rows under "data".
     */
    static Map<String, Object> page(Req r, List<?> rows) {
        int current = (int) Math.max(1, r.l("currentPage")), size = (int) (r.l("pageSize") > 0 ? r.l("pageSize") : 10);
        int from = Math.min(rows.size(), (current - 1) * size);
        return map("currentPage", current, "pageSize", size, "totalCounts", rows.size(),
                "totalPages", (rows.size() + size - 1) / size, "startRow", from,
                "data", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
    }

    /** The page of the rows answered as the rows under listKey and the page's figures under infoKey. */
    static Map<String, Object> paged(Req r, List<?> rows, String listKey, String infoKey) {
        Map<String, Object> page = page(r, rows);
        return ok(listKey, page.remove("data"), infoKey, page);
    }

    /** The items of a comma list, trimmed. */
    static List<String> ids(String commaList) {
        return Arrays.stream(commaList.split(",")).map(String::trim).collect(Collectors.toList());
    }

    /** Whether the time (ms) lies within the last days ("" = no filter). */
    static boolean within(Object time, String days) {
        return days.isEmpty() || lng(time) >= System.currentTimeMillis() - Long.parseLong(days) * DAY;
    }

    static String fmt(Object ms, String pattern) {
        return lng(ms) == 0 ? "" : DateTimeFormatter.ofPattern(pattern).withZone(ZONE).format(Instant.ofEpochMilli(lng(ms)));
    }

    static boolean is(String filter, Object value) {
        return filter.isEmpty() || filter.equals(str(value));
    }

    static void copy(Map<String, Object> from, Map<String, Object> to, String... keys) {
        for (String k : keys) if (from.containsKey(k)) to.put(k, from.get(k));
    }

    static long lng(Object o) {
        if (o instanceof Number) return ((Number) o).longValue();
        String s = o == null ? "" : o.toString().trim();
        return s.isEmpty() ? 0 : s.matches("-?\\d+") ? Long.parseLong(s) : (long) Double.parseDouble(s);
    }

    static double dbl(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        String s = o == null ? "" : o.toString().trim();
        return s.isEmpty() ? 0 : Double.parseDouble(s);
    }

    /** Text of a value; whole numbers without ".0". */
    static String str(Object o) {
        if (o instanceof Double && (Double) o == Math.rint((Double) o) && Math.abs((Double) o) < 1e15) return Long.toString(((Double) o).longValue());
        return o == null ? "" : o.toString();
    }

    /** JSON into plain Java: Map, List, String, Long (whole numbers), Double, Boolean, null. */
    static Object parse(String json) {
        try {
            return json == null || json.trim().isEmpty() ? null : plain(new JsonParser().parse(json));
        } catch (RuntimeException e) {
            throw new Refuse("参数错误");
        }
    }

    private static Object plain(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            e.getAsJsonObject().entrySet().forEach(en -> m.put(en.getKey(), plain(en.getValue())));
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            e.getAsJsonArray().forEach(i -> l.add(plain(i)));
            return l;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isNumber()) return p.getAsString().matches("-?\\d+") ? (Object) p.getAsLong() : (Object) p.getAsDouble();
        return p.isBoolean() ? (Object) p.getAsBoolean() : p.getAsString();
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> obj(Object o) {
        check(o instanceof Map, "参数错误");
        return (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object o) {
        return o instanceof List ? (List<Object>) o : new ArrayList<>();
    }
}
