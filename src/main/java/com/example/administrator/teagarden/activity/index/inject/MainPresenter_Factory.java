/*
 * Creates MainPresenter instances from a Context provider. get, createInstance and newInstance
 * each build a new presenter from a fresh contextProvider.get() call, with no caching. fromContext
 * skips the provider and wraps the given Context directly.
 */
package com.example.administrator.teagarden.activity.index.inject;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory {
  private final Provider<Context> contextProvider;

  public MainPresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MainPresenter get() {
    return createInstance();
  }

  public MainPresenter createInstance() {
    return newInstance(contextProvider);
  }

  public static MainPresenter newInstance(Provider<Context> contextProvider) {
    return new MainPresenter(contextProvider.get());
  }

  public static MainPresenter_Factory create(Provider<Context> contextProvider) {
    return new MainPresenter_Factory(contextProvider);
  }

  public static MainPresenter fromContext(Context context) {
    return new MainPresenter(context);
  }
}
