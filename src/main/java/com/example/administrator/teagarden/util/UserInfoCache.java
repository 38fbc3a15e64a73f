/*
 * Caches the signed-in user's profile in a SharedPreferences file of its own, separate from the
 * one SpUtils uses. Each instance keeps one editor and reuses it for every write, and each write
 * ends with apply. saveUserInfo copies the account, the name, the detailed address, the five
 * address parts, the portrait URL and the token from SpUtils into this file.
 */
package com.example.administrator.teagarden.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.administrator.teagarden.base.MyApplication;
import com.example.administrator.teagarden.entity.bean.UserInfosBean;

public class UserInfoCache {
    private static final String PREFS_NAME = "personalCache";
    public static final String KEY_USER_ACCOUNT = "userAccount";
    public static final String KEY_USER_NAME = "userName";
    public static final String TOKEN_KEY = "";
    public static final String KEY_DETAILED_ADDRESS = "detailed_Address";
    public static final String KEY_HEAD_IMG_URL = "headImgUrl";
    /**
     * A single editor is reused across calls, so each apply commits whatever this instance has
     * queued so far.
     */
    private SharedPreferences.Editor editor;
    private SharedPreferences prefs;

    public static UserInfoCache create(Context context) {
        return new UserInfoCache(context);
    }

    private UserInfoCache(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
        editor.apply();
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    /**
     * Five puts are sent in a single apply, so the address parts are committed together.
     */
    public void saveAddress(String province, String city, String country, String town, String village) {
        editor.putString("province", province);
        editor.putString("city", city);
        editor.putString("country", country);
        editor.putString("town", town);
        editor.putString("village", village);
        editor.apply();
    }

    public void saveUserInfo(UserInfosBean.RepDataBean.UserInfoBean userInfoBean) {
        putString(KEY_USER_ACCOUNT, userInfoBean.getUser_account());
        putString(KEY_USER_NAME, userInfoBean.getUser_name());
        putString(KEY_DETAILED_ADDRESS, userInfoBean.getAddress_info());
        saveAddress(userInfoBean.getAddress_prov(),
                userInfoBean.getAddress_city(),
                userInfoBean.getAddress_county(),
                userInfoBean.getAddress_town(),
                userInfoBean.getAddress_village());
        putString(KEY_HEAD_IMG_URL, userInfoBean.getPortrait_url());
        // The token is read from the SpUtils file under "token" through the application context
        // and copied here.
        putString(TOKEN_KEY, SpUtils.getString2(MyApplication.getAppContext(), "token"));
    }

    public String getProvince() {
        return prefs.getString("province", "");
    }

    public String getCity() {
        return prefs.getString("city", "");
    }

    public String getCountry() {
        // Returns the value that saveUserInfo takes from getAddress_county.
        return prefs.getString("country", "");
    }

    public String getTown() {
        return prefs.getString("town", "");
    }

    public String getVillage() {
        return prefs.getString("village", "");
    }

    public void clear() {
        // Removes every entry in this cache file only; the SpUtils file is left untouched.
        editor.clear().apply();
    }
}
