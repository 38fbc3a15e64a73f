/*
 * Shows the message text from a server response as a long toast.
 */
package com.example.administrator.teagarden.api.handler;

import android.content.Context;

import com.example.administrator.teagarden.api.callback.ResultCallback;
import com.example.administrator.teagarden.entity.bean.MsgBean;
import com.example.administrator.teagarden.util.ToastUtils;

/**
 * 一般消息回调
 */
public class MessageCallback implements ResultCallback<MsgBean> {

    Context context;

    String message;

    public MessageCallback(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public void onSuccess(MsgBean result) {
        // The message given to the constructor is replaced here before it is shown, so the toast
        // always uses the response text.
        message = result.getMsg();
        ToastUtils.showLong(context, message);
    }

    @Override
    public void onError(Throwable e) {

    }
}
