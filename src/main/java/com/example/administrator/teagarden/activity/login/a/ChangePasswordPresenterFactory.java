/*
 * Supplies ChangePasswordPresenter objects. get and createPresenter go through newInstance, and
 * provideInstance builds one directly. getInstance returns the single static factory, which holds
 * no state.
 */
package com.example.administrator.teagarden.activity.login.a;

import dagger.internal.Factory;

public final class ChangePasswordPresenterFactory implements Factory<ChangePasswordPresenter> {
  private static final ChangePasswordPresenterFactory INSTANCE = new ChangePasswordPresenterFactory();

  @Override
    public ChangePasswordPresenter get() {
    // Each call builds a new presenter, and none is cached or shared.
    return createPresenter();
  }

  public static ChangePasswordPresenter newInstance() {
    return new ChangePasswordPresenter();
  }

  public ChangePasswordPresenter createPresenter() {
    return newInstance();
  }

  public static ChangePasswordPresenterFactory getInstance() {
    return INSTANCE;
  }

  public static ChangePasswordPresenter provideInstance() {
    return new ChangePasswordPresenter();
  }
}
