/*
 * Offers several ways to get a FilterOptions: through the shared INSTANCE and get(), or through
 * the static creators. Every path constructs a new FilterOptions, so none of them hands out a
 * shared options object.
 */
package com.example.administrator.teagarden.activity.index.home.twoCode.di;

import dagger.internal.Factory;

public final class FilterOptionsFactory implements Factory {
    private static final FilterOptionsFactory INSTANCE = new FilterOptionsFactory();

    @Override
    public Object get() {
        return getFilterOptions();
    }

    public FilterOptions getFilterOptions() {
        return createFilterOptions();
    }

    public static FilterOptions createFilterOptions() {
        return new FilterOptions();
    }

    public static FilterOptionsFactory getInstance() {
        return INSTANCE;
    }

    public static FilterOptions newFilterOptions() {
        return new FilterOptions();
    }
}
