/*
 * Shows the details of one record, chosen by the "id" intent extra and fetched through the
 * presenter's loadFertilizerItem. onCreate binds views, injects the presenter, seeds the dosage
 * list with a label row and then issues the request. The callback fills the text fields, loads the
 * first image and appends one row per dosage to the list the adapter displays. The only click
 * handler closes the screen.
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
import com.example.administrator.teagarden.entity.DosageVoEntity;
import com.example.administrator.teagarden.entity.bean.FertilizerItemBean;
import com.example.administrator.teagarden.util.ImageLoader;
import com.example.administrator.teagarden.util.ToastUtils;
import com.example.administrator.teagarden.view.MeasureListView;
import com.example.administrator.teagarden.view.adapter.FertilizerAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

public class UavItemActivity extends BaseActivity {
    @Inject
    FarmingModule presenter;
    @BindView(R.id.uavItem_field_tv)
    TextView uavItem_field_tv;
    @BindView(R.id.uavItem_varieties_tv)
    TextView uavItem_varieties_tv;
    @BindView(R.id.uavItem_staff_tv)
    TextView uavItem_staff_tv;
    @BindView(R.id.uavItem_type_tv)
    TextView uavItem_type_tv;
    @BindView(R.id.uavItem_starttime_tv)
    TextView uavItem_starttime_tv;
    @BindView(R.id.uavItem_endtime_tv)
    TextView uavItem_endtime_tv;
    @BindView(R.id.uavItem_typef_tv)
    TextView uavItem_typef_tv;
    @BindView(R.id.uva_gallery)
    ImageView uva_gallery;
    @BindView(R.id.uav_listview)
    MeasureListView uav_listview;
    /**
     * Created in initDosageList over dosages; both must exist before the request, since the
     * callback appends to the list and notifies this adapter.
     */
    private FertilizerAdapter adapter;
    /**
     * Row 0 is the column-label entry; server dosages follow it in response order.
     */
    private ArrayList<DosageVoEntity> dosages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uav_item);
        ButterKnife.bind(this);
        DaggerFarmingComponent.builder()
                .farmingModule(new FarmingModule(this))
                .build()
                .injectUavItemActivity(this);

        // Runs before the request so dosages and adapter exist before any response can arrive.
        initDosageList();
        // A missing extra yields -1, which is passed to the request unchanged along with the fixed
        // string argument.
        int plotId = getIntent().getIntExtra("id", -1);
        presenter.loadFertilizerItem(new ObserverBody<>(this, callback), plotId, "植保");
    }

    private void initDosageList() {
        dosages = new ArrayList<DosageVoEntity>();
        // A label row built as an entity so it renders through the same adapter as data rows,
        // giving the name, quantity and unit headings.
        DosageVoEntity vo = new DosageVoEntity();
        vo.setDosage_name("名称");
        vo.setDosage_weight("数量");
        vo.setDosage_unit("单位");

        dosages.add(vo);
        adapter = new FertilizerAdapter(this, dosages, 1);
        uav_listview.setAdapter(adapter);
    }

    ResultCallback<FertilizerItemBean> callback = new ResultCallback<FertilizerItemBean>() {
        @SuppressLint("SetTextI18n")
        @Override
        public void onSuccess(FertilizerItemBean fertilizerItemBean) {
            // A code other than "200" shows the server's msg instead of filling the views.
            if (fertilizerItemBean.getCode().equals("200")) {
                uavItem_field_tv.setText(fertilizerItemBean.getRepData().getDetail().getPlotName());
                // For example, varieties "A" and classify "B" display as "A - B".
                uavItem_varieties_tv.setText(fertilizerItemBean.getRepData().getDetail().getVarieties() + " - " + fertilizerItemBean.getRepData().getDetail().getClassify());
                uavItem_staff_tv.setText(fertilizerItemBean.getRepData().getDetail().getOwner());
                uavItem_type_tv.setText(fertilizerItemBean.getRepData().getDetail().getJtype());
                uavItem_starttime_tv.setText(fertilizerItemBean.getRepData().getDetail().getStime());
                uavItem_endtime_tv.setText(fertilizerItemBean.getRepData().getDetail().getEtime());
                uavItem_typef_tv.setText(fertilizerItemBean.getRepData().getDetail().getModel());

                int size = fertilizerItemBean.getRepData().getDetail().getImgs().size();
                // Only the first image goes into uva_gallery; an empty list leaves the view as it
                // was.
                if (size > 0) {
                    ImageLoader.loadImageWithPlaceholders(UavItemActivity.this, fertilizerItemBean.getRepData().getDetail().getImgs().get(0).getSrc(), uva_gallery);
                }
                // Each dosage becomes one row after the label row, so two dosages give three rows
                // in total.
                for (int i = 0; i < fertilizerItemBean.getRepData().getDetail().getDosages().size(); i++) {
                    DosageVoEntity vo = new DosageVoEntity();
                    vo.setPlot_id(fertilizerItemBean.getRepData().getDetail().getDosages().get(i).getId());
                    vo.setDosage_name(fertilizerItemBean.getRepData().getDetail().getDosages().get(i).getDosageName());
                    vo.setDosage_unit(fertilizerItemBean.getRepData().getDetail().getDosages().get(i).getDosageUnit());
                    // Appending "" converts the weight value to its string form.
                    vo.setDosage_weight(fertilizerItemBean.getRepData().getDetail().getDosages().get(i).getDosageWeight() + "");
                    dosages.add(vo);
                }
                // Tells the adapter, built over dosages, to redraw after the rows are appended.
                adapter.notifyDataSetChanged();
            } else {
                ToastUtils.showLong(UavItemActivity.this, fertilizerItemBean.getMsg());
            }
        }

        @Override
        public void onError(Throwable e) {
            // Request failures show a generic failure string resource.
            ToastUtils.showLong(UavItemActivity.this, getResources().getString(R.string.text_request_fail));
        }
    };

    @OnClick(R.id.uav_item_break)
    public void onClick(View view) {
        // Switch over one id; the only view bound to this handler is the back button.
        switch (view.getId()) {
            case R.id.uav_item_break:
                finish();
                break;
        }
    }


}
