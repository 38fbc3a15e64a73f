/*
 * Hands a UavActivity its FarmingModule presenter, fetched from the stored provider on each
 * injectMembers call and written by the static injectPresenter.
 */
package com.example.administrator.teagarden.activity.index.home.farming;

import com.example.administrator.teagarden.activity.index.home.farming.component.FarmingModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UavActivity_MembersInjector implements MembersInjector<UavActivity> {
  private final Provider<FarmingModule> presenterProvider;

  public UavActivity_MembersInjector(Provider<FarmingModule> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UavActivity> create(Provider<FarmingModule> presenterProvider) {
    return new UavActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UavActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      UavActivity instance, FarmingModule presenter) {
    // Plain assignment into the activity's non-private field; no other member of the activity is
    // read or changed here.
    instance.presenter = presenter;
  }
}
