/*
 * Shows a paged news list under an image carousel, with a column filter and a search field.
 * onCreate binds the views and injects the presenter and adapter. It then requests the carousel,
 * the columns and the first news page, and wires up the list. The three ResultCallback fields
 * handle the responses: columns fill the spinner, carousel items fill the banner and attach the
 * search watcher, and news pages fill newsList. The spinner, the search text, pull-to-refresh and
 * scrolling to the bottom each update the shared columnIndex, keyword and page fields before
 * calling requestNews, which reads all three.
 */
package com.example.administrator.teagarden.activity.index.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.activity.index.dynamic.di.DaggerDynamicComponent;
import com.example.administrator.teagarden.activity.index.dynamic.di.DynamicModule;
import com.example.administrator.teagarden.activity.index.home.homeNews.HomeNewsActivity;
import com.example.administrator.teagarden.api.callback.ResultCallback;
import com.example.administrator.teagarden.rx.ObserverBody;
import com.example.administrator.teagarden.base.BaseActivity;
import com.example.administrator.teagarden.entity.bean.CarouselBean;
import com.example.administrator.teagarden.entity.bean.ColumnBean;
import com.example.administrator.teagarden.entity.bean.DynamicListBean;
import com.example.administrator.teagarden.entity.bean.NewsBeauty;
import com.example.administrator.teagarden.entity.multiItemEntity.MultipleItemEntity;
import com.example.administrator.teagarden.util.DateUtils;
import com.example.administrator.teagarden.util.ToastUtils;
import com.example.administrator.teagarden.view.GlideImageLoader;
import com.example.administrator.teagarden.view.adapter.HomeNewsAdapter;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.angmarch.views.NiceSpinner;

public class DynamicActivity extends BaseActivity implements OnBannerListener {

