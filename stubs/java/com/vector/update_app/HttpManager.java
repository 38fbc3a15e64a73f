// Stand-in for update-app's HTTP hook: written from this app's calls, not the library's code.
// UpdateAppManager does its requests through it; utils.OkGoUpdateHttpUtil is the app's choice.
package com.vector.update_app;

import java.io.File;
import java.util.Map;

/** Every callback is delivered on the main thread. */
public interface HttpManager {

    void asyncPost(String url, Map<String, String> params, Callback callback);

    /** Downloads url into the file fileName in the directory path. */
    void download(String url, String path, String fileName, FileCallback callback);

    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }

    interface FileCallback {
        /** progress from 0 to 1; total in bytes, -1 when the server doesn't say. */
        void onProgress(float progress, long total);

        void onResponse(File file);

        void onError(String error);
    }
}
