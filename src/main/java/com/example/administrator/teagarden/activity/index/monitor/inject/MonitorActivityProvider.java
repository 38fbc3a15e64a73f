/*
 * Exposes the module's activity as a Factory. get and both provideActivity methods end in
 * provideNonNullActivity, which reads MonitorPresenter.getActivity and throws a
 * NullPointerException if that returns null. The component calls the static form directly.
 */
package com.example.administrator.teagarden.activity.index.monitor.inject;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MonitorActivityProvider implements Factory {
  private final MonitorPresenter presenter;

  @Override
  public Object get() {
    return provideActivity();
  }

  public MonitorActivityProvider(MonitorPresenter presenter) {
    this.presenter = presenter;
  }

  public Activity provideActivity() {
    return provideActivity(presenter);
  }

  public static Activity provideActivity(MonitorPresenter presenter) {
    return provideNonNullActivity(presenter);
  }

  public static MonitorActivityProvider create(MonitorPresenter presenter) {
    return new MonitorActivityProvider(presenter);
  }

  public static Activity provideNonNullActivity(MonitorPresenter presenter) {
    return Preconditions.checkNotNull(presenter.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
