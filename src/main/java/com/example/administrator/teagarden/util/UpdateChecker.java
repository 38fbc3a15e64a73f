/*
 * Checks the server for a newer app version and drives the download-and-install dialog.
 * checkUpdate builds one UpdateAppManager that posts the stored token and hands it UpdateListener.
 * That listener parses the response, shows a loading dialog around the request and, when a new
 * version exists, opens UpdateAppDialog. The dialog's button label decides whether to install a
 * package already downloaded or start a background download. A finished download is recorded in
 * PrefsStore, and isApkDownloaded compares those records with the file on disk to pick the label
 * next time.
 */
package com.example.administrator.teagarden.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.support.v7.app.AlertDialog;

import com.example.administrator.teagarden.base.MyApplication;
import com.example.administrator.teagarden.entity.bean.VersionAppBean;
import com.example.administrator.teagarden.entity.json.Convert;
import com.example.administrator.teagarden.view.dialog.UpdateAppDialog;
import com.google.gson.Gson;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.vector.update_app.service.DownloadService;
import com.vector.update_app.utils.AppUpdateUtils;
import com.vector.update_app.utils.OkGoUpdateHttpUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 检查新版本
 */

public class UpdateChecker {
    private Activity activity;
    private UpdateAppManager updateManager;
    private Gson gson =new Gson();
    private String targetPath;
    private UpdateAppDialog updateDialog;
    private AlertDialog progressDialog;
    private PrefsStore prefsStore;
    private UpdateListener callback;


    /**
     * Private so that instances come from create.
     */
    private UpdateChecker(Activity activity) {
        this.activity = activity;
    }

    public static UpdateChecker create(Activity activity) {
        return new UpdateChecker(activity);
    }

    public void checkUpdate(){
        // Skips the check entirely when the activity is null or destroyed.
        if(activity!=null&&!activity.isDestroyed()){
            // The manager is built once per checker, so the token is read on the first call and
            // later calls reuse it.
            if(updateManager==null){
                // Downloads go to the public Downloads folder; isApkDownloaded sets the same path
                // on each bean before looking for the file.
                targetPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
                Map<String,String> map=new HashMap<>();
                map.put("token", SpUtils.getString2(MyApplication.getAppContext(), "token"));
                updateManager = new UpdateAppManager.Builder().setActivity(activity)
                        .setHttpManager(new OkGoUpdateHttpUtil())
                        .setPost(true)
                        .setUpdateUrl(com.example.administrator.teagarden.AppConfig.BASE_URL + "app/getVersion/android")
                        .setParams(map)
                        //是否忽略默认参数
                        .setIgnoreDefParams(true)
                        .setTargetPath(targetPath)
                        .build();
            }
            if(callback==null){
                callback=new UpdateListener();
            }
            updateManager.checkNewApp(callback);
        }
    }

    /**
     * Keeps the details of the last finished download in the "update_sp" preferences file.
     */
    private class PrefsStore{
        private Context context;
        private SharedPreferences prefs;
        private SharedPreferences.Editor editor;
        private static final String SP_NAME="update_sp";
        private static final String KEY_FILE_PATH="app_file_path";
        private static final String KEY_FILE_NAME="app_file_name";
        private static final String KEY_VERSION="app_version";
        private static final String KEY_FILE_SIZE="app_file_size";
        PrefsStore(Context context) {
            this.context = context;
            prefs=context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
            editor=prefs.edit();
        }

        void save(String filePath, String fileName, String version, String fileSize) {
            editor.putString(KEY_FILE_PATH,filePath);
            editor.putString(KEY_FILE_NAME,fileName);
            editor.putString(KEY_VERSION,version);
            editor.putString(KEY_FILE_SIZE,fileSize);
            editor.apply();
        }

        /**
         * Returns "" for a missing key, so the comparisons in isApkDownloaded never see null.
         */
        String get(String key){
            return prefs.getString(key,"");
        }

        public void clear(){
            editor.clear().apply();
        }
    }

