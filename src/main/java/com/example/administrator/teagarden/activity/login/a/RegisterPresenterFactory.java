/*
 * Supplies RegisterPresenter objects. get and createPresenter route through newInstance, and
 * provideInstance builds one directly, so each path returns a new presenter. getInstance exposes
 * the single stateless factory. Being in the same package lets it call the package-private
 * constructor.
 */
package com.example.administrator.teagarden.activity.login.a;

import dagger.internal.Factory;

public final class RegisterPresenterFactory implements Factory<RegisterPresenter> {
  private static final RegisterPresenterFactory INSTANCE = new RegisterPresenterFactory();

  @Override
    public RegisterPresenter get() {
    return createPresenter();
  }

  public static RegisterPresenter newInstance() {
    return new RegisterPresenter();
  }

  public RegisterPresenter createPresenter() {
    return newInstance();
  }

  public static RegisterPresenterFactory getInstance() {
    return INSTANCE;
  }

  public static RegisterPresenter provideInstance() {
    return new RegisterPresenter();
  }
}
