/*
 * Handles a login response. A code other than "200" shows the server's message and stops.
 * Otherwise it shows a success toast, saves the token key under "token" in preferences, and opens
 * MainActivity as a new task.
 */
package com.example.administrator.teagarden.api.handler;

import android.content.Context;
import android.content.Intent;

import com.bravin.btoast.BToast;
import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.activity.index.MainActivity;
import com.example.administrator.teagarden.api.callback.ResultCallback;
import com.example.administrator.teagarden.entity.bean.LoginBean;
import com.example.administrator.teagarden.util.IntentNavigator;
import com.example.administrator.teagarden.util.SpUtils;
import com.example.administrator.teagarden.util.ToastUtils;

public class LoginCallback implements ResultCallback<LoginBean> {

    Context context;

    public LoginCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess(LoginBean result) {
        String code = result.getCode();
        // The code is compared as a string, so a value such as "500" ends here after the message
        // is shown.
        if (!code.equals("200")) {
            ToastUtils.showLong(context, result.getMsg());
            return;
        }
        BToast.success(context).text(context.getResources().getString(R.string.login_button_loginto)).animate(true).show();
        SpUtils.put(context, "token", "" + result.getRepData().getTokenKey());
        // NEW_TASK together with CLEAR_TASK removes the existing back stack, so pressing back does
        // not return to earlier screens.
        IntentNavigator.getInstance().startActivityWithFlags(context, MainActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Override
    public void onError(Throwable e) {

    }
}
