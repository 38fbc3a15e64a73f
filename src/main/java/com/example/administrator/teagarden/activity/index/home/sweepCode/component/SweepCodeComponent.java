/*
 * Declares the injection entry points for the two scan-code activities, with SweepCodeModel listed
 * as the module that supplies their dependencies.
 */
package com.example.administrator.teagarden.activity.index.home.sweepCode.component;

import dagger.Component;

import com.example.administrator.teagarden.activity.index.home.sweepCode.SweepCodeActivity;
import com.example.administrator.teagarden.activity.index.home.sweepCode.SweepCodeOutActivity;

@Component(modules = {SweepCodeModel.class})
public interface SweepCodeComponent {
    void inject(SweepCodeActivity activity);
    void inject(SweepCodeOutActivity activity);
}
