/*
 * Supplies the module's PickerDialog as a Factory. get and both provideView methods end in
 * provideNonNullView, which calls MonitorPresenter.createView and throws a NullPointerException if
 * it returns null. Because createView builds a new dialog, each call returns a different instance.
 */
package com.example.administrator.teagarden.activity.index.monitor.inject;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.example.administrator.teagarden.view.PickerDialog;

public final class MonitorViewProvider implements Factory {
  private final MonitorPresenter presenter;

  @Override
  public Object get() {
    return provideView();
  }

  public MonitorViewProvider(MonitorPresenter presenter) {
    this.presenter = presenter;
  }

  public PickerDialog provideView() {
    return provideView(presenter);
  }

  public static PickerDialog provideView(MonitorPresenter presenter) {
    return provideNonNullView(presenter);
  }

  public static MonitorViewProvider create(MonitorPresenter presenter) {
    return new MonitorViewProvider(presenter);
  }

  public static PickerDialog provideNonNullView(MonitorPresenter presenter) {
    return Preconditions.checkNotNull(presenter.createView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
