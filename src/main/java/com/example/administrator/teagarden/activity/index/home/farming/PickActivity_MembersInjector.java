/*
 * Sets a PickActivity's FarmingModule presenter from a provider, with injectMembers doing the
 * lookup and the static injectPresenter doing the assignment.
 */
package com.example.administrator.teagarden.activity.index.home.farming;

import com.example.administrator.teagarden.activity.index.home.farming.component.FarmingModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickActivity_MembersInjector implements MembersInjector<PickActivity> {
  private final Provider<FarmingModule> presenterProvider;

  public PickActivity_MembersInjector(Provider<FarmingModule> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PickActivity> create(Provider<FarmingModule> presenterProvider) {
    return new PickActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PickActivity instance) {
    // The provider is not consulted until this call, so building the injector early creates no
    // presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      PickActivity instance, FarmingModule presenter) {
    instance.presenter = presenter;
  }
}
