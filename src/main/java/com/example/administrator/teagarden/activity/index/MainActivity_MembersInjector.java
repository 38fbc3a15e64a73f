/*
 * Sets MainActivity's presenter field from a Provider: injectMembers asks the provider for a
 * presenter on every call and hands it to injectPresenter.
 */
package com.example.administrator.teagarden.activity.index;

import dagger.MembersInjector;

import com.example.administrator.teagarden.activity.index.inject.MainPresenter;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter> presenterProvider;

  public MainActivity_MembersInjector(Provider<MainPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<MainPresenter> presenterProvider) {
    return new MainActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the package-private field directly, so this class must stay in MainActivity's package;
   * the component calls it without going through a provider.
   */
  public static void injectPresenter(MainActivity instance, MainPresenter presenter) {
    instance.presenter = presenter;
  }
}
