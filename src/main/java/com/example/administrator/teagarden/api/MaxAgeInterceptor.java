/*
 * Rewrites the caching headers of every response so the HTTP cache keeps it for
 * AppConstants.CACHE_MAX_AGE seconds, whatever the server sent.
 */
package com.example.administrator.teagarden.api;

import com.example.administrator.teagarden.base.AppConstants;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * <pre>
 *     desc  : 设置缓存最大的过期时间
 * </pre>
 */

public class MaxAgeInterceptor implements Interceptor {


    /**
     * 设置缓存最大的过期时间
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());

        return response.newBuilder()
                .removeHeader("Pragma")
                .removeHeader("Cache-Control")
                .header("Cache-Control", "public, max-age=" + AppConstants.CACHE_MAX_AGE)
                .build();
    }
}
