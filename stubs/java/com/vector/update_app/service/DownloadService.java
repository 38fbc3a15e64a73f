// Stand-in for update-app's DownloadService: written from this app's calls, not the library's code.
// No Android service here: UpdateAppManager.download runs the download and keeps isRunning.
package com.vector.update_app.service;

import java.io.File;

public class DownloadService {
    /** True while a package download runs. */
    public static boolean isRunning = false;

    /** Download steps, called on the main thread. */
    public interface DownloadCallback {
        void onStart();

        /** Size of the package in bytes, -1 when unknown. */
        void setMax(long max);

        /** progress from 0 to 1. */
        void onProgress(float progress, long total);

        /** The package is on disk; true lets the download go on to the installer. */
        boolean onFinish(File file);

        void onError(String msg);

        /** The app is in the foreground with the package ready; true hands it to the installer. */
        boolean onInstallAppAndAppOnForeground(File file);
    }
}
