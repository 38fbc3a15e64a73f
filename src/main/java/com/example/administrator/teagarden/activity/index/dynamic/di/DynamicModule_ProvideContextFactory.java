package com.example.administrator.teagarden.activity.index.dynamic.di;

import android.content.Context;

import b.a.m;

public final class DynamicModule_ProvideContextFactory implements b.a.e_2 {
    private final DynamicModule module;

    public DynamicModule_ProvideContextFactory(DynamicModule module) {
        this.module = module;
    }

    @Override
    public Object b() {
        return get();
    }

    /**
     * Reads from the module given at creation, so the context is not stored in this factory.
     */
    public Context get() {
        return provideContext(module);
    }

    /**
     * Same result as provideNonNullContext, kept as a separate entry point.
     */
    public static Context provideContext(DynamicModule instance) {
        return provideNonNullContext(instance);
    }

    public static DynamicModule_ProvideContextFactory create(DynamicModule module) {
        return new DynamicModule_ProvideContextFactory(module);
    }

    public static Context provideNonNullContext(DynamicModule module) {
        return m.a(module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
