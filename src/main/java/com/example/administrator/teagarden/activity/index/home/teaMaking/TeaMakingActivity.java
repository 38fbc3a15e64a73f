/*
 * Shows a paged, filterable list of tea processing records, with pull-to-refresh and loading on
 * scroll. onCreate binds views and injects the presenter, then fills three spinners and requests
 * page 1. It also asks for craft levels and varieties, whose names are appended to the spinner
 * lists. plotId, breedId, stockTime and page are shared state: each spinner change, refresh or
 * "finish" event resets page to 1 and calls loadPage with the current filters. craftCallback
 * renders results into items, and loadingMore and hasMore decide whether scrolling may start
 * another load.
 */
package com.example.administrator.teagarden.activity.index.home.teaMaking;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.api.callback.ResultCallback;
import com.example.administrator.teagarden.activity.index.home.teaMaking.di.TeaMakingComponentImpl;
import com.example.administrator.teagarden.activity.index.home.teaMaking.di.TeaMakingPresenter;
import com.example.administrator.teagarden.base.BaseActivity;
import com.example.administrator.teagarden.entity.TeaMakingEntity;
import com.example.administrator.teagarden.entity.bean.TeaMakingBean;
import com.example.administrator.teagarden.entity.bean.TeaVarietiesBean;
import com.example.administrator.teagarden.entity.bean.TechnoBean;
import com.example.administrator.teagarden.entity.multiItemEntity.MultipleItemEntity;
import com.example.administrator.teagarden.rx.ObserverBody;
import com.example.administrator.teagarden.util.DateUtils;
import com.example.administrator.teagarden.util.IntentNavigator;
import com.example.administrator.teagarden.util.TeaTextUtils;
import com.example.administrator.teagarden.util.ToastUtils;
import com.example.administrator.teagarden.view.adapter.TeaMakingAdapter;
import com.hwangjr.rxbus.annotation.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.angmarch.views.NiceSpinner;

public class TeaMakingActivity extends BaseActivity{
    /**
     * The selection listener maps spinner to plotId, spinner2 to breedId and spinner3 to
     * stockTime.
     */
    @BindView(R.id.teamaking_spinner)
    NiceSpinner spinner;
    @BindView(R.id.teamaking_spinner2)
    NiceSpinner spinner2;
    @BindView(R.id.teamaking_spinner3)
    NiceSpinner spinner3;
    @BindView(R.id.teamaking_recyclerView)
    RecyclerView teamaking_recyclerView;
    @BindView(R.id.teamaking_more_iv)
    ImageView teamaking_more_iv;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * techniqueCallback appends to varietyNames and varietyCallback appends to timeNames, and the
     * selection listener reads these lists by position, so each list must stay in the order its
     * spinner shows.
     */
    List<String> farmNames;
    List<String> varietyNames;
    List<String> timeNames;

    @Inject
    TeaMakingPresenter model;

