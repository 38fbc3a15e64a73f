/*
 * Lets the user replace the account phone number in two steps: request a verification code for the
 * new number, then submit the number and code together. Both buttons go through the same handler.
 * It first checks that the trimmed number is non-empty and matches AppConstants.PHONE_PATTERN, and
 * otherwise shows a toast and stops. Replies count as successful only when their code string is
 * "200". On a successful change the number is written to the account cache created in onCreate,
 * RESULT_OK is set and the screen closes.
 */
package com.example.administrator.teagarden.activity.index.my.settting;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.api.ApiClient;
import com.example.administrator.teagarden.api.callback.ResultCallback;
import com.example.administrator.teagarden.rx.ObserverBody;
import com.example.administrator.teagarden.base.AppConstants;
import com.example.administrator.teagarden.base.BaseActivity;
import com.example.administrator.teagarden.entity.bean.MsgBean;
import com.example.administrator.teagarden.util.ToastUtils;
import com.example.administrator.teagarden.util.UserInfoCache;
import com.example.administrator.teagarden.util.ValidationUtils;
import com.example.administrator.teagarden.util.VerifyCodeTimer;

//修改手机号
public class ChangePhoneNumActivity extends BaseActivity {
    /**
     * Created in onCreate and used only when a change succeeds, to store the new number under
     * "userAccount".
     */
    private UserInfoCache accountStore;

    @BindView(R.id.new_phone)
    AppCompatEditText newPhone;
    @BindView(R.id.code)
    AppCompatEditText code;
    @BindView(R.id.get_code)
    AppCompatTextView getCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone_num);
        ButterKnife.bind(this);
        accountStore = UserInfoCache.create(this);
    }

    @OnClick({R.id.back, R.id.get_code,R.id.save})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.get_code:
                //先验证手机号
                if (ValidationUtils.isEmpty(newPhone)) {
                    Toast.makeText(this, getResources().getString(R.string.input_phone_text), Toast.LENGTH_SHORT).show();
                    break;
                } else {
                    // The pattern is matched against the trimmed text, so leading or trailing
                    // spaces alone never make a number invalid.
                    if (!ValidationUtils.getTrimmedText(newPhone).matches(AppConstants.PHONE_PATTERN)) {
                        Toast.makeText(this, getResources().getString(R.string.phone_num_incorrect_text), Toast.LENGTH_SHORT).show();
                        break;
                    }else {
                        // Requests a code for the trimmed number. Every branch of this case ends
                        // in break, so it never falls into the save case below.
                        ApiClient.getInstance().getVerifyCode(new ObserverBody(this, new ResultCallback<MsgBean>() {
                            @Override
                            public void onSuccess(MsgBean msgBean) {
                                if (msgBean.getCode().equals("200")) {
                                    // Only a "200" reply starts the timer on the get-code view,
                                    // with 60*1000 = 60000 and 1000 as its two numbers. Any other
                                    // code shows the server's message instead.
                                    VerifyCodeTimer verifyCodeTimer=new VerifyCodeTimer(ChangePhoneNumActivity.this,getCode,60*1000,1000);
                                    verifyCodeTimer.start();
                                }else{
                                    ToastUtils.showLong(ChangePhoneNumActivity.this,msgBean.getMsg());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Any error reported to the callback shows one fixed failure
                                // message rather than a server text.
                                ToastUtils.showLong(ChangePhoneNumActivity.this,getResources().getString(R.string.code_get_failed_text));
                            }
                        }), ValidationUtils.getTrimmedText(newPhone));
                        break;
                    }
                }
            // Saving repeats the same phone checks because the number may have been edited since
            // the code was requested.
            case R.id.save:
                //先验证手机号
                if (ValidationUtils.isEmpty(newPhone)) {
                    Toast.makeText(this, getResources().getString(R.string.input_phone_text), Toast.LENGTH_SHORT).show();
                    break;
                } else {
                    if (!ValidationUtils.getTrimmedText(newPhone).matches(AppConstants.PHONE_PATTERN)) {
                        Toast.makeText(this, getResources().getString(R.string.phone_num_incorrect_text), Toast.LENGTH_SHORT).show();
                        break;
                    }
                }
                //再验证验证码
                if (ValidationUtils.isEmpty(code)) {
                    Toast.makeText(this, getResources().getString(R.string.input_code_text), Toast.LENGTH_SHORT).show();
                    break;
                }else {
                    //提交数据修改
                    ApiClient.getInstance().changePhone(new ObserverBody(this, new ResultCallback<MsgBean>() {
                        @Override
                        public void onSuccess(MsgBean msgBean) {
                            if (msgBean.getCode().equals("200")) {
                                // The number is read from the field again when the reply arrives,
                                // then stored under "userAccount". RESULT_OK is set before finish,
                                // so the calling screen receives it.
                                accountStore.putString("userAccount",ValidationUtils.getTrimmedText(newPhone));
                                ToastUtils.showLong(ChangePhoneNumActivity.this,getResources().getString(R.string.phone_num_modify_success_text));
                                setResult(RESULT_OK);
                                finish();
                            }else{
                                ToastUtils.showLong(ChangePhoneNumActivity.this,msgBean.getMsg());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showLong(ChangePhoneNumActivity.this,getResources().getString(R.string.phone_num_modify_failed_text));
                        }
                    }), ValidationUtils.getTrimmedText(newPhone),ValidationUtils.getTrimmedText(code));
                    break;
                }

        }
    }
}
