/*
 * Signs a user in by phone and password, by phone and SMS code, or through WeChat authorization,
 * and stores the returned token so later launches skip this screen. onCreate injects the
 * presenter, binds views, restores the last account, and moves straight to the main screen when a
 * token is saved. Clicks choose the mode, validate input and call the presenter with the shared
 * callback. The WeChat path instead runs through authListener and its own Observer on ApiClient.
 * Both paths store the token and open the main screen in a cleared task on code "200".
 */
package com.example.administrator.teagarden.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bravin.btoast.BToast;
import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.activity.index.MainActivity;
import com.example.administrator.teagarden.activity.login.a.LoginPresenter;
import com.example.administrator.teagarden.activity.login.a.a.LoginComponentImpl;
import com.example.administrator.teagarden.api.ApiClient;
import com.example.administrator.teagarden.api.callback.ResultCallback;
import com.example.administrator.teagarden.rx.ObserverBody;
import com.example.administrator.teagarden.api.handler.MessageCallback;
import com.example.administrator.teagarden.base.AppConstants;
import com.example.administrator.teagarden.base.BaseActivity;
import com.example.administrator.teagarden.entity.bean.LoginBean;
import com.example.administrator.teagarden.util.IntentNavigator;
import com.example.administrator.teagarden.util.PasswordToggle;
import com.example.administrator.teagarden.util.SpUtils;
import com.example.administrator.teagarden.util.ToastUtils;
import com.example.administrator.teagarden.wxapi.auth.WechatLogin;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import javax.inject.Inject;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.login_edit_user)
    EditText login_edit_user;
    @BindView(R.id.login_edit_mima)
    EditText login_edit_mima;
    @BindView(R.id.login_edit_code)
    EditText login_edit_code;
    @BindView(R.id.login_getcode)
    TextView login_getcode;
    @BindView(R.id.login_imagView_eyes)
    ImageView login_imagView_eyes;
    @BindView(R.id.login_text_code)
    TextView login_text_code;
    @BindView(R.id.login_text_zhanghao)
    TextView login_text_zhanghao;
    @BindView(R.id.logint_edit_layout)
    LinearLayout logint_edit_layout;
    @BindView(R.id.logint_edit_layout2)
    LinearLayout logint_edit_layout2;
    @BindView(R.id.clause_tv)
    TextView clause_tv;

    @Inject
    LoginPresenter presenter;
    /**
     * Flipped on each eye-icon click; the value before the flip is passed to PasswordToggle, so
     * the first click passes true.
     */
    private Boolean passwordVisible = true;
    /**
     * 0 means the account/password layout is shown and 1 the SMS-code layout. The two tab texts
     * set it, and the login button reads it to choose which checks and which presenter call run.
     */
    private int loginMode = 0;
    /**
     * Collects the subscription passed to onSubscribe in the WeChat flow; onDestroy disposes it,
     * cancelling a call still running.
     */
    private CompositeDisposable disposables;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        LoginComponentImpl
                .builder()
                .build()
                .injectMembers(this);
        ButterKnife.bind(this);
        // Created before the token check, so onDestroy finds it even when the screen finishes at
        // once.
        disposables = new CompositeDisposable();
        // Prefills the account that loginWithPhone or loginWithCode stored before sending, so even
        // a failed attempt's number comes back here.
        login_edit_user.setText(SpUtils.getString2(this,"userLogin"));
        // Any non-empty stored token skips login: flags 0 starts the main screen on top and finish
        // removes this one. A token saved as "null" also counts as present.
        if(!SpUtils.getString2(this,"token").equals("")){
            IntentNavigator.getInstance().startActivityWithFlags(this, MainActivity.class,0);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            disposables.dispose();
        }

    }

    @OnClick({
            R.id.login_button,
            R.id.login_text_code,
            R.id.longin_nopass,
            R.id.weixin,
            R.id.login_newUser,
            R.id.login_imagView_eyes,
            R.id.login_text_zhanghao,
            R.id.clause_tv
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clause_tv://服务条款
                IntentNavigator.getInstance().startActivity(this, ClauseActivity.class);
                break;
            case R.id.login_newUser://新用户注册
                IntentNavigator.getInstance().startActivity(this, NewUserActivity.class);
                break;
            case R.id.login_text_zhanghao://账号密码登录
                // The tabs swap which input layout is visible and recolor both labels. loginMode
                // must change with them, because the login button reads only loginMode and never
                // the layout visibility.
                logint_edit_layout.setVisibility(View.VISIBLE);
                logint_edit_layout2.setVisibility(View.GONE);
                login_text_zhanghao.setTextColor(getResources().getColor(R.color.green_e));
                login_text_code.setTextColor(getResources().getColor(R.color.black_d));
                loginMode = 0;
                break;
            case R.id.login_text_code://短信验证码登录
                logint_edit_layout.setVisibility(View.GONE);
                logint_edit_layout2.setVisibility(View.VISIBLE);
                login_text_zhanghao.setTextColor(getResources().getColor(R.color.black_d));
                login_text_code.setTextColor(getResources().getColor(R.color.green_e));
                loginMode = 1;
                break;
            case R.id.weixin://微信登录
                loginWithWeixin();
                break;
            case R.id.login_imagView_eyes://显示/隐藏密码
                if (passwordVisible) {
                    passwordVisible = false;
                    PasswordToggle.togglePasswordVisibility(this, true, login_imagView_eyes, login_edit_mima);
                } else {
                    passwordVisible = true;
                    PasswordToggle.togglePasswordVisibility(this, false, login_imagView_eyes, login_edit_mima);
                }
                break;
            case R.id.login_button://登录
                // Password mode checks, in order, for empty input, an exact mobile format of the
                // trimmed text, and REGEX_PASSWORD; SMS mode checks only the mobile format, so the
                // code field is sent unchecked. A number typed with a trailing space passes
                // because trim removes it, and the trimmed form is what gets saved and sent.
                String account = login_edit_user.getText().toString();
                if (loginMode == 0) {
                    if (StringUtils.isEmpty(account)) {
                        ToastUtils.showLong(this, "请输入手机号码");
                        return;
                    } else if (!RegexUtils.isMobileExact(account.trim())) {
                        Toast.makeText(this, "手机号不正确", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (!login_edit_mima.getText().toString().matches(AppConstants.REGEX_PASSWORD)) {
                        Toast.makeText(this, "密码格式有误,6-12位大小写字母组合", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    loginWithPhone(account.trim());
                } else {
                    if (!RegexUtils.isMobileExact(account.trim())) {
                        Toast.makeText(this, "手机号输入不正确", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    loginWithCode(account.trim());
                }
                break;
            case R.id.longin_nopass:
                IntentNavigator.getInstance().startActivity(this, ChangePasswordActivity.class);
                break;
        }
    }

    @OnClick(R.id.login_getcode)
    public void sendSms() {
        // Unlike the login button, this tests the untrimmed text against REGEX_MOBILE, so a number
        // with a trailing space can pass at login yet be rejected here. The presenter's timer
        // starts before the SMS request, whatever the request's result.
        if (login_edit_user.getText().toString().matches(AppConstants.REGEX_MOBILE)) {
            presenter.createCountDownTimer(this, login_getcode).start();
            presenter.sendSmsCode(new ObserverBody(this, new MessageCallback(this, getResources().getString(R.string.text_shortmessage_success))), login_edit_user.getText().toString());
        } else {
            Toast.makeText(this, "手机号不正确", Toast.LENGTH_SHORT).show();
            return;
        }
    }

    private void loginWithPhone(String account) {
        showLoadingDialog();
        // Saved before the request, so the next onCreate prefills this number whether or not the
        // login succeeds.
        SpUtils.put(this,"userLogin",account.trim());
        presenter.login(new ObserverBody(this, callback), account.trim(), login_edit_mima.getText().toString());
    }

    private void loginWithCode(String account) {
        showLoadingDialog();
        SpUtils.put(this,"userLogin",account.trim());
        // Uses the same callback as the password path; the code text is sent as typed.
        presenter.loginByPhone(new ObserverBody<>(this, callback), account.trim(), login_edit_code.getText().toString());
    }

    /**
     * Shared by both login methods. The dialog is hidden before the code is checked. The "" +
     * prefix turns the token key into a String, so a null key is stored as "null". Main opens in a
     * new task, so this screen leaves the back stack.
     */
    ResultCallback<LoginBean> callback = new ResultCallback<LoginBean>() {
        @Override
        public void onSuccess(LoginBean response) {
            hideLoadingDialog();
            if (response.getCode().equals("200")){

                BToast
                        .success(LoginActivity.this)
                        .text(getResources().getString(R.string.login_button_loginto))
                        .animate(true)
                        .show();
                SpUtils.put(LoginActivity.this,"token",""+response.getRepData().getTokenKey());
                IntentNavigator.getInstance().startActivityWithFlags(LoginActivity.this, MainActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            }else  {
                ToastUtils.showLong(LoginActivity.this, response.getMsg());
            }
        }

        @Override
        public void onError(Throwable e) {
            hideLoadingDialog();
            ToastUtils.showLong(LoginActivity.this, getResources().getString(R.string.text_request_fail));
        }
    };

    /**
     * Receives the WeChat authorization result. Only onComplete starts a request, passing the
     * map's accessToken, openid and name values to ApiClient.loginWechat. onStart and onCancel do
     * nothing, and because the dialog is shown only in the inner onSubscribe, a cancel leaves no
     * dialog open.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            ApiClient.getInstance().loginWechat(new Observer() {
                @Override
                public void onError(Throwable e) {
                    hideLoadingDialog();
                    ToastUtils.showLong(LoginActivity.this, "请求服务器失败");
                }

                @Override
                public void onComplete() {
                    hideLoadingDialog();
                }

                @Override
                public void onSubscribe(Disposable d) {
                    // Registering the subscription first lets onDestroy cancel it; the dialog
                    // appears only once the request is subscribed, not on the click.
                    disposables.add(d);
                    showLoadingDialog();
                }

                @Override
                public void onNext(Object t) {
                    // The raw Observer delivers Object, so each value is cast to LoginBean.
                    // handleLogin runs while the dialog is still up, since the dialog is hidden
                    // only in onComplete or onError.
                    handleLogin((LoginBean) t);
                }

                public void handleLogin(LoginBean baseBean) {
                    // Follows the same rule as callback: code "200" stores the token and starts
                    // the main screen in a cleared task, and any other code shows the server
                    // message.
                    if (baseBean.getCode().equals("200")) {
                        BToast
                                .success(LoginActivity.this)
                                .text(getResources().getString(R.string.login_button_loginto))
                                .animate(true)
                                .show();
                        SpUtils.put(LoginActivity.this, "token", "" + baseBean.getRepData().getTokenKey());
                        IntentNavigator.getInstance().startActivityWithFlags(LoginActivity.this, MainActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    } else {
                        ToastUtils.showLong(LoginActivity.this, baseBean.getMsg());
                    }
                }
            }, data.get("accessToken"), data.get("openid"), data.get("name"));

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // An authorization error shows a toast; no request was started, so there is no dialog
            // to hide.
            ToastUtils.showLong(LoginActivity.this, "打开微信失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }

    };

    public void loginWithWeixin() {
        // Starts authorization; the result arrives later on authListener rather than being
        // returned here.
        WechatLogin.login(this, true, authListener);
    }

}
