/*
 * Dagger component interface that injects the members of a LoginActivity, with LoginPresenter
 * declared as its module.
 */
package com.example.administrator.teagarden.activity.login.a.a;

import com.example.administrator.teagarden.activity.login.LoginActivity;
import com.example.administrator.teagarden.activity.login.a.LoginPresenter;

import dagger.Component;

@Component(modules = LoginPresenter.class)
public interface LoginComponent {
    void injectMembers(LoginActivity instance);
}
