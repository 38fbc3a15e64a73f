/*
 * Tests that real requests go from ApiClient through Retrofit, OkHttp and Gson to a JDK HttpServer
 * on a free local port, and come back as beans. The server records each request's method, URI and
 * valToken header, and answers with the canned reply. The result passes through ObserverBody into
 * a ResultCallback, and await polls the main looper until the callback fires. The base-URL
 * property is set before the client is reset, so the client is rebuilt against this server, and it
 * is reset again after the test.
 */
package com.example.administrator.teagarden.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.administrator.teagarden.TestServer;
import com.example.administrator.teagarden.api.callback.ResultCallback;
import com.example.administrator.teagarden.entity.bean.FieldBean;
import com.example.administrator.teagarden.entity.bean.UserInfosBean;
import com.example.administrator.teagarden.rx.ObserverBody;
import com.example.administrator.teagarden.util.SpUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Requests from ApiClient through Retrofit, OkHttp and Gson to a local server, and back into the
 * bean the screen reads, the way the screens run them (RequestExecutor, ObserverBody).
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private HttpServer server;
    /**
     * These are written on the HTTP server's thread and read on the test thread, so they are
     * marked volatile.
     */
    private volatile String request;
    private volatile String token;
    private volatile String reply;
    /**
     * This is set by the callback while idle() runs the main looper on the test thread.
     */
    private Object result;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is then read back for the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/tea-IPS-Web/", this::answer);
        server.start();
        System.setProperty("teagarden.baseUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/tea-IPS-Web/");
        // The property must be set before the reset so the next getInstance uses the local URL;
        // the reset after the test keeps later tests off the stopped server.
        TestServer.resetApiClient();
    }

    @After
    public void stopServer() throws Exception {
        server.stop(0);
        System.clearProperty("teagarden.baseUrl");
        TestServer.resetApiClient();
    }

    @Test
    public void aPlotListReachesTheScreenAsFieldBean() throws Exception {
        reply = "{\"code\":\"200\",\"msg\":\"成功\",\"repData\":{\"plotMcVos\":[{\"plot_id\":7,\"plot_name\":\"东山\"}]}}";
        ApiClient.getInstance().getFieldList(new ObserverBody<FieldBean>(RuntimeEnvironment.getApplication(), callback()));
        FieldBean bean = (FieldBean) await();

        // The plot list is a GET with the plot_status=PS query.
        assertEquals("GET /tea-IPS-Web/app/plot/list?plot_status=PS", request);
        assertEquals("200", bean.getCode());
        // The plot's id is parsed from JSON into an int.
        assertEquals(7, bean.getRepData().getPlotMcVos().get(0).getPlot_id());
        assertEquals("东山", bean.getRepData().getPlotMcVos().get(0).getPlot_name());
    }

    @Test
    public void theStoredTokenGoesInTheValTokenHeader() throws Exception {
        reply = "{\"code\":\"w1005\",\"msg\":\"登录已失效\"}";
        SpUtils.put(RuntimeEnvironment.getApplication(), "token", "T-42");
        ApiClient.getInstance().getUserInfo(new ObserverBody<UserInfosBean>(RuntimeEnvironment.getApplication(), callback()));
        // An error code in the body still reaches onSuccess as a bean; a call to onError would
        // make await throw.
        assertEquals("w1005", ((UserInfosBean) await()).getCode());
        assertEquals("T-42", token);

        SpUtils.put(RuntimeEnvironment.getApplication(), "token", "");
        ApiClient.getInstance().getUserInfo(new ObserverBody<UserInfosBean>(RuntimeEnvironment.getApplication(), callback()));
        await();
        // With an empty stored token no valToken header is sent, so getFirst returns null.
        assertNull(token);
    }

    private void answer(HttpExchange exchange) throws java.io.IOException {
        request = exchange.getRequestMethod() + " " + exchange.getRequestURI();
        token = exchange.getRequestHeaders().getFirst("valToken");
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        // The exact body length is declared, so the response is sent with a fixed length, not
        // chunked.
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private ResultCallback<Object> callback() {
        // result is cleared so await waits for this call's value, not one left by an earlier call.
        result = null;
        return new ResultCallback<Object>() {
            @Override
            public void onSuccess(Object value) {
                result = value;
            }

            @Override
            public void onError(Throwable e) {
                result = e;
            }
        };
    }

    /** The call runs on RxJava's io thread; its result reaches the observer on the main looper. */
    private Object await() throws InterruptedException {
        // After 10 seconds with no result, the loop ends and null is returned.
        long end = System.currentTimeMillis() + 10000;
        while (result == null && System.currentTimeMillis() < end) {
            // idle() delivers callbacks already posted, and the short sleep gives the io thread
            // time to finish the call.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // Errors are rethrown as AssertionError so the test fails with the original cause.
        if (result instanceof Throwable) throw new AssertionError((Throwable) result);
        return result;
    }
}
