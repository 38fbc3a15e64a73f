package com.example.administrator.teagarden.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Opens screens by class. A context that is not an activity needs a new task to start one.
 */
public class IntentNavigator {
    private static final IntentNavigator INSTANCE = new IntentNavigator();

    public static IntentNavigator getInstance() {
        return INSTANCE;
    }

    public void startActivity(Context context, Class<?> target) {
        startActivityWithFlags(context, target, 0);
    }

    public void startActivityWithFlags(Context context, Class<?> target, int flags) {
        Intent intent = new Intent(context, target);
        intent.addFlags(flags);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
