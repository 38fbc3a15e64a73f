/*
 * Factory for LoginPresenter. The instance methods and the static newInstance and provideInstance
 * all construct a new presenter, and getInstance returns the one shared factory. It sits in the
 * same package, so it can reach the package-private constructor.
 */
package com.example.administrator.teagarden.activity.login.a;

import dagger.internal.Factory;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  private static final LoginPresenterFactory INSTANCE = new LoginPresenterFactory();

  @Override
    public LoginPresenter get() {
    return createPresenter();
  }

  public static LoginPresenter newInstance() {
    return new LoginPresenter();
  }

  public LoginPresenter createPresenter() {
    return newInstance();
  }

  public static LoginPresenterFactory getInstance() {
    return INSTANCE;
  }

  public static LoginPresenter provideInstance() {
    return new LoginPresenter();
  }
}
