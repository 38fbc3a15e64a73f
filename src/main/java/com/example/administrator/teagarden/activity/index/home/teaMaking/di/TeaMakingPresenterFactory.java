/*
 * Dagger Factory for TeaMakingPresenter: get, getPresenter, createPresenter and newPresenter all
 * end in new TeaMakingPresenter(), so each call yields a fresh presenter.
 */
package com.example.administrator.teagarden.activity.index.home.teaMaking.di;

import dagger.internal.Factory;

public final class TeaMakingPresenterFactory implements Factory<TeaMakingPresenter> {

    @Override
    public TeaMakingPresenter get() {
        return getPresenter();
    }

    public TeaMakingPresenter getPresenter() {
        return createPresenter();
    }

    public static TeaMakingPresenter createPresenter() {
        return new TeaMakingPresenter();
    }

    /**
     * The factory itself keeps no state, so one shared instance serves all callers.
     */
    private static final TeaMakingPresenterFactory instance = new TeaMakingPresenterFactory();

    public static TeaMakingPresenterFactory getInstance() {
        return instance;
    }

    public static TeaMakingPresenter newPresenter() {
        return new TeaMakingPresenter();
    }
}
