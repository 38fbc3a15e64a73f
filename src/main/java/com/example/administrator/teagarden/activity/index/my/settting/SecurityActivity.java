/*
 * Account-security screen that shows the user's phone number in masked form and opens the password
 * and phone-number change screens. The number comes from UserInfoCache when the cache holds an
 * account. Otherwise it is fetched from the server, cached, and then read back from the cache for
 * display. When ChangePhoneNumActivity returns RESULT_OK under request code 9, the same load runs
 * again. Requests add their Disposable to a CompositeDisposable that is disposed in onDestroy.
 */
package com.example.administrator.teagarden.activity.index.my.settting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.activity.login.ChangePasswordActivity;
import com.example.administrator.teagarden.api.ApiClient;
import com.example.administrator.teagarden.base.BaseActivity;
import com.example.administrator.teagarden.entity.bean.UserInfosBean;
import com.example.administrator.teagarden.entity.json.Convert;
import com.example.administrator.teagarden.util.ToastUtils;
import com.example.administrator.teagarden.util.UserInfoCache;
import com.zhihu.matisse.dialog.DialogUtils;

public class SecurityActivity extends BaseActivity {

    @BindView(R.id.phone_num)
    TextView phone_num;

    /**
     * Local user-info store, created in onCreate before loadPhoneNumber reads from it.
     */
    private UserInfoCache userPrefs;
    private AlertDialog loadingDialog;
    private CompositeDisposable disposables;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security);
        ButterKnife.bind(this);
        // Both the disposable container and the cache must exist before loadPhoneNumber, whose
        // subscribe step and cache read use them.
        disposables = new CompositeDisposable();
        userPrefs = UserInfoCache.create(this);
        loadPhoneNumber();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            disposables.dispose();
        }
    }

    @OnClick({R.id.back, R.id.change_psd, R.id.change_phone_num})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.change_psd:
                startActivity(new Intent(SecurityActivity.this, ChangePasswordActivity.class));
                break;
            case R.id.change_phone_num:
                // Request code 9 is matched in onActivityResult, so the number reloads after a
                // change.
                startActivityForResult(new Intent(SecurityActivity.this, ChangePhoneNumActivity.class), 9);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or unsuccessful result leaves the shown number as it is.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 9:
                // Runs the same cache-first load as onCreate.
                loadPhoneNumber();
                break;
        }
    }

    public void loadPhoneNumber() {
        // Cache-first: a non-empty cached 'userAccount' is shown straight away, while an empty one
        // triggers a server fetch that fills the cache.
        if (userPrefs.getString("userAccount").equals("")) {
            ApiClient.getInstance().getUserInfo(new Observer() {
                @Override
                public void onSubscribe(Disposable d) {
                    // Registered so onDestroy can cancel the request; the loading dialog is
                    // created on first use and shown if it is not already visible.
                    disposables.add(d);
                    if (loadingDialog == null) {
                        loadingDialog = DialogUtils.createLoadingDialog(SecurityActivity.this, true);
                    }
                    if (!loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }
                }

                @Override
                public void onNext(Object o) {
                    onUserInfoLoaded((UserInfosBean) o);
                }

                public void onUserInfoLoaded(UserInfosBean result) {
                    // The dialog is closed here rather than in onComplete, which is empty.
                    loadingDialog.dismiss();
                    if (result.getCode().equals("200")) {
                        // The whole user-info object is saved first and the number is then read
                        // back from the cache, so the label shows what the cache now holds.
                        userPrefs.saveUserInfo(result.getRepData().getUserInfo());
                        phone_num.setText(Convert.hidePhoneNum(userPrefs.getString("userAccount")));
                    } else {
                        ToastUtils.showLong(SecurityActivity.this, result.getMsg());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // A network error only closes the dialog; the label keeps its previous text.
                    loadingDialog.dismiss();
                }

                @Override
                public void onComplete() {

                }
            });
        } else {
            phone_num.setText(Convert.hidePhoneNum(userPrefs.getString("userAccount")));
        }
    }
}