    private void showUpdateDialog(UpdateAppBean appBean, UpdateAppManager manager){
        // The dialog and its button listener are made only once, so the listener keeps the appBean
        // and manager from that first call.
        if(updateDialog==null){
            updateDialog = new UpdateAppDialog(activity);
            updateDialog.setFeedbackDialog(new UpdateAppDialog.OnSureListener() {
                @Override
                public void onSure(String btnText) {
                    // The action follows the label set below: the downloaded label installs the
                    // saved file, while "立即更新", or the failure label when no download is running,
                    // starts a download.
                    if(btnText.equals("安装包已下载，点击即可安装")){
                        updateDialog.dismiss();
                        AppUpdateUtils.installApp(activity,AppUpdateUtils.getAppFile(appBean));
                    }else if(btnText.equals("立即更新")||(btnText.equals("下载失败，点击重新下载")
                            &&!DownloadService.isRunning)){
                        updateDialog.dismiss();
                        ToastUtils.showLong(activity,"开始后台下载");
                /*
                  下载new apk
                 */
                        manager.download(new DownloadService.DownloadCallback() {
                            @Override
                            public boolean onInstallAppAndAppOnForeground(File file) {
                                return true;
                            }

                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void setMax(long max) {

                            }

                            @Override
                            public void onProgress(float progress, long total) {

                            }

                            @Override
                            public boolean onFinish(File file) {
                                // Saving version and size here lets isApkDownloaded recognise this
                                // file as the finished package for this version.
                                prefsStore.save(file.getAbsolutePath(),file.getName(),appBean.getNewVersion(),String.valueOf(file.length()));
                                return true;
                            }

                            @Override
                            public void onError(String msg) {
                                // Clears the running flag, which the retry branch above checks
                                // before starting another download.
                                DownloadService.isRunning=false;
                            }
                        });
                    }

                }
            });
        }
        updateDialog.setVersionName(appBean.getNewVersion());
        updateDialog.setVersionSize(appBean.getTargetSize());
        updateDialog.setVersionDescription(appBean.getUpdateLog());
        // The label chosen here also selects the action taken by the button listener above.
        updateDialog.setSureText(isApkDownloaded(appBean)?"安装包已下载，点击即可安装":"立即更新");
        updateDialog.show();
    }

    private boolean isApkDownloaded(UpdateAppBean appBean) {
        // Points the bean at the Downloads path before the library looks for the file.
        appBean.setTargetPath(targetPath);

        // Counts as downloaded only when the file exists, the stored version equals the new one
        // and the file's current length equals the stored size; e.g. a partial file of a different
        // length gives false and the dialog offers a fresh download.
        if (AppUpdateUtils.latestAppExists(appBean)) {
            String oldVersion = prefsStore.get("app_version");

            String newVersion = appBean.getNewVersion();

            if (oldVersion.equals(newVersion)) {
                String fileSize = String.valueOf(AppUpdateUtils.getAppFile(appBean).length());

                String oldFileSize = prefsStore.get("app_file_size");

                return fileSize.equals(oldFileSize);
            }

            return false;

        } else {
            return false;
        }
    }

    private class UpdateListener extends UpdateCallback{
        @Override
        protected UpdateAppBean parseJson(String json) {
            VersionAppBean bean=gson.fromJson(json, VersionAppBean.class);
            // Only a response whose code is "200" becomes an UpdateAppBean; any other code, or
            // empty JSON that Gson turns into null, gives null.
            if(bean!=null&&bean.getCode().equals("200")){
                UpdateAppBean updateAppBean= Convert.appVersionBeanToUpdateAppBean(bean);
                return updateAppBean;
            }
            return null;
        }

        @Override
        protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
            // PrefsStore is created on the first new-version result, before showUpdateDialog and
            // isApkDownloaded read it.
            if(prefsStore==null){
                prefsStore=new PrefsStore(activity);
            }
            showUpdateDialog(updateApp, updateAppManager);
        }

        @Override
        protected void onBefore() {
            // One loading dialog is reused across checks and shown only if not already visible;
            // onAfter dismisses it.
            if(progressDialog==null){
                progressDialog= com.zhihu.matisse.dialog.DialogUtils.createLoadingDialog(activity,true);
            }
            if(!progressDialog.isShowing()){
                progressDialog.show();
            }
        }

        @Override
        protected void onAfter() {
            progressDialog.dismiss();
        }

        @Override
        protected void noNewApp(String error) {
            // The library's message is shown to the user as it is.
            ToastUtils.showLong(activity,error);
        }
    }
}
