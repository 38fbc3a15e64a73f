/*
 * Exposes DynamicModule.provideAdapter as a factory; every route ends in provideNonNullAdapter,
 * which refuses a null adapter.
 */
package com.example.administrator.teagarden.activity.index.dynamic.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.example.administrator.teagarden.view.adapter.HomeNewsAdapter;

public final class DynamicModule_ProvideAdapterFactory implements Factory<HomeNewsAdapter> {
    private final DynamicModule module;

    public DynamicModule_ProvideAdapterFactory(DynamicModule module) {
        this.module = module;
    }

    /**
     * There is no caching: every get asks the module again, so each call yields a new adapter with
     * a new news list.
     */
    public HomeNewsAdapter get() {
        return provideAdapter(module);
    }

    public static HomeNewsAdapter provideAdapter(DynamicModule instance) {
        return provideNonNullAdapter(instance);
    }

    public static DynamicModule_ProvideAdapterFactory create(DynamicModule module) {
        return new DynamicModule_ProvideAdapterFactory(module);
    }

    public static HomeNewsAdapter provideNonNullAdapter(DynamicModule module) {
        // A null result throws NullPointerException with this message instead of reaching the
        // injected field.
        return Preconditions.checkNotNull(module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
