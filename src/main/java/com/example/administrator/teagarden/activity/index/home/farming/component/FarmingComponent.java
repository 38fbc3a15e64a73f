/*
 * Declares, with FarmingModule as its module, one inject method for each farming activity, eleven
 * in all. DaggerFarmingComponent implements each one by giving that activity a new FarmingModule
 * built on the component's Context. Callers build the component with a FarmingModule through its
 * Builder and then call the method that matches their activity type. Every parameter is named
 * farmingActivity whatever its type, so the type is the only sign of which activity a method
 * serves.
 */
package com.example.administrator.teagarden.activity.index.home.farming.component;

import com.example.administrator.teagarden.activity.index.home.farming.AddPlantActivity;
import com.example.administrator.teagarden.activity.index.home.farming.AddPlantItemActivity;
import com.example.administrator.teagarden.activity.index.home.farming.FarmingActivity;
import com.example.administrator.teagarden.activity.index.home.farming.FertilizerActivity;
import com.example.administrator.teagarden.activity.index.home.farming.FertilizerAddActivity;
import com.example.administrator.teagarden.activity.index.home.farming.FertilizerItemActivity;
import com.example.administrator.teagarden.activity.index.home.farming.PickActivity;
import com.example.administrator.teagarden.activity.index.home.farming.PickItemActivity;
import com.example.administrator.teagarden.activity.index.home.farming.UavActivity;
import com.example.administrator.teagarden.activity.index.home.farming.UavAddActivity;
import com.example.administrator.teagarden.activity.index.home.farming.UavItemActivity;

import dagger.Component;

/**
 * FarmingModule is the only module, and its provideContext is what DaggerFarmingComponent uses to
 * build each injected module.
 */
@Component(modules = {FarmingModule.class})
public interface FarmingComponent {
    void injectFarmingActivity(FarmingActivity farmingActivity);

    void injectAddPlantActivity(AddPlantActivity farmingActivity);

    void injectFertilizerActivity(FertilizerActivity farmingActivity);

    void injectFertilizerAddActivity(FertilizerAddActivity farmingActivity);

    void injectUavActivity(UavActivity farmingActivity);

    void injectUavAddActivity(UavAddActivity farmingActivity);

    void injectPickActivity(PickActivity farmingActivity);

    void injectAddPlantItemActivity(AddPlantItemActivity farmingActivity);

    void injectFertilizerItemActivity(FertilizerItemActivity farmingActivity);

    // Its implementation sets the activity's field through
    // UavItemActivity_MembersInjector.injectFarmingModule; the others go through injectPresenter.
    void injectUavItemActivity(UavItemActivity farmingActivity);

    void injectPickItemActivity(PickItemActivity farmingActivity);
}
