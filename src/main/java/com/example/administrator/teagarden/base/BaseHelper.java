/*
 * Base for helper classes: each instance takes the ApiClient singleton and a new Gson and
 * registers on RxBus. It must be released by onDestroy, after which both fields are null.
 */
package com.example.administrator.teagarden.base;

import com.example.administrator.teagarden.api.ApiClient;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;

public class BaseHelper {
    protected ApiClient mWebManager;
    protected Gson mGson;

    public BaseHelper() {
        mWebManager = ApiClient.getInstance();
        mGson = new Gson();
        RxBus.get().register(this);
    }

    public void onDestroy() {
        mWebManager = null;
        mGson = null;
        RxBus.get().unregister(this);
    }
}
