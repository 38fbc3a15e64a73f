/*
 * Lets a user reset a password by phone number. A verification code is requested by SMS, then the
 * phone, code and new password (entered twice) are checked locally and sent through the injected
 * presenter. onCreate must bind the views and inject the presenter before any click, because the
 * single click handler reads the bound fields and calls the presenter. The reset request reports
 * to the callback field, which hides the loading dialog that submitChangePassword shows and closes
 * the screen on a "200" code. Three Boolean flags track the eye icons, one per input field.
 */
package com.example.administrator.teagarden.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.activity.login.a.ChangePasswordPresenter;
import com.example.administrator.teagarden.activity.login.a.a.ChangePasswordComponentImpl;
import com.example.administrator.teagarden.api.callback.ResultCallback;
import com.example.administrator.teagarden.api.handler.MessageCallback;
import com.example.administrator.teagarden.rx.ObserverBody;
import com.example.administrator.teagarden.base.BaseActivity;
import com.example.administrator.teagarden.base.AppConstants;
import com.example.administrator.teagarden.entity.bean.MsgBean;
import com.example.administrator.teagarden.entity.beauty.RegisterBeauty;
import com.example.administrator.teagarden.util.PasswordToggle;
import com.example.administrator.teagarden.util.ToastUtils;
import com.example.administrator.teagarden.util.VerifyCodeTimer;

import javax.inject.Inject;

public class ChangePasswordActivity extends BaseActivity {
    @BindView(R.id.change_phone_et)
    EditText change_phone_et;
    @BindView(R.id.change_code_et)
    EditText change_code_et;
    @BindView(R.id.change_password_et)
    EditText change_password_et;
    @BindView(R.id.change_rppassword_et)
    EditText change_rppassword_et;
    @BindView(R.id.change_getcode)
    TextView change_getcode;
    @BindView(R.id.change_imagView_eyes)
    ImageView change_imagView_eyes;
    @BindView(R.id.change_imagView_eyes2)
    ImageView change_imagView_eyes2;
    @BindView(R.id.change_imagView_eyes3)
    ImageView change_imagView_eyes3;


    @Inject
    ChangePasswordPresenter presenter;
    /**
     * Each flag is flipped when its eye icon is clicked, and the value held before the flip is
     * what gets passed to PasswordToggle. phoneVisible starts false and the other two start true,
     * so the first click on the phone icon passes false, while the first click on either password
     * icon passes true.
     */
    private Boolean phoneVisible=false;
    private Boolean passwordVisible=true;
    private Boolean repeatVisible=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Views are bound before injection, and both must be done before the user can click, since
        // OnClick dereferences the bound fields and the presenter.
        ButterKnife.bind(this);
        ChangePasswordComponentImpl
                .builder()
                .build()
                .injectMembers(this);
    }

    @OnClick({R.id.change_getcode,
            R.id.change_button,
            R.id.change_imagView_eyes,
            R.id.change_imagView_eyes2,
            R.id.change_imagView_eyes3,
            R.id.cp_break
    })
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.change_getcode:
                // The timer is created and started before the SMS request is made, so it runs
                // whatever the send's outcome; its arguments are 60000 and 1000 milliseconds. A
                // number that fails REGEX_MOBILE sends nothing and only shows a toast.
                if (change_phone_et.getText().toString().matches(AppConstants.REGEX_MOBILE)) {
                    VerifyCodeTimer timer=new VerifyCodeTimer(this,change_getcode,60000L,1000L);
                    timer.start();
                    presenter.sendSmsCode(new ObserverBody(this, new MessageCallback(this, getResources().getString(R.string.text_shortmessage_success))),change_phone_et.getText().toString());
                } else {
                    Toast.makeText(this, "手机号不正确", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.change_button:
                // Checks run in order and stop at the first failure: phone format, then equality
                // of the two passwords, then the format of the repeated one. Because the two must
                // already be equal, testing the repeat against REGEX_PASSWORD also tests the new
                // password. The code field is passed on without a local check.
                if (!change_phone_et.getText().toString().matches(AppConstants.REGEX_MOBILE)) {
                    Toast.makeText(this, "手机号不正确", Toast.LENGTH_SHORT).show();
                    return;
                } else if (!change_password_et.getText().toString().equals(change_rppassword_et.getText().toString())) {
                    Toast.makeText(this, "两次密码不一样", Toast.LENGTH_SHORT).show();
                    return;
                } else if (!change_rppassword_et.getText().toString().matches(AppConstants.REGEX_PASSWORD)) {
                    Toast.makeText(this, "密码格式有误", Toast.LENGTH_SHORT).show();
                    return;
                }
                submitChangePassword(change_phone_et.getText().toString(),change_code_et.getText().toString(),
                        change_password_et.getText().toString(),change_rppassword_et.getText().toString());

                break;
            case R.id.change_imagView_eyes:
                if (phoneVisible) {
                    phoneVisible = false;
                    PasswordToggle.togglePasswordVisibility(this, true, change_imagView_eyes, change_phone_et);
                } else {
                    phoneVisible = true;
                    PasswordToggle.togglePasswordVisibility(this, false, change_imagView_eyes, change_phone_et);
                }
                break;
            case R.id.change_imagView_eyes2:
                if (passwordVisible) {
                    passwordVisible = false;
                    PasswordToggle.togglePasswordVisibility(this, true, change_imagView_eyes2, change_password_et);
                } else {
                    passwordVisible = true;
                    PasswordToggle.togglePasswordVisibility(this, false, change_imagView_eyes2, change_password_et);
                }
                break;
            case R.id.change_imagView_eyes3:
                if (repeatVisible) {
                    repeatVisible = false;
                    PasswordToggle.togglePasswordVisibility(this, true, change_imagView_eyes3, change_rppassword_et);
                } else {
                    repeatVisible = true;
                    PasswordToggle.togglePasswordVisibility(this, false, change_imagView_eyes3, change_rppassword_et);
                }
                break;
            case R.id.cp_break:
                finish();
                break;
        }
    }
    /*
        * 修改密码提交操作
        * */
    private void submitChangePassword(String userLogin, String userTel, String password,String rptPassword){
        // The dialog shown here is hidden by both paths of the callback, on a result of any code
        // or on an error.
        showLoadingDialog();
        RegisterBeauty request=new RegisterBeauty(userLogin,userTel,password,rptPassword);
        presenter.changePassword(new ObserverBody<>(this,callback),request);
    }
    /**
     * Created with the activity and shared by every submit. On a "200" code it toasts a string
     * resource and finishes the screen; any other code shows the server's message and leaves the
     * form open for another try. The dialog is hidden after either branch.
     */
    ResultCallback<MsgBean> callback = new ResultCallback<MsgBean>() {
        @Override
        public void onSuccess(MsgBean resultResponse) {
            if (resultResponse.getCode().equals("200")) {
                ToastUtils.showLong(ChangePasswordActivity.this,getResources().getString(R.string.text_register_success));
                finish();
            } else {
                ToastUtils.showLong(ChangePasswordActivity.this, resultResponse.getMsg());
            }
            hideLoadingDialog();
        }

        @Override
        public void onError(Throwable e) {
            hideLoadingDialog();
            ToastUtils.showLong(ChangePasswordActivity.this,getResources().getString(R.string.text_request_fail) );
        }

    };
}
