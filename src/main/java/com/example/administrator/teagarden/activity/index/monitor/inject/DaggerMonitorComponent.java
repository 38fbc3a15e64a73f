/*
 * Implements MonitorComponent by building the monitor screens' dependencies from one
 * MonitorPresenter module instance. The builder must receive that presenter before build. Each
 * inject call then asks the module for a context, an activity and a PickerDialog and writes them
 * into the activity through its members injector. The module instance is used only as a source:
 * each injection constructs a fresh MonitorPresenter from the module's context and activity.
 */
package com.example.administrator.teagarden.activity.index.monitor.inject;

import dagger.internal.Preconditions;

import com.example.administrator.teagarden.activity.index.monitor.AddCameraActivity;
import com.example.administrator.teagarden.activity.index.monitor.AddCameraActivity_MembersInjector;
import com.example.administrator.teagarden.activity.index.monitor.AddMonitoringActivity;
import com.example.administrator.teagarden.activity.index.monitor.AddMonitoringActivity_MembersInjector;
import com.example.administrator.teagarden.activity.index.monitor.PtzVideoActivity;
import com.example.administrator.teagarden.activity.index.monitor.PtzVideoActivity_MembersInjector;

public final class DaggerMonitorComponent implements MonitorComponent {
  /**
   * The module supplied to the builder; build guarantees it is non-null.
   */
  private MonitorPresenter presenter;

  private DaggerMonitorComponent(MonitorComponentBuilder builder) {
    initialize(builder);
  }

  public static MonitorComponentBuilder builder() {

    return new MonitorComponentBuilder();
  }

  /**
   * Called once per injection, so two activities injected through the same component receive
   * different presenter objects that share one context and activity.
   */
  private MonitorPresenter createPresenter() {
    return new MonitorPresenter(MonitorContextProvider.provideNonNullContext(presenter), MonitorActivityProvider.provideNonNullActivity(presenter));
  }

  private void initialize(final MonitorComponentBuilder builder) {

    this.presenter = builder.presenter;

  }

  @Override
  public void injectAddCamera(AddCameraActivity activity) {
    injectCameraMembers(activity);
  }

  @Override
  public void injectAddMonitoring(AddMonitoringActivity activity) {
    injectMonitoringMembers(activity);
  }

  @Override
  public void injectPtzVideo(PtzVideoActivity activity) {
    injectPtzMembers(activity);
  }

  private AddCameraActivity injectCameraMembers(AddCameraActivity instance) {
    // createView runs here on each call, so each injected add-camera or add-monitoring activity
    // gets its own new PickerDialog.
    AddCameraActivity_MembersInjector.injectView(instance, MonitorViewProvider.provideNonNullView(presenter));
    AddCameraActivity_MembersInjector.injectMonitorComponent(instance, createPresenter());
    return instance;
  }

  private AddMonitoringActivity injectMonitoringMembers(AddMonitoringActivity instance) {
    AddMonitoringActivity_MembersInjector.injectView(instance, MonitorViewProvider.provideNonNullView(presenter));
    AddMonitoringActivity_MembersInjector.injectMonitorComponent(instance, createPresenter());
    return instance;
  }

  /**
   * Unlike the two add screens, the PTZ screen receives only a presenter and no picker dialog.
   */
  private PtzVideoActivity injectPtzMembers(PtzVideoActivity instance) {
    PtzVideoActivity_MembersInjector.injectMonitorComponent(instance, createPresenter());
    return instance;
  }

  public static final class MonitorComponentBuilder {
    private MonitorPresenter presenter;

    private MonitorComponentBuilder() {
    }

    public MonitorComponent build() {
      // Without a module the providers would have no context or activity, so building fails early.
      if (presenter == null) {
        throw new IllegalStateException(MonitorPresenter.class.getCanonicalName() + " must be set");
      }
      return new DaggerMonitorComponent(this);
    }

    public MonitorComponentBuilder setPresenter(MonitorPresenter presenter) {
      // A null presenter is rejected here, before build is reached.
      this.presenter = Preconditions.checkNotNull(presenter);
      return this;
    }
  }
}
