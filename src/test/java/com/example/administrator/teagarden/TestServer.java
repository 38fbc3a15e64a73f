package com.example.administrator.teagarden;

import com.example.administrator.teagarden.api.ApiClient;
import com.example.administrator.teagarden.util.SpUtils;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import server.TeaServer;

/**
 * The server stand-in (stubs/server) for the jobs' tests: started once per test sandbox on a free
 * port. Call start() first in @Before, before the app is started: it empties the server and points
 * the app (teagarden.baseUrl, ApiClient) at it.
 */
public final class TestServer {
    /** The password of the accounts signIn registers. */
    public static final String PASSWORD = "abcdef";
    private static TeaServer server;

    private TestServer() {
    }

    public static TeaServer start() {
        if (server == null) server = TeaServer.start(0);
        server.reset();
        System.setProperty("teagarden.baseUrl", server.baseUrl());
        System.setProperty("teagarden.panoramaUrl", server.host());
        resetApiClient();
        return server;
    }

    /** ApiClient keeps one instance, made with the base URL of its time: the next call makes a new one. */
    public static void resetApiClient() {
        try {
            Field instance = ApiClient.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static TeaServer server() {
        return server == null ? start() : server;
    }

    /** Registers the phone's account (password PASSWORD) if absent and stores a token of it as the login screen does. */
    public static String signIn(String phone) {
        String token = server().account(phone, PASSWORD);
        SpUtils.put(RuntimeEnvironment.getApplication(), "token", token);
        return token;
    }

    /** The rows of the server's table (its state, read only). */
    public static List<Map<String, Object>> rows(String table) {
        return server().state().get(table);
    }

    /** The newest row of the server's table. */
    public static Map<String, Object> last(String table) {
        List<Map<String, Object>> rows = rows(table);
        return rows.get(rows.size() - 1);
    }

    /** The operator reviews the garden or plot (kind) with this id: status PS approves, RJ rejects. */
    public static String review(String kind, Object id, String status) {
        return post("operator/review", "kind", kind, "id", String.valueOf(id), "status", status);
    }

    /**
     * Posts a form to one of the server's own paths, as an operator or a device does, e.g.
     * post("operator/review", "kind", "garden", "id", "1", "status", "PS"); returns the JSON answer.
     */
    public static String post(String path, String... keysAndValues) {
        return call(null, path, form(keysAndValues));
    }

    /** A form of the keys and values, e.g. form("kind", "garden", "id", "1"). */
    public static RequestBody form(String... keysAndValues) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) form.add(keysAndValues[i], keysAndValues[i + 1]);
        return form.build();
    }

    /** Posts the body to the server's path, with the user's token as the app sends it (none for null); returns the answer. */
    public static String call(String token, String path, RequestBody body) {
        Request.Builder request = new Request.Builder().url(server().baseUrl() + path).post(body);
        if (token != null) request.header("valToken", token);
        try {
            return new OkHttpClient().newCall(request.build()).execute().body().string();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
