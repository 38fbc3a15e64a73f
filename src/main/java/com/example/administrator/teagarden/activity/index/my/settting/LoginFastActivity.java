/*
 * Shows which third-party accounts are linked to the user and lets the user link or unlink a
 * WeChat account. On create it fetches the bind info and fills in the WeChat nickname. Tapping a
 * row either starts binding or opens an unbind confirmation, depending on the text the row shows.
 * Binding runs the auth flow through WechatAuthHelper, and the returned name and openid are posted
 * to the server; unbinding posts a request and resets the label. Every request adds its Disposable
 * to one CompositeDisposable, which is disposed in onDestroy, and all requests share one loading
 * dialog.
 */
package com.example.administrator.teagarden.activity.index.my.settting;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.api.ApiClient;
import com.example.administrator.teagarden.base.BaseActivity;
import com.example.administrator.teagarden.entity.bean.MsgBean;
import com.example.administrator.teagarden.entity.json.BindInfoVo;
import com.example.administrator.teagarden.util.ToastUtils;
import com.example.administrator.teagarden.util.ValidationUtils;
import com.example.administrator.teagarden.wxapi.auth.WechatAuthHelper;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhihu.matisse.dialog.DialogUtils;

import java.util.Map;

public class LoginFastActivity extends BaseActivity {

    @BindView(R.id.wx_nick_name)
    TextView wxNickName;
    @BindView(R.id.alipay_nick_name)
    TextView alipayNickName;
    @BindView(R.id.content)
    ViewGroup content;

