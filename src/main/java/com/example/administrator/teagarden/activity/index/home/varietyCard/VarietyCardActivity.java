/*
 * Shows a pull-to-refresh list of cards for one plant id and returns the tapped card to another
 * screen through RxBus. The intent's "type" picks the source: 1 loads field varieties, 2 loads
 * technology cards, and any other value loads varieties. The same type sets the adapter mode and
 * which id a tap sends. loadData starts the request, then setupRecyclerView creates the adapter,
 * and the callbacks append rows to the shared items list and refresh the adapter. A tap posts a
 * VarietiesEntity under the tag "VarietyCard" and closes the screen.
 */
package com.example.administrator.teagarden.activity.index.home.varietyCard;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.activity.index.home.varietyCard.inject.VarietyCardInjectorImpl;
import com.example.administrator.teagarden.activity.index.home.varietyCard.inject.VarietyCardPresenter;
import com.example.administrator.teagarden.api.callback.ResultCallback;
import com.example.administrator.teagarden.rx.ObserverBody;
import com.example.administrator.teagarden.base.BaseActivity;
import com.example.administrator.teagarden.entity.VarietiesCardEntity;
import com.example.administrator.teagarden.entity.VarietiesEntity;
import com.example.administrator.teagarden.entity.bean.FieldToVarieyBean;
import com.example.administrator.teagarden.entity.bean.TechnologyCardBean;
import com.example.administrator.teagarden.entity.multiItemEntity.MultipleItemEntity;
import com.example.administrator.teagarden.util.DateUtils;
import com.example.administrator.teagarden.util.ToastUtils;
import com.example.administrator.teagarden.view.adapter.VarietyCardAdapter;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class VarietyCardActivity extends BaseActivity {

    @BindView(R.id.varietyCard_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Shared by the adapter, both callbacks and onItemClick. This class only appends rows and
     * never removes them, so positions stay aligned with what the adapter shows.
     */
    private List<MultipleItemEntity> items = new ArrayList<>();
    private VarietyCardAdapter adapter;
    /**
     * Both come from the intent and default to -1 when missing. A listType of -1 takes the variety
     * branch of loadData and adapter mode 1.
     */
    private int plantId, listType;
    @Inject
    VarietyCardPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_variety_card);
        ButterKnife.bind(this);
        // Injection must run before loadData, which calls presenter; without it, presenter would
        // still be null there.
        VarietyCardInjectorImpl.builder().build().injectMembers(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.green_e);
        Intent intent = getIntent();
        plantId = intent.getIntExtra("id", -1);
        listType = intent.getIntExtra("type", -1);
        // setupRecyclerView runs after loadData. The callbacks use adapter, which is only assigned
        // in setupRecyclerView.
        loadData();
        setupRecyclerView();
    }

    //数据初始化
    private void loadData() {
        // The spinner stays on until a callback calls stopRefreshing.
        swipeRefreshLayout.setRefreshing(true);
        // Types 1 and the default both use varietiesCallback, since both replies are
        // FieldToVarieyBean; only type 2 uses technologyCallback.
        if (listType == 1) {//field
            presenter.loadFieldVarieties(new ObserverBody<FieldToVarieyBean>(this, varietiesCallback), plantId);
        } else if (listType == 2) {//techno
            presenter.loadTechnologyCards(new ObserverBody<TechnologyCardBean>(this, technologyCallback), plantId);
        } else {//variety
            presenter.loadVarieties(new ObserverBody<FieldToVarieyBean>(this, varietiesCallback), plantId);
        }
    }

    //点击事件
    @OnClick({R.id.varietyCard_break})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.varietyCard_break:
                finish();
                break;
        }
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Type 2 gets adapter mode 2 for technology cards; every other type, including -1, gets
        // mode 1.
        if (listType == 2) {
            adapter = new VarietyCardAdapter(this, items, 2);
        } else {
            adapter = new VarietyCardAdapter(this, items, 1);
        }
        recyclerView.setAdapter(adapter);
        // nodate_layout is shown while items has no rows.
        adapter.setEmptyView(R.layout.nodate_layout, recyclerView);

        // A pull only stops the spinner; it does not call loadData again, so the list is not
        // reloaded.
        swipeRefreshLayout.setOnRefreshListener(this::stopRefreshing);

        adapter.setOnItemClickListener(this::onItemClick);
    }

    //停止刷新
    private void stopRefreshing() {
        swipeRefreshLayout.setRefreshing(false);
    }

    private void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter quickAdapter, View view, int position) {
        VarietiesEntity entity = new VarietiesEntity();
        if (listType == 2) {
            // Type 2 sends tea_id, which technologyCallback fills from tleaves_id; other types
            // send plant_id. For example, a technology row with plant_id 7 and tleaves_id 12 posts
            // 12.
            entity.setPlant_id(items.get(position).getVarietiesCardEntity().getTea_id());
        } else {
            entity.setPlant_id(items.get(position).getVarietiesCardEntity().getPlant_id());
        }
        entity.setVarieties(items.get(position).getVarietiesCardEntity().getPlant_varieties());
        entity.setClassify(items.get(position).getVarietiesCardEntity().getPlant_classify());
        // Subscribers registered for the tag "VarietyCard" receive the entity, then finish returns
        // to the screen below.
        RxBus.get().post("VarietyCard", entity);
        finish();
    }


    ResultCallback<FieldToVarieyBean> varietiesCallback = new ResultCallback<FieldToVarieyBean>() {
        @Override
        public void onSuccess(FieldToVarieyBean entity) {
            if (entity.getCode().equals("200")) {
                // Each PlantVo becomes one item of view type 1, added after any rows already in
                // items.
                for (int i = 0; i < entity.getRepData().getPlantVos().size(); i++) {
                    VarietiesCardEntity item = new VarietiesCardEntity();
                    item.setPlant_id(entity.getRepData().getPlantVos().get(i).getPlant_id());//品种id
                    item.setPlant_quality(entity.getRepData().getPlantVos().get(i).getPlant_quality());//茶青品质
                    item.setPlant_varieties(entity.getRepData().getPlantVos().get(i).getPlant_varieties());//品种
                    item.setPlant_classify(entity.getRepData().getPlantVos().get(i).getPlant_classify());//品类
                    item.setPlant_age(entity.getRepData().getPlantVos().get(i).getPlant_age());//园龄(年)
                    item.setPlant_area(entity.getRepData().getPlantVos().get(i).getPlant_area());
                    // The time value is converted with Long.valueOf and formatted by DateUtils, so
                    // the card stores display text rather than the raw number.
                    item.setPlant_ptime(DateUtils.formatTimestamp(Long.valueOf(entity.getRepData().getPlantVos().get(i).getPlant_ptime())));
                    MultipleItemEntity multipleItemEntity = new MultipleItemEntity(1);
                    multipleItemEntity.setVarietiesCardEntity(item);
                    items.add(multipleItemEntity);
                }
                adapter.notifyDataSetChanged();
            } else {
                ToastUtils.showLong(VarietyCardActivity.this, getResources().getString(R.string.text_request_fail));
            }

            // The footer is set to no-more for any reply code, because this screen loads a single
            // page.
            adapter.setFooterState(VarietyCardAdapter.TYPE_NO_MORE);
            stopRefreshing();
        }

        @Override
        public void onError(Throwable e) {
            // An error leaves items unchanged and skips the footer update.
            stopRefreshing();
            ToastUtils.showLong(VarietyCardActivity.this, getResources().getString(R.string.text_request_fail));
        }
    };

    ResultCallback<TechnologyCardBean> technologyCallback = new ResultCallback<TechnologyCardBean>() {
        @Override
        public void onSuccess(TechnologyCardBean entity) {
            if (entity.getCode().equals("200")) {
                for (int i = 0; i < entity.getRepData().getPlants().size(); i++) {
                    VarietiesCardEntity item = new VarietiesCardEntity();
                    item.setPlant_id(entity.getRepData().getPlants().get(i).getPlant_id());//品种id
                    // tleaves_id is stored in tea_id, and onItemClick sends it instead of plant_id
                    // for type 2.
                    item.setTea_id(entity.getRepData().getPlants().get(i).getTleaves_id());
                    item.setPlant_quality(entity.getRepData().getPlants().get(i).getPlant_quality());//茶青品质
                    item.setPlant_varieties(entity.getRepData().getPlants().get(i).getPlant_varieties());//品种
                    item.setPlant_classify(entity.getRepData().getPlants().get(i).getPlant_classify());//品类
                    item.setPlant_age(entity.getRepData().getPlants().get(i).getPlant_age());//园龄(年)
                    // Surplus and amount are filled only on technology cards; the varieties
                    // callback leaves them unset.
                    item.setSurplus(entity.getRepData().getPlants().get(i).getSurplus());
                    item.setAmount(entity.getRepData().getPlants().get(i).getAmount());
                    // The pick end time goes into plant_ptime, the same slot the variety cards use
                    // for their own time.
                    item.setPlant_ptime(DateUtils.formatTimestamp(Long.valueOf(entity.getRepData().getPlants().get(i).getPick_etime())));
                    MultipleItemEntity multipleItemEntity = new MultipleItemEntity(1);
                    multipleItemEntity.setVarietiesCardEntity(item);
                    items.add(multipleItemEntity);
                }
                adapter.notifyDataSetChanged();
            } else {
                ToastUtils.showLong(VarietyCardActivity.this, getResources().getString(R.string.text_request_fail));
            }

            adapter.setFooterState(VarietyCardAdapter.TYPE_NO_MORE);
            stopRefreshing();
        }

        @Override
        public void onError(Throwable e) {
            stopRefreshing();
            ToastUtils.showLong(VarietyCardActivity.this, getResources().getString(R.string.text_request_fail));
        }
    };
}
