/*
 * Issues login requests. Password login posts a username and password, SMS login posts a phone
 * number and code, and a third call requests the login SMS code. Each builds its request from the
 * mWebManager API service and passes it to RequestExecutor.execute with the caller's Observer.
 * Logins report a LoginBean and the code request reports a MsgBean. A helper builds a 60-second
 * countdown in one-second steps for a given TextView.
 */
package com.example.administrator.teagarden.activity.login.a;

import android.content.Context;
import android.widget.TextView;

import dagger.Module;

import io.reactivex.Observer;

import com.example.administrator.teagarden.base.BaseHelper;
import com.example.administrator.teagarden.entity.bean.LoginBean;
import com.example.administrator.teagarden.entity.bean.MsgBean;
import com.example.administrator.teagarden.rx.RequestExecutor;
import com.example.administrator.teagarden.util.VerifyCodeTimer;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@Module
public class LoginPresenter extends BaseHelper {
    /**
     * The constructor is package-private, so code outside this package gets instances through
     * LoginPresenterFactory, as LoginComponentImpl does.
     */
    @Inject
    LoginPresenter() {
    }

    public VerifyCodeTimer createCountDownTimer(Context context, TextView textView) {
        return new VerifyCodeTimer(context, textView, 60000L, 1000L);
    }

    public void sendSmsCode(Observer<MsgBean> subscriber, String phoneNumber) {
        RequestExecutor.execute(subscriber, mWebManager.getApiService().getLoginSmsCode(phoneNumber));

    }

    public void login(Observer<LoginBean> subscriber, String userPhone, String userPassword) {
        Map<String, String> params = new HashMap<>();
        // For password login the phone number is sent under the username key.
        params.put("username", userPhone);
        params.put("password", userPassword);
        RequestExecutor.execute(subscriber, mWebManager.getApiService().login(params));

    }
    public void loginByPhone(Observer<LoginBean> subscribber, String number, String smsCode){
        Map<String, String> params = new HashMap<>();
        // SMS login uses the phonenum and smscode keys, the same names the register and
        // change-password maps use.
        params.put("phonenum", number);
        params.put("smscode", smsCode);
        RequestExecutor.execute(subscribber, mWebManager.getApiService().loginBySmsCode(params));
    }
}
