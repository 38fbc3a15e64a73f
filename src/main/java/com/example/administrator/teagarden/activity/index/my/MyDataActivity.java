/*
 * Edits the user's profile: name, a five-part region chosen in AddressPicker, a free-text detailed
 * address and an avatar picked from photos. Data come from UserInfoCache when it belongs to the
 * current token and from the server otherwise. bindUserInfo fills the form from a UserInfosBean in
 * both cases. Saving posts the name and address first. When an avatar was picked, the same
 * saveObserver then receives the upload reply, and uploadCount tells the two replies apart. Each
 * request's Disposable is collected and disposed in onDestroy, and a successful save returns
 * RESULT_OK before finishing.
 */
package com.example.administrator.teagarden.activity.index.my;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.api.ApiClient;
import com.example.administrator.teagarden.util.AddressPicker;
import com.example.administrator.teagarden.util.ImageLoader;
import com.example.administrator.teagarden.util.SpUtils;
import com.example.administrator.teagarden.util.ToastUtils;
import com.example.administrator.teagarden.util.UserInfoCache;
import com.example.administrator.teagarden.util.ValidationUtils;
import com.example.administrator.teagarden.base.BaseHelper;
import com.example.administrator.teagarden.base.BaseModelActivity;
import com.example.administrator.teagarden.base.MyApplication;
import com.example.administrator.teagarden.entity.bean.MsgBean;
import com.example.administrator.teagarden.entity.bean.UserInfosBean;
import com.example.administrator.teagarden.entity.json.Convert;
import com.example.administrator.teagarden.entity.json.PlotImgVo;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhihu.matisse.dialog.DialogUtils;
import com.zhihu.matisse.PhotoPicker;

import java.io.File;

public class MyDataActivity extends BaseModelActivity<BaseHelper> {
    @BindView(R.id.head_image)
    RoundedImageView headImage;
    @BindView(R.id.user_account)
    AppCompatTextView userAccount;
    @BindView(R.id.user_name)
    AppCompatEditText userName;
    @BindView(R.id.address)
    AppCompatTextView address;
    @BindView(R.id.detailed_address)
    AppCompatEditText detailedAddress;
    @BindView(R.id.status)
    View status;
    @BindView(R.id.save)
    AppCompatButton save;

