/*
 * Dagger members injector for TechnologyDetailsActivity. It holds a TeaMakingPresenter provider
 * and, on each injectMembers call, fetches a presenter and writes it into the activity's presenter
 * field through the static injectPresenter.
 */
package com.example.administrator.teagarden.activity.index.home.teaMaking;

import dagger.MembersInjector;

import com.example.administrator.teagarden.activity.index.home.teaMaking.di.TeaMakingPresenter;

import javax.inject.Provider;

public final class TechnologyDetailsActivityMembersInjector implements MembersInjector<TechnologyDetailsActivity> {
  private final Provider<TeaMakingPresenter> presenterProvider;

  public TechnologyDetailsActivityMembersInjector(Provider<TeaMakingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TechnologyDetailsActivity> create(
      Provider<TeaMakingPresenter> presenterProvider) {
    return new TechnologyDetailsActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TechnologyDetailsActivity instance) {
    // Every call asks the provider again, so whether instances are shared depends on its scoping.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      TechnologyDetailsActivity instance, TeaMakingPresenter presenter) {
    // TechnologyDetailsActivity reads this field in initViews during onCreate, so it has to be set
    // before that.
    instance.presenter = presenter;
  }
}