    /**
     * Passed to the adapter when it is built. renderCrafts clears it and appends to it, and
     * onItemClick reads it by position.
     */
    private  List<MultipleItemEntity> items = new ArrayList<>();
    TeaMakingAdapter adapter;
    /**
     * Filters sent with every page request; they stay empty strings until a spinner selection sets
     * them.
     */
    String plotId = "";
    String breedId = "";
    String stockTime = "";
    /**
     * page is 1-based. loadingMore is true while a scroll-triggered request is pending. hasMore
     * turns false once a page comes back with no records.
     */
    int page = 1;
    boolean loadingMore = false;
    boolean hasMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tea_making);
        ButterKnife.bind(this);
        // Views must be bound first and the presenter injected before initViews runs, because
        // initViews reads option lists from model and configures the bound spinners.
        TeaMakingComponentImpl.builder().
                build().inject(this);
        initViews();
        initRecyclerView();
        // Issued after initViews has created the option lists, because both callbacks append to
        // those lists.
        model.loadCraftLevels(new ObserverBody(this,techniqueCallback));
        model.loadVarieties(new ObserverBody(this,varietyCallback));
    }

    @Subscribe
    public void onEvent(String message){
        // Any posted String equal to "finish" reloads page 1 and shows the refresh indicator;
        // other messages are ignored.
        if(message.equals("finish")){
            swipeRefreshLayout.setRefreshing(true);
            page = 1;
            loadPage(page);
        }
    }

    @OnClick({R.id.teamaking_break,R.id.teamaking_more_iv})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.teamaking_more_iv:
                IntentNavigator.getInstance().startActivity(this,TechnologyActivity.class);
                 break;
            case R.id.teamaking_break:
                finish();
                break;
        }
    }

    private void initViews(){
        swipeRefreshLayout.setColorSchemeResources(R.color.green_e);
        // Shows the indicator for the first load, which starts at the end of this method;
        // craftCallback hides it when the reply arrives.
        swipeRefreshLayout.setRefreshing(true);
        //初始化Spinner
        farmNames = model.getTimeOptions();
        varietyNames = model.getLevelOptions();
        timeNames = model.getVarietyOptions();
        spinner.attachDataSource(farmNames);
        spinner.setTextColor(getResources().getColor(R.color.black_c));
        spinner.setTextSize(13);
        spinner2.attachDataSource(varietyNames);
        spinner2.setTextColor(getResources().getColor(R.color.black_c));
        spinner2.setTextSize(13);
        spinner3.attachDataSource(timeNames);
        spinner3.setTextColor(getResources().getColor(R.color.black_c));
        spinner3.setTextSize(13);
        // One listener class serves all three spinners and tells them apart by view id.
        spinner.setOnItemSelectedListener(new SpinnerSelectionListener());
        spinner2.setOnItemSelectedListener(new SpinnerSelectionListener());
        spinner3.setOnItemSelectedListener(new SpinnerSelectionListener());
        // Requests page 1 with the filters still empty.
        loadPage(page);

    }

    private void initRecyclerView(){
        LinearLayoutManager manager = new LinearLayoutManager(this);
        teamaking_recyclerView.setLayoutManager(manager);
        adapter = new TeaMakingAdapter(this,items);
        teamaking_recyclerView.setAdapter(adapter);
        // Pull-to-refresh starts again from page 1 with the current filters.
        swipeRefreshLayout.setOnRefreshListener(()->reload());
        // The adapter shows this layout while there are no rows.
        adapter.setEmptyView(R.layout.nodate_layout,teamaking_recyclerView);
        teamaking_recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Runs when scrolling comes to rest while the list cannot move further down, no
                // page is loading and more data may exist. It advances page and requests that page.
                if(newState == RecyclerView.SCROLL_STATE_IDLE && !loadingMore && hasMore
                        && !teamaking_recyclerView.canScrollVertically(1)){
                    // Set before the request so later idle events cannot start a second load;
                    // craftCallback clears it on success or failure.
                    loadingMore = true;
                    adapter.setFooterState(TeaMakingAdapter.STATE_LOADING);
                    // page is advanced before the reply arrives. onError steps it back so that the
                    // same page is requested again on the next scroll.
                    page++;
                    loadPage(page);
                }
            }
        });
        adapter.setOnItemClickListener((a,v,p)->onItemClick(a,v,p));
    }

    private void reload(){
        page = 1;
        loadPage(1);
    }

    /**
     * Uses p as an index into items and passes the chosen record's entity to the details screen
     * under the "entity" key.
     */
    private void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter quickAdapter, View v, int p){
        Intent intent = new Intent(this,TechnologyDetailsActivity.class);
        intent.putExtra("entity",items.get(p).getTeaMakingEntity());
        startActivity(intent);
    }

    private void loadPage(int page){
        // Passes the filters in the order stockTime, breedId, plotId, followed by the page number;
        // every load path goes through here.
        model.loadTeaMakings(new ObserverBody(this,craftCallback),stockTime,breedId,plotId,page);
    }
    //加工工艺列表加载完成回调
    ResultCallback<TeaMakingBean> craftCallback = new ResultCallback<TeaMakingBean>() {
        @Override
        public void onSuccess(TeaMakingBean model) {
            // Code "200" means success. Any other code leaves items unchanged, resets the footer
            // and shows the server message. Both paths clear loadingMore and hide the refresh
            // indicator.
            if(model.getCode().equals("200")){
                renderCrafts(model);
            }else{
                adapter.setFooterState(TeaMakingAdapter.STATE_PULL_LOAD);
                ToastUtils.showLong(TeaMakingActivity.this,model.getMsg());
            }
            loadingMore = false;
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onError(Throwable e) {
            loadingMore = false;
            // Undoes the scroll listener's increment so the failed page is retried; a failed page
            // 1 stays at 1.
            if (page > 1) {
                page--;
            }
            swipeRefreshLayout.setRefreshing(false);
            adapter.setFooterState(TeaMakingAdapter.STATE_PULL_LOAD);
            ToastUtils.showLong(TeaMakingActivity.this,getResources().getString(R.string.text_request_fail));
        }
    };
    private void renderCrafts(TeaMakingBean model){
        // The page number is read from the response, not from the page field. A first page
        // replaces the list and turns loading on scroll back on; later pages are appended.
        if(model.getRepData().getPageInfo().getCurrentPage() == 1) {
            items.clear();
            hasMore = true;
        }
        for(int i = 0;i<model.getRepData().getCraftVos().size();i++){
            TeaMakingEntity teaMakingEntity = new TeaMakingEntity();
            // The first image becomes the thumbnail; a record without images gets no image path.
            if(model.getRepData().getCraftVos().get(i).getCraftImgVos().size()>0)
                teaMakingEntity.setImgpath(model.getRepData().getCraftVos().get(i).getCraftImgVos().get(0).getCraftimg_url());
            teaMakingEntity.setTitle("[" + model.getRepData().getCraftVos().get(i).getPlant_varieties() +
                    " - "+model.getRepData().getCraftVos().get(i).getPlant_classify()+"]");
            teaMakingEntity.setTeagrade(model.getRepData().getCraftVos().get(i).getCraft_grade());
            teaMakingEntity.setType(model.getRepData().getCraftVos().get(i).getCraft_jtype());//加工类型
            teaMakingEntity.setTime(DateUtils.formatTimestamp(Long.valueOf(model.getRepData().getCraftVos().get(i).getCraft_stime())));//加工时间
            teaMakingEntity.setState(model.getRepData().getCraftVos().get(i).getCraft_status());//加工状态
            teaMakingEntity.setField(model.getRepData().getCraftVos().get(i).getPlot_name());
            teaMakingEntity.setOwner(model.getRepData().getCraftVos().get(i).getCraft_owner());
            teaMakingEntity.setCraft_id(model.getRepData().getCraftVos().get(i).getCraft_id());
            teaMakingEntity.setLeavesWeight(model.getRepData().getCraftVos().get(i).getLeaves_weight()+"");
            teaMakingEntity.setProductWeight(model.getRepData().getCraftVos().get(i).getProduct_weight()+"");
            // Each image becomes a map holding its url, step number and step name, in the order
            // the server sent them.
            List<Map<String,String>> l = new ArrayList<>();
            for(int j = 0;j< model.getRepData().getCraftVos().get(i).getCraftImgVos().size();j++){
                Map<String,String> m = new HashMap<>();
                m.put("craftimg_url", model.getRepData().getCraftVos().get(i).getCraftImgVos().get(j).getCraftimg_url());
                // Step numbers are stored one lower than received, so step 1 is stored as "0".
                m.put("craftimg_steps", (model.getRepData().getCraftVos().get(i).getCraftImgVos().get(j).getCraftimg_steps()-1)+"");
                m.put("craftimg_stpname",  model.getRepData().getCraftVos().get(i).getCraftImgVos().get(j).getCraftimg_stpname());
                l.add(m);
            }
            teaMakingEntity.setUrlist(l);
            // View type 1 is the only row type this screen creates.
            MultipleItemEntity multipleItemEntity = new MultipleItemEntity(1);
            multipleItemEntity.setTeaMakingEntity(teaMakingEntity);
            items.add(multipleItemEntity);
        }
        // An empty page ends paging. The footer shows no-more, and hasMore blocks scroll loads
        // until a page-1 response resets it. For example, if page 3 returns 0 records, page stays
        // 3 and scrolling sends no further request.
        if(model.getRepData().getCraftVos().size()>0)
            adapter.setFooterState(TeaMakingAdapter.STATE_PULL_LOAD);
        else {
            adapter.setFooterState(TeaMakingAdapter.STATE_NO_MORE);
            hasMore = false;
        }
    }

    ResultCallback<TeaVarietiesBean> varietyCallback = new ResultCallback<TeaVarietiesBean>() {
        @Override
        public void onSuccess(TeaVarietiesBean model) {
            if(model.getCode().equals("200")){
                // Appends each plant name to timeNames, the list behind spinner3, after the
                // entries already there.
                for(int i = 0;i<model.getRepData().getPlants().size();i++){
                    timeNames.add(model.getRepData().getPlants().get(i).getName());
                }
            }
            else
                ToastUtils.showLong(TeaMakingActivity.this,model.getMsg());
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.showLong(TeaMakingActivity.this,getResources().getString(R.string.text_request_fail));
        }
    };

   //加工等级列表加载完成回调
    ResultCallback<TechnoBean> techniqueCallback = new ResultCallback<TechnoBean>() {
        @Override
        public void onSuccess(TechnoBean model) {
            if(model.getCode().equals("200")){
                // Appends each code name to varietyNames, the list behind spinner2.
                for(int i = 0;i<model.getRepData().getCodes().size();i++){
                    varietyNames.add(model.getRepData().getCodes().get(i).getName());
                }
            }else{
                ToastUtils.showLong(TeaMakingActivity.this,model.getMsg());
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.showLong(TeaMakingActivity.this,getResources().getString(R.string.text_request_fail));
        }
    };

    class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener{
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Any selection restarts at page 1, but items is cleared only when the page-1 response
            // arrives.
            page = 1;
            switch (parent.getId()){
                case R.id.teamaking_spinner:
                    // The chosen label goes through clearAllFilter and then stripRecentDay before
                    // it becomes the plot filter; only this spinner applies stripRecentDay.
                    plotId = TeaTextUtils.clearAllFilter(farmNames.get(position));
                    plotId = TeaTextUtils.stripRecentDay(plotId);
                    swipeRefreshLayout.setRefreshing(true);
                    loadPage(page);
                    break;
                case R.id.teamaking_spinner2:
                    breedId = TeaTextUtils.clearAllFilter(varietyNames.get(position));
                    swipeRefreshLayout.setRefreshing(true);
                    loadPage(page);
                    break;
                case R.id.teamaking_spinner3:
                    // The chosen label, after clearAllFilter, becomes the stock-time filter.
                    stockTime = TeaTextUtils.clearAllFilter(timeNames.get(position));
                    swipeRefreshLayout.setRefreshing(true);
                    loadPage(page);
                    break;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

}
