// Stand-in for update-app's OkGoUpdateHttpUtil (the sample's OkGo-based HttpManager): written from
// this app's calls, not the library's code. Does the requests with OkHttp on OkHttp's own threads
// and answers on the main thread.
package com.vector.update_app.utils;

import android.os.Handler;
import android.os.Looper;

import com.vector.update_app.HttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkGoUpdateHttpUtil implements HttpManager {
    private static final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void asyncPost(String url, Map<String, String> params, Callback callback) {
        if (HttpUrl.parse(url) == null) {
            callback.onError("地址无效: " + url);
            return;
        }
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            body.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
        }
        send(new Request.Builder().url(url).post(body.build()).build(), callback);
    }

    private void send(Request request, final Callback callback) {
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(() -> callback.onError(e.toString()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        post(() -> callback.onError("HTTP " + response.code()));
                        return;
                    }
                    String result = body.string();
                    post(() -> callback.onResponse(result));
                }
            }
        });
    }

    @Override
    public void download(String url, String path, String fileName, final FileCallback callback) {
        if (HttpUrl.parse(url) == null) {
            callback.onError("地址无效: " + url);
            return;
        }
        final File file = new File(path, fileName);
        client.newCall(new Request.Builder().url(url).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(() -> callback.onError(e.toString()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        post(() -> callback.onError("HTTP " + response.code()));
                        return;
                    }
                    final long total = body.contentLength();
                    file.getParentFile().mkdirs();
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int lastPercent = -1;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            int percent = total > 0 ? (int) (done * 100 / total) : 0;
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                final float progress = percent / 100f;
                                post(() -> callback.onProgress(progress, total));
                            }
                        }
                    }
                    post(() -> callback.onResponse(file));
                } catch (IOException e) {
                    file.delete();
                    post(() -> callback.onError(e.toString()));
                }
            }
        });
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
