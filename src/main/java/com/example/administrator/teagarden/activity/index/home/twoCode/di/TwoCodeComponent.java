/*
 * Declares the injection entry point for TwoCodeActivity, with FilterOptions registered as its
 * module.
 */
package com.example.administrator.teagarden.activity.index.home.twoCode.di;

import com.example.administrator.teagarden.activity.index.home.twoCode.TwoCodeActivity;
import dagger.Component;

@Component(modules = FilterOptions.class)
public interface TwoCodeComponent {
    /**
     * Sets the activity's presenter field.
     */
    void inject(TwoCodeActivity activity);
}