    /**
     * One loading dialog shared by the requests; loadBindInfo and unbindWechat create it on first
     * use, and the WeChat bind request reuses that instance.
     */
    private AlertDialog loadingDialog;
    /**
     * Built on the first unbind prompt and reused afterward, with only its message replaced.
     */
    private AlertDialog unbindDialog;
    private CompositeDisposable disposables;
    /**
     * The row (R.id.bind_wx or R.id.bind_alipay) the latest unbind prompt was opened for; the
     * reused dialog's confirm button reads it at click time.
     */
    private int bindType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_fast);
        ButterKnife.bind(this);
        // Must exist before loadBindInfo runs, because its onSubscribe adds to this container.
        disposables = new CompositeDisposable();

        loadBindInfo();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            // Disposing stops events from reaching pending observers, so late responses do not
            // touch the views of a destroyed activity.
            disposables.dispose();
        }
    }

    @OnClick({R.id.back, R.id.bind_wx, R.id.bind_alipay})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.bind_wx:
                // '未绑定' is the text unbindWechat writes after a successful unbind. When the check
                // against it passes, the tap starts binding; otherwise it opens the unbind prompt
                // for this row.
                if (ValidationUtils.isUnselectedOrEqual(wxNickName, "未绑定")) {
                    startWechatBind();
                } else {
                    showUnbindDialog(R.id.bind_wx);
                }
                break;
            case R.id.bind_alipay:
                if (ValidationUtils.isUnselectedOrEqual(alipayNickName, "未绑定")) {
                    bindAlipay();
                } else {
                    showUnbindDialog(R.id.bind_alipay);
                }
                break;
        }
    }

    public void loadBindInfo() {
        ApiClient.getInstance().getBindInfo(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registered first so onDestroy can cancel the request; the shared dialog is
                // created if absent and shown only if it is not already visible.
                disposables.add(d);
                if (loadingDialog == null) {
                    loadingDialog = DialogUtils.createLoadingDialog(LoginFastActivity.this, true);
                }
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }

            @Override
            public void onNext(Object o) {
                onBindInfoLoaded((BindInfoVo) o);
            }

            // Only a '200' code updates the WeChat label, but the content container is made
            // visible whatever the code.
            public void onBindInfoLoaded(BindInfoVo result) {
                if (result.getCode().equals("200")) {
                    wxNickName.setText(result.getRepData().getWechat_nickname());
                }
                content.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Throwable e) {
                // Errors close the dialog and show a generic failure toast; the labels keep their
                // layout text.
                loadingDialog.dismiss();
                ToastUtils.showLong(LoginFastActivity.this, "请求服务器失败");
            }

            @Override
            public void onComplete() {
                loadingDialog.dismiss();
            }
        });
    }


    public void startWechatBind() {
        // The auth result is delivered to wechatAuthListener, which performs the server-side bind.
        WechatAuthHelper.login(this, true, wechatAuthListener);
    }

    public void bindAlipay() {

    }

    public void unbindAlipay() {

    }

    public void unbindWechat() {
        // Same subscribe pattern as loadBindInfo: register for disposal, then create the shared
        // dialog if needed and show it.
        ApiClient.getInstance().unbindWechat(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
                if (loadingDialog == null) {
                    loadingDialog = DialogUtils.createLoadingDialog(LoginFastActivity.this, true);
                }
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }

            @Override
            public void onNext(Object o) {
                onUnbindResult((MsgBean) o);
            }

            public void onUnbindResult(MsgBean result) {
                // On '200' the label is reset to '未绑定', so the next tap on this row starts binding
                // again; any other code shows the server's message.
                if (result.getCode().equals("200")) {
                    wxNickName.setText("未绑定");
                    ToastUtils.showLong(LoginFastActivity.this, "解绑成功");
                } else {
                    ToastUtils.showLong(LoginFastActivity.this, result.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                loadingDialog.dismiss();
                ToastUtils.showLong(LoginFastActivity.this, "请求服务器失败");
            }

            @Override
            public void onComplete() {
                loadingDialog.dismiss();
            }
        });
    }

    public void showUnbindDialog(int bindType) {
        this.bindType = bindType;
        String content = "";
        switch (this.bindType) {
            case R.id.bind_wx:
                // The message embeds the trimmed nickname currently shown on the chosen row.
                content = "解除微信号 " + ValidationUtils.getTrimmedText(wxNickName) + " 的绑定？";
                break;
            case R.id.bind_alipay:
                content = "解除支付宝号 " + ValidationUtils.getTrimmedText(alipayNickName) + " 的绑定？";
                break;
        }
        // The dialog and its listeners are built only once, so the confirm button cannot capture
        // the bindType argument. It reads the field instead, which every call updates before this
        // point.
        if (unbindDialog == null) {
            unbindDialog = new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setMessage(content)
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            switch (LoginFastActivity.this.bindType) {
                                case R.id.bind_wx:
                                    unbindWechat();
                                    break;
                                case R.id.bind_alipay:
                                    unbindAlipay();
                                    break;
                            }
                        }
                    }).show();

        } else if (!unbindDialog.isShowing()) {
            // On reuse only the message is replaced before the dialog is shown again; a dialog
            // already on screen is left as it is.
            unbindDialog.setMessage(content);
            unbindDialog.show();
        }
    }

    /**
     * A field initializer, so the listener exists before onCreate and can be passed to
     * WechatAuthHelper.login on any tap.
     */
    private UMAuthListener wechatAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> params) {
            // Runs after WeChat authorisation succeeds. The params map supplies the name and
            // openid sent with the bind request, and the same name is shown once the server
            // answers '200'.
            ApiClient.getInstance().bindWechat(new Observer() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposables.add(d);
                    // Unlike the other requests, this one does not create loadingDialog; it uses
                    // the instance left by loadBindInfo or unbindWechat.
                    if (!loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }
                }

                @Override
                public void onNext(Object o) {
                    onWechatBindResult((MsgBean) o);
                }

                public void onWechatBindResult(MsgBean result) {
                    if (result.getCode().equals("200")) {
                        wxNickName.setText(params.get("name"));
                        ToastUtils.showLong(LoginFastActivity.this, "绑定成功");
                    } else {
                        ToastUtils.showLong(LoginFastActivity.this, result.getMsg());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    loadingDialog.dismiss();
                    ToastUtils.showLong(LoginFastActivity.this, "请求服务器失败");
                }

                @Override
                public void onComplete() {
                    loadingDialog.dismiss();
                }
            }, params.get("name"), params.get("openid"));
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // An auth failure only shows a toast and sends no request; start and cancel do
            // nothing.
            ToastUtils.showLong(LoginFastActivity.this, "打开微信失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {

        }
    };

}
