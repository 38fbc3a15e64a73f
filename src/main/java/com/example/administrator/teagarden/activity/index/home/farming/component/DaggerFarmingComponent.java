/*
 * Wires a FarmingModule into each farming activity. The Builder needs one FarmingModule, which it
 * rejects if null, and build() fails if none was set. The component keeps that module only as a
 * source of its Context. Each public inject method calls a private helper. The helper asks
 * getFarmingModule for a new FarmingModule built on that Context and hands it to the activity's
 * members injector. So two activities injected from one component share the Context but not the
 * module object. Call builder().farmingModule(m).build() first, then the inject method that
 * matches the activity.
 */
package com.example.administrator.teagarden.activity.index.home.farming.component;

import dagger.internal.Preconditions;

import com.example.administrator.teagarden.activity.index.home.farming.AddPlantActivity;
import com.example.administrator.teagarden.activity.index.home.farming.AddPlantActivity_MembersInjector;
import com.example.administrator.teagarden.activity.index.home.farming.AddPlantItemActivity;
import com.example.administrator.teagarden.activity.index.home.farming.AddPlantItemActivity_MembersInjector;
import com.example.administrator.teagarden.activity.index.home.farming.FarmingActivity;
import com.example.administrator.teagarden.activity.index.home.farming.FarmingActivity_MembersInjector;
import com.example.administrator.teagarden.activity.index.home.farming.FertilizerActivity;
import com.example.administrator.teagarden.activity.index.home.farming.FertilizerActivity_MembersInjector;
import com.example.administrator.teagarden.activity.index.home.farming.FertilizerAddActivity;
import com.example.administrator.teagarden.activity.index.home.farming.FertilizerAddActivity_MembersInjector;
import com.example.administrator.teagarden.activity.index.home.farming.FertilizerItemActivity;
import com.example.administrator.teagarden.activity.index.home.farming.FertilizerItemActivity_MembersInjector;
import com.example.administrator.teagarden.activity.index.home.farming.PickActivity;
import com.example.administrator.teagarden.activity.index.home.farming.PickActivity_MembersInjector;
import com.example.administrator.teagarden.activity.index.home.farming.PickItemActivity;
import com.example.administrator.teagarden.activity.index.home.farming.PickItemActivity_MembersInjector;
import com.example.administrator.teagarden.activity.index.home.farming.UavActivity;
import com.example.administrator.teagarden.activity.index.home.farming.UavActivity_MembersInjector;
import com.example.administrator.teagarden.activity.index.home.farming.UavAddActivity;
import com.example.administrator.teagarden.activity.index.home.farming.UavAddActivity_MembersInjector;
import com.example.administrator.teagarden.activity.index.home.farming.UavItemActivity;
import com.example.administrator.teagarden.activity.index.home.farming.UavItemActivity_MembersInjector;

public final class DaggerFarmingComponent implements FarmingComponent {
  /**
   * Set once in initialize from the builder; read only to reach its Context, never handed to an
   * activity itself.
   */
  private FarmingModule farmingModule;

  /**
   * Private, so the only way in is Builder.build(), which has already checked that the module is
   * not null.
   */
  private DaggerFarmingComponent(Builder builder) {  initialize(builder);
  
  }

  public static Builder builder() {  return new Builder();
  }

  /**
   * Makes a new FarmingModule on each call, passing the Context that the builder's module returns.
   * For example, injecting a FarmingActivity and then a PickActivity makes two separate modules.
   * If the Context is null, the null check in FarmingModule_ProvideContextFactory throws before
   * any module is built.
   */
  private FarmingModule getFarmingModule() {  return new FarmingModule(FarmingModule_ProvideContextFactory.provideContext(farmingModule));
  }

  /**
   * Copies the reference, so a later call to farmingModule() on the same builder does not change a
   * component that is already built.
   */
  private void initialize(final Builder builder) {  
    this.farmingModule = builder.farmingModule;
  
  }

  /**
   * Each public inject method drops the activity that its helper returns; the helper changes the
   * activity in place.
   */
  @Override
   public void injectFarmingActivity(FarmingActivity farmingActivity) {  injectFarmingActivityWithModule(farmingActivity);
  }
@Override
public void injectAddPlantActivity(AddPlantActivity addPlantActivity) {  injectAddPlantActivityWithModule(addPlantActivity);
  }
@Override
public void injectFertilizerActivity(FertilizerActivity fertilizerActivity) {  injectFertilizerActivityWithModule(fertilizerActivity);
  }
@Override
public void injectFertilizerAddActivity(FertilizerAddActivity fertilizerAddActivity) {  injectFertilizerAddActivityWithModule(fertilizerAddActivity);
  }
@Override
public void injectUavActivity(UavActivity uavActivity) {  injectUavActivityWithModule(uavActivity);
  }
@Override
public void injectUavAddActivity(UavAddActivity uavAddActivity) {  injectUavAddActivityWithModule(uavAddActivity);
  }
@Override
public void injectPickActivity(PickActivity pickActivity) {  injectPickActivityWithModule(pickActivity);
  }
@Override
public void injectAddPlantItemActivity(AddPlantItemActivity addPlantItemActivity) {  injectAddPlantItemActivityWithModule(addPlantItemActivity);
  }
@Override
public void injectFertilizerItemActivity(FertilizerItemActivity fertilizerItemActivity) {  injectFertilizerItemActivityWithModule(fertilizerItemActivity);
  }
@Override
public void injectUavItemActivity(UavItemActivity uavItemActivity) {  injectUavItemActivityWithModule(uavItemActivity);
  }
@Override
public void injectPickItemActivity(PickItemActivity pickItemActivity) {  injectPickItemActivityWithModule(pickItemActivity);
  }

