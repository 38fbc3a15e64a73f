/*
 * Creates HomePresenter instances for Dagger from a Context Provider. Each get or createPresenter
 * call asks the provider again and returns a new presenter.
 */
package com.example.administrator.teagarden.activity.index.home.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenterFactory implements Factory {
  private final Provider<Context> contextProvider;

  @Override
  public Object get() {
    return createPresenter();
  }

  public HomePresenterFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public HomePresenter createPresenter() {
    return createPresenter(contextProvider);
  }

  public static HomePresenter createPresenter(Provider<Context> contextProvider) {
    return new HomePresenter(contextProvider.get());
  }

  public static HomePresenterFactory create(Provider<Context> contextProvider) {
    return new HomePresenterFactory(contextProvider);
  }

  /**
   * Builds a presenter straight from a Context, without going through any Provider.
   */
  public static HomePresenter newPresenter(Context context) {
    return new HomePresenter(context);
  }
}
