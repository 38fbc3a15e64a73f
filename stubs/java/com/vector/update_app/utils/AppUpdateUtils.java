// Stand-in for update-app's AppUpdateUtils: written from this app's calls, not the library's code.
package com.vector.update_app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.vector.update_app.UpdateAppBean;

import java.io.File;

public class AppUpdateUtils {

    /** The installed app's versionName, "" if the package manager doesn't know it. */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Hands the package file to the system installer. */
    public static void installApp(Activity activity, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }

    /** Where the package of this version is downloaded: the bean's target path and the URL's file name. */
    public static File getAppFile(UpdateAppBean bean) {
        String url = bean.getApkFileUrl() == null ? "" : bean.getApkFileUrl();
        int query = url.indexOf('?');
        if (query >= 0) {
            url = url.substring(0, query);
        }
        String name = url.substring(url.lastIndexOf('/') + 1);
        return new File(bean.getTargetPath(), name.isEmpty() ? "update.apk" : name);
    }

    /** True when the package of this version is already downloaded. */
    public static boolean latestAppExists(UpdateAppBean bean) {
        File file = getAppFile(bean);
        return file.isFile() && file.length() > 0;
    }
}
