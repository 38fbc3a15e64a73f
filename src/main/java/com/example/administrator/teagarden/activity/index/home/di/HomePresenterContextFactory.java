/*
 * Supplies a HomePresenter's Context through Dagger's Factory interface. Every path ends in
 * provideNonNullContext, which throws a NullPointerException with a message when the presenter
 * returns null.
 */
package com.example.administrator.teagarden.activity.index.home.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomePresenterContextFactory implements Factory {
  private final HomePresenter presenter;

  @Override
  public Object get() {
    return provideContext();
  }

  public HomePresenterContextFactory(HomePresenter presenter) {
    this.presenter = presenter;
  }

  public Context provideContext() {
    return provideContext(presenter);
  }

  public static Context provideContext(HomePresenter instance) {
    return provideNonNullContext(instance);
  }

  public static HomePresenterContextFactory create(HomePresenter presenter) {
    return new HomePresenterContextFactory(presenter);
  }

  public static Context provideNonNullContext(HomePresenter instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
