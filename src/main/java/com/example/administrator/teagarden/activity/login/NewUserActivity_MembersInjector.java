/*
 * Fills NewUserActivity's presenter field for Dagger: injectMembers takes a RegisterPresenter from
 * the stored Provider and writes it through the static injectPresenter.
 */
package com.example.administrator.teagarden.activity.login;

import dagger.MembersInjector;

import com.example.administrator.teagarden.activity.login.a.RegisterPresenter;

import javax.inject.Provider;

public final class NewUserActivity_MembersInjector implements MembersInjector<NewUserActivity> {
  private final Provider<RegisterPresenter> presenterProvider;

  public NewUserActivity_MembersInjector(Provider<RegisterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewUserActivity> create(
      Provider<RegisterPresenter> presenterProvider) {
    return new NewUserActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewUserActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NewUserActivity instance, RegisterPresenter presenter) {
    // Direct assignment requires presenter to be non-private in NewUserActivity; its click
    // handlers dereference it, so injection must happen before the first click.
    instance.presenter = presenter;
  }
}
