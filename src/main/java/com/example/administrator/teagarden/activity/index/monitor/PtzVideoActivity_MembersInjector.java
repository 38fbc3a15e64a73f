/*
 * Supplies PtzVideoActivity with its presenter: injectMembers takes one MonitorPresenter from the
 * stored Provider and writes it into ptzController through the static setter, which callers can
 * also use directly. No other field is touched, so the views are left to the view binding.
 */
package com.example.administrator.teagarden.activity.index.monitor;

import dagger.MembersInjector;

import com.example.administrator.teagarden.activity.index.monitor.inject.MonitorPresenter;

import javax.inject.Provider;

public final class PtzVideoActivity_MembersInjector implements MembersInjector<PtzVideoActivity> {
  private final Provider<MonitorPresenter> monitorComponentProvider;

  public PtzVideoActivity_MembersInjector(Provider<MonitorPresenter> monitorComponentProvider) {
    this.monitorComponentProvider = monitorComponentProvider;
  }

  public static MembersInjector<PtzVideoActivity> create(
      Provider<MonitorPresenter> monitorComponentProvider) {
    return new PtzVideoActivity_MembersInjector(monitorComponentProvider);
  }

  @Override
  public void injectMembers(PtzVideoActivity instance) {
    injectMonitorComponent(instance, monitorComponentProvider.get());
  }

  public static void injectMonitorComponent(PtzVideoActivity instance,
      MonitorPresenter monitorComponent) {
    instance.ptzController = monitorComponent;
  }
}
