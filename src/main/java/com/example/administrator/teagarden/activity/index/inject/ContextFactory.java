/*
 * Supplies the Context held by a MainPresenter. get, provideInstance and provideContext all end in
 * provideNonNullContext. That method reads the presenter's context and throws a
 * NullPointerException with the given message when it is null. The component calls that static
 * method directly.
 */
package com.example.administrator.teagarden.activity.index.inject;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory {
  private final MainPresenter presenter;

  public ContextFactory(MainPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public Context get() {
    return provideInstance();
  }

  public Context provideInstance() {
    return provideContext(presenter);
  }

  public static Context provideContext(MainPresenter presenter) {
    return provideNonNullContext(presenter);
  }

  public static ContextFactory create(MainPresenter presenter) {
    return new ContextFactory(presenter);
  }

  public static Context provideNonNullContext(MainPresenter instance) {
    return Preconditions.checkNotNull(instance.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
