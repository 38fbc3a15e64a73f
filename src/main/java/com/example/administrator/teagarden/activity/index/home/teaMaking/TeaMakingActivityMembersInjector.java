/*
 * Dagger members injector for TeaMakingActivity. It keeps a TeaMakingPresenter provider, takes one
 * presenter from it on each injectMembers call and hands it to the static injectPresenter, which
 * callers can also use directly with a ready presenter.
 */
package com.example.administrator.teagarden.activity.index.home.teaMaking;

import dagger.MembersInjector;

import com.example.administrator.teagarden.activity.index.home.teaMaking.di.TeaMakingPresenter;

import javax.inject.Provider;

public final class TeaMakingActivityMembersInjector implements MembersInjector<TeaMakingActivity> {
  private final Provider<TeaMakingPresenter> presenterProvider;

  public TeaMakingActivityMembersInjector(Provider<TeaMakingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TeaMakingActivity> create(
      Provider<TeaMakingPresenter> presenterProvider) {
    return new TeaMakingActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TeaMakingActivity instance) {
    // Each injection calls get() again, so whether activities share a presenter depends on how the
    // provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      TeaMakingActivity instance, TeaMakingPresenter presenter) {
    // The presenter goes into the activity field named model.
    instance.model = presenter;
  }
}
