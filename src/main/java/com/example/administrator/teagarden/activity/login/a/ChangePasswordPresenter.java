/*
 * Sends change-password requests. One call asks the server for an SMS code for a phone number.
 * Another posts the phone number, the code and the new password twice as a form map. Both build
 * their request from the mWebManager API service and pass it, with the caller's Observer of
 * MsgBean, to RequestExecutor.execute. A helper also builds the 60-second verify-code countdown.
 */
package com.example.administrator.teagarden.activity.login.a;

import android.content.Context;
import android.widget.TextView;

import dagger.Module;

import io.reactivex.Observer;

import com.example.administrator.teagarden.base.BaseHelper;
import com.example.administrator.teagarden.entity.bean.MsgBean;
import com.example.administrator.teagarden.entity.beauty.RegisterBeauty;
import com.example.administrator.teagarden.rx.RequestExecutor;
import com.example.administrator.teagarden.util.VerifyCodeTimer;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@Module
public class ChangePasswordPresenter extends BaseHelper {
    @Inject
    public ChangePasswordPresenter() {
    }


    /**
     * Passes the TextView to the timer with a 60000 ms total and a 1000 ms step, which gives 60
     * one-second ticks.
     */
    public VerifyCodeTimer createCountDownTimer(Context context, TextView textView) {
        return new VerifyCodeTimer(context, textView, 60000L, 1000L);
    }
    public void sendSmsCode(Observer<MsgBean> subscriber, String phoneNumber){
        RequestExecutor.execute(subscriber, mWebManager.getApiService().getChangePasswordSmsCode(phoneNumber));
    }
    public void changePassword(Observer<MsgBean> subscriber, RegisterBeauty changePasswordBeauty){
        // The keys are the form field names for the change-password call, and the bean's password
        // goes under newpassword. HashMap accepts null values, so a missing bean field is sent as
        // null and not skipped.
        Map<String, String> params = new HashMap<>();
        params.put("phonenum", changePasswordBeauty.getPhonenum());
        params.put("smscode", changePasswordBeauty.getSmscode());
        params.put("newpassword", changePasswordBeauty.getPassword());
        params.put("repassword", changePasswordBeauty.getRepassword());
        RequestExecutor.execute(subscriber, mWebManager.getApiService().changePassword(params));
    }


}
