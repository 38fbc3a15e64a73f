/*
 * Fills DynamicActivity's presenter and adapter fields from two providers. The constructor or
 * create keeps the providers. Each injectMembers call asks each provider for one instance,
 * presenter first, and passes it to the static setters, which write straight into the activity's
 * package-visible fields.
 */
package com.example.administrator.teagarden.activity.index.dynamic;

import dagger.MembersInjector;

import com.example.administrator.teagarden.activity.index.dynamic.di.DynamicModule;
import com.example.administrator.teagarden.view.adapter.HomeNewsAdapter;

import javax.inject.Provider;

public final class DynamicActivity_MembersInjector implements MembersInjector<DynamicActivity> {
  private final Provider<DynamicModule> presenterProvider;

  private final Provider<HomeNewsAdapter> adapterProvider;

  public DynamicActivity_MembersInjector(
      Provider<DynamicModule> presenterProvider, Provider<HomeNewsAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<DynamicActivity> create(
      Provider<DynamicModule> presenterProvider, Provider<HomeNewsAdapter> adapterProvider) {
    return new DynamicActivity_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(DynamicActivity instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Also callable on its own to set just this field without going through the providers.
   */
  public static void injectPresenter(DynamicActivity instance, DynamicModule presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(DynamicActivity instance, HomeNewsAdapter adapter) {
    instance.adapter = adapter;
  }
}
