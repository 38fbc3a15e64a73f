/*
 * Fills LoginActivity's presenter field for Dagger: each injectMembers call takes a LoginPresenter
 * from the stored Provider and passes it to the static injectPresenter.
 */
package com.example.administrator.teagarden.activity.login;

import dagger.MembersInjector;

import com.example.administrator.teagarden.activity.login.a.LoginPresenter;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginPresenter> presenterProvider;

  public LoginActivity_MembersInjector(Provider<LoginPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<LoginPresenter> presenterProvider) {
    return new LoginActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Provider.get() runs on every call, so whether repeated injections share one presenter
    // depends on the provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LoginActivity instance, LoginPresenter presenter) {
    instance.presenter = presenter;
  }
}
