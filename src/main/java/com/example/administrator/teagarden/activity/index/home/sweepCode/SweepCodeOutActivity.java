/*
 * Shows a paged list of stock-out records that can be filtered by three dropdowns: plot, variety
 * and time range. onCreate binds the views and injects the SweepCodeModel. setupViews then fills
 * the dropdowns and starts the first load, and setupRecyclerView wires up bottom scrolling,
 * pull-to-refresh and item taps. Every request goes through loadPage with the current plotId,
 * varietyId and timeFilter, and warehousingCallback passes successful answers to showRecords,
 * which replaces or extends entities. The scroll listener, the filter listener, reload and the
 * callbacks share pageNumber, loading and noMore to decide when another page may be asked for.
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
import com.example.administrator.teagarden.activity.index.home.sweepCode.component.DaggerSweepCodeComponent;
import com.example.administrator.teagarden.activity.index.home.sweepCode.component.SweepCodeModel;
import com.example.administrator.teagarden.api.callback.ResultCallback;
import com.example.administrator.teagarden.rx.ObserverBody;
import com.example.administrator.teagarden.base.BaseActivity;
import com.example.administrator.teagarden.entity.bean.FieldBean;
import com.example.administrator.teagarden.entity.bean.SweepCodeMoreBean;
import com.example.administrator.teagarden.entity.bean.TeaVarietiesBean;
import com.example.administrator.teagarden.entity.bean.WarehousingBean;
import com.example.administrator.teagarden.entity.multiItemEntity.MultipleItemEntity;
import com.example.administrator.teagarden.util.DateUtils;
import com.example.administrator.teagarden.util.TeaTextUtils;
import com.example.administrator.teagarden.util.ToastUtils;
import com.example.administrator.teagarden.view.adapter.RecordListAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.angmarch.views.NiceSpinner;

public class SweepCodeOutActivity extends BaseActivity {

    @BindView(R.id.sweepcode_out_spinner)
    NiceSpinner spinner;
    @BindView(R.id.sweepcode_out_spinner2)
    NiceSpinner spinner2;
    @BindView(R.id.sweepcode_out_spinner3)
    NiceSpinner spinner3;

    @BindView(R.id.sweepcode_out_recyclerView)
    RecyclerView sweepcode_more_recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Inject
    SweepCodeModel component;
    /**
     * Both lists come from the model, are attached to the spinners and are later appended to by
     * plotCallback and varietyCallback.
     */
    private List<String> plotNames;  // 地块
    private List<String> varietyNames;   // 品种
    private List<String> timeRangeNames;
    /**
     * Runs parallel to plotNames. Index 0 is the empty id, and each loaded plot adds its id at the
     * same index as its name, so positions line up only while getFarmList returns exactly one
     * entry ahead of the loaded plots.
     */
    private List<String> plotIds;   // 地块id
    /**
     * Backs the adapter directly; showRecords clears it or appends to it in place.
     */
    private List<MultipleItemEntity> entities = new ArrayList<>();

    /**
     * The three filters start empty and change only on spinner selection; loadPage sends all three
     * with every request.
     */
    private String plotId = "";
    private String varietyId = "";
    private String timeFilter = "";

    /**
     * Last page shown; the next bottom scroll asks for the one after it. Reset to 1 on refresh and
     * on every filter change.
     */
    private int pageNumber = 1;
    /**
     * loading is true from loadPage until either callback clears it, and it blocks only the
     * bottom-scroll request. noMore is set by an empty page and cleared by reload and by filter
     * changes.
     */
    private boolean loading = false;
    private boolean noMore = false;

    RecordListAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: setupViews needs both the bound views and the injected component, so
        // binding and injection must come first.
        setContentView(R.layout.activity_sweep_code_out);
        ButterKnife.bind(this);
        DaggerSweepCodeComponent.builder().build().inject(this);
        setupViews();
        setupRecyclerView();
    }

    @OnClick({R.id.sweepcode_out_break})
    public void onClick(View view) {
        if (view.getId() == R.id.sweepcode_out_break) {
            finish();
        }
    }

    public void setupViews() {
        // Seeded with the empty id so that position 0 of the plot spinner maps to no plot id.
        plotIds = new ArrayList<>();
        plotIds.add("");
        plotNames = component.getFarmList();
        varietyNames = component.getVarietyList();
        timeRangeNames = component.getTimeList();

        // These answer after the lists are attached below; their callbacks append to the same list
        // objects.
        component.loadFarms(new ObserverBody<>(this, plotCallback));
        component.loadVarieties(new ObserverBody<>(this, varietyCallback));

        spinner.attachDataSource(plotNames);
        spinner.setTextColor(getResources().getColor(R.color.black_c));
        spinner.setTextSize(13);

        spinner2.attachDataSource(varietyNames);
        spinner2.setTextColor(getResources().getColor(R.color.black_c));
        spinner2.setTextSize(13);

        spinner3.attachDataSource(timeRangeNames);
        spinner3.setTextColor(getResources().getColor(R.color.black_c));
        spinner3.setTextSize(13);

        // One listener class serves all three spinners and tells them apart by the parent view id.
        spinner.setOnItemSelectedListener(new SpinnerItemSelectedListener());
        spinner2.setOnItemSelectedListener(new SpinnerItemSelectedListener());
        spinner3.setOnItemSelectedListener(new SpinnerItemSelectedListener());

        swipeRefreshLayout.setColorSchemeResources(R.color.green_e);
        // The indicator stays on until warehousingCallback answers.
        swipeRefreshLayout.setRefreshing(true);
        loadPage(1);
    }

    private void loadPage(int page) {
        // The requested page number is not stored here; pageNumber moves only when showRecords
        // reads the server's currentPage.
        loading = true;
        component.loadStockRecords(new ObserverBody(this, warehousingCallback), plotId, varietyId, timeFilter, page);
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        sweepcode_more_recyclerView.setLayoutManager(layoutManager);
        adapter = new RecordListAdapter(this, entities);
        sweepcode_more_recyclerView.setAdapter(adapter);
        // Shown by the adapter whenever entities is empty.
        adapter.setEmptyView(R.layout.nodate_layout, sweepcode_more_recyclerView);

        sweepcode_more_recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Settling at the bottom requests the next page unless a load is pending or an
                // empty page has ended the list; pageNumber advances only when that page has rows.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !loading && !noMore
                        && !sweepcode_more_recyclerView.canScrollVertically(1)) {
                    // 滑到底部，加载下一页
                    adapter.setFooterState(RecordListAdapter.STATE_LOADING);
                    loadPage(pageNumber + 1);
                }
            }
        });

        // Entities are not cleared here; showRecords clears them when the page-1 answer arrives,
        // so the old rows stay visible until then.
        swipeRefreshLayout.setOnRefreshListener(() -> reload());
        // 设置item点击事件
        adapter.setOnItemClickListener((adapter, view, position) -> SweepCodeOutActivity.this.onItemClick(adapter, view, position));

    }

    /** 刷新 */
    private void reload() {
        // The same reset as a filter change: paging restarts and the end-of-list flag is lifted.
        pageNumber = 1;
        noMore = false;
        loadPage(1);
    }

    /** item点击，打开详情 */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, RecordDetailsActivity.class); //去详情页
        // entities is indexed by the adapter position. The bean travels under the key "entity", so
        // SweepCodeMoreBean has to be Serializable or Parcelable for this putExtra call to
        // compile.
        intent.putExtra("entity", entities.get(position).getSweepCodeMoreBean());
        startActivity(intent);
    }


    /** 显示记录 */
    private void showRecords(WarehousingBean warehousing) {
        // Whether to replace or append depends on the currentPage the server reports, not on the
        // page that was asked for. A page-1 answer replaces every row; any other page adds to the
        // end.
        if (warehousing.getRepData().getPageQuery().getCurrentPage() == 1) {
            entities.clear();
        }
        // Each server row is flattened into a SweepCodeMoreBean. Varieties become "breed -
        // sub-breed", the stock-out time goes through DateUtils.formatTimestamp, and the address
        // and town are joined with no separator.
        for (int i = 0; i < warehousing.getRepData().getPageQuery().getData().size(); i++) {
            SweepCodeMoreBean sweepCodeMoreBean = new SweepCodeMoreBean();

            sweepCodeMoreBean.setName(warehousing.getRepData().getPageQuery().getData().get(i).getPlot_name());
            sweepCodeMoreBean.setVarieties(warehousing.getRepData().getPageQuery().getData().get(i).getQrcode_breed()
                    + " - " + warehousing.getRepData().getPageQuery().getData().get(i).getQrcode_sbreed());
            sweepCodeMoreBean.setTime(DateUtils.formatTimestamp(
                    Long.valueOf(warehousing.getRepData().getPageQuery().getData().get(i).getOstock_time())));
            sweepCodeMoreBean.setAddress(warehousing.getRepData().getPageQuery().getData().get(i).getAddress() + ""
                    + warehousing.getRepData().getPageQuery().getData().get(i).getAddress_town());
            sweepCodeMoreBean.setTeaname(warehousing.getRepData().getPageQuery().getData().get(i).getGarden_name()); // 茶园
            sweepCodeMoreBean.setWeight(warehousing.getRepData().getPageQuery().getData().get(i).getQrcode_weight());
            sweepCodeMoreBean.setQuality(warehousing.getRepData().getPageQuery().getData().get(i).getPlant_quality() + "");
            sweepCodeMoreBean.setTechno(warehousing.getRepData().getPageQuery().getData().get(i).getQrcode_craftlevel());
            sweepCodeMoreBean.setStaff(warehousing.getRepData().getPageQuery().getData().get(i).getOstock_owner());
            MultipleItemEntity entity = new MultipleItemEntity(1);
            entity.setSweepCodeMoreBean(sweepCodeMoreBean);
            entities.add(entity);
        }
        // Example: page 3 with 10 rows sets pageNumber to 3, so the next bottom scroll asks for
        // page 4. An empty page 4 sets noMore and the "no more" footer, and pageNumber stays at 3.
        if (warehousing.getRepData().getPageQuery().getData().size() > 0) {
            pageNumber = warehousing.getRepData().getPageQuery().getCurrentPage();
            adapter.setFooterState(RecordListAdapter.STATE_PULL_LOAD);
        } else {
            noMore = true;
            adapter.setFooterState(RecordListAdapter.STATE_NO_MORE);
        }
    }


    /**
     * Each selection resets paging and reloads page 1 with the updated filter, while the other two
     * filters keep their values.
     */
    class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // 筛选条件改变，从第一页重新请求
            pageNumber = 1;
            noMore = false;

            switch (parent.getId()) {
                case R.id.sweepcode_out_spinner:
                    // The plot filter uses the id at the same position in plotIds. The variety and
                    // time filters use the shown text itself; all of them are passed through
                    // clearAllFilter.
                    plotId = TeaTextUtils.clearAllFilter(plotIds.get(position));
                    swipeRefreshLayout.setRefreshing(true);
                    loadPage(pageNumber);
                    break;
                case R.id.sweepcode_out_spinner2:
                    varietyId = TeaTextUtils.clearAllFilter(varietyNames.get(position));
                    swipeRefreshLayout.setRefreshing(true);
                    loadPage(pageNumber);
                    break;
                case R.id.sweepcode_out_spinner3:
                    timeFilter = TeaTextUtils.clearAllFilter(timeRangeNames.get(position));
                    // Only the time value is also passed through stripRecentDay before it is sent.
                    timeFilter = TeaTextUtils.stripRecentDay(timeFilter);
                    swipeRefreshLayout.setRefreshing(true);
                    loadPage(pageNumber);
                    break;

            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) { }
    }
    /** 地块 */
    ResultCallback<FieldBean> plotCallback = new ResultCallback<FieldBean>() {
        @Override
        public void onSuccess(FieldBean fieldBean) {
            // Success means the code string "200". Any other code shows the server's message and
            // leaves the lists as they are.
            if (fieldBean.getCode().equals("200")) {
                for (int i = 0; i < fieldBean.getRepData().getPlotMcVos().size(); i++) {
                    plotNames.add(fieldBean.getRepData().getPlotMcVos().get(i).getPlot_name());
                    // The id is added in the same step as the name, which keeps plotIds aligned
                    // with plotNames.
                    plotIds.add(fieldBean.getRepData().getPlotMcVos().get(i).getPlot_id() + "");
                }
            }
            else {
                ToastUtils.showLong(SweepCodeOutActivity.this, fieldBean.getMsg());
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.showLong(SweepCodeOutActivity.this, getResources().getString(R.string.text_request_fail));
        }
    };

    /** 品种 */
    ResultCallback<TeaVarietiesBean> varietyCallback = new ResultCallback<TeaVarietiesBean>() {
        @Override
        public void onSuccess(TeaVarietiesBean teaVarietiesBean) {
            if (teaVarietiesBean.getCode().equals("200")) {
                for (int i = 0; i < teaVarietiesBean.getRepData().getPlants().size(); i++) {
                    // Only names are kept for varieties, so the variety filter later sends the
                    // cleaned name rather than an id.
                    varietyNames.add(teaVarietiesBean.getRepData().getPlants().get(i).getName());
                }
            } else {
                ToastUtils.showLong(SweepCodeOutActivity.this, teaVarietiesBean.getMsg());
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.showLong(SweepCodeOutActivity.this, getResources().getString(R.string.text_request_fail));
        }
    };

    /** 记录列表 */
    ResultCallback<WarehousingBean> warehousingCallback = new ResultCallback<WarehousingBean>() {
        @Override
        public void onSuccess(WarehousingBean warehousingBean) {
            // Cleared before the code check, so later bottom scrolls can request again even after
            // a non-200 answer.
            loading = false;
            if (warehousingBean.getCode().equals("200")) {
                showRecords(warehousingBean);
            }  else {
                // pageNumber and noMore are left alone, so the next bottom scroll asks for the
                // same page again.
                adapter.setFooterState(RecordListAdapter.STATE_PULL_LOAD);
                ToastUtils.showLong(SweepCodeOutActivity.this, warehousingBean.getMsg());
            }
            // The pull-to-refresh indicator is hidden on both success branches.
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onError(Throwable e) {
            // Mirrors the non-200 branch: the load is unblocked, the footer is reset and a generic
            // failure message is shown.
            loading = false;
            swipeRefreshLayout.setRefreshing(false);
            adapter.setFooterState(RecordListAdapter.STATE_PULL_LOAD);
            ToastUtils.showLong(SweepCodeOutActivity.this, getResources().getString(R.string.text_request_fail));
        }
    };



}
