/*
 * Shows the details of one fertilizing record, identified by the "id" intent extra. onCreate binds
 * the views, injects the presenter, sets up the dosage list with a header row and then asks the
 * presenter for the record. The listener fills the text views, shows the first image if there is
 * one, and appends one dosage row per returned entry before refreshing the adapter. The back view
 * is the only click handled.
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
import com.example.administrator.teagarden.base.BaseActivity;
import com.example.administrator.teagarden.entity.DosageVoEntity;
import com.example.administrator.teagarden.entity.bean.FertilizerItemBean;
import com.example.administrator.teagarden.rx.ObserverBody;
import com.example.administrator.teagarden.util.ImageLoader;
import com.example.administrator.teagarden.util.ToastUtils;
import com.example.administrator.teagarden.view.MeasureListView;
import com.example.administrator.teagarden.view.adapter.FertilizerAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

public class FertilizerItemActivity extends BaseActivity {
    @Inject
    FarmingModule presenter;

    @BindView(R.id.fertilizerItem_field_tv)
    TextView fertilizerItem_field_tv;
    @BindView(R.id.fertilizerItem_varieties_tv)
    TextView fertilizerItem_varieties_tv;
    @BindView(R.id.fertilizerItem_staff_tv)
    TextView fertilizerItem_staff_tv;
    @BindView(R.id.fertilizerItem_type_tv)
    TextView fertilizerItem_type_tv;
    @BindView(R.id.fertilizerItem_starttime_tv)
    TextView fertilizerItem_starttime_tv;
    @BindView(R.id.fertilizerItem_endtime_tv)
    TextView fertilizerItem_endtime_tv;
    @BindView(R.id.fertilizerItem_mode_tv)
    TextView fertilizerItem_mode_tv;
    @BindView(R.id.fertilizerItem_typef_tv)
    TextView fertilizerItem_typef_tv;
    @BindView(R.id.add_fertilizer_gallery)
    ImageView add_fertilizer_gallery;

    @BindView(R.id.fertilizer_listview)
    MeasureListView fertilizer_listView;

    /**
     * Shared by the adapter and the listener. initAdapter creates the list and the listener
     * appends to it, so both must refer to this same instance.
     */
    private ArrayList<DosageVoEntity> dosages;
    private FertilizerAdapter adapter;
    /**
     * -1 is the default when the intent carries no id, and it is still sent in the request
     * unchanged.
     */
    private int id = -1;

    ResultCallback<FertilizerItemBean> listener = new ResultCallback<FertilizerItemBean>() {

        @SuppressLint("SetTextI18n")
        @Override
        public void onSuccess(FertilizerItemBean data) {
            // Any code other than "200" shows the server message and leaves the fields and the
            // header row as they are.
            if (data.getCode().equals("200")) {
                fertilizerItem_field_tv.setText(data.getRepData().getDetail().getPlotName());
                // Joins two fields with a dash, so varieties "A" and classify "B" display as "A -
                // B".
                fertilizerItem_varieties_tv.setText(data.getRepData().getDetail().getVarieties() + " - " + data.getRepData().getDetail().getClassify());
                fertilizerItem_staff_tv.setText(data.getRepData().getDetail().getOwner());
                fertilizerItem_type_tv.setText(data.getRepData().getDetail().getJtype());
                fertilizerItem_starttime_tv.setText(data.getRepData().getDetail().getStime());
                fertilizerItem_endtime_tv.setText(data.getRepData().getDetail().getEtime());
                fertilizerItem_mode_tv.setText(data.getRepData().getDetail().getWay());
                fertilizerItem_typef_tv.setText(data.getRepData().getDetail().getModel());

                // Only the first image is shown. An empty image list leaves the gallery view with
                // whatever image it already had.
                if (data.getRepData().getDetail().getImgs().size() > 0) {
                    ImageLoader.loadImageWithPlaceholders(FertilizerItemActivity.this,
                            data.getRepData().getDetail().getImgs().get(0).getSrc(),
                            add_fertilizer_gallery);
                }
                // Rows are appended after the header row at index 0. The weight becomes text by
                // string concatenation, and each dosage's id goes into the plot id slot.
                for (int i = 0; i < data.getRepData().getDetail().getDosages().size(); i++) {
                    DosageVoEntity item = new DosageVoEntity();
                    item.setPlot_id(data.getRepData().getDetail().getDosages().get(i).getId());
                    item.setDosage_name(data.getRepData().getDetail().getDosages().get(i).getDosageName());
                    item.setDosage_unit(data.getRepData().getDetail().getDosages().get(i).getDosageUnit());
                    item.setDosage_weight(data.getRepData().getDetail().getDosages().get(i).getDosageWeight() + "");
                    dosages.add(item);
                }
                // The list was changed in place, so the adapter must be told to redraw.
                adapter.notifyDataSetChanged();

            } else {
                ToastUtils.showLong(FertilizerItemActivity.this, data.getMsg());
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.showLong(FertilizerItemActivity.this, getResources().getString(R.string.text_request_fail));
        }
    };

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_fertilizer_item);
        ButterKnife.bind(this);
        DaggerFarmingComponent.builder()
                .farmingModule(new FarmingModule(FertilizerItemActivity.this))
                .build()
                .injectFertilizerItemActivity(FertilizerItemActivity.this);

        // Must come before loadDetail, because the listener writes to dosages and adapter, which
        // stay null until initAdapter runs.
        initAdapter();

        id = getIntent().getIntExtra("id", -1);
        loadDetail();
    }

    private void loadDetail() {
        // The id and the string argument are passed through to the presenter together, and the
        // result arrives in listener.
        presenter.loadFertilizerItem(new ObserverBody(this, listener), id, "施肥");
    }

    private void initAdapter() {
        dosages = new ArrayList<>();
        // The first row holds column labels, not data. The list therefore always has at least one
        // entry, and real dosages start at index 1.
        DosageVoEntity item = new DosageVoEntity();
        item.setDosage_name("名称");
        item.setDosage_weight("数量");
        item.setDosage_unit("单位");
        dosages.add(item);
        adapter = new FertilizerAdapter(FertilizerItemActivity.this, dosages, 1);
        fertilizer_listView.setAdapter(adapter);
    }

    @OnClick({R.id.fertilizer_item_break})
    public void onClick(View view) {
        // Only the back view is bound, but the id check keeps other views from finishing the
        // screen if they are routed here later.
        if (view.getId() == R.id.fertilizer_item_break) {
            finish();
        }
    }

}
