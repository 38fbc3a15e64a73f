package com.example.administrator.teagarden.base;

import android.os.Environment;

import com.example.administrator.teagarden.AppConfig;

/**
 * 常量: network settings, directories and the input rules of the forms.
 */
public class AppConstants {

    /** Connect, read and write timeout of the requests, in seconds. */
    public static final long TIMEOUT = 30;
    /** Directory of the HTTP cache, on the external storage. */
    public static final String HTTP_CACHE_DIR = "teagarden/http";
    /** Seconds a cached reply stays fresh. */
    public static final int CACHE_MAX_AGE = 60;
    /** Minutes a cached reply may be used while offline. */
    public static final int CACHE_MAX_STALE = 7 * 24 * 60;

    /** The server; the shared page of the app is BASE_URL + SHARE_PATH. */
    public static final String BASE_URL = AppConfig.BASE_URL;
    public static final String SHARE_PATH = "app/share";

    /** Where the processing step photos are written before upload (ends with a separator). */
    public static final String IMAGE_DIR = Environment.getExternalStorageDirectory().getPath() + "/teagarden/craft/";

    /** A weight: digits, with an optional decimal part. */
    public static final String NUMBER_PATTERN = "^\\d+(\\.\\d+)?$";
    public static final String WEIGHT_REGEX = NUMBER_PATTERN;

    /** A mobile number: 11 digits starting with 13 to 19. */
    public static final String REGEX_MOBILE = "^1[3-9]\\d{9}$";
    public static final String PHONE_REGEX = REGEX_MOBILE;
    public static final String PHONE_PATTERN = REGEX_MOBILE;

    /** A password: 6-12 upper or lower case letters (密码格式: 6-12位大小写字母组合). */
    public static final String REGEX_PASSWORD = "^[a-zA-Z]{6,12}$";
    public static final String PASSWORD_REGEX = REGEX_PASSWORD;
}
