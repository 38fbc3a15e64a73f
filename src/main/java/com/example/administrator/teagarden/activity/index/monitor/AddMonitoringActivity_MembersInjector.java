/*
 * Sets optionsPicker and devicePresenter on an AddMonitoringActivity, taking one PickerDialog and
 * one MonitorPresenter from the providers stored at construction each time injectMembers runs.
 * Assignment goes through public static setters, which also let callers inject prepared objects
 * without a Provider, and create simply wraps the constructor.
 */
package com.example.administrator.teagarden.activity.index.monitor;

import dagger.MembersInjector;

import com.example.administrator.teagarden.activity.index.monitor.inject.MonitorPresenter;
import com.example.administrator.teagarden.view.PickerDialog;

import javax.inject.Provider;

public final class AddMonitoringActivity_MembersInjector implements MembersInjector<AddMonitoringActivity> {
  private final Provider<PickerDialog> viewProvider;
  private final Provider<MonitorPresenter> monitorComponentProvider;

  public AddMonitoringActivity_MembersInjector(Provider<PickerDialog> viewProvider,
      Provider<MonitorPresenter> monitorComponentProvider) {
    this.viewProvider = viewProvider;
    this.monitorComponentProvider = monitorComponentProvider;
  }

  public static MembersInjector<AddMonitoringActivity> create(Provider<PickerDialog> viewProvider,
      Provider<MonitorPresenter> monitorComponentProvider) {
    return new AddMonitoringActivity_MembersInjector(viewProvider, monitorComponentProvider);
  }

  @Override
  public void injectMembers(AddMonitoringActivity instance) {
    // Both providers are queried on every call, so injecting the same activity twice replaces both
    // fields with whatever the providers return at that moment.
    injectView(instance, viewProvider.get());
    injectMonitorComponent(instance, monitorComponentProvider.get());
  }

  public static void injectView(AddMonitoringActivity instance, PickerDialog view) {
    instance.optionsPicker = view;
  }

  public static void injectMonitorComponent(AddMonitoringActivity instance, MonitorPresenter monitorComponent) {
    instance.devicePresenter = monitorComponent;
  }
}
