/*
 * Implements NewUserComponent. builder().build() or create() produces a component, and
 * injectMembers hands each NewUserActivity to NewUserActivity_MembersInjector together with a
 * presenter from RegisterPresenterFactory.provideInstance. No fields are kept, so every injection
 * gets a separate presenter.
 */
package com.example.administrator.teagarden.activity.login.a.a;

import dagger.internal.Preconditions;

import com.example.administrator.teagarden.activity.login.NewUserActivity;
import com.example.administrator.teagarden.activity.login.NewUserActivity_MembersInjector;
import com.example.administrator.teagarden.activity.login.a.RegisterPresenter;
import com.example.administrator.teagarden.activity.login.a.RegisterPresenterFactory;

public final class NewUserComponentImpl implements NewUserComponent {
    private NewUserComponentImpl(Builder builder) {

    }

    public static Builder builder() {
        return new Builder();
    }

    public static NewUserComponent create() {
        return new Builder().build();
    }

    @Override
    public void injectMembers(NewUserActivity instance) {
        injectNewUserActivity(instance);
    }

    private NewUserActivity injectNewUserActivity(NewUserActivity instance) {
        // provideInstance builds a new presenter on each call, so injecting the same activity
        // twice supplies two different presenter objects.
        NewUserActivity_MembersInjector.injectPresenter(instance, RegisterPresenterFactory.provideInstance());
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
        public Builder setPresenter(RegisterPresenter modulePresenter) {
            // Throws a NullPointerException on null, and a non-null module is not kept by the
            // builder.
            Preconditions.checkNotNull(modulePresenter);
            return this;
        }

        public NewUserComponent build() {
            return new NewUserComponentImpl(this);
        }
    }
}
