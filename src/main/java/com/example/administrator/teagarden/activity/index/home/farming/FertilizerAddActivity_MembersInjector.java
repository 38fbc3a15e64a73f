/*
 * Injects a FarmingModule into the presenter field of a FertilizerAddActivity; the static create
 * factory and the constructor both just keep the provider, and the lookup happens later, in
 * injectMembers.
 */
package com.example.administrator.teagarden.activity.index.home.farming;

import com.example.administrator.teagarden.activity.index.home.farming.component.FarmingModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FertilizerAddActivity_MembersInjector implements MembersInjector<FertilizerAddActivity> {
  private final Provider<FarmingModule> presenterProvider;

  public FertilizerAddActivity_MembersInjector(Provider<FarmingModule> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FertilizerAddActivity> create(Provider<FarmingModule> presenterProvider) {
    return new FertilizerAddActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FertilizerAddActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      FertilizerAddActivity instance, FarmingModule presenter) {
    // Direct field write that overwrites any presenter already set, so a second injection replaces
    // the first.
    instance.presenter = presenter;
  }
}
