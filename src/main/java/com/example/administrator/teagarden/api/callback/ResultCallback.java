package com.example.administrator.teagarden.api.callback;

/**
 * 网络结果返回
 */
public interface ResultCallback<T> {
    /**
     * 请求成功回调
     * @param result 成功返回
     */
    void onSuccess(T result);

    /**
     * 请求失败回调
     * @param e 错误
     */
    void onError(Throwable e);
}
