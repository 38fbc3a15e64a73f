/*
 * Dagger-style component that injects a VarietyCardActivity by creating a new VarietyCardPresenter
 * for each injectMembers call and handing it to
 * VarietyCardActivity_MembersInjector.injectPresenter. The Builder carries no state, so create()
 * and builder().build() yield equivalent injectors.
 */
package com.example.administrator.teagarden.activity.index.home.varietyCard.inject;

import dagger.internal.Preconditions;

import com.example.administrator.teagarden.activity.index.home.varietyCard.VarietyCardActivity;
import com.example.administrator.teagarden.activity.index.home.varietyCard.VarietyCardActivity_MembersInjector;

public final class VarietyCardInjectorImpl implements VarietyCardInjector {
    private VarietyCardInjectorImpl(Builder builder) {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static VarietyCardInjector create() {
        return new Builder().build();
    }

    @Override
    public void injectMembers(VarietyCardActivity instance) {
        injectActivity(instance);
    }

    /**
     * Every call builds a fresh presenter, so two injected activities never share one; the same
     * activity instance is returned.
     */
    private VarietyCardActivity injectActivity(VarietyCardActivity instance) {
        VarietyCardActivity_MembersInjector.injectPresenter(instance, new VarietyCardPresenter());
        return instance;
    }

    public static final class Builder {
        private Builder() {
        }

        /**
         * The builder argument is not read when the injector is made.
         */
        public VarietyCardInjector build() {
            return new VarietyCardInjectorImpl(this);
        }

        /**
         * The presenter passed here goes to Preconditions.checkNotNull and is not stored. The built injector still
         * creates its own presenter.
         */
        @Deprecated
        public Builder presenterModule(VarietyCardPresenter presenterModule) {
            Preconditions.checkNotNull(presenterModule);
            return this;
        }
    }
}
