/*
 * Wraps any row of the app's multi-type lists so one adapter can hold rows of different kinds. The
 * int type is fixed when the row is built and picks its layout, while the data sits in one of
 * several typed fields, each with its own getter. The class does not check that the filled field
 * matches the type, so the code that builds a row and the code that binds it must agree on which
 * field a given type uses.
 */
package com.example.administrator.teagarden.entity.multiItemEntity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.administrator.teagarden.entity.DynamicEntity;
import com.example.administrator.teagarden.entity.MonitoringEntity;
import com.example.administrator.teagarden.entity.TeaMakingEntity;
import com.example.administrator.teagarden.entity.TwocodeEntity;
import com.example.administrator.teagarden.entity.VarietiesCardEntity;
import com.example.administrator.teagarden.entity.bean.FarmBean;
import com.example.administrator.teagarden.entity.bean.NewsBeauty;
import com.example.administrator.teagarden.entity.bean.SweepCodeMoreBean;
import com.example.administrator.teagarden.entity.beauty.CameraBeauty;

/**
 * One row of the app's lists: its type picks the row layout, and it holds the data of whichever
 * list it is in.
 */
public class MultipleItemEntity implements MultiItemEntity {
    /**
     * It has no setter, so a row keeps the layout it was built with; a row of another kind needs a
     * new instance.
     */
    private int itemType;
    private NewsBeauty newsBeauty;
    private DynamicEntity dynamicEntity;
    private CameraBeauty cameraBeauty;
    private MonitoringEntity monitoringEntity;
    /**
     * Farming rows store one data entry of the paged farm reply directly rather than a separate
     * entity type.
     */
    private FarmBean.RepDataBean.PageQueryBean.DataBean farmingEntity;
    private TeaMakingEntity teaMakingEntity;
    private TwocodeEntity twocodeEntity;
    private SweepCodeMoreBean sweepCodeMoreBean;
    private VarietiesCardEntity varietiesCardEntity;

    /**
     * Only the type is set here, and every data field starts as null until its setter is called.
     */
    public MultipleItemEntity(int itemType) {
        this.itemType = itemType;
    }

    /**
     * The library's multi-item adapter reads this value to choose the layout registered for the
     * type, so it must match a type the adapter registered.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public NewsBeauty getNewsBeauty() {
        return newsBeauty;
    }

    public void setNewsBeauty(NewsBeauty newsBeauty) {
        this.newsBeauty = newsBeauty;
    }

    public DynamicEntity getDynamicEntity() {
        return dynamicEntity;
    }

    public CameraBeauty getCameraBeauty() {
        return cameraBeauty;
    }

    public void setCameraBeauty(CameraBeauty cameraBeauty) {
        this.cameraBeauty = cameraBeauty;
    }

    public MonitoringEntity getMonitoringEntity() {
        return monitoringEntity;
    }

    public void setMonitoringEntity(MonitoringEntity monitoringEntity) {
        this.monitoringEntity = monitoringEntity;
    }

    public FarmBean.RepDataBean.PageQueryBean.DataBean getFarmingEntity() {
        return farmingEntity;
    }

    public void setFarmingEntity(FarmBean.RepDataBean.PageQueryBean.DataBean farmingEntity) {
        this.farmingEntity = farmingEntity;
    }

    public TeaMakingEntity getTeaMakingEntity() {
        return teaMakingEntity;
    }

    public void setTeaMakingEntity(TeaMakingEntity teaMakingEntity) {
        this.teaMakingEntity = teaMakingEntity;
    }

    public TwocodeEntity getTwocodeEntity() {
        return twocodeEntity;
    }

    public void setTwocodeEntity(TwocodeEntity twocodeEntity) {
        this.twocodeEntity = twocodeEntity;
    }

    public SweepCodeMoreBean getSweepCodeMoreBean() {
        return sweepCodeMoreBean;
    }

    public void setSweepCodeMoreBean(SweepCodeMoreBean sweepCodeMoreBean) {
        this.sweepCodeMoreBean = sweepCodeMoreBean;
    }

    public VarietiesCardEntity getVarietiesCardEntity() {
        return varietiesCardEntity;
    }

    public void setVarietiesCardEntity(VarietiesCardEntity varietiesCardEntity) {
        this.varietiesCardEntity = varietiesCardEntity;
    }
}
