/*
 * Holds a Context and drives three things for the main screen: restyling the bottom tab buttons,
 * showing an update dialog, and sending the app-version request. As an injection module it also
 * provides its Context to the component. checkVersion uses the inherited mWebManager and hands the
 * request to RequestExecutor, so results reach the given observer on the main thread.
 */
package com.example.administrator.teagarden.activity.index.inject;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.RadioButton;

import dagger.Module;
import dagger.Provides;

import io.reactivex.Observer;

import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.rx.RequestExecutor;
import com.example.administrator.teagarden.base.BaseHelper;
import com.example.administrator.teagarden.entity.bean.VersionAppBean;
import com.example.administrator.teagarden.view.dialog.UpdateAppDialog;

import javax.inject.Inject;

@Module
public class MainPresenter extends BaseHelper {
    //上下文
    private Context context;
    //tab按钮id数组
    private int[] tabIds = {R.id.main_home_radio,R.id.main_home_radio2,R.id.main_home_radio3,R.id.main_home_radio4};
    //tab未选中图标数组
    private int[] normalIcons = {R.mipmap.main_home,R.mipmap.main_monitor,R.mipmap.main_dynamic,R.mipmap.main_my};
    //tab选中图标数组
    private int[] selectedIcons = {R.mipmap.main_home2,R.mipmap.main_monitor2,R.mipmap.main_dynamic2,R.mipmap.main_my2};
    //构造函数 注入上下文
    @Inject
    public MainPresenter(Context context) {
        this.context = context;
    }
    @Provides
    public Context getContext() {
        return context;
    }
    /**
     * tabIds, normalIcons and selectedIcons are parallel: index i of each belongs to the same
     * button, so all three must keep the same length and order. The loop gives the matching button
     * green_e text and its selected icon, and gives the rest back text and their normal icon.
     * Example: id main_home_radio3 matches at i = 2, so that button gets main_dynamic2 while the
     * others get main_home, main_monitor and main_my. An id that matches none leaves every button
     * in the normal style.
     */
    public void updateTabs(int id,Activity activity) {
        for (int i=0; i<tabIds.length; i++) {
            if (tabIds[i] == id) {
                RadioButton radioButton = (RadioButton) activity.findViewById(tabIds[i]);
                radioButton.setTextColor(context.getResources().getColor(R.color.green_e));
                Drawable drawable = context.getResources().getDrawable(selectedIcons[i]);
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                radioButton.setCompoundDrawables(null, drawable, null, null);
            }else {
                RadioButton radioButton = (RadioButton) activity.findViewById(tabIds[i]);
                radioButton.setTextColor(context.getResources().getColor(R.color.back));
                Drawable drawable = context.getResources().getDrawable(normalIcons[i]);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                radioButton.setCompoundDrawables(null, drawable, null, null);
            }
        }
    }
    /**
     * 更新对话框
     */
    public void showUpdateDialog( String versionName, double versionSize, String apwDescribe) {
        UpdateAppDialog dialog = new UpdateAppDialog(context);
        dialog.setVersionName(versionName);
        // The size is shown with an M suffix; for example, 12.5 becomes "12.5M".
        dialog.setVersionSize(versionSize + "M");
        dialog.setVersionDescription(apwDescribe);
        dialog.show();
    }
    /**
     * 版本更新
     */
    public void checkVersion(Observer<VersionAppBean> observer){
        RequestExecutor.execute(observer,mWebManager.getApiService().getAppVersion());
    }
}
