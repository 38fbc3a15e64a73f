/*
 * Dagger members injector for TechnologyActivity. It holds a TeaMakingPresenter provider, fetches
 * a presenter from it on each injectMembers call and writes it into the activity's presenter field
 * through the static injectPresenter, which callers can also use directly when they already have a
 * presenter.
 */
package com.example.administrator.teagarden.activity.index.home.teaMaking;

import dagger.MembersInjector;

import com.example.administrator.teagarden.activity.index.home.teaMaking.di.TeaMakingPresenter;

import javax.inject.Provider;

public final class TechnologyActivityMembersInjector implements MembersInjector<TechnologyActivity> {
  private final Provider<TeaMakingPresenter> presenterProvider;

  public TechnologyActivityMembersInjector(Provider<TeaMakingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TechnologyActivity> create(
      Provider<TeaMakingPresenter> presenterProvider) {
    return new TechnologyActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TechnologyActivity instance) {
    // The provider is asked again on every call, so its scoping decides whether instances are
    // shared.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      TechnologyActivity instance, TeaMakingPresenter presenter) {
    instance.presenter = presenter;
  }
}
