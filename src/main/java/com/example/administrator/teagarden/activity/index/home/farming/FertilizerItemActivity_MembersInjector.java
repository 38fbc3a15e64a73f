/*
 * Gives a FertilizerItemActivity its presenter: injectMembers fetches a FarmingModule from the
 * stored provider and delegates to injectPresenter, which sets the activity's field and does
 * nothing else.
 */
package com.example.administrator.teagarden.activity.index.home.farming;

import com.example.administrator.teagarden.activity.index.home.farming.component.FarmingModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FertilizerItemActivity_MembersInjector implements MembersInjector<FertilizerItemActivity> {
  private final Provider<FarmingModule> presenterProvider;

  public FertilizerItemActivity_MembersInjector(Provider<FarmingModule> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Same result as calling the constructor, and callers get the injector back typed as
   * MembersInjector.
   */
  public static MembersInjector<FertilizerItemActivity> create(Provider<FarmingModule> presenterProvider) {
    return new FertilizerItemActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FertilizerItemActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      FertilizerItemActivity instance, FarmingModule presenter) {
    instance.presenter = presenter;
  }
}
