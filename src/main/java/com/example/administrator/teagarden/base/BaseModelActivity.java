/*
 * Generic activity base that owns a subclass-built helper of type M and a CompositeDisposable. It
 * creates both in onCreate and tears both down in onDestroy, so subscriptions added through
 * addDisposable end with the activity. The loading dialog follows the same create-once,
 * clear-on-hide pattern as BaseActivity.
 */
package com.example.administrator.teagarden.base;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.android.tu.loadingdialog.LoadingDialog;
import com.blankj.utilcode.util.BarUtils;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseModelActivity<M extends BaseHelper> extends AppCompatActivity {

    /**
     * Holds the runtime subclass's simple name, not this base class's name.
     */
    protected final String className = this.getClass().getSimpleName();
    private LoadingDialog loadDialog;
    protected CompositeDisposable disposables;
    protected M model;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        BarUtils.setStatusBarColor(this, Color.parseColor("#00000000"));
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarLightMode(this, true);
        // createModel runs inside super.onCreate, before the rest of a subclass's onCreate body,
        // so it must not rely on views or fields that body sets up.
        model = createModel();
        disposables = new CompositeDisposable();
    }

    protected abstract M createModel();


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (model != null)
            model.onDestroy();
        model = null;
        disposables.dispose();
        disposables = null;
    }

    protected void showLoadingDialog() {
        if (loadDialog == null) {
            loadDialog = new LoadingDialog.Builder(this)
                    .setMessage("请稍后")
                    .setCancelable(true)
                    .setCancelOutside(true)
                    .create();
            loadDialog.show();
        }
    }

    protected void hideLoadingDialog() {
        if (loadDialog != null) {
            loadDialog.dismiss();
            loadDialog = null;
        }
    }

    /**
     * Valid only after onCreate and before onDestroy, since disposables is null outside that span.
     */
    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }
}
