package com.example.administrator.teagarden.activity.index.my;

import android.app.Application;

import com.example.administrator.teagarden.util.UserInfoCache;

/**
 * The app's base application: runs the subclass's onInit once the application is created, and
 * forgets the signed-in user's cached profile on logout.
 */
public abstract class SuperApplication extends Application {
    private static SuperApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        onInit();
    }

    protected abstract void onInit();

    /**
     * Called after the token has been emptied: the next user must not see this one's profile.
     */
    public static void onLogout() {
        UserInfoCache.create(instance).clear();
    }
}
