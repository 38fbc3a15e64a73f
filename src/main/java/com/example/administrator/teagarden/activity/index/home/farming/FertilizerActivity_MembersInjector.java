/*
 * Assigns a FertilizerActivity its FarmingModule presenter, reading the value from the provider
 * given at construction each time injectMembers runs and storing it through the static
 * injectPresenter.
 */
package com.example.administrator.teagarden.activity.index.home.farming;

import com.example.administrator.teagarden.activity.index.home.farming.component.FarmingModule;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FertilizerActivity_MembersInjector implements MembersInjector<FertilizerActivity> {
  private final Provider<FarmingModule> presenterProvider;

  public FertilizerActivity_MembersInjector(Provider<FarmingModule> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FertilizerActivity> create(Provider<FarmingModule> presenterProvider) {
    return new FertilizerActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FertilizerActivity instance) {
    // Nothing is checked before the assignment, so the provider's result, null included, lands in
    // the field unchanged.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      FertilizerActivity instance, FarmingModule presenter) {
    instance.presenter = presenter;
  }
}
