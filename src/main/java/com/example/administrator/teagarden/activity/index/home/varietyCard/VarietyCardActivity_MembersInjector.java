/*
 * Puts a VarietyCardPresenter into a VarietyCardActivity. injectMembers takes one instance from
 * the provider per call and hands it to the static injectPresenter, which assigns the activity's
 * package-visible presenter field from this same package.
 */
package com.example.administrator.teagarden.activity.index.home.varietyCard;

import dagger.MembersInjector;

import com.example.administrator.teagarden.activity.index.home.varietyCard.inject.VarietyCardPresenter;

import javax.inject.Provider;

public final class VarietyCardActivity_MembersInjector implements MembersInjector<VarietyCardActivity> {
  private final Provider<VarietyCardPresenter> presenterProvider;

  public VarietyCardActivity_MembersInjector(Provider<VarietyCardPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VarietyCardActivity> create(
      Provider<VarietyCardPresenter> presenterProvider) {
    return new VarietyCardActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VarietyCardActivity instance) {
    // Each call fetches its own instance from the provider; nothing is kept between calls.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(VarietyCardActivity instance, VarietyCardPresenter presenter) {
    instance.presenter = presenter;
  }
}
