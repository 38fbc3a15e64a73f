/*
 * Declares the single injection entry point for DynamicActivity, with its dependencies supplied by
 * DynamicModule.
 */
package com.example.administrator.teagarden.activity.index.dynamic.di;

import com.example.administrator.teagarden.activity.index.dynamic.DynamicActivity;
import dagger.Component;

@Component(modules = DynamicModule.class)
public interface DynamicComponent {

    void inject(DynamicActivity dynamicActivity);
}
