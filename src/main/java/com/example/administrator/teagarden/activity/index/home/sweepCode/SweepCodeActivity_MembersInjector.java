/*
 * Supplies a SweepCodeActivity with its SweepCodeModel. create wraps a Provider, and each
 * injectMembers call takes one instance from it and passes it to injectComponent, which writes it
 * into the activity.
 */
package com.example.administrator.teagarden.activity.index.home.sweepCode;

import dagger.MembersInjector;

import com.example.administrator.teagarden.activity.index.home.sweepCode.component.SweepCodeModel;

import javax.inject.Provider;

public final class SweepCodeActivity_MembersInjector implements MembersInjector<SweepCodeActivity> {
  private final Provider<SweepCodeModel> componentProvider;

  public SweepCodeActivity_MembersInjector(Provider<SweepCodeModel> componentProvider) {
    this.componentProvider = componentProvider;
  }

  public static MembersInjector<SweepCodeActivity> create(Provider<SweepCodeModel> componentProvider) {
    return new SweepCodeActivity_MembersInjector(componentProvider);
  }

  @Override
  public void injectMembers(SweepCodeActivity instance) {
    injectComponent(instance, componentProvider.get());
  }

  public static void injectComponent(SweepCodeActivity instance, SweepCodeModel component) {
    // The model is stored in the activity's presenter field, so that field must stay non-private
    // and in this package.
    instance.presenter = component;
  }
}
