// Stand-in for update-app's UpdateAppBean: written from this app's calls, not the library's code.
package com.vector.update_app;

import java.io.Serializable;

/** What the version check found: the new version, where its package is and where it goes. */
public class UpdateAppBean implements Serializable {
    // "Yes" when there is a new version
    private String update;
    private String newVersion;
    private String apkFileUrl;
    private String targetSize;
    private String updateLog;
    private boolean constraint;
    private boolean dismissNotificationProgress;
    private String targetPath;

    public boolean isUpdate() {
        return "Yes".equals(update);
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public String getApkFileUrl() {
        return apkFileUrl;
    }

    public void setApkFileUrl(String apkFileUrl) {
        this.apkFileUrl = apkFileUrl;
    }

    public String getTargetSize() {
        return targetSize;
    }

    public void setTargetSize(String targetSize) {
        this.targetSize = targetSize;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public void setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
    }

    public void setConstraint(boolean constraint) {
        this.constraint = constraint;
    }

    public void dismissNotificationProgress(boolean dismiss) {
        this.dismissNotificationProgress = dismiss;
    }

    public String getTargetPath() {
        return targetPath;
    }

    public void setTargetPath(String targetPath) {
        this.targetPath = targetPath;
    }
}
