/*
 * Lists farming records page by page under three spinner filters (type, plot, time range) and
 * opens a detail screen for the tapped row. onCreate injects the FarmingModule presenter, then
 * fills the spinners, prepares the popup menu and sets up the list. initFilters also starts the
 * plot request and the first page request, and both are answered through ResultCallback fields
 * wrapped in ObserverBody. Every page request goes through loadFarmings. farmingCallback hands
 * successful pages to showFarmings, which replaces or appends rows. currentPage, loading and
 * noMore are shared by the scroll listener, the refresh paths, the spinners and the callback.
 */
package com.example.administrator.teagarden.activity.index.home.farming;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.activity.index.home.farming.component.DaggerFarmingComponent;
import com.example.administrator.teagarden.activity.index.home.farming.component.FarmingModule;
import com.example.administrator.teagarden.api.callback.ResultCallback;
import com.example.administrator.teagarden.rx.ObserverBody;
import com.example.administrator.teagarden.base.BaseActivity;
import com.example.administrator.teagarden.entity.bean.FarmBean;
import com.example.administrator.teagarden.entity.bean.FieldBean;
import com.example.administrator.teagarden.entity.multiItemEntity.MultipleItemEntity;
import com.example.administrator.teagarden.util.IntentNavigator;
import com.example.administrator.teagarden.util.TeaTextUtils;
import com.example.administrator.teagarden.util.ToastUtils;
import com.example.administrator.teagarden.view.adapter.FarmingAdapter;
import com.example.administrator.teagarden.view.dialog.FourItemBubble;
import com.hwangjr.rxbus.annotation.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.angmarch.views.NiceSpinner;

public class FarmingActivity extends BaseActivity {

    /**
     * Injected in onCreate before initFilters, which calls it straight away, so injection must
     * stay ahead of the three init calls.
     */
    @Inject FarmingModule presenter;

    @BindView(R.id.faming_spinner) NiceSpinner spinner;
    @BindView(R.id.faming_spinner2) NiceSpinner spinner2;
    @BindView(R.id.faming_spinner3) NiceSpinner spinner3;
    @BindView(R.id.farming_recyclerView) RecyclerView farming_recyclerView;
    @BindView(R.id.faming_more_iv) ImageView faming_more_iv;
    @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout swipeRefreshLayout;

    FourItemBubble morePopup;
    private List<MultipleItemEntity> farmingItems = new ArrayList<>();
    /**
     * Parallel lists: the type spinner's position indexes typeCodes and the plot spinner's
     * position indexes plotIds. Each code list must stay aligned with the labels shown at the same
     * position.
     */
    private List<String> timeRangeNames, plotNames, typeCodes, plotIds;
    FarmingAdapter adapter;

    /**
     * Filter values sent with every page request. They stay empty until a spinner selection sets
     * them.
     */
    private String typeFilter = "";
    private String plotFilter = "";
    private String timeFilter = "";

