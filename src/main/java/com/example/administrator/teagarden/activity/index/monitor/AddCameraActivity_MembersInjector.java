/*
 * Fills the two injectable fields of an AddCameraActivity. Each time injectMembers runs, it asks
 * each stored Provider for one instance and passes it to a static setter: the PickerDialog goes to
 * optionsPicker and the MonitorPresenter goes to devicePresenter. The static setters can also be
 * called directly with ready-made objects, and create is a shorthand for the constructor.
 */
package com.example.administrator.teagarden.activity.index.monitor;

import dagger.MembersInjector;

import com.example.administrator.teagarden.activity.index.monitor.inject.MonitorPresenter;
import com.example.administrator.teagarden.view.PickerDialog;

import javax.inject.Provider;

public final class AddCameraActivity_MembersInjector implements MembersInjector<AddCameraActivity> {
    private final Provider<PickerDialog> viewProvider;
    private final Provider<MonitorPresenter> monitorComponentProvider;

    public AddCameraActivity_MembersInjector(Provider<PickerDialog> viewProvider, Provider<MonitorPresenter> monitorComponentProvider) {
        this.viewProvider = viewProvider;
        this.monitorComponentProvider = monitorComponentProvider;
    }

    public static MembersInjector<AddCameraActivity> create(Provider<PickerDialog> viewProvider, Provider<MonitorPresenter> monitorComponentProvider) {
        return new AddCameraActivity_MembersInjector(viewProvider, monitorComponentProvider);
    }

    @Override
    public void injectMembers(AddCameraActivity instance) {
        // The picker is fetched and assigned before the presenter. Whether each get returns a
        // fresh or a shared object depends on the Provider passed in.
        injectView(instance, viewProvider.get());
        injectMonitorComponent(instance, monitorComponentProvider.get());
    }

    public static void injectView(AddCameraActivity instance, PickerDialog pickerDialog) {
        instance.optionsPicker = pickerDialog;
    }
    public static void injectMonitorComponent(AddCameraActivity instance, MonitorPresenter monitorComponent) {
        instance.devicePresenter = monitorComponent;
    }
}
