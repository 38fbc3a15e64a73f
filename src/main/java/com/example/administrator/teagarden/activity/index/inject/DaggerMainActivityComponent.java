/*
 * Implements MainActivityComponent: a Builder collects the required MainPresenter, build creates
 * the component, and inject fills a MainActivity's presenter field. The builder's presenter is
 * kept only as the source of the Context.
 */
package com.example.administrator.teagarden.activity.index.inject;

import com.example.administrator.teagarden.activity.index.MainActivity;
import com.example.administrator.teagarden.activity.index.MainActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerMainActivityComponent implements MainActivityComponent {
  private MainPresenter presenter;

  private DaggerMainActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call builds a new MainPresenter around the stored presenter's context, so every inject
   * gives the activity a fresh instance rather than the one passed to the builder.
   */
  private MainPresenter providePresenter() {
    return new MainPresenter(ContextFactory.provideNonNullContext(presenter));
  }

  private void initialize(final Builder builder) {
    this.presenter = builder.presenter;
  }

  @Override
  public void inject(MainActivity activity) {
    injectActivity(activity);
  }

  private MainActivity injectActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectPresenter(instance, providePresenter());
    return instance;
  }

  public static final class Builder {
    private MainPresenter presenter;

    private Builder() {
    }

    public MainActivityComponent build() {
      // Building without calling presenter first fails here; presenter(null) fails earlier, in
      // checkNotNull.
      if (presenter == null) {
        throw new IllegalStateException(MainPresenter.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainActivityComponent(this);
    }

    public Builder presenter(MainPresenter presenter) {
      this.presenter = Preconditions.checkNotNull(presenter);
      return this;
    }
  }
}
