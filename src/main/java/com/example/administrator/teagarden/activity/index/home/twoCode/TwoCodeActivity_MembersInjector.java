/*
 * Puts a FilterOptions into a TwoCodeActivity. injectMembers asks the provider for an instance on
 * each call and passes it to the static injectFilterOptions, which writes it into the activity's
 * presenter field.
 */
package com.example.administrator.teagarden.activity.index.home.twoCode;

import dagger.MembersInjector;

import com.example.administrator.teagarden.activity.index.home.twoCode.di.FilterOptions;

import javax.inject.Provider;

/**
 * Sets the activity's presenter field from the provider.
 */
public final class TwoCodeActivity_MembersInjector implements MembersInjector<TwoCodeActivity> {
  private final Provider<FilterOptions> filterOptionsProvider;

  public TwoCodeActivity_MembersInjector(Provider<FilterOptions> filterOptionsProvider) {
    this.filterOptionsProvider = filterOptionsProvider;
  }

  public static MembersInjector<TwoCodeActivity> create(Provider<FilterOptions> filterOptionsProvider) {
    return new TwoCodeActivity_MembersInjector(filterOptionsProvider);
  }

  @Override
  public void injectMembers(TwoCodeActivity instance) {
    // One provider.get() call is made per injection, and the activity keeps whatever instance that
    // call returns; nothing is cached in this class.
    injectFilterOptions(instance, filterOptionsProvider.get());
  }

  public static void injectFilterOptions(TwoCodeActivity instance, FilterOptions filterOptions) {
    instance.presenter = filterOptions;
  }
}
