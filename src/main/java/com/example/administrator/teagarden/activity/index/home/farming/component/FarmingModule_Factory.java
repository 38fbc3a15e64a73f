/*
 * Builds FarmingModule instances: get() reads the Context provider on each call and returns a new
 * module every time, while newFarmingModule takes a Context directly.
 */
package com.example.administrator.teagarden.activity.index.home.farming.component;

import android.content.Context;

import javax.inject.Provider;

public final class FarmingModule_Factory implements dagger.internal.Factory<FarmingModule> {
  private final Provider<Context> contextProvider;

  public FarmingModule_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FarmingModule get() {
    return provideInstance(contextProvider);
  }

  public static FarmingModule provideInstance(Provider<Context> contextProvider) {
    // Asks the provider for a Context each time, so a provider that returns different Contexts
    // gives modules built on different Contexts.
    return new FarmingModule(contextProvider.get());
  }

  public static FarmingModule_Factory create(Provider<Context> contextProvider) {
    return new FarmingModule_Factory(contextProvider);
  }

  public static FarmingModule newFarmingModule(Context context) {
    return new FarmingModule(context);
  }

}
