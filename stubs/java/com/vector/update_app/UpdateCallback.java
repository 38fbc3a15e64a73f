// Stand-in for update-app's UpdateCallback: written from this app's calls, not the library's code.
package com.vector.update_app;

/** Steps of UpdateAppManager.checkNewApp, all called on the main thread. */
public abstract class UpdateCallback {

    /** Turns the server's answer into a bean; null means there is nothing to update. */
    protected abstract UpdateAppBean parseJson(String json);

    protected abstract void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager);

    /** Before the request is sent. */
    protected void onBefore() {
    }

    /** After the answer or the failure came back, before parseJson. */
    protected void onAfter() {
    }

    /** No new version, or the check failed: the reason. */
    protected void noNewApp(String error) {
    }
}
