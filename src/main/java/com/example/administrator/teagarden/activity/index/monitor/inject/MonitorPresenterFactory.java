/*
 * Builds MonitorPresenter instances either from two Providers or directly from a context and an
 * activity. get delegates to createMonitorPresenter, so every call creates a new presenter rather
 * than reusing one.
 */
package com.example.administrator.teagarden.activity.index.monitor.inject;

import android.app.Activity;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MonitorPresenterFactory implements Factory {
  private final Provider<Context> contextProvider;

  private final Provider<Activity> activityProvider;

  @Override
  public Object get() {
    return createMonitorPresenter();
  }

  public MonitorPresenterFactory(Provider<Context> contextProvider, Provider<Activity> activityProvider) {
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
  }

  public MonitorPresenter createMonitorPresenter() {
    return newMonitorPresenter(contextProvider, activityProvider);
  }

  /**
   * Each call pulls fresh values from both providers, calling get once on each, with the context
   * fetched before the activity.
   */
  public static MonitorPresenter newMonitorPresenter(
      Provider<Context> contextProvider, Provider<Activity> activityProvider) {
    return new MonitorPresenter( contextProvider.get(),  activityProvider.get());
  }

  public static MonitorPresenterFactory create(Provider<Context> contextProvider, Provider<Activity> activityProvider) {
    return new MonitorPresenterFactory(contextProvider, activityProvider);
  }

  public static MonitorPresenter newMonitorPresenter(Context context, Activity activity) {
    return new MonitorPresenter(context, activity);
  }
}