  /**
   * Gets a fresh module at this point, so nothing built earlier is reused between activities.
   */
  private FarmingActivity injectFarmingActivityWithModule(FarmingActivity farmingActivity) {  FarmingActivity_MembersInjector.injectPresenter(farmingActivity, getFarmingModule());
    return farmingActivity;
  }

  private AddPlantActivity injectAddPlantActivityWithModule(AddPlantActivity addPlantActivity) {  AddPlantActivity_MembersInjector.injectPresenter(addPlantActivity, getFarmingModule());
    return addPlantActivity;
  }

  private FertilizerActivity injectFertilizerActivityWithModule(FertilizerActivity fertilizerActivity) {  FertilizerActivity_MembersInjector.injectPresenter(fertilizerActivity, getFarmingModule());
    return fertilizerActivity;
  }

  private FertilizerAddActivity injectFertilizerAddActivityWithModule(FertilizerAddActivity fertilizerAddActivity) {  FertilizerAddActivity_MembersInjector.injectPresenter(fertilizerAddActivity, getFarmingModule());
    return fertilizerAddActivity;
  }

  private UavActivity injectUavActivityWithModule(UavActivity uavActivity) {  UavActivity_MembersInjector.injectPresenter(uavActivity, getFarmingModule());
    return uavActivity;
  }

  private UavAddActivity injectUavAddActivityWithModule(UavAddActivity uavAddActivity) {  UavAddActivity_MembersInjector.injectPresenter(uavAddActivity, getFarmingModule());
    return uavAddActivity;
  }

  private PickActivity injectPickActivityWithModule(PickActivity pickActivity) {  PickActivity_MembersInjector.injectPresenter(pickActivity, getFarmingModule());
    return pickActivity;
  }

  private AddPlantItemActivity injectAddPlantItemActivityWithModule(AddPlantItemActivity addPlantItemActivity) {  AddPlantItemActivity_MembersInjector.injectPresenter(addPlantItemActivity, getFarmingModule());
    return addPlantItemActivity;
  }

  private FertilizerItemActivity injectFertilizerItemActivityWithModule(FertilizerItemActivity fertilizerItemActivity) {  FertilizerItemActivity_MembersInjector.injectPresenter(fertilizerItemActivity, getFarmingModule());
    return fertilizerItemActivity;
  }

  /**
   * Unlike the other helpers, this goes through
   * UavItemActivity_MembersInjector.injectFarmingModule, which sets the activity's presenter field
   * directly.
   */
  private UavItemActivity injectUavItemActivityWithModule(UavItemActivity uavItemActivity) {  UavItemActivity_MembersInjector.injectFarmingModule(uavItemActivity, getFarmingModule());
    return uavItemActivity;
  }

  /**
   * Works the same way as the other helpers: one new module per call, then the activity is
   * returned unchanged apart from the injected member.
   */
  private PickItemActivity injectPickItemActivityWithModule(PickItemActivity pickItemActivity) {  PickItemActivity_MembersInjector.injectPresenter(pickItemActivity, getFarmingModule());
    return pickItemActivity;
  }


  /**
   * farmingModule must be called before build(). No other module is required or accepted.
   */
  public static final class Builder {
     /**
      * Null until farmingModule() is called; build() checks it.
      */
     private FarmingModule farmingModule;
  
    /**
     * Private so that builder() is the only way to get a Builder.
     */
    private Builder() {  
    }

    public FarmingComponent build() {  
      // Fails with the module's class name in the message, so a missing farmingModule() call shows
      // up at build time and not during injection.
      if(farmingModule==null){  throw new IllegalStateException(FarmingModule.class.getCanonicalName() + " must be set");  }
      return new DaggerFarmingComponent(this);
    }

    /**
     * Null is rejected here at once by Preconditions.checkNotNull, so build() only ever sees a
     * real module or none at all.
     */
    public Builder farmingModule(FarmingModule farmingModule) {  this.farmingModule = Preconditions.checkNotNull(farmingModule);
      // Returns the same builder so the calls can be chained into build().
      return this;
    }
  
  }
}
