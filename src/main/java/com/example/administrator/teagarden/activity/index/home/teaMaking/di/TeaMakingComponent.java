/*
 * Dagger component that fills the presenter field of the three tea-making activities, with
 * TeaMakingPresenter listed as its module; callers build it once and call the matching inject
 * overload from each activity.
 */
package com.example.administrator.teagarden.activity.index.home.teaMaking.di;

import com.example.administrator.teagarden.activity.index.home.teaMaking.TeaMakingActivity;
import com.example.administrator.teagarden.activity.index.home.teaMaking.TechnologyActivity;
import com.example.administrator.teagarden.activity.index.home.teaMaking.TechnologyDetailsActivity;

import dagger.Component;

@Component(modules = {TeaMakingPresenter.class})
public interface TeaMakingComponent {

    void inject(TeaMakingActivity activity);

    void inject(TechnologyActivity activity);

    void inject(TechnologyDetailsActivity activity);

}
