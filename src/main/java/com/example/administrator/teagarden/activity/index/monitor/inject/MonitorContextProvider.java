/*
 * Exposes the module's context as a Factory. get and both provideContext methods end in
 * provideNonNullContext, which reads MonitorPresenter.getContext and throws a NullPointerException
 * if that returns null. The component calls the static form directly.
 */
package com.example.administrator.teagarden.activity.index.monitor.inject;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MonitorContextProvider implements Factory {
  private final MonitorPresenter presenter;

  @Override
  public Object get() {
    return provideContext();
  }

  public MonitorContextProvider(MonitorPresenter presenter) {
    this.presenter = presenter;
  }

  public Context provideContext() {
    return provideContext(presenter);
  }

  public static Context provideContext(MonitorPresenter presenter) {
    return provideNonNullContext(presenter);
  }

  public static MonitorContextProvider create(MonitorPresenter presenter) {
    return new MonitorContextProvider(presenter);
  }

  public static Context provideNonNullContext(MonitorPresenter presenter) {
    return Preconditions.checkNotNull(presenter.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
