/*
 * Start-up screen with no layout of its own. onCreate picks the next activity from the stored
 * token, then asks for runtime permissions and closes itself once the result arrives. Back presses
 * are swallowed, so the splash only goes away through that finish.
 */
package com.example.administrator.teagarden.activity.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import io.reactivex.functions.Consumer;

import com.blankj.utilcode.util.StringUtils;
import com.example.administrator.teagarden.activity.index.MainActivity;
import com.example.administrator.teagarden.base.BaseActivity;
import com.example.administrator.teagarden.base.MyApplication;
import com.example.administrator.teagarden.util.SpUtils;
import com.example.administrator.teagarden.util.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * 启动页
 */

public class SplashActivity extends BaseActivity {

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // blankj's StringUtils.isEmpty treats null and a zero-length string alike, so a missing
        // token and an empty saved token both lead to LoginActivity.
        if (!StringUtils.isEmpty(SpUtils.getString2(MyApplication.getAppContext(),"token"))){
            startActivity(new Intent(this, MainActivity.class));
        }else {
            startActivity(new Intent(this, LoginActivity.class));
        }



        // The next activity is started before this request, so navigation does not wait for the
        // user's answer; RxPermissions emits one Boolean that is true only when every requested
        // permission is granted.
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        handlePermissionResult(aBoolean);
                        // Finishing once the permission result has arrived keeps the splash off the back stack.
                        SplashActivity.this.finish();
                    }

                    public void handlePermissionResult(Boolean aBoolean) throws Exception {
                        //权限没打开
                        if (!aBoolean) {
                            //这里只是弹出提示而已
                            ToastUtils.showShort(SplashActivity.this,"未授予权限，部分功能不能使用，请在应用管理重新打开");
                        }
                    }
                });
    }

 @Override  //重写onKeyDown
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {  //如果按下时是BACK键
            return true; //将这个key事件消化掉，不再传播。
        }
        return super.onKeyDown(keyCode, event);
    }
}
