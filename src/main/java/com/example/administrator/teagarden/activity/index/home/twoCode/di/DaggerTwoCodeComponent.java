/*
 * Implements TwoCodeComponent with no stored state. Its inject call builds a new FilterOptions
 * through the no-argument constructor and places it in the activity through
 * TwoCodeActivity_MembersInjector.
 */
package com.example.administrator.teagarden.activity.index.home.twoCode.di;

import dagger.internal.Preconditions;

import com.example.administrator.teagarden.activity.index.home.twoCode.TwoCodeActivity;
import com.example.administrator.teagarden.activity.index.home.twoCode.TwoCodeActivity_MembersInjector;

public final class DaggerTwoCodeComponent implements TwoCodeComponent {
  private DaggerTwoCodeComponent(Builder builder) {

  }

  public static Builder builder() {
    return new Builder();
  }

  public static TwoCodeComponent create() {
    // Same as builder().build(); no module has to be supplied.
    return builder().build();
  }

  @Override
  public void inject(TwoCodeActivity activity) {
    injectTwoCodeActivity(activity);
  }

  private TwoCodeActivity injectTwoCodeActivity(TwoCodeActivity instance) {
    // Each inject call creates its own FilterOptions, so two activities injected by one component
    // never share an instance.
    TwoCodeActivity_MembersInjector.injectFilterOptions(instance, new FilterOptions());
    return instance;
  }

  public static final class Builder {
    private Builder() {
    }

    /**
     * The module instance is not used by the component.
     */
    @Deprecated
    public Builder filterOptionsModule(FilterOptions filterOptionsModule) {
      // The argument is passed to Preconditions.checkNotNull and then dropped. build() never reads it.
      Preconditions.checkNotNull(filterOptionsModule);
      return this;
    }

    public TwoCodeComponent build() {
      return new DaggerTwoCodeComponent(this);
    }
  }
}
