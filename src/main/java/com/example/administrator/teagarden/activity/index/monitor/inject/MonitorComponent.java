/*
 * Declares the injection entry points for the add-camera, add-monitoring and PTZ video screens,
 * with MonitorPresenter as the only module supplying their context, activity and picker dialog.
 */
package com.example.administrator.teagarden.activity.index.monitor.inject;

import dagger.Component;

import com.example.administrator.teagarden.activity.index.monitor.AddCameraActivity;
import com.example.administrator.teagarden.activity.index.monitor.AddMonitoringActivity;
import com.example.administrator.teagarden.activity.index.monitor.PtzVideoActivity;

@Component(modules = {MonitorPresenter.class})
public interface MonitorComponent {
    void injectAddCamera(AddCameraActivity activity);
    void injectAddMonitoring(AddMonitoringActivity activity);

    void injectPtzVideo(PtzVideoActivity activity);
}
