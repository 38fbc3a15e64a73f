/*
 * Implements SweepCodeComponent by passing a newly built SweepCodeModel to the members injector of
 * whichever activity is given to inject. Instances come from builder().build() or create(). The
 * builder keeps no state, so every component built this way behaves the same.
 */
package com.example.administrator.teagarden.activity.index.home.sweepCode.component;

import dagger.internal.Preconditions;

import com.example.administrator.teagarden.activity.index.home.sweepCode.SweepCodeActivity;
import com.example.administrator.teagarden.activity.index.home.sweepCode.SweepCodeActivity_MembersInjector;
import com.example.administrator.teagarden.activity.index.home.sweepCode.SweepCodeOutActivity;
import com.example.administrator.teagarden.activity.index.home.sweepCode.SweepCodeOutActivity_MembersInjector;

public final class DaggerSweepCodeComponent implements SweepCodeComponent {
  /**
   * The Builder argument is ignored; the component has no fields to fill.
   */
  private DaggerSweepCodeComponent(Builder builder) {  }
  

  public static Builder builder() {
    return new Builder();
  }

  public static SweepCodeComponent create() {
    return new Builder().build();
  }


  @Override
  public void inject(SweepCodeActivity activity) {
    injectActivity(activity);
  }

  @Override
  public void inject(SweepCodeOutActivity activity) {
    injectOutActivity(activity);
  }

  private SweepCodeActivity injectActivity(SweepCodeActivity instance) {
    // A new SweepCodeModel is constructed on every inject call, so two injected activities never
    // share a model instance.
    SweepCodeActivity_MembersInjector.injectComponent(instance, new SweepCodeModel());
    return instance;
  }

  private SweepCodeOutActivity injectOutActivity(SweepCodeOutActivity instance) {
    SweepCodeOutActivity_MembersInjector.injectComponent(instance, new SweepCodeModel());
    return instance;
  }

  public static final class Builder {
    private Builder() {
    }

    public SweepCodeComponent build() {
      return new DaggerSweepCodeComponent(this);
    }

    @Deprecated
    public Builder setModule(SweepCodeModel sweepCodeModel) {
      Preconditions.checkNotNull(sweepCodeModel);
      return this;
    }
  }
}
