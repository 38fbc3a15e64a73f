/*
 * Dagger component contract whose injectMembers fills a VarietyCardActivity's injected fields,
 * using VarietyCardPresenter as its module.
 */
package com.example.administrator.teagarden.activity.index.home.varietyCard.inject;

import com.example.administrator.teagarden.activity.index.home.varietyCard.VarietyCardActivity;
import dagger.Component;

@Component(modules = VarietyCardPresenter.class)
public interface VarietyCardInjector {
    void injectMembers(VarietyCardActivity instance);
}
