/*
 * Builds a DynamicComponent from a required DynamicModule and uses it to fill a DynamicActivity's
 * fields. The builder must receive the module before build() is called. Each inject then gives the
 * activity two things: a presenter module made fresh from the held module's context, and an
 * adapter produced by the held module.
 */
package com.example.administrator.teagarden.activity.index.dynamic.di;

import dagger.internal.Preconditions;

import com.example.administrator.teagarden.activity.index.dynamic.DynamicActivity;
import com.example.administrator.teagarden.activity.index.dynamic.DynamicActivity_MembersInjector;

public final class DaggerDynamicComponent implements DynamicComponent {
  /**
   * Set once from the builder, and the source of both the context and the adapter on every inject
   * call.
   */
  private DynamicModule dynamicModule;

  private DaggerDynamicComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private DynamicModule newDynamicModule() {
    return new DynamicModule(DynamicModule_ProvideContextFactory.provideNonNullContext(dynamicModule));
  }

  private void initialize(final Builder builder) {
    this.dynamicModule = builder.dynamicModule;
  }

  @Override
  public void inject(DynamicActivity dynamicActivity) {
    injectDynamicActivity(dynamicActivity);
  }

  private DynamicActivity injectDynamicActivity(DynamicActivity instance) {
    // The presenter is a separate DynamicModule instance that shares only the context, so state
    // kept on it is not shared with the module that built the adapter.
    DynamicActivity_MembersInjector.injectPresenter(instance, newDynamicModule());
    DynamicActivity_MembersInjector.injectAdapter(instance, DynamicModule_ProvideAdapterFactory.provideNonNullAdapter(dynamicModule));
    return instance;
  }

  public static final class Builder {
    private DynamicModule dynamicModule;

    private Builder() {
    }

    public DynamicComponent build() {
      if (dynamicModule == null) {
        throw new IllegalStateException(DynamicModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerDynamicComponent(this);
    }

    public Builder setDynamicModule(DynamicModule dynamicModule) {
      this.dynamicModule = Preconditions.checkNotNull(dynamicModule);
      return this;
    }
  }
}
