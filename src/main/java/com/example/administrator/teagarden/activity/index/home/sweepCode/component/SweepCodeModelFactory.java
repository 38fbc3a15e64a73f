/*
 * Exposes SweepCodeModel creation through Dagger's Factory interface. get, provideModel,
 * createModel and newModel each return a new model, while getInstance always returns the one
 * shared factory object.
 */
package com.example.administrator.teagarden.activity.index.home.sweepCode.component;

import dagger.internal.Factory;

public final class  SweepCodeModelFactory implements Factory{
  private static final SweepCodeModelFactory INSTANCE = new SweepCodeModelFactory();

  @Override
  public Object get() {
    return provideModel();
  }

  public SweepCodeModel provideModel() {
    return createModel();
  }

  public static SweepCodeModel createModel() {
    return new SweepCodeModel();
  }

  public static SweepCodeModelFactory getInstance() {
    return INSTANCE;
  }
  public static SweepCodeModel newModel() {
    return new SweepCodeModel();
  }
}
