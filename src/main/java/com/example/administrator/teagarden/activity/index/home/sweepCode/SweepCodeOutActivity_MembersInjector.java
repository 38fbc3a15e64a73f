/*
 * Supplies a SweepCodeOutActivity with its SweepCodeModel. Each injectMembers call takes one
 * instance from the Provider and passes it to injectComponent, which assigns it to the activity.
 */
package com.example.administrator.teagarden.activity.index.home.sweepCode;

import dagger.MembersInjector;

import com.example.administrator.teagarden.activity.index.home.sweepCode.component.SweepCodeModel;

import javax.inject.Provider;

public final class SweepCodeOutActivity_MembersInjector implements MembersInjector<SweepCodeOutActivity> {
  private final Provider<SweepCodeModel> componentProvider;

  public SweepCodeOutActivity_MembersInjector(Provider<SweepCodeModel> componentProvider) {
    this.componentProvider = componentProvider;
  }

  public static MembersInjector<SweepCodeOutActivity> create(
      Provider<SweepCodeModel> componentProvider) {
    return new SweepCodeOutActivity_MembersInjector(componentProvider);
  }

  @Override
  public void injectMembers(SweepCodeOutActivity instance) {
    injectComponent(instance, componentProvider.get());
  }

  public static void injectComponent(SweepCodeOutActivity instance, SweepCodeModel component) {
    // The activity reads this field in setupViews, so injection has to finish first; onCreate
    // injects before calling setupViews.
    instance.component = component;
  }
}
