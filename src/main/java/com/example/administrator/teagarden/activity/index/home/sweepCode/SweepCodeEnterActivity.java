/*
 * Shows a paged list of warehousing scan records that can be narrowed by plot, tea variety and
 * time range, each chosen in its own spinner. onCreate binds the views and then calls initData,
 * which fills the spinner lists, requests the plot and variety options, and asks for page 1;
 * setupRecyclerView then wires item clicks and a scroll listener that asks for the next page when
 * the list reaches its bottom. Every page request goes through loadRecords, and
 * warehousingCallback hands each successful reply to bindRecords, which turns the records into
 * list items and sets the footer state. The fields pageNum, loading and noMore are shared by the
 * scroll listener, the spinner listener and the callbacks, and control when paging continues or
 * stops.
 */
package com.example.administrator.teagarden.activity.index.home.sweepCode;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.api.ApiClient;
import com.example.administrator.teagarden.api.callback.ResultCallback;
import com.example.administrator.teagarden.rx.ObserverBody;
import com.example.administrator.teagarden.util.DateUtils;
import com.example.administrator.teagarden.util.TeaTextUtils;
import com.example.administrator.teagarden.util.ToastUtils;
import com.example.administrator.teagarden.base.BaseActivity;
import com.example.administrator.teagarden.entity.bean.FieldBean;
import com.example.administrator.teagarden.entity.bean.SweepCodeMoreBean;
import com.example.administrator.teagarden.entity.bean.TeaVarietiesBean;
import com.example.administrator.teagarden.entity.bean.WarehousingBean;
import com.example.administrator.teagarden.entity.multiItemEntity.MultipleItemEntity;
import com.example.administrator.teagarden.view.adapter.RecordListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

public class SweepCodeEnterActivity extends BaseActivity {

    @BindView(R.id.sweepcode_more_spinner)
    NiceSpinner spinner;
    @BindView(R.id.sweepcode_more_spinner2)
    NiceSpinner spinner2;
    @BindView(R.id.sweepcode_more_spinner3)
    NiceSpinner spinner3;
    @BindView(R.id.sweepcode_more_recyclerView)
    RecyclerView sweepcode_more_recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The adapter is built over this list, and openDetail looks up the tapped row in it by click
     * position.
     */
    private List<MultipleItemEntity> items = new ArrayList<>();
    private RecordListAdapter adapter;

    /**
     * plotNames and plotIds are parallel lists: spinner position i maps to plotIds.get(i). Both
     * start with one leading entry, and plotCallback appends to them in pairs.
     */
    private List<String> plotNames;
    private List<String> plotIds;
    /**
     * Entries of varietyNames and timeNames are sent back as filter text after TeaTextUtils
     * processing; timeNames holds five fixed entries.
     */
    private List<String> varietyNames;
    private List<String> timeNames;

    /**
     * These filters are sent with every page request and stay empty until a spinner selection sets
     * them.
     */
    private String plotQuery = "";
    private String varietyQuery = "";
    private String timeQuery = "";

