/*
 * Stateless singleton whose get, create, createPresenter and newPresenter each return a new
 * VarietyCardPresenter; get returns it as Object because the raw Factory type is implemented.
 */
package com.example.administrator.teagarden.activity.index.home.varietyCard.inject;

import dagger.internal.Factory;

public final class VarietyCardPresenterFactory implements Factory {
    /**
     * One shared instance works because the factory holds no state.
     */
    private static final VarietyCardPresenterFactory instance = new VarietyCardPresenterFactory();

    public static VarietyCardPresenterFactory getInstance() {
        return instance;
    }

    @Override
    public Object get() {
        return create();
    }

    public VarietyCardPresenter create() {
        return createPresenter();
    }

    public static VarietyCardPresenter createPresenter() {
        return new VarietyCardPresenter();
    }

    public static VarietyCardPresenter newPresenter() {
        return new VarietyCardPresenter();
    }
}
