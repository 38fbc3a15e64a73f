/*
 * Drives the registration screen: onCreate lays out the form, binds its views and injects a
 * RegisterPresenter, after which every tap lands in OnClick. The eye icons flip per-field flags
 * and call PasswordToggle. The get-code control validates the phone, starts the presenter's
 * countdown on that control and asks the presenter to send an SMS code. The submit button
 * validates phone and passwords before register2 hands all four fields to the presenter. Replies
 * come back through ObserverBody wrapped around MessageCallback or LoginCallback.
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
import com.example.administrator.teagarden.activity.login.a.RegisterPresenter;
import com.example.administrator.teagarden.activity.login.a.a.NewUserComponentImpl;
import com.example.administrator.teagarden.api.handler.LoginCallback;
import com.example.administrator.teagarden.api.handler.MessageCallback;
import com.example.administrator.teagarden.base.AppConstants;
import com.example.administrator.teagarden.base.BaseActivity;
import com.example.administrator.teagarden.entity.beauty.RegisterBeauty;
import com.example.administrator.teagarden.rx.ObserverBody;
import com.example.administrator.teagarden.util.IntentNavigator;
import com.example.administrator.teagarden.util.PasswordToggle;
import com.example.administrator.teagarden.util.ToastUtils;

import javax.inject.Inject;

//注册
public class NewUserActivity extends BaseActivity {

    @BindView(R.id.user_phone_et)
    EditText user_phone_et;
    @BindView(R.id.user_code_et)
    EditText user_code_et;
    @BindView(R.id.user_password_et)
    EditText user_password_et;
    @BindView(R.id.user_rppassword_et)
    EditText user_rppassword_et;
    @BindView(R.id.user_getcode)
    TextView user_getcode;

    /**
     * Each flag flips on every tap of its eye icon; the two password flags start true, the phone
     * one false.
     */
    private Boolean phoneVisible = false;
    private Boolean passwordVisible = true;
    private Boolean rePasswordVisible = true;
    @BindView(R.id.user_imagView_eyes)
    ImageView user_imagView_eyes;
    @BindView(R.id.user_imagView_eyes2)
    ImageView user_imagView_eyes2;
    @BindView(R.id.user_imagView_eyes3)
    ImageView user_imagView_eyes3;

    /**
     * Set by injection at the end of onCreate and null until then.
     */
    @Inject
    RegisterPresenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to exist before ButterKnife.bind looks views up by id.
        setContentView(R.layout.activity_new_user);
        ButterKnife.bind(this);
        // Builds a new component on each onCreate and fills presenter; it runs after bind, and the
        // click handlers rely on presenter being set.
        NewUserComponentImpl.builder().build().injectMembers(this);
    }

    @OnClick({R.id.user_imagView_eyes,R.id.user_imagView_eyes2,R.id.user_imagView_eyes3,R.id.user_getcode,R.id.user_button,R.id.new_break,R.id.clause_tv})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.user_imagView_eyes:
                // PasswordToggle receives the flag's value from before the flip: the first tap
                // passes false and sets phoneVisible to true, and the second passes true and sets
                // it back to false.
                if (phoneVisible) {
                    phoneVisible = false;
                    PasswordToggle.togglePasswordVisibility(this, true, user_imagView_eyes, user_phone_et);
                } else {
                    phoneVisible = true;
                    PasswordToggle.togglePasswordVisibility(this, false, user_imagView_eyes, user_phone_et);
                }
                break;

            case R.id.user_imagView_eyes2:
                // Same pattern with a true start: the first tap sets passwordVisible to false and
                // passes true, and the next passes false.
                if (passwordVisible) {
                    passwordVisible = false;
                    PasswordToggle.togglePasswordVisibility(this, true, user_imagView_eyes2, user_password_et);
                } else {
                    passwordVisible = true;
                    PasswordToggle.togglePasswordVisibility(this, false, user_imagView_eyes2, user_password_et);
                }
                break;

            case R.id.user_imagView_eyes3:
                if (rePasswordVisible) {
                    rePasswordVisible = false;
                    PasswordToggle.togglePasswordVisibility(this, true, user_imagView_eyes3, user_rppassword_et);
                } else {
                    rePasswordVisible = true;
                    PasswordToggle.togglePasswordVisibility(this, false, user_imagView_eyes3, user_rppassword_et);
                }
                break;

            case R.id.user_button:
                // Checks run in order and only the first failure is shown; String.matches requires
                // the whole phone text to fit PHONE_REGEX.
                if (!user_phone_et.getText().toString().matches(AppConstants.PHONE_REGEX)) {
                    ToastUtils.showShort(this,"手机号不正确");
                } else if(!user_password_et.getText().toString().equals(user_rppassword_et.getText().toString())){
                    ToastUtils.showShort(this,"两次密码不一样");
                }else if(!user_rppassword_et.getText().toString().matches(AppConstants.PASSWORD_REGEX)){
                    ToastUtils.showShort(this,"密码格式有误");
                }else {
                    // The values are read from the fields again, in the order that
                    // RegisterBeauty's constructor takes them.
                    register2(user_phone_et.getText().toString(), user_code_et.getText().toString(),
                            user_password_et.getText().toString(), user_rppassword_et.getText().toString());
                }
                break;

            //发送短信倒计时
            case R.id.user_getcode:
                if (!user_phone_et.getText().toString().matches(AppConstants.PHONE_REGEX)) {
                    Toast.makeText(this,"手机号不正确",Toast.LENGTH_SHORT).show();
                } else {
                    // The countdown on user_getcode starts before the SMS request is issued.
                    presenter.createCountDownTimer(this, user_getcode).start();
                    // MessageCallback gets its success text from the text_shortmessage_success
                    // string resource; the phone number is read from the field again.
                    presenter.sendSmsCode(new ObserverBody(this,
                            new MessageCallback(this,getResources().getString(R.string.text_shortmessage_success)
                            )),user_phone_et.getText().toString());
                }
                break;

            case R.id.new_break:
                finish();
                break;

            case R.id.clause_tv:
                // Opens ClauseActivity through the IntentNavigator singleton.
                IntentNavigator.getInstance().startActivity(this,ClauseActivity.class);
                break;
        }
    }

    /**
     * Packs phone, code, password and repeat password into a RegisterBeauty and passes it to
     * presenter.register3, with LoginCallback handling the reply through ObserverBody.
     */
    private void register2(String phone_et, String code_et, String password_et, String rppassword_et) {
        RegisterBeauty registerBeauty =new RegisterBeauty(phone_et,code_et,password_et,rppassword_et);
        presenter.register3(new ObserverBody(this,
                        new LoginCallback(this)
                ), registerBeauty);
    }
}
