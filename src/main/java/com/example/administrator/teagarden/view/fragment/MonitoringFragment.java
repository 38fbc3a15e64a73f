/*
 * Shows a paged, pull-to-refresh list of monitoring devices, and opens a chart for the entry the
 * user taps. onCreateView binds the views, registers with RxBus and requests page 1. The callback
 * maps each reply into entries through fillList, and its onError rolls the page counter back. The
 * scroll listener, the refresh listener, onEvent and the callback all share the fields page,
 * loading and noMore: loading blocks overlapping page requests, and noMore stops paging after an
 * empty page until a refresh resets it. onDestroy unbinds the views and unregisters from RxBus.
 */
package com.example.administrator.teagarden.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.api.ApiClient;
import com.example.administrator.teagarden.api.callback.ResultCallback;
import com.example.administrator.teagarden.rx.ObserverBody;
import com.example.administrator.teagarden.activity.index.monitor.chart.ChartActivity;
import com.example.administrator.teagarden.util.ToastUtils;
import com.example.administrator.teagarden.entity.MonitoringEntity;
import com.example.administrator.teagarden.entity.bean.MonitoringListBean;
import com.example.administrator.teagarden.entity.multiItemEntity.MultipleItemEntity;
import com.example.administrator.teagarden.view.adapter.MonitoringAdapter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 监测设备列表
 */

public class MonitoringFragment extends Fragment {

    /**
     * ButterKnife.bind assigns both views in onCreateView, and unbind sets them to null in
     * onDestroy.
     */
    @BindView(R.id.monitoring_recyclerView)
    RecyclerView monitoring_recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private Unbinder unbinder;
    private MonitoringAdapter adapter;

    /**
     * The adapter's backing list. fillList changes it in place, and the click listener reads it by
     * position.
     */
    private List<MultipleItemEntity> entities = new ArrayList<>();
    /**
     * Holds the page last requested. The scroll listener raises it, refresh and onEvent reset it
     * to 1, and onError lowers it after a failed later page.
     */
    private int page = 1;
    /**
     * Set by loadData and cleared by either callback method. It stops the scroll listener from
     * requesting a page while one is pending.
     */
    private boolean loading = false;
    /**
     * Set by an empty page, and cleared by a refresh or by onEvent.
     */
    private boolean noMore = false;

