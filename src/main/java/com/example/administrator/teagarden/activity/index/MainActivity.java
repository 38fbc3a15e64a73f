/*
 * Hosts the app's four-tab main screen and runs an app version check at start-up. onCreate binds
 * the views, builds the injection component to fill the presenter, starts the version request and
 * then builds the tabs. The presenter must be in place before both of those last two steps. Each
 * radio button's click switches the TabHost to its tab tag and asks the presenter to restyle all
 * four buttons. The version response arrives on the main thread through versionCallback, and back
 * presses are timed through lastBackPressTime so that two presses within two seconds close the
 * screen.
 */
package com.example.administrator.teagarden.activity.index;

import android.annotation.SuppressLint;
import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TabHost;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BarUtils;
import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.activity.index.dynamic.DynamicActivity;
import com.example.administrator.teagarden.activity.index.home.HomeActivity;
import com.example.administrator.teagarden.activity.index.inject.DaggerMainActivityComponent;
import com.example.administrator.teagarden.activity.index.inject.MainPresenter;
import com.example.administrator.teagarden.activity.index.monitor.MonitorActivity;
import com.example.administrator.teagarden.activity.index.my.MyActivity;
import com.example.administrator.teagarden.api.callback.ResultCallback;
import com.example.administrator.teagarden.rx.ObserverBody;
import com.example.administrator.teagarden.entity.bean.VersionAppBean;
import com.example.administrator.teagarden.util.ToastUtils;
import com.example.administrator.teagarden.util.UpdateChecker;

import javax.inject.Inject;

public class MainActivity extends TabActivity{
    @BindView(android.R.id.tabhost)
    TabHost mTabHost;
    @BindView(R.id.main_home_radio)
    RadioButton main_home_radio;
    @BindView(R.id.main_home_radio2)
    RadioButton main_home_radio2;
    @BindView(R.id.main_home_radio3)
    RadioButton main_home_radio3;
    @BindView(R.id.main_home_radio4)
    RadioButton main_home_radio4;
    /**
     * Time in milliseconds of the last back press that showed the exit hint; it starts at 0, so
     * the first press always shows the hint.
     */
    private long lastBackPressTime;

    @Inject
    MainPresenter presenter;
    /**
     * Created at most once per activity instance, on the first version response whose version
     * string differs from the built-in one.
     */
    private UpdateChecker versionUpdater;

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Makes the status bar fully transparent (alpha 0).
        BarUtils.setStatusBarColor(this, Color.parseColor("#00000000"));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // 使用ButterKnife在Activity里注入View
        ButterKnife.bind(this);
        // The presenter passed to the builder only supplies the Context; the component injects a
        // second MainPresenter, built around that same Context, into the presenter field.
        DaggerMainActivityComponent.builder().presenter(new MainPresenter(this))
                .build()
                .inject(this);
        // Runs after injection because presenter is null until then; versionCallback is a field
        // set at construction, so it is already non-null here.
        presenter.checkVersion(new ObserverBody<VersionAppBean>(this,versionCallback));
        setupTabs();

    }
    /**
     * 初始化底部菜单栏
     */
    private void setupTabs() {
        mTabHost.setup();
        // Tags tab0 to tab3 are the keys TabClickListener switches by; each tab's content is a
        // separate activity started from its Intent.
        mTabHost.addTab(mTabHost.newTabSpec("tab0").setIndicator("tab0").
                setContent(new Intent(getApplicationContext(), HomeActivity.class)));
        mTabHost.addTab(mTabHost.newTabSpec("tab1").setIndicator("tab1").
                setContent(new Intent(getApplicationContext(), MonitorActivity.class)));
        mTabHost.addTab(mTabHost.newTabSpec("tab2").setIndicator("tab2").
                setContent(new Intent(getApplicationContext(), DynamicActivity.class)));
        mTabHost.addTab(mTabHost.newTabSpec("tab3").setIndicator("tab3").
                setContent(new Intent(getApplicationContext(), MyActivity.class)));
        // 设置默认启动时显示的Tab栏
        mTabHost.setCurrentTab(0);
        //单选按钮点击事件
        main_home_radio.setOnClickListener(new TabClickListener());
        main_home_radio2.setOnClickListener(new TabClickListener());
        main_home_radio3.setOnClickListener(new TabClickListener());
        main_home_radio4.setOnClickListener(new TabClickListener());
        //更新按钮样式
        presenter.updateTabs(R.id.main_home_radio,this);
    }
    /**
     * Shared by all four radio buttons: the view id picks the tab tag and is passed on so the
     * presenter highlights the clicked button and resets the other three. Ids outside the four
     * cases do nothing.
     */
    private class TabClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            switch(v.getId()){
                case R.id.main_home_radio://主页
                    mTabHost.setCurrentTabByTag("tab0");
                    presenter.updateTabs(R.id.main_home_radio,MainActivity.this);
                    break;
                case R.id.main_home_radio2://监测
                    mTabHost.setCurrentTabByTag("tab1");
                    presenter.updateTabs(R.id.main_home_radio2,MainActivity.this);
                    break;
                case R.id.main_home_radio3://动态
                    mTabHost.setCurrentTabByTag("tab2");
                    presenter.updateTabs(R.id.main_home_radio3,MainActivity.this);
                    break;
                case R.id.main_home_radio4://我的
                    mTabHost.setCurrentTabByTag("tab3");
                    presenter.updateTabs(R.id.main_home_radio4,MainActivity.this);
                    break;
            }
        }
    }
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Both the down and the up event of the back key are consumed, so the default back
        // handling never runs; onBackPressed is called only on the up event, so one physical press
        // counts once.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP)
                onBackPressed();
            return true; // 自己处理点击事件
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms after one at 9000 ms is 1000 ms apart and finishes the
        // activity; a press at 12500 ms after one at 10000 ms is 2500 ms apart, so it shows the
        // hint again and restarts the window.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) { // 2s中之内按下2次后退键即可退出
            ToastUtils.showLong(MainActivity.this, "再按一次退出程序");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    /**
     * 升级回调
     */
    ResultCallback<VersionAppBean> versionCallback = new ResultCallback<VersionAppBean>() {
        @Override
        public void onSuccess(VersionAppBean t) {
            // Only a response code of "200" is acted on. An update starts when the server's
            // version string differs in any way from the built-in string; a matching string does
            // nothing.
            if (t.getCode().equals("200")){
                //存在新版本，进行更新
                if (!t.getRepData().getAppVersionVo().getAppv_num().equals("1.0.20190611")){
                    // The null check keeps repeated responses from creating and starting more than
                    // one UpdateChecker.
                    if(versionUpdater == null) {
                        versionUpdater = UpdateChecker.create(MainActivity.this);
                        versionUpdater.checkUpdate();
                    }
                }
            }
        }

        @Override
        public void onError(Throwable e) {
        }
    };

}
