/*
 * Reads the value stored under the key token on every request and, when it is present, sends it as
 * the valToken header.
 */
package com.example.administrator.teagarden.api;

import com.blankj.utilcode.util.StringUtils;
import com.example.administrator.teagarden.base.MyApplication;
import com.example.administrator.teagarden.util.SpUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Token拦截器，token不为空时添加到请求头
 */
public class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request;
        String token = SpUtils.getString2(MyApplication.getAppContext(), "token");
        Request.Builder builder = chain.request().newBuilder();
        // An empty or missing token leaves the request without the header; header() replaces any
        // valToken value already set.
        if (!StringUtils.isEmpty(token))
            builder.header("valToken", token);
        request = builder.build();
        return chain.proceed(request);
    }
}
