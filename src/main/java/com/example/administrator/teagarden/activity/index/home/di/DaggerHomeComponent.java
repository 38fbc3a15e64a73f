/*
 * Builds the component that injects HomeActivity. The Builder requires a HomePresenter, which
 * serves only as the source of a Context. Each inject call creates a new HomePresenter from that
 * context and stores it in the activity's presenter field.
 */
package com.example.administrator.teagarden.activity.index.home.di;

import dagger.internal.Preconditions;

import com.example.administrator.teagarden.activity.index.home.HomeActivity;
import com.example.administrator.teagarden.activity.index.home.HomeActivityMembersInjector;

public final class DaggerHomeComponent implements HomeComponent {
  private HomePresenter presenter;

  private DaggerHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private HomePresenter createPresenter() {
    // The context is null-checked here, so a presenter holding no context fails at injection time.
    return new HomePresenter(HomePresenterContextFactory.provideNonNullContext(presenter));
  }

  private void initialize(final Builder builder) {
    this.presenter = builder.presenter;
  }

  @Override
  public void inject(HomeActivity activity) {
    injectHomeActivity(activity);
  }

  private HomeActivity injectHomeActivity(HomeActivity instance) {
    HomeActivityMembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  public static final class Builder {
    private HomePresenter presenter;

    private Builder() {
    }

    public Builder presenter(HomePresenter presenter) {
      // A null argument fails here with a NullPointerException. build throws IllegalStateException
      // if this method was never called.
      this.presenter = Preconditions.checkNotNull(presenter);
      return this;
    }

    public HomeComponent build() {
      if (presenter == null) {
        throw new IllegalStateException(HomePresenter.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }
  }
}