    /**
     * Each request hands its Disposable to subscriber in onSubscribe, and onDestroy calls subscriber.dispose().
     */
    private CompositeDisposable subscriber;
    /**
     * Shared by the fetch and save observers; whichever request subscribes first creates it, and
     * later requests reuse that same dialog.
     */
    private AlertDialog loadingDialog;
    private UserInfoCache userPrefs;
    /**
     * Working copy of the profile: the address listener writes picked parts into it, saveUserData
     * and cacheUserInfo read them, and bindUserInfo replaces it with the bound bean's object.
     */
    private UserInfosBean.RepDataBean.UserInfoBean userInfo = new UserInfosBean.RepDataBean.UserInfoBean();
    /**
     * Last bound reply; the cache branch of loadUserData builds one with code "200" so cached and
     * fetched data bind the same way.
     */
    private UserInfosBean userInfos = new UserInfosBean();
    private AddressPicker addressPicker;
    // number of avatar uploads started after the profile was saved
    private int uploadCount = 0;
    /**
     * Local path of the picked avatar; null or empty means no new avatar, which makes a save a
     * single request.
     */
    private String avatarPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_data);
        ButterKnife.bind(this);
        status.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        // Created before loadUserData because fetchUserInfo's onSubscribe adds to it.
        subscriber = new CompositeDisposable();
        userPrefs = UserInfoCache.create(this);
        loadUserData();
    }

    @Override
    protected BaseHelper createModel() {
        return null;
    }

    @OnClick({R.id.address_select, R.id.back, R.id.head_image, R.id.save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.address_select:
                showAddressPicker();
                break;
            case R.id.head_image:
                chooseAvatar();
                break;
            case R.id.save:
                saveUserData();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 3:
                // Request code 3 matches the one passed to PhotoPicker.pick; only the first picked
                // item is used, and its path is kept for the upload, with nothing sent until save.
                avatarPath = ((PlotImgVo) Convert.processResult(data).get(0)).getPimg_url();
                ImageLoader.loadImageIfAlive(MyDataActivity.this, avatarPath, headImage);
                break;
            default:
                break;
        }
    }

    public void showAddressPicker() {
        if (addressPicker == null) {
            // The picker and its listener are built once; later taps only show the existing picker
            // again.
            addressPicker = new AddressPicker(this);
            if (addressPicker.getListener() == null) {
                addressPicker.setListener(new AddressPicker.AddressListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onAddressSelected(String province, String city, String country, String town, String village) {
                        // Parts are joined with no separator for display, while each part is
                        // stored separately in userInfo for the save request.
                        address.setText(province + city + country + town + village);
                        userInfo.setAddress_prov(province);
                        userInfo.setAddress_city(city);
                        userInfo.setAddress_county(country);
                        userInfo.setAddress_town(town);
                        userInfo.setAddress_village(village);
                    }
                });
            }
        } else {
            addressPicker.showPicker();
        }
    }

    public void chooseAvatar() {
        // The 3 is the request code handled in onActivityResult.
        PhotoPicker.pick(this, true, 3);
    }

    public void loadUserData() {
        // the cached profile is used only if it was saved for the current token
        if (!userPrefs.getString("userAccount").equals("") &&
                userPrefs.getString("").
                        equals(SpUtils.getString2(MyApplication.getAppContext(), "token"))) {
            // Rebuilds a reply from cached values so bindUserInfo can be reused; userInfo is
            // filled in place, then assigned back to itself by bindUserInfo.
            UserInfosBean.RepDataBean repDataBean = new UserInfosBean.RepDataBean();
            userInfo.setUser_account(userPrefs.getString("userAccount"));
            userInfo.setUser_name(userPrefs.getString("userName"));
            userInfo.setAddress_info(userPrefs.getString("detailed_Address"));
            userInfo.setAddress_prov(userPrefs.getProvince());
            userInfo.setAddress_city(userPrefs.getCity());
            userInfo.setAddress_county(userPrefs.getCountry());
            userInfo.setAddress_town(userPrefs.getTown());
            userInfo.setAddress_village(userPrefs.getVillage());
            userInfo.setPortrait_url(userPrefs.getString("headImgUrl"));
            userInfos.setCode("200");
            repDataBean.setUserInfo(userInfo);
            userInfos.setRepData(repDataBean);
            bindUserInfo(userInfos);
        } else {
            fetchUserInfo();
        }

    }

    public void fetchUserInfo() {
        ApiClient.getInstance().getUserInfo(new Observer<UserInfosBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Adding the Disposable lets onDestroy cancel the fetch so its callbacks do not
                // touch a destroyed activity.
                subscriber.add(d);
                if (loadingDialog == null) {
                    loadingDialog = DialogUtils.createLoadingDialog(MyDataActivity.this, true);
                }
                if (!loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }

            @Override
            public void onNext(UserInfosBean userInfoBean) {
                handleUserInfo(userInfoBean);
            }

            // Both onError and onComplete dismiss the dialog, since a request ends with only one
            // of them.
            @Override
            public void onError(Throwable e) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                ToastUtils.showLong(MyDataActivity.this, "获取用户信息失败");
            }

            @Override
            public void onComplete() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            // Binding comes before caching because cacheUserInfo reads the name and detailed
            // address back from the form and the region from userInfo, both of which bindUserInfo
            // has just set.
            public void handleUserInfo(UserInfosBean userInfoBean) {
                if (userInfoBean.getCode().equals("200")) {
                    userInfos = userInfoBean;
                    bindUserInfo(userInfos);
                    cacheUserInfo();
                } else {
                    ToastUtils.showLong(MyDataActivity.this, userInfoBean.getMsg());
                }
            }
        });
    }

    /**
     * Name must be filled and a region chosen before anything is sent; the detailed address may
     * stay empty.
     */
    public void saveUserData() {
        if (ValidationUtils.isEmpty(userName)) {
            ToastUtils.showLong(this, "请输入姓名！");
        } else if (ValidationUtils.isUnselected(address)) {
            ToastUtils.showLong(this, "请选择地址！");
        } else {
            if (ValidationUtils.isEmpty(detailedAddress)) {
                detailedAddress.setText("");
            }
            // The region parts come from userInfo, set either by bindUserInfo or by the address
            // picker listener.
            ApiClient.getInstance().updateUserAddress(saveObserver, ValidationUtils.getTrimmedText(userName),
                    userInfo.getAddress_prov(), userInfo.getAddress_city(), userInfo.getAddress_county(),
                    userInfo.getAddress_town(), userInfo.getAddress_village(), ValidationUtils.getTrimmedText(detailedAddress));
        }
    }

    /**
     * Receives the profile update reply and, when an avatar was picked, the upload reply as well;
     * uploadCount is 0 for the first and 1 for the second.
     */
    private Observer<MsgBean> saveObserver = new Observer<MsgBean>() {
        @Override
        public void onSubscribe(Disposable d) {
            // For the upload this runs while the dialog is still open, so the isShowing check
            // keeps it from being shown twice.
            subscriber.add(d);
            if (loadingDialog == null) {
                loadingDialog = DialogUtils.createLoadingDialog(MyDataActivity.this);
            }
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }

        @Override
        public void onNext(MsgBean msgBean) {
            handleSaveResult(msgBean);
        }

        @Override
        public void onError(Throwable e) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            // A count above 0 means the profile save already succeeded and was cached, so only the
            // avatar is reported as failed; resetting it makes the next save start again from the
            // profile request.
            if (uploadCount > 0) {
                uploadCount = 0;
                ToastUtils.showLong(MyDataActivity.this, "头像修改失败");
            } else {
                ToastUtils.showLong(MyDataActivity.this, "保存失败，请求服务器出错");
            }
        }

        @Override
        public void onComplete() {
        }

        public void handleSaveResult(MsgBean msgBean) {
            // the dialog stays open while an avatar upload still follows the profile save
            if (avatarPath == null || avatarPath.isEmpty() || uploadCount > 0) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
            // Trace with an avatar picked: the first reply (count 0) leaves the dialog open,
            // caches the form and starts the upload, which sets the count to 1. The second reply
            // (count 1) dismisses the dialog, skips recaching, caches the avatar path and
            // finishes. With no avatar, the first reply goes straight to the else branch.
            if (msgBean.getCode().equals("200")) {
                if (avatarPath != null && !avatarPath.isEmpty() && uploadCount == 0) {
                    cacheUserInfo();
                    uploadAvatar();
                } else {
                    if (uploadCount == 0) {
                        cacheUserInfo();
                    }
                    cacheAvatarUrl();
                    // RESULT_OK makes MyActivity reload the profile it shows.
                    setResult(RESULT_OK);
                    ToastUtils.showLong(MyDataActivity.this, "保存成功");
                    finish();
                }
            } else {
                // Needed when an avatar upload was still pending, because the dialog was left open
                // above.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // Reset so the next save begins with the profile request again.
                uploadCount = 0;
                ToastUtils.showLong(MyDataActivity.this, msgBean.getMsg());
            }
        }
    };

    public void uploadAvatar() {
        // Incremented before the request so handleSaveResult and onError treat the next reply as
        // the upload's.
        uploadCount++;
        ApiClient.getInstance().uploadImage(saveObserver, new File(avatarPath));
    }

    @SuppressLint("SetTextI18n")
    public void bindUserInfo(UserInfosBean userInfoBean) {
        // The save button appears only once a profile has been bound.
        save.setVisibility(View.VISIBLE);
        ImageLoader.loadImageIfAlive(MyDataActivity.this, userInfoBean.getRepData().getUserInfo().getPortrait_url(), headImage);
        // From here on, the address listener and saveUserData work on the bound bean's user info
        // object.
        userInfo = userInfoBean.getRepData().getUserInfo();
        // The account is shown through Convert.hidePhoneNum, while the raw value stays in userInfo
        // for caching.
        userAccount.setText(Convert.hidePhoneNum(userInfo.getUser_account()));
        userName.setText(userInfo.getUser_name() == null ? "" : userInfo.getUser_name());
        String addressStr = Convert.addressAppendAndTrim(userInfo.getAddress_prov(),
                userInfo.getAddress_city(), userInfo.getAddress_county(),
                userInfo.getAddress_town(), userInfo.getAddress_village());
        // An empty joined region shows the prompt text instead.
        address.setText(addressStr.isEmpty() ? "请选择地区" : addressStr);
        detailedAddress.setText(userInfo.getAddress_info() == null ? "" : userInfo.getAddress_info());
    }

    /**
     * Name and detailed address come from the form, not userInfo, so the cache holds what was just
     * saved or bound.
     */
    public void cacheUserInfo() {
        userPrefs.putString("userAccount", userInfo.getUser_account());
        userPrefs.putString("userName", ValidationUtils.getTrimmedText(userName));
        userPrefs.putString("detailed_Address", ValidationUtils.getTrimmedText(detailedAddress));
        userPrefs.saveAddress(userInfo.getAddress_prov(), userInfo.getAddress_city(),
                userInfo.getAddress_county(), userInfo.getAddress_town(), userInfo.getAddress_village());
        // Stores the current token under the key that the load methods compare against, tying this
        // cache entry to the current login.
        userPrefs.putString("", SpUtils.getString2(MyApplication.getAppContext(), "token"));
    }

    public void cacheAvatarUrl() {
        // With no picked avatar the server's portrait URL is kept; otherwise the picked local path
        // is cached.
        userPrefs.putString("headImgUrl", avatarPath == null || avatarPath.equals("") ?
                userInfo.getPortrait_url() : avatarPath);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes every request added in onSubscribe so no callback runs after the activity is
        // destroyed.
        if (subscriber != null) {
            subscriber.dispose();
        }
    }
}
