/*
 * Declares the Dagger component that injects HomeActivity, with HomePresenter serving as its
 * module.
 */
package com.example.administrator.teagarden.activity.index.home.di;

import com.example.administrator.teagarden.activity.index.home.HomeActivity;

import dagger.Component;

@Component(modules = HomePresenter.class)
public interface HomeComponent {
    void inject(HomeActivity activity);
}
