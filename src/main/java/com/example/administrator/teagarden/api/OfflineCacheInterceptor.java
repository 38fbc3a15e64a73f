/*
 * When the device reports no network connection, rewrites each request so it is answered only from
 * the cache, accepting entries up to AppConstants.CACHE_MAX_STALE minutes stale. Otherwise the
 * request goes on unchanged.
 */
package com.example.administrator.teagarden.api;

import com.example.administrator.teagarden.base.AppConstants;
import com.example.administrator.teagarden.base.MyApplication;
import com.example.administrator.teagarden.util.NetworkUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * <pre>
 *     desc  : 没有网络时读取缓存中的数据
 * </pre>
 */
public class OfflineCacheInterceptor implements Interceptor {

    /**
     * 没有网络时读取缓存中的数据
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        if (!NetworkUtils.isNetworkConnected(MyApplication.getAppContext())) {
            // onlyIfCached keeps OkHttp off the network; if no usable cached entry exists, OkHttp
            // returns a 504 response instead of throwing.
            CacheControl cacheControl = new CacheControl.Builder()
                    .onlyIfCached()
                    .maxStale(AppConstants.CACHE_MAX_STALE, TimeUnit.MINUTES)
                    .build();
            request = request.newBuilder()
                    .cacheControl(cacheControl)
                    .build();
        }
        return chain.proceed(request);
    }
}
