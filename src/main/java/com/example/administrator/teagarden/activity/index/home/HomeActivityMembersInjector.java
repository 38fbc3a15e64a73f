/*
 * Sets HomeActivity's presenter field from a Provider. injectMembers fetches one presenter per
 * call, and the static injectPresenter lets DaggerHomeComponent assign a presenter it built
 * itself.
 */
package com.example.administrator.teagarden.activity.index.home;

import dagger.MembersInjector;

import com.example.administrator.teagarden.activity.index.home.di.HomePresenter;

import javax.inject.Provider;

public final class HomeActivityMembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<HomePresenter> presenterProvider;

  public HomeActivityMembersInjector(Provider<HomePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeActivity> create(Provider<HomePresenter> presenterProvider) {
    return new HomeActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the package-private field directly, so this class must stay in HomeActivity's package.
   */
  public static void injectPresenter(HomeActivity instance, HomePresenter presenter) {
    instance.presenter = presenter;
  }
}
