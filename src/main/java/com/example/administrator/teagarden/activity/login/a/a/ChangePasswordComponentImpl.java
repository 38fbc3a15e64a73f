/*
 * Implements the change-password component. builder().build() or create() yields a component, and
 * injectMembers sets a new ChangePasswordPresenter on the activity through
 * ChangePasswordActivity_MembersInjector. The component keeps no fields, so every injection
 * creates its own presenter and any two components behave alike.
 */
package com.example.administrator.teagarden.activity.login.a.a;

import dagger.internal.Preconditions;

import com.example.administrator.teagarden.activity.login.ChangePasswordActivity;
import com.example.administrator.teagarden.activity.login.ChangePasswordActivity_MembersInjector;
import com.example.administrator.teagarden.activity.login.a.ChangePasswordPresenter;

public final class ChangePasswordComponentImpl implements ChangePasswordComponent {
    /**
     * The builder carries no values, so nothing is read from it.
     */
    private ChangePasswordComponentImpl(Builder builder) {

    }

    public static Builder builder() {
        return new Builder();
    }

    public static ChangePasswordComponent create() {
        return new Builder().build();
    }

    @Override
    public void injectMembers(ChangePasswordActivity instance) {
        injectChangePasswordActivity(instance);
    }

    private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity instance) {
        // Here the presenter is constructed directly, not through its factory as in the login and
        // new-user components. The result is the same: a new object with no dependencies.
        ChangePasswordActivity_MembersInjector.injectPresenter(instance, new ChangePasswordPresenter());
        return instance;
    }

    public static final class Builder {
        private Builder() {
        }

        /**
         * @deprecated This module need not be created. No parameters to this object are needed to create
         *             the component (i.e. the Component.Builder interface has no setters).  This method
         *             is a no-op.
         */
        @Deprecated
        public Builder setPresenter(ChangePasswordPresenter modulePresenter) {
            // A null argument still fails here with a NullPointerException, even though a non-null
            // module is never stored.
            Preconditions.checkNotNull(modulePresenter);
            return this;
        }

        public ChangePasswordComponent build() {
            return new ChangePasswordComponentImpl(this);
        }
    }
}
