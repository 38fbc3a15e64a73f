/*
 * Base activity that gives each subclass a white status bar, keeps it registered on RxBus from
 * onCreate to onDestroy, and offers one loading dialog that showLoadingDialog creates and
 * hideLoadingDialog removes.
 */
package com.example.administrator.teagarden.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.android.tu.loadingdialog.LoadingDialog;
import com.example.administrator.teagarden.R;
import com.hwangjr.rxbus.RxBus;

public class BaseActivity extends AppCompatActivity {
    private LoadingDialog loadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        // Paired with the unregister in onDestroy, so a subclass that overrides onDestroy must
        // still call super or the unregister never runs.
        RxBus.get().register(this);//注册event

        com.githang.statusbar.StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white),true);
        // Dispatches to the empty override below, so this call leaves the orientation unchanged.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    // 忽略屏幕方向设置
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
    }

    protected void showLoadingDialog() {
        // Building only when the field is null keeps repeated calls from stacking dialogs;
        // hideLoadingDialog clears the field so the next call builds a fresh one.
        if (loadDialog == null) {
            loadDialog = new LoadingDialog.Builder(this)
                    .setMessage("请稍后")
                    .setCancelOutside(true)
                    .create();
            loadDialog.setCancelable(false);
            loadDialog.show();
        }
    }

    protected void hideLoadingDialog() {
        if (loadDialog != null) {
            loadDialog.dismiss();
            loadDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);//释放event
    }
}
