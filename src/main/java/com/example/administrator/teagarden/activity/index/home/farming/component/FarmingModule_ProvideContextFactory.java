/*
 * Gives out a FarmingModule's Context as a Factory. get() goes through proxyProvideContext to
 * provideContext, which calls the module's provideContext and throws a NullPointerException
 * carrying a message if the result is null.
 */
package com.example.administrator.teagarden.activity.index.home.farming.component;

import android.content.Context;

import dagger.internal.Factory;

import static dagger.internal.Preconditions.checkNotNull;

public final class FarmingModule_ProvideContextFactory implements Factory<Context> {  private final FarmingModule module;

  public FarmingModule_ProvideContextFactory(FarmingModule module) {
    this.module = module;
  }

  @Override
  public Context get() {  return proxyProvideContext(module);
  }
  public static Context proxyProvideContext(FarmingModule instance) {  return provideContext(instance);
  }

  public static FarmingModule_ProvideContextFactory create(FarmingModule module) {  return new FarmingModule_ProvideContextFactory(module);
  }
  /**
   * DaggerFarmingComponent calls this statically, so a null Context fails here, before any
   * activity receives a module.
   */
  public static Context provideContext(FarmingModule instance) {  return checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
