/*
 * Wires a FarmingModule into the presenter field of an AddPlantItemActivity: create or the
 * constructor keeps the provider, and injectMembers asks it for a value and passes that to
 * injectPresenter.
 */
package com.example.administrator.teagarden.activity.index.home.farming;

import com.example.administrator.teagarden.activity.index.home.farming.component.FarmingModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddPlantItemActivity_MembersInjector implements MembersInjector<AddPlantItemActivity> {
  private final Provider<FarmingModule> presenterProvider;

  public AddPlantItemActivity_MembersInjector(Provider<FarmingModule> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddPlantItemActivity> create(Provider<FarmingModule> presenterProvider) {
    return new AddPlantItemActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddPlantItemActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      AddPlantItemActivity instance, FarmingModule presenter) {
    // Writes the field directly, so it must stay non-private in the activity; a null presenter is
    // stored as is.
    instance.presenter = presenter;
  }
}
