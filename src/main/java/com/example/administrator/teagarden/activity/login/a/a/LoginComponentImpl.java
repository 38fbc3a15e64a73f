package com.example.administrator.teagarden.activity.login.a.a;

import dagger.internal.Preconditions;

import com.example.administrator.teagarden.activity.login.LoginActivity;
import com.example.administrator.teagarden.activity.login.LoginActivity_MembersInjector;
import com.example.administrator.teagarden.activity.login.a.LoginPresenter;
import com.example.administrator.teagarden.activity.login.a.LoginPresenterFactory;

/**
 * Stateless and ignores the builder, so every injection creates a separate LoginPresenter.
 */
public final class LoginComponentImpl implements LoginComponent {
  private LoginComponentImpl(Builder builder) {

  }

  public static Builder builder() {
    return new Builder();
  }

  public static LoginComponent create() {
    return new Builder().build();
  }

    @Override
    public void injectMembers(LoginActivity instance) {
        injectLoginActivity(instance);
    }

  private LoginActivity injectLoginActivity(LoginActivity instance) {
    // Goes through the factory because LoginPresenter's constructor is package-private to another
    // package.
    LoginActivity_MembersInjector.injectPresenter(instance, LoginPresenterFactory.provideInstance());
    return instance;
  }

  public static final class Builder {
    private Builder() {
    }

    /**
     * @deprecated This module need not be created. No parameters to this object are needed to create
     *     the component (i.e. the Component.Builder interface has no setters).  This method is a
     *     no-op.
     */
    @Deprecated
    public Builder setPresenter(LoginPresenter modulePresenter) {
      // Rejects null with NullPointerException, yet never keeps a non-null argument.
      Preconditions.checkNotNull(modulePresenter);
      return this;
    }

    public LoginComponent build() {
      return new LoginComponentImpl(this);
    }
  }
}