    /**
     * The last requested page. A filter change resets it to 1, the scroll listener increments it,
     * and onError steps it back.
     */
    private int pageNum = 1;
    /**
     * True while a page request is in flight.
     */
    private boolean loading = false;
    /**
     * True once an empty page has come back for the current filters.
     */
    private boolean noMore = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sweep_code_enter);
        // The bind must run before initData, which uses the bound spinners and refresh layout.
        ButterKnife.bind(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.green_e);
        initData();
        setupRecyclerView();
    }
    @OnClick({R.id.sweepcode_more_break})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sweepcode_more_break:
                finish();
                break;
        }
    }

    public void initData() {
        plotNames = new ArrayList<>();
        plotNames.add("全部山场");
        varietyNames = new ArrayList<>();
        varietyNames.add("全部品种");
        timeNames = new ArrayList<>();
        timeNames.add("所有时间");
        timeNames.add("最近3天");
        timeNames.add("最近7天");
        timeNames.add("最近30天");
        timeNames.add("最近90天");

        // Both option requests are asynchronous, so their callbacks append to plotNames, plotIds
        // and varietyNames after these lists have already been attached to the spinners below.
        ApiClient.getInstance().getFieldList(new ObserverBody<FieldBean>(this, plotCallback));
        ApiClient.getInstance().getTeaVarieties(new ObserverBody<TeaVarietiesBean>(this, varietyCallback));

        spinner.attachDataSource(plotNames);
        spinner.setTextColor(getResources().getColor(R.color.black_c));
        spinner.setTextSize(13);
        spinner2.attachDataSource(varietyNames);
        spinner2.setTextColor(getResources().getColor(R.color.black_c));
        spinner2.setTextSize(13);
        spinner3.attachDataSource(timeNames);
        spinner3.setTextColor(getResources().getColor(R.color.black_c));
        spinner3.setTextSize(13);

        // A single listener class serves all three spinners and tells them apart by view id.
        spinner.setOnItemSelectedListener(new SpinnerSelectionListener());
        spinner2.setOnItemSelectedListener(new SpinnerSelectionListener());
        spinner3.setOnItemSelectedListener(new SpinnerSelectionListener());

        // empty id lines up with the "all plots" entry
        plotIds = new ArrayList<>();
        plotIds.add("");
        // Shows the refresh indicator for the first load; both branches of warehousingCallback
        // hide it again.
        swipeRefreshLayout.setRefreshing(true);
        loadRecords(1);
    }

    /**
     * Marks a request as in flight and sends all three current filters with the given page. The
     * parameter shadows the field, so callers pass the page explicitly.
     */
    private void loadRecords(int pageNum) {
        loading = true;
        ApiClient.getInstance().getWarehousings(new ObserverBody<WarehousingBean>(this, warehousingCallback),
                plotQuery, varietyQuery, timeQuery, pageNum);
    }
    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        sweepcode_more_recyclerView.setLayoutManager(layoutManager);
        adapter = new RecordListAdapter(this, items);
        sweepcode_more_recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.nodate_layout, sweepcode_more_recyclerView);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            openDetail(adapter, view, position);
        });

        sweepcode_more_recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 现在已经为底部位置，不能再向下滚动
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !loading && !noMore
                        && !sweepcode_more_recyclerView.canScrollVertically(1)) {
                    adapter.setFooterState(RecordListAdapter.STATE_LOADING);
                    pageNum = pageNum + 1;
                    loadRecords(pageNum);
                }
            }
        });
    }

    /**
     * Passes the tapped row's record to the detail screen under the "entity" extra, using position
     * as an index into items.
     */
    private void openDetail(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, RecordDetailsActivity.class);
        intent.putExtra("entity", items.get(position).getSweepCodeMoreBean());
        startActivity(intent);
    }

    private void bindRecords(WarehousingBean warehousingBean) {

        // Existing items are cleared only when the server reports page 1. A filter change
        // therefore replaces the list, while later pages append to it.
        if (warehousingBean.getRepData().getPageQuery().getCurrentPage() == 1) {
            items.clear();
        }
        for(int i = 0; i < warehousingBean.getRepData().getPageQuery().getData().size(); i++) {
            SweepCodeMoreBean bean = new SweepCodeMoreBean();
            bean.setName(warehousingBean.getRepData().getPageQuery().getData().get(i).getPlot_name());
            // Breed and sub-breed are joined with no separator.
            bean.setVarieties(warehousingBean.getRepData().getPageQuery().getData().get(i).getQrcode_breed()
                    + warehousingBean.getRepData().getPageQuery().getData().get(i).getQrcode_sbreed());
            // The stock time is read as a long and formatted by DateUtils.
            bean.setTime(DateUtils.formatTimestamp(Long.valueOf(warehousingBean.getRepData().getPageQuery().getData().get(i).getIstock_time())));
            // Address and town are joined with no separator.
            bean.setAddress("" + warehousingBean.getRepData().getPageQuery().getData().get(i).getAddress()
                    + warehousingBean.getRepData().getPageQuery().getData().get(i).getAddress_town());
            bean.setTeaname(warehousingBean.getRepData().getPageQuery().getData().get(i).getGarden_name());
            bean.setWeight(warehousingBean.getRepData().getPageQuery().getData().get(i).getQrcode_weight());
            bean.setQuality(warehousingBean.getRepData().getPageQuery().getData().get(i).getPlant_quality() + "");
            bean.setTechno(warehousingBean.getRepData().getPageQuery().getData().get(i).getQrcode_craftlevel());
            bean.setStaff(warehousingBean.getRepData().getPageQuery().getData().get(i).getOstock_owner());
            MultipleItemEntity item = new MultipleItemEntity(1);
            item.setSweepCodeMoreBean(bean);
            items.add(item);
        }

        // A non-empty page re-enables pull loading. An empty page shows the end footer and sets
        // noMore, which blocks the scroll listener until a spinner selection clears it.
        if (warehousingBean.getRepData().getPageQuery().getData().size() > 0) {
            adapter.setFooterState(RecordListAdapter.STATE_PULL_LOAD);
        } else {
            adapter.setFooterState(RecordListAdapter.STATE_NO_MORE);
            noMore = true;
        }
    }

    class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Any selection restarts at page 1 and re-allows paging; only that spinner's filter is
            // replaced, and the other two keep their values. This path does not check the loading
            // flag.
            pageNum = 1;
            noMore = false;
            switch (parent.getId()) {
                case R.id.sweepcode_more_spinner:
                    // The plot filter is sent as an id looked up by position, while the variety
                    // and time filters are sent as their displayed text.
                    plotQuery = TeaTextUtils.clearAllFilter(plotIds.get(position));
                    loadRecords(pageNum);
                    break;
                case R.id.sweepcode_more_spinner2:
                    varietyQuery = TeaTextUtils.clearAllFilter(varietyNames.get(position));
                    loadRecords(pageNum);
                    break;
                case R.id.sweepcode_more_spinner3:
                    timeQuery = TeaTextUtils.clearAllFilter(timeNames.get(position));
                    // The time filter gets a second TeaTextUtils pass that the other two filters
                    // do not.
                    timeQuery = TeaTextUtils.stripRecentDay(timeQuery);
                    loadRecords(pageNum);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * On code "200", each plot's name and id are appended in the same step, so plotNames and
     * plotIds stay index-aligned. Any other code shows the server's message instead.
     */
    ResultCallback<FieldBean> plotCallback = new ResultCallback<FieldBean>() {
        @Override
        public void onSuccess(FieldBean fieldBean) {
            if (fieldBean.getCode().equals("200")) {
                for (int i = 0; i < fieldBean.getRepData().getPlotMcVos().size(); i++) {
                    plotNames.add(fieldBean.getRepData().getPlotMcVos().get(i).getPlot_name());
                    plotIds.add(fieldBean.getRepData().getPlotMcVos().get(i).getPlot_id() + "");
                }
            } else {
                ToastUtils.showLong(SweepCodeEnterActivity.this, fieldBean.getMsg());
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.showLong(SweepCodeEnterActivity.this, getResources().getString(R.string.text_request_fail));
        }
    };

    /**
     * Variety names are appended in server order after the leading entry, so a spinner position
     * maps straight to an index in varietyNames.
     */
    ResultCallback<TeaVarietiesBean> varietyCallback = new ResultCallback<TeaVarietiesBean>() {
        @Override
        public void onSuccess(TeaVarietiesBean teaVarietyBean) {
            if (teaVarietyBean.getCode().equals("200")) {
                for (int i = 0; i <teaVarietyBean.getRepData().getPlants().size(); i++) {
                    varietyNames.add(teaVarietyBean.getRepData().getPlants().get(i).getName());
                }
            } else {
                ToastUtils.showLong(SweepCodeEnterActivity.this, teaVarietyBean.getMsg());
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.showLong(SweepCodeEnterActivity.this, getResources().getString(R.string.text_request_fail));
        }
    };

    ResultCallback<WarehousingBean> warehousingCallback = new ResultCallback<WarehousingBean>() {
        @Override
        public void onSuccess(WarehousingBean warehousingBean) {
            if (warehousingBean.getCode().equals("200")) {
                bindRecords(warehousingBean);
            } else {
                adapter.setFooterState(RecordListAdapter.STATE_PULL_LOAD);
                ToastUtils.showLong(SweepCodeEnterActivity.this, warehousingBean.getMsg());
            }
            swipeRefreshLayout.setRefreshing(false);
            loading = false;
        }

        @Override
        public void onError(Throwable e) {
            swipeRefreshLayout.setRefreshing(false);
            loading = false;
            // Rolls back the failed page so the next bottom scroll requests it again: if page 3
            // fails, pageNum returns to 2 and the next scroll asks for 3. At 1, it stays at 1.
            if (pageNum > 1) {
                pageNum--;
            }
            adapter.setFooterState(RecordListAdapter.STATE_PULL_LOAD);
            ToastUtils.showLong(SweepCodeEnterActivity.this, getResources().getString(R.string.text_request_fail));
        }
    };
}
