/*
 * Implements TeaMakingComponent by hand-wiring each activity: every inject call creates a new
 * TeaMakingPresenter and passes it to that activity's MembersInjector. No presenter is cached or
 * shared, so two activities, or two inject calls on one activity, each get their own instance. The
 * Builder carries no state, so builder().build() and create() produce equivalent components.
 */
package com.example.administrator.teagarden.activity.index.home.teaMaking.di;

import dagger.internal.Preconditions;

import com.example.administrator.teagarden.activity.index.home.teaMaking.TeaMakingActivity;
import com.example.administrator.teagarden.activity.index.home.teaMaking.TeaMakingActivityMembersInjector;
import com.example.administrator.teagarden.activity.index.home.teaMaking.TechnologyActivity;
import com.example.administrator.teagarden.activity.index.home.teaMaking.TechnologyActivityMembersInjector;
import com.example.administrator.teagarden.activity.index.home.teaMaking.TechnologyDetailsActivity;
import com.example.administrator.teagarden.activity.index.home.teaMaking.TechnologyDetailsActivityMembersInjector;

public final class TeaMakingComponentImpl implements TeaMakingComponent {


    /**
     * The builder is accepted but ignored, since the component holds no fields and builds
     * presenters directly.
     */
    private TeaMakingComponentImpl(TeaMakingComponentImpl.Builder builder){

    }

    public static TeaMakingComponentImpl.Builder builder() {
        return new TeaMakingComponentImpl.Builder();
    }

    /**
     * Shortcut for builder().build(); usable because no module instance has to be supplied.
     */
    public static TeaMakingComponent create() {
        return new TeaMakingComponentImpl.Builder().build();
    }

    @Override
    public void inject(TeaMakingActivity activity) {
        injectMembers(activity);
    }

    @Override
    public void inject(TechnologyActivity activity) {
        injectMembers(activity);
    }

    @Override
    public void inject(TechnologyDetailsActivity activity) {
        injectMembers(activity);
    }

    /**
     * The overloads differ only in which MembersInjector receives the presenter; each returns the
     * same instance it was given so calls can be chained.
     */
    private TeaMakingActivity injectMembers(TeaMakingActivity instance) {
        TeaMakingActivityMembersInjector.injectPresenter(instance, new TeaMakingPresenter());
        return instance;
    }

    private TechnologyActivity injectMembers(TechnologyActivity instance) {
        TechnologyActivityMembersInjector.injectPresenter(instance, new TeaMakingPresenter());
        return instance;
    }

    private TechnologyDetailsActivity injectMembers(TechnologyDetailsActivity instance) {
        TechnologyDetailsActivityMembersInjector.injectPresenter(instance, new TeaMakingPresenter());
        return instance;
    }

    public static final class Builder {

        private Builder() {
        }

        /** @deprecated */
        @Deprecated
        public TeaMakingComponentImpl.Builder module(TeaMakingPresenter module) {
            // Only rejects null; the module argument is then dropped, because presenters are
            // always built with new instead.
            Preconditions.checkNotNull(module);
            return this;
        }

        public TeaMakingComponent build() {
            return new TeaMakingComponentImpl(this);
        }
    }

}
