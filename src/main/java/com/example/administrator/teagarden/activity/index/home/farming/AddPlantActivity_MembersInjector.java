/*
 * Fills the presenter field of an AddPlantActivity with a FarmingModule taken from a provider;
 * injectMembers pulls the value, and the static injectPresenter does the plain assignment so
 * callers holding a ready instance can skip the provider.
 */
package com.example.administrator.teagarden.activity.index.home.farming;

import com.example.administrator.teagarden.activity.index.home.farming.component.FarmingModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddPlantActivity_MembersInjector implements MembersInjector<AddPlantActivity> {
  private final Provider<FarmingModule> presenterProvider;

  public AddPlantActivity_MembersInjector(Provider<FarmingModule> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddPlantActivity> create(Provider<FarmingModule> presenterProvider) {
    return new AddPlantActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddPlantActivity instance) {
    // One provider lookup per call, so injecting twice may install a different object.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      AddPlantActivity instance, FarmingModule presenter) {
    instance.presenter = presenter;
  }
}
