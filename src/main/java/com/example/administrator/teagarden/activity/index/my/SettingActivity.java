/*
 * Settings screen that shows the app version and routes row taps to security, feedback,
 * quick-login and update checks, and to a logout confirmation. Logout takes two steps: the logout
 * row builds a confirm dialog whose two buttons both report to dialogClickListener. Confirming
 * clears the saved token, calls MyApplication.onLogout and starts login as a fresh task.
 */
package com.example.administrator.teagarden.activity.index.my;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.activity.index.my.settting.FeedbackActivity;
import com.example.administrator.teagarden.activity.index.my.settting.LoginFastActivity;
import com.example.administrator.teagarden.activity.index.my.settting.SecurityActivity;
import com.example.administrator.teagarden.activity.login.LoginActivity;
import com.example.administrator.teagarden.util.UpdateChecker;
import com.example.administrator.teagarden.util.SpUtils;
import com.example.administrator.teagarden.base.BaseActivity;
import com.example.administrator.teagarden.base.MyApplication;
import com.example.administrator.teagarden.view.dialog.DialogFactory;
import com.vector.update_app.utils.AppUpdateUtils;

public class SettingActivity extends BaseActivity {
    /**
     * Created on the first update tap and reused for later taps.
     */
    private UpdateChecker updateHelper;

    @BindView(R.id.version)
    TextView version;

    private AlertDialog logoutDialog;

    /**
     * Shared by the dialog's confirm and cancel buttons and told apart by view id. It dismisses
     * logoutDialog, so it is only used by dialogs built in onClick.
     */
    private View.OnClickListener dialogClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.sure:
                    logoutDialog.dismiss();
                    // The token is overwritten before onLogout runs, so the stored token no longer
                    // holds the old value once logout begins.
                    SpUtils.put(MyApplication.getAppContext(), "token", "");
                    MyApplication.onLogout();
                    // Login opens in a new task: Main and this screen leave the back stack.
                    startActivity(new Intent(SettingActivity.this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    break;
                case R.id.cancel:
                    logoutDialog.dismiss();
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settting);
        ButterKnife.bind(this);

        showVersion();
    }

    @OnClick({R.id.security, R.id.question, R.id.back, R.id.logout, R.id.update, R.id.login_fast})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.login_fast:
                startActivity(new Intent(this, LoginFastActivity.class));
                break;
            case R.id.question:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.security:
                startActivity(new Intent(this, SecurityActivity.class));
                break;
            case R.id.update:
                if (updateHelper == null) {
                    updateHelper = UpdateChecker.create(this);
                }
                updateHelper.checkUpdate();
                break;
            case R.id.logout:
                // Builds a new dialog on each tap and stores it in the field that
                // dialogClickListener dismisses.
                logoutDialog = DialogFactory.createSureDialog(this, dialogClickListener, dialogClickListener);
                if (!logoutDialog.isShowing()) {
                    logoutDialog.show();
                }
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    public void showVersion() {
        String versionName = AppUpdateUtils.getVersionName(this);
        // Prefixes a "v"; for example, version 1.2.0 shows as v1.2.0.
        version.setText("v" + versionName);
    }
}
