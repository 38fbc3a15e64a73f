/*
 * Dagger component for the sign-up screen. Its injectMembers takes a NewUserActivity, with
 * RegisterPresenter as the module.
 */
package com.example.administrator.teagarden.activity.login.a.a;

import com.example.administrator.teagarden.activity.login.NewUserActivity;
import com.example.administrator.teagarden.activity.login.a.RegisterPresenter;

import dagger.Component;

@Component(modules = RegisterPresenter.class)
public interface NewUserComponent {
    void injectMembers(NewUserActivity instance);
}
