/*
 * Fills ChangePasswordActivity's presenter field for Dagger: injectMembers asks the stored
 * Provider for a ChangePasswordPresenter and hands it to the static injectPresenter, which callers
 * can also use with a presenter they already hold.
 */
package com.example.administrator.teagarden.activity.login;

import dagger.MembersInjector;

import com.example.administrator.teagarden.activity.login.a.ChangePasswordPresenter;

import javax.inject.Provider;

public final class ChangePasswordActivity_MembersInjector implements MembersInjector<ChangePasswordActivity> {
  private final Provider<ChangePasswordPresenter> presenterProvider;

  public ChangePasswordActivity_MembersInjector(Provider<ChangePasswordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChangePasswordActivity> create(
      Provider<ChangePasswordPresenter> presenterProvider) {
    return new ChangePasswordActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ChangePasswordActivity instance,
      ChangePasswordPresenter presenter) {
    // Plain field assignment, so presenter must stay non-private in ChangePasswordActivity, which
    // shares this package.
    instance.presenter = presenter;
  }
}
