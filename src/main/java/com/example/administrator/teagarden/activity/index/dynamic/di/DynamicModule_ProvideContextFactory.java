/*
 * Exposes the context stored in a DynamicModule as a factory; every route ends in
 * provideNonNullContext.
 */
package com.example.administrator.teagarden.activity.index.dynamic.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DynamicModule_ProvideContextFactory implements Factory<Context> {
    private final DynamicModule module;

    public DynamicModule_ProvideContextFactory(DynamicModule module) {
        this.module = module;
    }

    public Context get() {
        return provideContext(module);
    }

    public static Context provideContext(DynamicModule instance) {
        return provideNonNullContext(instance);
    }

    public static DynamicModule_ProvideContextFactory create(DynamicModule module) {
        return new DynamicModule_ProvideContextFactory(module);
    }

    public static Context provideNonNullContext(DynamicModule module) {
        // Returns the same context the module was constructed with. If that context was null, this
        // throws NullPointerException, which also makes DaggerDynamicComponent fail when it builds
        // a presenter module.
        return Preconditions.checkNotNull(module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