    /**
     * Page number of the most recent request. The scroll listener raises it before asking, and the
     * failure paths lower it back.
     */
    private int currentPage = 1;
    /**
     * True while a page request is pending. Only the scroll listener checks it before sending.
     */
    private boolean loading = false;
    /**
     * Set once a page comes back empty. It stops scroll loading until a refresh, a filter change
     * or the finish event resets it.
     */
    private boolean noMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_farming);
        ButterKnife.bind(this);

        DaggerFarmingComponent.builder()
                .farmingModule(new FarmingModule(this))
                .build()
                .injectFarmingActivity(this);

        swipeRefreshLayout.setColorSchemeResources(R.color.green_e);

        // initFilters runs before initRecyclerView, so the first page request is already sent when
        // adapter is created. The callbacks rely on adapter being set by the time a reply arrives.
        initFilters();
        initMorePopup();
        initRecyclerView();
    }

    /**
     * RxBus接收事件，接收到finish指令后重新加载第一页
     *
     * @param tag 事件标签
     */
    @Subscribe
    public void onEvent(String tag) {
        // Any other tag is ignored. The "finish" tag resets paging and reloads page 1 with the
        // current filters, showing the refresh indicator until the reply.
        if(tag.equals("finish")){
            swipeRefreshLayout.setRefreshing(true);
            currentPage = 1;
            noMore = false;
            loadFarmings(currentPage);
        }
    }

    /**
     * 初始化更多菜单弹出框
     */
    public void initMorePopup() {
        // The bubble is anchored to the more icon. It is shown and dismissed from onClick and
        // onPopupItemClick.
        morePopup = (FourItemBubble) new FourItemBubble(this).anchorTo(faming_more_iv);
        morePopup.setItemClickListener(this::onPopupItemClick);
    }

    private void onPopupItemClick(TextView tv) {
        // Each of the four bubble items opens one activity and dismisses the popup. Other ids do
        // nothing.
        switch (tv.getId()) {
            case R.id.bubble_item:
                IntentNavigator.getInstance().startActivity(FarmingActivity.this, AddPlantActivity.class);
                morePopup.dismiss();
                break;
            case R.id.bubble_item2:
                IntentNavigator.getInstance().startActivity(FarmingActivity.this, FertilizerActivity.class);
                morePopup.dismiss();
                break;
            case R.id.bubble_item3:
                IntentNavigator.getInstance().startActivity(FarmingActivity.this, UavActivity.class);
                morePopup.dismiss();
                break;
            case R.id.bubble_item4:
                IntentNavigator.getInstance().startActivity(FarmingActivity.this, PickActivity.class);
                morePopup.dismiss();
                break;
        }
    }

    /**
     * 加载筛选器
     */
    public void initFilters() {
        // The code lists are read alongside the label lists so that a spinner position can be
        // turned into the value sent to the server.
        typeCodes = presenter.getTypeCodeList();
        plotIds = presenter.getBlankList();
        plotNames = presenter.getPlotList();
        timeRangeNames = presenter.getTimeRangeList();
        spinner.attachDataSource(presenter.getTypeList());
        spinner.setTextColor(getResources().getColor(R.color.black_c));
        spinner.setTextSize(13);

        // spinner2 shows plotNames itself, the same list plotCallback later appends to. spinner
        // gets a separate type-label list from the presenter.
        spinner2.attachDataSource(plotNames);
        spinner2.setTextColor(getResources().getColor(R.color.black_c));
        spinner2.setTextSize(13);

        spinner3.attachDataSource(timeRangeNames);
        spinner3.setTextColor(getResources().getColor(R.color.black_c));
        spinner3.setTextSize(13);

        spinner.setOnItemSelectedListener(new SpinnerSelectionListener());
        spinner2.setOnItemSelectedListener(new SpinnerSelectionListener());
        spinner3.setOnItemSelectedListener(new SpinnerSelectionListener());

        // The plot request and the first page request run side by side, and the page request does
        // not wait for plot names.
        presenter.loadFields(new ObserverBody<>(this, plotCallback));
        swipeRefreshLayout.setRefreshing(true);
        loadFarmings(1);
    }

    /**
     * 获取地块
     */
    ResultCallback<FieldBean> plotCallback = new ResultCallback<FieldBean>() {
        @Override
        public void onError(Throwable ex) {
            ToastUtils.showLong(FarmingActivity.this, getResources().getString(R.string.text_request_fail));
        }
        @Override
        public void onSuccess(FieldBean plotBean) {
            if (plotBean.getCode().equals("200")) {
                // Names and ids are appended in the same order, so position n in plotNames and in
                // plotIds describes the same plot. plot_id is turned into a string with + "".
                for(int i = 0; i < plotBean.getRepData().getPlotMcVos().size(); i++){
                    plotNames.add(plotBean.getRepData().getPlotMcVos().get(i).getPlot_name());
                    plotIds.add(plotBean.getRepData().getPlotMcVos().get(i).getPlot_id()+"");
                }
            } else {
                ToastUtils.showLong(FarmingActivity.this, plotBean.getMsg());
            }
        }
    };

    /**
     * 加载页面内容
     * @param page 页码
     */
    private void loadFarmings(int page){
        loading = true;
        // The filters are read at call time, so a spinner must update its filter field before
        // calling this.
        presenter.loadFarms(new ObserverBody<>(this, farmingCallback), typeFilter, plotFilter, timeFilter, page);
    }

    /**
     * 获取页面内容
     */
    ResultCallback<FarmBean> farmingCallback = new ResultCallback<FarmBean>() {
        @Override
        public void onError(Throwable ex) {
            // On failure the page counter steps back so the next scroll retries the same page. For
            // example, a failed page 3 leaves currentPage at 2, and the next bottom scroll asks
            // for 3 again. Page 1 is never lowered.
            loading = false;
            swipeRefreshLayout.setRefreshing(false);
            adapter.setLoadingState(FarmingAdapter.STATE_PULL_TO_LOAD);
            if (currentPage > 1) currentPage--;
            ToastUtils.showLong(FarmingActivity.this, getResources().getString(R.string.text_request_fail));
        }
        @Override
        public void onSuccess(FarmBean farmBean) {
            loading = false;
            // Success is the string code "200". Any other code is handled like a failure for
            // paging and shows the server message.
            if (farmBean.getCode().equals("200")) {
                showFarmings(farmBean);
            } else {
                adapter.setLoadingState(FarmingAdapter.STATE_PULL_TO_LOAD);
                if (currentPage > 1) currentPage--;
                ToastUtils.showLong(FarmingActivity.this, farmBean.getMsg());
            }
            swipeRefreshLayout.setRefreshing(false);
        }
    };

    class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Any selection restarts paging at page 1 and clears noMore, so further pages can load
            // again.
            currentPage = 1;
            noMore = false;
            switch (parent.getId()) {
                case R.id.faming_spinner:
                    // The selected code goes through TeaTextUtils.clearAllFilter before it becomes
                    // the filter value.
                    typeFilter = TeaTextUtils.clearAllFilter(typeCodes.get(position));
                    swipeRefreshLayout.setRefreshing(true);
                    loadFarmings(currentPage);
                    break;
                case R.id.faming_spinner2:
                    plotFilter = TeaTextUtils.clearAllFilter(plotIds.get(position));
                    swipeRefreshLayout.setRefreshing(true);
                    loadFarmings(currentPage);
                    break;
                case R.id.faming_spinner3:
                    // The time filter is the label text itself, passed through clearAllFilter and
                    // then stripRecentDay before the request.
                    timeFilter = TeaTextUtils.clearAllFilter(timeRangeNames.get(position));
                    swipeRefreshLayout.setRefreshing(true);
                    timeFilter = TeaTextUtils.stripRecentDay(timeFilter);
                    loadFarmings(currentPage);
                    break;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    @OnClick({R.id.farming_break, R.id.farming_more, R.id.farming_linearLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.farming_break:
                finish();
                break;
            case R.id.farming_more:
                morePopup.show();
                break;
            case R.id.farming_linearLayout:
                morePopup.dismiss();
                break;
            default:
                break;
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        farming_recyclerView.setLayoutManager(layoutManager);

        // The adapter wraps farmingItems directly, so changes made in showFarmings are what it
        // renders and what onItemClick reads by position.
        adapter = new FarmingAdapter(this, farmingItems);
        farming_recyclerView.setAdapter(adapter);

        // The empty layout appears while farmingItems has no rows.
        adapter.setEmptyView(R.layout.nodate_layout, farming_recyclerView);

        swipeRefreshLayout.setOnRefreshListener(this::onRefresh);

        farming_recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // canScrollVertically(1) is false once the list cannot move further down. A
                // scroll-state change at that point increments currentPage and requests another
                // page, unless a request is pending or the last page was empty.
                if (!farming_recyclerView.canScrollVertically(1) && !loading && !noMore) {
                    adapter.setLoadingState(FarmingAdapter.STATE_LOADING);
                    currentPage++;
                    loadFarmings(currentPage);
                }
            }
        });

        adapter.setOnItemClickListener(this::onItemClick);
    }

    /**
     * 刷新
     */
    private void onRefresh() {
        // Resets paging state before loading, so a list that had reached its last page can load
        // further pages again.
        currentPage = 1;
        noMore = false;
        loadFarmings(currentPage);
    }

    /**
     * 项目点击
     */
    @SuppressWarnings("ConstantConditions")
    private void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Dispatches on the row's type-name string. Each of the four known names opens its own
        // detail activity with the row id under the key "id", which AddPlantItemActivity reads.
        // Any other name does nothing.
        switch (farmingItems.get(position).getFarmingEntity().getType_name()){
            case "种植":
                Intent intent = new Intent(this, AddPlantItemActivity.class);
                intent.putExtra("id", farmingItems.get(position).getFarmingEntity().getId());
                startActivity(intent);
                break;
            case "施肥":
                Intent intent2 = new Intent(this, FertilizerItemActivity.class);
                intent2.putExtra("id", farmingItems.get(position).getFarmingEntity().getId());
                startActivity(intent2);
                break;
            case "植保":
                Intent intent3 = new Intent(this, UavItemActivity.class);
                intent3.putExtra("id", farmingItems.get(position).getFarmingEntity().getId());
                startActivity(intent3);
                break;
            case "采摘":
                Intent intent4 = new Intent(this, PickItemActivity.class);
                intent4.putExtra("id", farmingItems.get(position).getFarmingEntity().getId());
                startActivity(intent4);
                break;
        }

    }

    private void showFarmings(FarmBean farmBean) {
        // The server-reported page number, not currentPage, decides whether the list is cleared
        // first. A reply for page 1 replaces all rows, and later pages are appended.
        if(farmBean.getRepData().getPageQuery().getCurrentPage() == 1){
            farmingItems.clear();
        }
        for(int i = 0; i < farmBean.getRepData().getPageQuery().getData().size(); i++){
            MultipleItemEntity multipleItemEntity = new MultipleItemEntity(1);
            multipleItemEntity.setFarmingEntity(farmBean.getRepData().getPageQuery().getData().get(i));
            farmingItems.add(multipleItemEntity);
        }
        // An empty page marks the end: noMore stops scroll loading and the adapter shows its
        // no-more state. A non-empty page returns the footer to pull-to-load.
        if(farmBean.getRepData().getPageQuery().getData().size() > 0){
            adapter.setLoadingState(FarmingAdapter.STATE_PULL_TO_LOAD);
        } else {
            noMore = true;
            adapter.setLoadingState(FarmingAdapter.STATE_NO_MORE);
        }
    }
}
