/*
 * Supplies a FarmingActivity with its FarmingModule presenter: the stored provider is queried in
 * injectMembers and the static injectPresenter writes the result, and injectPresenter can also be
 * called alone.
 */
package com.example.administrator.teagarden.activity.index.home.farming;

import com.example.administrator.teagarden.activity.index.home.farming.component.FarmingModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FarmingActivity_MembersInjector implements MembersInjector<FarmingActivity> {
  /**
   * Held for the life of this injector and read only inside injectMembers.
   */
  private final Provider<FarmingModule> presenterProvider;

  public FarmingActivity_MembersInjector(Provider<FarmingModule> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FarmingActivity> create(Provider<FarmingModule> presenterProvider) {
    return new FarmingActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FarmingActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      FarmingActivity instance, FarmingModule presenter) {
    instance.presenter = presenter;
  }
}
