/*
 * Creates DynamicModule instances either through a context provider or from a context passed in
 * directly.
 */
package com.example.administrator.teagarden.activity.index.dynamic.di;

import android.content.Context;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class DynamicModule_Factory implements Factory<DynamicModule> {
    private final Provider<Context> contextProvider;

    public DynamicModule_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public DynamicModule get() {
        // Reads the provider on every call, so each get returns a new module built from whatever
        // context the provider gives at that moment.
        return newInstance(contextProvider);
    }

    public static DynamicModule newInstance(Provider<Context> contextProvider) {
        return new DynamicModule(contextProvider.get());
    }

    public static DynamicModule_Factory create(Provider<Context> contextProvider) {
        return new DynamicModule_Factory(contextProvider);
    }

    public static DynamicModule createWithContext(Context context) {
        // Skips the provider entirely.
        return new DynamicModule(context);
    }
}