    public static Fragment newInstance() {
        return new MonitoringFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.monitoring_fragment_layout,container,false);
        unbinder = ButterKnife.bind(this,view);
        RxBus.get().register(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.green_e);
        // The first load does not turn the spinner on, unlike onEvent. Its reply is handled by
        // callback, which uses the adapter that initView creates next.
        loadData(1);
        initView();
        return view;
    }

    /**
     * The parameter shadows the field, so callers pass the page to send.
     */
    private void loadData(int page) {
        loading = true;
        ApiClient.getInstance().getMonitoringList(new ObserverBody(getActivity(),callback),page);
    }

    ResultCallback<MonitoringListBean> callback = new ResultCallback<MonitoringListBean>() {
        @Override
        public void onSuccess(MonitoringListBean bean) {
            // A reply after the fragment is gone finds its views unbound: it is dropped.
            if (!isAdded()){
                return;
            }
            loading = false;
            // Only code "200" counts as success. Any other code shows the server's message and
            // resets the footer, and it leaves page and the list as they are.
            if (bean.getCode().equals("200")){
                fillList(bean);
            }else {
                adapter.setLoadState(MonitoringAdapter.STATE_PULL_TO_LOAD);
                ToastUtils.showLong(getActivity(),bean.getMsg());
            }
            // The spinner is hidden on every branch that gets past the isAdded check.
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onError(Throwable throwable) {
            if (!isAdded()){
                return;
            }
            loading = false;
            // Example: if page 4 fails, page goes back to 3, so the next scroll requests page 4
            // again. Page 1 stays at 1.
            if (page > 1){
                page -= 1;
            }
            swipeRefreshLayout.setRefreshing(false);
            adapter.setLoadState(MonitoringAdapter.STATE_PULL_TO_LOAD);
            ToastUtils.showLong(getActivity(), getResources().getString(R.string.text_request_fail));
        }
    };

    private void initView(){
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        monitoring_recyclerView.setLayoutManager(manager);
        adapter = new MonitoringAdapter(getContext(),entities);
        monitoring_recyclerView.setAdapter(adapter);
        // While entities is empty, the adapter shows the no-data layout.
        adapter.setEmptyView(R.layout.nodate_layout,monitoring_recyclerView);
        monitoring_recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 滑到底部时加载下一页
                if (!monitoring_recyclerView.canScrollVertically(1) && !loading && !noMore){
                    // Once the list cannot scroll further down, a scroll-state change adds one to
                    // page and requests that page, unless a request is pending or the last page
                    // was empty.
                    adapter.setLoadState(MonitoringAdapter.STATE_LOADING);
                    // Example: with pages 1 and 2 shown, reaching the bottom requests page 3.
                    page += 1;
                    loadData(page);
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging without checking loading. fillList clears the old rows once the
                // reply reports current page 1.
                page = 1;
                noMore = false;
                loadData(1);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int i) {
                // Uses position i directly as an index into entities. Only entries that carry a
                // MonitoringEntity open ChartActivity, and the entity is passed whole under "data"
                // as a Parcelable.
                if (entities.get(i).getMonitoringEntity() != null){
                    Intent intent = new Intent(getActivity(), ChartActivity.class);
                    intent.putExtra("data",(Parcelable) entities.get(i).getMonitoringEntity());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Builds one MonitoringEntity per device and appends it to entities. A reply for page 1 clears
     * the list first, so a refresh replaces the rows while later pages extend them.
     */
    private void fillList(MonitoringListBean bean){
        if (bean.getRepData().getPageInfo().getCurrentPage() == 1){
            entities.clear();
        }
        for (int i = 0;i<bean.getRepData().getDates().size();i++){
            MonitoringEntity entity = new MonitoringEntity();
            entity.setName(bean.getRepData().getDates().get(i).getName());
            // Every entry starts with abnormal set to 0.
            entity.setAbnormal(0);
            entity.setId(String.valueOf(bean.getRepData().getDates().get(i).getId()));
            // Device type "fm1" becomes FM1 with four air readings. Every other type becomes FM2,
            // which reuses the same four label and value slots for wind, rain and soil readings
            // and adds data5 as the wind value.
            if (bean.getRepData().getDates().get(i).getType().equals("fm1")){
                entity.setType("FM1");
                entity.setImg01(R.mipmap.temperature);
                entity.setImg02(R.mipmap.humidity);
                entity.setImg03(R.mipmap.lightintensity);
                entity.setImg04(R.mipmap.pressure);
                entity.setTemperature("\u6e29\u5ea6");
                entity.setHumidity("\u6e7f\u5ea6");
                entity.setLightIntensity("\u5149\u5f3a");
                entity.setPressure("\u6c14\u538b");
                entity.setTemperature_value(bean.getRepData().getDates().get(i).getData1());
                entity.setHumidity_value(bean.getRepData().getDates().get(i).getData2());
                entity.setLightIntensity_value(bean.getRepData().getDates().get(i).getData3());
                entity.setPressure_value(bean.getRepData().getDates().get(i).getData4());
            }else {
                entity.setType("FM2");
                entity.setImg01(R.mipmap.wind);
                entity.setImg02(R.mipmap.rainfall);
                entity.setImg03(R.mipmap.soiltemperature);
                entity.setImg04(R.mipmap.soilmoisture);
                entity.setTemperature("\u98ce\u529b");
                entity.setHumidity("\u964d\u96e8\u91cf");
                entity.setLightIntensity("\u571f\u58e4\u6e29\u5ea6");
                entity.setPressure("\u571f\u58e4\u6e7f\u5ea6");
                entity.setTemperature_value(bean.getRepData().getDates().get(i).getData1());
                entity.setHumidity_value(bean.getRepData().getDates().get(i).getData2());
                entity.setLightIntensity_value(bean.getRepData().getDates().get(i).getData3());
                entity.setPressure_value(bean.getRepData().getDates().get(i).getData4());
                // Concatenating with "" turns data5 into a string, so a null value becomes the
                // text "null".
                entity.setWind_value(""+bean.getRepData().getDates().get(i).getData5());
            }
            entity.setAddress(bean.getRepData().getDates().get(i).getAddress_info());
            // Every entry uses item type 1.
            MultipleItemEntity entity1 = new MultipleItemEntity(1);
            entity1.setMonitoringEntity(entity);
            entities.add(entity1);
        }
        // An empty page sets noMore and ends scroll paging. Any data resets the footer to
        // pull-to-load.
        if (bean.getRepData().getDates().size()>0){
            adapter.setLoadState(MonitoringAdapter.STATE_PULL_TO_LOAD);
        }else {
            noMore = true;
            adapter.setLoadState(MonitoringAdapter.STATE_NO_MORE);
        }
    }

    /**
     * Receives String events from RxBus. Only "refreshMonitoring" shows the spinner and reloads
     * from page 1.
     */
    @Subscribe
    public void onEvent(String s){
        if (s.equals("refreshMonitoring")){
            swipeRefreshLayout.setRefreshing(true);
            page = 1;
            noMore = false;
            loadData(page);
        }
    }

    @Override
    public void onDestroy() {
        // unbinder is set only in onCreateView, so a null value means there is no view and no
        // RxBus registration to undo.
        if (unbinder!=null){
            unbinder.unbind();
            RxBus.get().unregister(this);
        }
        super.onDestroy();
    }
}
