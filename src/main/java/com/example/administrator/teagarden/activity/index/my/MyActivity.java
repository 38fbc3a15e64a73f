/*
 * Shows the signed-in user's name and avatar on the profile screen, and sends its menu taps to
 * other screens, the dialer or a share dialog. loadUserInfo runs in onCreate and in every onStart.
 * It runs again when the profile editor returns RESULT_OK. It fills the views from UserInfoCache
 * when the cached entry belongs to the current token. Otherwise it requests the profile, and the
 * success callback fills the views and refreshes that cache. The share dialog is built on first
 * use and kept for later taps.
 */
package com.example.administrator.teagarden.activity.index.my;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.api.ApiClient;
import com.example.administrator.teagarden.api.callback.ResultCallback;
import com.example.administrator.teagarden.rx.ObserverBody;
import com.example.administrator.teagarden.util.ImageLoader;
import com.example.administrator.teagarden.util.SpUtils;
import com.example.administrator.teagarden.util.ToastUtils;
import com.example.administrator.teagarden.util.UserInfoCache;
import com.example.administrator.teagarden.base.BaseHelper;
import com.example.administrator.teagarden.base.BaseModelActivity;
import com.example.administrator.teagarden.base.MyApplication;
import com.example.administrator.teagarden.entity.bean.UserInfosBean;
import com.example.administrator.teagarden.view.dialog.ShareDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.socialize.UMShareAPI;

public class MyActivity extends BaseModelActivity<BaseHelper> {
    @BindView(R.id.my_user)
     TextView my_user;
    @BindView(R.id.my_pictures)
    RoundedImageView roundedImageView;

    /**
     * Cached profile store for this activity; it must be created in onCreate before the first
     * loadUserInfo call, which reads it.
     */
    private UserInfoCache userPrefs;
    private ShareDialog shareDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my);
        ButterKnife.bind(this);
        userPrefs = UserInfoCache.create(this);
        loadUserInfo();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the screen returns to the foreground, so a profile cached by another
        // screen shows up here; on a fresh launch this repeats the load already done in onCreate.
        loadUserInfo();
    }

    @Override
    protected BaseHelper createModel() {
        return new BaseHelper();
    }

    /**
     * my_user is registered for clicks but has no case in the switch, so tapping the name falls
     * through with no action.
     */
    @OnClick({R.id.my_data, R.id.my_tea_garden, R.id.my_dealer, R.id.share, R.id.setting, R.id.call_we, R.id.my_user})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.call_we:
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call, so no call permission is needed.
                Intent intentes = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + "00000000000"));
                startActivity(intentes);
                break;
            case R.id.my_data:
          // Request code 8 is matched in onActivityResult, which reloads the shown profile only
          // when the editor finishes with RESULT_OK after a successful save.
          startActivityForResult(new Intent(MyActivity.this, MyDataActivity.class), 8);
                break;
            case R.id.my_tea_garden:
                startActivity(new Intent(MyActivity.this, MyTeaGardenActivity.class));
                break;
            case R.id.my_dealer:
                startActivity(new Intent(MyActivity.this, MyDealerActivity.class));
                break;
            case R.id.share:
                showShareDialog();
                break;
            case R.id.setting:
                startActivity(new Intent(MyActivity.this, SettingActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK gets every result before the resultCode check, so share flows also see
        // cancelled or failed results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 8:
                loadUserInfo();
                break;
            default:
                break;
        }

    }
    public void showShareDialog() {
        // Built on the first tap and reused afterwards.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
        }
        shareDialog.show();
    }
    /**
     * A reply counts as success only with code "200" and a non-null user info; that info is also
     * written to the cache so the next loadUserInfo can skip the request.
     */
    ResultCallback<UserInfosBean> userInfoCallback = new ResultCallback<UserInfosBean>() {
        @Override
        public void onSuccess(UserInfosBean userInfoBean) {
            if (userInfoBean.getCode().equals("200")&&userInfoBean.getRepData().getUserInfo()!=null) {
                my_user.setText(userInfoBean.getRepData().getUserInfo().getUser_name());
                ImageLoader.loadImageIfAlive(MyActivity.this,userInfoBean.getRepData().getUserInfo().getPortrait_url(),roundedImageView);
                userPrefs.saveUserInfo(userInfoBean.getRepData().getUserInfo());
            } else {
                ToastUtils.showLong(MyActivity.this, userInfoBean.getMsg());
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.showLong(MyActivity.this, getResources().getString(R.string.text_request_fail));
        }
    };
    /**
     * With an empty cached account, or a token saved for another login, the cache is skipped and
     * the request goes out; ObserverBody passes its outcome to userInfoCallback, which fills the
     * same two views.
     */
    public void loadUserInfo() {
        // the cached profile is used only if it was saved for the current token
        if (!userPrefs.getString("userAccount").equals("") &&
                userPrefs.getString("").
                        equals(SpUtils.getString2(MyApplication.getAppContext(), "token"))) {
            my_user.setText(userPrefs.getString("userName"));
            ImageLoader.loadImageIfAlive(MyActivity.this,userPrefs.getString("headImgUrl"),roundedImageView);
        } else {
            ApiClient.getInstance().getUserInfo(new ObserverBody<>(MyActivity.this, userInfoCallback));
        }
    }
}
