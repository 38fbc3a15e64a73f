/*
 * Shows one planting record read-only. onCreate binds the views, builds the Dagger component to
 * inject the FarmingModule presenter, reads the record id from the launching intent and requests
 * the record. The reply arrives in requestCallback, which fills the text views and the image view
 * on success or shows a toast otherwise. The id must be read before loadPlant runs, because the
 * request uses plantId as it stands at call time.
 */
package com.example.administrator.teagarden.activity.index.home.farming;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.activity.index.home.farming.component.DaggerFarmingComponent;
import com.example.administrator.teagarden.activity.index.home.farming.component.FarmingModule;
import com.example.administrator.teagarden.api.callback.ResultCallback;
import com.example.administrator.teagarden.rx.ObserverBody;
import com.example.administrator.teagarden.base.BaseActivity;
import com.example.administrator.teagarden.entity.bean.PlantItemBean;
import com.example.administrator.teagarden.util.ImageLoader;
import com.example.administrator.teagarden.util.ToastUtils;

import javax.inject.Inject;

public class AddPlantItemActivity extends BaseActivity {

    /**
     * Set by injectAddPlantItemActivity in onCreate and null before that, so loadPlant may only
     * run after injection.
     */
    @Inject FarmingModule presenter;

    @BindView(R.id.plantItem_field_tv) TextView plantItem_field_tv;
    @BindView(R.id.plantItem_quality_tv) TextView plantItem_quality_tv;
    @BindView(R.id.plantItem_varieties_tv) TextView plantItem_varieties_tv;
    @BindView(R.id.plantItem_year_tv) TextView plantItem_year_tv;
    @BindView(R.id.plantItem_area_et) TextView plantItem_area_et;
    @BindView(R.id.plantItem_staff_tv) TextView plantItem_staff_tv;
    @BindView(R.id.plantItem_type_tv) TextView plantItem_type_tv;
    @BindView(R.id.plantItem_starttime_tv) TextView plantItem_starttime_tv;
    @BindView(R.id.plantItem_endtime_tv) TextView plantItem_endtime_tv;
    @BindView(R.id.add_plant_gallery) ImageView add_plant_gallery;

    /**
     * Record id sent with the detail request. It stays -1 when the intent carries no "id" extra,
     * and the request is still made with -1.
     */
    private int plantId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plant_item);
        // Views are bound before any request is sent, since the callback writes into them.
        ButterKnife.bind(this);

        DaggerFarmingComponent.builder()
                .farmingModule(new FarmingModule(this))
                .build()
                .injectAddPlantItemActivity(this);

        plantId = getIntent().getIntExtra("id", -1);
        loadPlant();
    }

    private void loadPlant() {
        // The third argument is the same type-name literal that FarmingActivity matches when it
        // opens this screen for a tapped row.
        presenter.loadPlantItem(new ObserverBody<>(this, requestCallback), plantId, "种植");
    }

    /**
     * 获取数据
     */
    ResultCallback<PlantItemBean> requestCallback = new ResultCallback<PlantItemBean>() {
        @Override
        public void onError(Throwable ex) {
            ToastUtils.showLong(AddPlantItemActivity.this, getResources().getString(R.string.text_request_fail));
        }
        @SuppressLint("SetTextI18n")
        @Override
        public void onSuccess(PlantItemBean plantItemBean) {
            // Only the string code "200" counts as success. Any other code shows the server's
            // message and leaves the views as they were.
            if (plantItemBean.getCode().equals("200")) {
                plantItem_field_tv.setText(plantItemBean.getRepData().getDetail().getPlotName());
                plantItem_quality_tv.setText(plantItemBean.getRepData().getDetail().getQuality());
                // Variety and classification share one view joined with " - ", so variety A and
                // class B show as "A - B".
                plantItem_varieties_tv.setText(plantItemBean.getRepData().getDetail().getVarieties() + " - " + plantItemBean.getRepData().getDetail().getClassify());
                plantItem_year_tv.setText(plantItemBean.getRepData().getDetail().getSapling());
                // A fixed unit suffix is appended to the area value.
                plantItem_area_et.setText(plantItemBean.getRepData().getDetail().getArea() + "亩");
                plantItem_staff_tv.setText(plantItemBean.getRepData().getDetail().getOwner());
                plantItem_type_tv.setText(plantItemBean.getRepData().getDetail().getWay());
                plantItem_starttime_tv.setText(plantItemBean.getRepData().getDetail().getPtime());
                plantItem_endtime_tv.setText(plantItemBean.getRepData().getDetail().getEtime());

                // Only the first image is loaded. With an empty image list the view keeps what the
                // layout gives it.
                if(plantItemBean.getRepData().getDetail().getImgs().size() > 0){
                    ImageLoader.loadImageWithPlaceholders(AddPlantItemActivity.this, plantItemBean.getRepData().getDetail().getImgs().get(0).getSrc(), add_plant_gallery);
                }
            } else {
                ToastUtils.showLong(AddPlantItemActivity.this, plantItemBean.getMsg());
            }
        }
    };


    @OnClick({R.id.plant_item_break})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.plant_item_break:
                finish();
                break;
        }
    }
}
