/*
 * Puts a FarmingModule into the presenter field of a UavItemActivity. It does this either from a
 * provider, through injectMembers, or from a module the caller passes in, through the static
 * injectFarmingModule.
 */
package com.example.administrator.teagarden.activity.index.home.farming;

import com.example.administrator.teagarden.activity.index.home.farming.component.FarmingModule;

import javax.inject.Provider;

public final class UavItemActivity_MembersInjector implements dagger.MembersInjector<UavItemActivity> {
  private final Provider<FarmingModule> farmingModuleProvider;

  public UavItemActivity_MembersInjector(Provider<FarmingModule> farmingModuleProvider) {
    this.farmingModuleProvider = farmingModuleProvider;
  }

  public static dagger.MembersInjector<UavItemActivity> create(
      Provider<FarmingModule> farmingModuleProvider) {
    return new UavItemActivity_MembersInjector(farmingModuleProvider);
  }

  @Override
  public void injectMembers(UavItemActivity instance) {
    // The provider's get() runs on every call, so each injection gets whatever instance the
    // provider returns at that moment.
    injectFarmingModule(instance, farmingModuleProvider.get());
  }

  public static void injectFarmingModule(
      UavItemActivity instance, FarmingModule farmingModule) {
    // Writes the field directly and overwrites any earlier value; a null module would be stored as
    // is.
    instance.presenter = farmingModule;
  }
}
