/*
 * Sets the presenter field of UavAddActivity, the drug-picker screen, to a FarmingModule taken
 * from a provider in injectMembers or passed straight to injectPresenter.
 */
package com.example.administrator.teagarden.activity.index.home.farming;

import com.example.administrator.teagarden.activity.index.home.farming.component.FarmingModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UavAddActivity_MembersInjector implements MembersInjector<UavAddActivity> {
  private final Provider<FarmingModule> presenterProvider;

  public UavAddActivity_MembersInjector(Provider<FarmingModule> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UavAddActivity> create(Provider<FarmingModule> presenterProvider) {
    return new UavAddActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UavAddActivity instance) {
    // A fresh provider lookup happens per call, and the resulting value replaces any presenter
    // already in the field.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      UavAddActivity instance, FarmingModule presenter) {
    instance.presenter = presenter;
  }
}
