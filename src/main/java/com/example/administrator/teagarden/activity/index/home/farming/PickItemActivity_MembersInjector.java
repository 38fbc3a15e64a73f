/*
 * Places a FarmingModule from the held provider into a PickItemActivity's presenter field when
 * injectMembers is called; injectPresenter performs the same write for a presenter the caller
 * already has.
 */
package com.example.administrator.teagarden.activity.index.home.farming;

import com.example.administrator.teagarden.activity.index.home.farming.component.FarmingModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickItemActivity_MembersInjector implements MembersInjector<PickItemActivity> {
  /**
   * Final and set once in the constructor, so one injector always draws from the same provider.
   */
  private final Provider<FarmingModule> presenterProvider;

  public PickItemActivity_MembersInjector(Provider<FarmingModule> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PickItemActivity> create(Provider<FarmingModule> presenterProvider) {
    return new PickItemActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PickItemActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      PickItemActivity instance, FarmingModule presenter) {
    instance.presenter = presenter;
  }
}