    @Inject
    DynamicModule presenter;
    @BindView(R.id.dynamic_recyclerView)
    RecyclerView dynamic_recyclerView;
    @BindView(R.id.dynamic_banner)
    Banner dynamic_banner;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.scrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.dynamic_spinner)
    NiceSpinner spinner;
    @BindView(R.id.dynamic_edittext)
    EditText dynamic_edittext;
    @Inject
    HomeNewsAdapter adapter;

    /**
     * Spinner entries. A spinner position is sent unchanged as the column index, so the order here
     * decides which column each position requests.
     */
    private List<String> categories = new ArrayList<>();
    /**
     * The adapter built in initRecyclerView is handed this same list, so listCallback changes it
     * in place and then calls notifyDataSetChanged instead of giving the adapter a new list.
     */
    private List<MultipleItemEntity> newsList = new ArrayList<>();
    /**
     * Filled together with bannerIds, so an index into one matches the same carousel item in the
     * other.
     */
    private List<String> bannerImages = new ArrayList<>();
    private List<Integer> bannerIds = new ArrayList<>();
    private String keyword = "";
    private int columnIndex = 0;
    /**
     * One-based page number. Scrolling to the bottom raises it, a refresh, spinner pick or search
     * edit resets it to 1, and a failed request lowers it again.
     */
    private int page = 1;

    ResultCallback<DynamicListBean> listCallback = new ResultCallback<DynamicListBean>() {

        @Override
        public void onSuccess(DynamicListBean body) {
            // Only code "200" is handled; any other code leaves the list, the footer state and the
            // refresh indicator as they were.
            if (body.getCode().equals("200")) {

                // the first page replaces the current list
                if (body.getRepData().getPageinfo().getCurrentPage() == 1) {
                    newsList.clear();
                }

                // Each server item becomes a type-1 MultipleItemEntity wrapping a NewsBeauty,
                // appended after whatever the earlier pages left in newsList.
                for (int i = 0; i < body.getRepData().getList().size(); i++) {
                    NewsBeauty newsBeauty = new NewsBeauty();
                    newsBeauty.setId(body.getRepData().getList().get(i).getInfo_id());
                    newsBeauty.setName(body.getRepData().getList().get(i).getInfo_title());
                    newsBeauty.setContent(body.getRepData().getList().get(i).getInfo_abstract());
                    newsBeauty.setPath(body.getRepData().getList().get(i).getInfo_image());
                    newsBeauty.setTime(DateUtils.formatTimestamp(Long.valueOf(body.getRepData().getList().get(i).getInfo_txtime())));
                    newsBeauty.setClicks(body.getRepData().getList().get(i).getTimes());
                    MultipleItemEntity multipleItemEntity = new MultipleItemEntity(1);
                    multipleItemEntity.setNewsBeauty(newsBeauty);
                    newsList.add(multipleItemEntity);
                }
                adapter.notifyDataSetChanged();
                // Example: a page of 3 items hides the load footer and returns before the banner
                // is touched, while a page of 10 shows the banner and offers pull-to-load.
                if (body.getRepData().getList().size() > 0) {
                    if (body.getRepData().getList().size() <= 3) {
                        adapter.setLoadState(HomeNewsAdapter.STATE_HIDDEN);
                        swipeRefreshLayout.setRefreshing(false);
                        return;
                    }
                    dynamic_banner.setVisibility(View.VISIBLE);
                    adapter.setLoadState(HomeNewsAdapter.STATE_PULL_TO_LOAD);
                } else {
                    // An empty page hides the banner only when the whole list is empty; an empty
                    // later page just marks the end with STATE_NO_MORE.
                    if (newsList.size() <= 0) {
                        dynamic_banner.setVisibility(View.GONE);
                    }
                    adapter.setLoadState(HomeNewsAdapter.STATE_NO_MORE);
                }
                swipeRefreshLayout.setRefreshing(false);
            }
        }

        @Override
        public void onError(Throwable e) {
            dynamic_banner.setVisibility(View.GONE);
            // The page that failed is rolled back, so the next scroll asks for it again. Example:
            // page 3 fails, page goes back to 2, and the next bottom-of-scroll raises it to 3
            // again. Page 1 is never lowered.
            if (page > 1) {
                page--;
            }
            swipeRefreshLayout.setRefreshing(false);
            adapter.setLoadState(HomeNewsAdapter.STATE_PULL_TO_LOAD);
            ToastUtils.showLong(DynamicActivity.this, getResources().getString(R.string.text_request_fail));
        }

    };

    ResultCallback<ColumnBean> columnCallback = new ResultCallback<ColumnBean>() {
        @Override
        public void onSuccess(ColumnBean columnBean) {

            if (columnBean.getCode().equals("200")) {
                // A fixed first entry goes before the server's columns, so spinner position 0 is
                // this entry and position n is the server's column n-1.
                categories.add("全部新闻");
                for (int i = 0; i < columnBean.getRepData().getColumns().size(); i++) {
                    categories.add(columnBean.getRepData().getColumns().get(i).getName());
                }
                // The spinner gets its data and listener only after the columns arrive, so no
                // column filter can be picked before then.
                initSpinner();
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.showLong(DynamicActivity.this, getResources().getString(R.string.text_request_fail));
        }

    };

    ResultCallback<CarouselBean> carouselCallback = new ResultCallback<CarouselBean>() {
        @Override
        public void onSuccess(CarouselBean carouselBean) {
            if (carouselBean.getCode().equals("200")) {
                for (int i = 0; i < carouselBean.getRepData().getList().size(); i++) {
                    bannerImages.add(carouselBean.getRepData().getList().get(i).getInfo_image());
                    bannerIds.add(carouselBean.getRepData().getList().get(i).getInfo_id());
                }
            }
            // Runs even when the code is not "200", so the banner starts with whatever images were
            // collected. The search watcher is attached only by this call.
            initBanner();
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.showLong(DynamicActivity.this, getResources().getString(R.string.text_request_fail));
        }

    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic);
        ButterKnife.bind(this);
        // Injection runs after ButterKnife.bind, so the view fields are already set when the
        // presenter and adapter arrive.
        DaggerDynamicComponent.builder().setDynamicModule(new DynamicModule(this)).build().inject(this);

        swipeRefreshLayout.setColorSchemeResources(R.color.green_e);

        // All three requests start here, and each answer comes back through its matching callback
        // field.
        presenter.loadCarousel(new ObserverBody<>(this, carouselCallback));
        presenter.loadColumns(new ObserverBody<>(this, columnCallback));

        requestNews();
        initRecyclerView();
    }

    @Override
    public void OnBannerClick(int position) {
        Intent intent = new Intent(this, HomeNewsActivity.class);
        // The position indexes bannerIds, which lines up with bannerImages because both lists are
        // filled in the same loop.
        intent.putExtra("id", bannerIds.get(position));
        startActivity(intent);
    }

    private void requestNews() {
        // Sends whatever columnIndex, keyword and page currently hold, so callers must set those
        // fields before calling.
        presenter.loadDynamicList(new ObserverBody<>(this, listCallback), columnIndex, keyword, page);
    }

    public void initSpinner() {
        spinner.attachDataSource(categories);
        spinner.setTextColor(getResources().getColor(R.color.black_c));
        spinner.setTextSize(13);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A new column restarts at page 1, and the first page's response clears the old
                // list.
                columnIndex = position;
                page = 1;
                requestNews();
                swipeRefreshLayout.setRefreshing(true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void initBanner() {
        dynamic_banner.setImageLoader(new GlideImageLoader());
        dynamic_banner.setImages(bannerImages);
        // Each slide stays 3000 ms before the banner moves on.
        dynamic_banner.setDelayTime(3000);
        dynamic_banner.setOnBannerListener(this);
        dynamic_banner.start();
        dynamic_edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit sends a page-1 request with the full current text; clearing the field
                // sets keyword back to an empty string.
                page = 1;
                keyword = s.toString();
                requestNews();
            }
        });
    }

    private void initRecyclerView() {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(this, R.drawable.gradient_divider)));
        dynamic_recyclerView.addItemDecoration(dividerItemDecoration);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        dynamic_recyclerView.setLayoutManager(manager);
        // The adapter built here over the shared newsList is stored in the field, so the
        // callbacks' notify and load-state calls reach this instance.
        adapter = new HomeNewsAdapter(this, newsList);
        dynamic_recyclerView.setAdapter(adapter);

        // Shown in place of the rows while newsList is empty.
        adapter.setEmptyView(R.layout.nodate_layout2, dynamic_recyclerView);

        // With its own nested scrolling off, the list scrolls with the NestedScrollView, whose
        // bottom edge drives paging.
        dynamic_recyclerView.setNestedScrollingEnabled(false);

        adapter.setOnItemClickListener(this::onNewsItemClick);

        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
        );

        swipeRefreshLayout.setOnRefreshListener(this::onRefresh);
    }

    private void onNewsItemClick(BaseQuickAdapter quickAdapter, View view, int i) {
        Intent intent = new Intent(this, HomeNewsActivity.class);
        intent.putExtra("id", newsList.get(i).getNewsBeauty().getId());
        startActivity(intent);
    }

    // loads the next page once the scroll view reaches its bottom
    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Fires only at the exact bottom. Example: with a 2400 px child in a 1600 px scroll view,
        // it fires when scrollY is 800.
        if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
            adapter.setLoadState(HomeNewsAdapter.STATE_LOADING);
            page++;
            requestNews();
        }
    }

    private void onRefresh() {
        // Going back to page 1 makes listCallback clear newsList before adding the fresh items.
        page = 1;
        requestNews();
    }

}
