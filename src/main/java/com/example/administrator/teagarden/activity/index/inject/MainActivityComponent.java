/*
 * Declares the injection into MainActivity, with MainPresenter acting as the module that provides
 * the Context.
 */
package com.example.administrator.teagarden.activity.index.inject;

import com.example.administrator.teagarden.activity.index.MainActivity;

import dagger.Component;

@Component(
    modules = MainPresenter.class
)
public interface MainActivityComponent {
    void inject(MainActivity activity);
}
