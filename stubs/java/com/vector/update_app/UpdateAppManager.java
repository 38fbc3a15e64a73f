// Stand-in for update-app's UpdateAppManager: written from this app's calls, not the library's code.
// It asks the update URL through the given HttpManager and downloads the package it names.
package com.vector.update_app;

import android.app.Activity;

import com.vector.update_app.service.DownloadService;
import com.vector.update_app.utils.AppUpdateUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UpdateAppManager {
    private final Activity activity;
    private final HttpManager httpManager;
    private final String updateUrl;
    private final Map<String, String> params;
    private final String targetPath;
    private UpdateAppBean updateApp;

    private UpdateAppManager(Builder builder) {
        activity = builder.activity;
        httpManager = builder.httpManager;
        updateUrl = builder.updateUrl;
        params = builder.params;
        targetPath = builder.targetPath;
    }

    /**
     * POSTs the given parameters to the update URL; the answer goes through callback.parseJson to
     * hasNewApp or noNewApp.
     */
    public void checkNewApp(final UpdateCallback callback) {
        callback.onBefore();
        Map<String, String> request = new HashMap<>();
        if (params != null) {
            request.putAll(params);
        }
        HttpManager.Callback answer = new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                callback.onAfter();
                UpdateAppBean bean;
                try {
                    bean = callback.parseJson(result);
                } catch (RuntimeException e) {
                    callback.noNewApp("版本信息解析失败");
                    return;
                }
                if (bean != null && bean.isUpdate()) {
                    if (bean.getTargetPath() == null) {
                        bean.setTargetPath(targetPath);
                    }
                    updateApp = bean;
                    callback.hasNewApp(bean, UpdateAppManager.this);
                } else {
                    callback.noNewApp("没有新版本");
                }
            }

            @Override
            public void onError(String error) {
                callback.onAfter();
                callback.noNewApp(error);
            }
        };
        httpManager.asyncPost(updateUrl, request, answer);
    }

    /**
     * Downloads the package found by checkNewApp to AppUpdateUtils.getAppFile. When onFinish and
     * onInstallAppAndAppOnForeground both return true and the activity is still there, the file
     * goes to the installer.
     */
    public void download(final DownloadService.DownloadCallback callback) {
        if (updateApp == null || updateApp.getApkFileUrl() == null) {
            callback.onError("没有可下载的安装包");
            return;
        }
        DownloadService.isRunning = true;
        File file = AppUpdateUtils.getAppFile(updateApp);
        callback.onStart();
        httpManager.download(updateApp.getApkFileUrl(), file.getParent(), file.getName(), new HttpManager.FileCallback() {
            private boolean maxSet;

            @Override
            public void onProgress(float progress, long total) {
                if (!maxSet) {
                    maxSet = true;
                    callback.setMax(total);
                }
                callback.onProgress(progress, total);
            }

            @Override
            public void onResponse(File file) {
                DownloadService.isRunning = false;
                if (callback.onFinish(file) && !activity.isFinishing()
                        && callback.onInstallAppAndAppOnForeground(file)) {
                    AppUpdateUtils.installApp(activity, file);
                }
            }

            @Override
            public void onError(String error) {
                DownloadService.isRunning = false;
                callback.onError(error);
            }
        });
    }

    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        private String updateUrl;
        private Map<String, String> params;
        private String targetPath;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        /** The app asks for POST (true): the only way this stand-in asks. */
        public Builder setPost(boolean post) {
            // The argument is ignored: false still sends a POST here, whereas the library sends a
            // GET unless post is set.
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        /** The app leaves out the default parameters (true): this stand-in sends none. */
        public Builder setIgnoreDefParams(boolean ignoreDefParams) {
            // The argument is ignored: false still sends only the setParams map, whereas the
            // library would then add its own default parameters.
            return this;
        }

        public Builder setTargetPath(String targetPath) {
            this.targetPath = targetPath;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
