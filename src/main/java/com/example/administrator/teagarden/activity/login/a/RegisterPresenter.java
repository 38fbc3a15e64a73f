/*
 * Handles sign-up. One call requests a registration SMS code for a phone number. Another posts the
 * phone number, the code, the password and its repeat to the register endpoint and reports a
 * LoginBean to the caller's Observer. Both requests come from the mWebManager API service and run
 * through RequestExecutor.execute. A helper builds the 60-second, one-second-step verify-code
 * countdown.
 */
package com.example.administrator.teagarden.activity.login.a;

import android.content.Context;
import android.widget.TextView;

import dagger.Module;

import io.reactivex.Observer;

import com.example.administrator.teagarden.base.BaseHelper;
import com.example.administrator.teagarden.entity.bean.LoginBean;
import com.example.administrator.teagarden.entity.bean.MsgBean;
import com.example.administrator.teagarden.entity.beauty.RegisterBeauty;
import com.example.administrator.teagarden.rx.RequestExecutor;
import com.example.administrator.teagarden.util.VerifyCodeTimer;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@Module
public class RegisterPresenter extends BaseHelper {
    @Inject
    RegisterPresenter() {
    }

    public VerifyCodeTimer createCountDownTimer(Context context, TextView textView) {
        return new VerifyCodeTimer(context, textView, 60000L, 1000L);
    }

    public void sendSmsCode(Observer<MsgBean> subscriber, String phoneNumber) {
        RequestExecutor.execute(subscriber, mWebManager.getApiService().getRegisterSmsCode(phoneNumber));
    }

    public void register3(Observer<LoginBean> subscriber, RegisterBeauty registerBeauty) {
        // Unlike change-password, the password goes under the password key and not newpassword.
        // Both password copies are sent as given, and nothing here compares them.
        Map<String, String> params = new HashMap<>();
        params.put("phonenum", registerBeauty.getPhonenum());
        params.put("smscode", registerBeauty.getSmscode());
        params.put("password", registerBeauty.getPassword());
        params.put("repassword", registerBeauty.getRepassword());
        RequestExecutor.execute(subscriber, mWebManager.getApiService().register(params));
    }
}
