/*
 * Dagger component interface whose injectMembers gives a ChangePasswordActivity its presenter.
 * ChangePasswordPresenter is the declared module.
 */
package com.example.administrator.teagarden.activity.login.a.a;

import com.example.administrator.teagarden.activity.login.ChangePasswordActivity;
import com.example.administrator.teagarden.activity.login.a.ChangePasswordPresenter;

import dagger.Component;

@Component(modules = ChangePasswordPresenter.class)
public interface ChangePasswordComponent {
    void injectMembers(ChangePasswordActivity instance);
}
