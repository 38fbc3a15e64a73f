/*
 * Shows the home screen: an auto-rotating image banner, a one-line scrolling notice, four shortcut
 * buttons and a list of news items loaded from the server. onCreate binds the views, injects the
 * presenter, then asks it for the notice and the news list, and each reply comes back through its
 * ResultCallback wrapped in an ObserverBody. The news callback appends to items, which is also
 * handed to HomeNewsAdapter in initRecyclerView, and then notifies the adapter. Taps on a
 * shortcut, the notice or a list row each open another screen.
 */
package com.example.administrator.teagarden.activity.index.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.activity.index.home.di.DaggerHomeComponent;
import com.example.administrator.teagarden.activity.index.home.di.HomePresenter;
import com.example.administrator.teagarden.activity.index.home.farming.FarmingActivity;
import com.example.administrator.teagarden.activity.index.home.homeNews.HomeNewsActivity;
import com.example.administrator.teagarden.activity.index.home.notice.NoticeActivity;
import com.example.administrator.teagarden.activity.index.home.sweepCode.SweepCodeActivity;
import com.example.administrator.teagarden.activity.index.home.teaMaking.TeaMakingActivity;
import com.example.administrator.teagarden.activity.index.home.twoCode.TwoCodeActivity;
import com.example.administrator.teagarden.activity.login.LoginActivity;
import com.example.administrator.teagarden.api.callback.ResultCallback;
import com.example.administrator.teagarden.rx.ObserverBody;
import com.example.administrator.teagarden.base.BaseActivity;
import com.example.administrator.teagarden.entity.bean.IndexListBean;
import com.example.administrator.teagarden.entity.bean.NewsBeauty;
import com.example.administrator.teagarden.entity.bean.NoticeBean;
import com.example.administrator.teagarden.entity.multiItemEntity.MultipleItemEntity;
import com.example.administrator.teagarden.util.DateUtils;
import com.example.administrator.teagarden.util.IntentNavigator;
import com.example.administrator.teagarden.util.SpUtils;
import com.example.administrator.teagarden.util.ToastUtils;
import com.example.administrator.teagarden.view.GlideImageLoader;
import com.example.administrator.teagarden.view.adapter.HomeNewsAdapter;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class HomeActivity extends BaseActivity implements OnBannerListener {


    @BindView(R.id.home_banner)
    Banner home_banner;
    @BindView(R.id.home_recyclerView)
    RecyclerView home_recyclerView;
    @BindView(R.id.point_group)
    LinearLayout pointGroup;
    @BindView(R.id.home_marquee)
    TextView home_marquee;
    private HomeNewsAdapter adapter;

    @Inject
    HomePresenter presenter;
    /**
     * Backing rows for the news list. The index callback appends to it and onItemClick reads it by
     * adapter position, so its order must match what the list shows.
     */
    private List<MultipleItemEntity> items = new ArrayList<>();

    /**
     * Puts the first notice into the marquee only when the reply code is "200". An empty list, any
     * other code, or an error leaves the marquee text unchanged.
     */
    ResultCallback<NoticeBean> noticeCallback = new ResultCallback<NoticeBean>() {
        @Override
        public void onSuccess(NoticeBean bean) {

            if (bean.getCode().equals("200")) {
                if (bean.getRepData().getList().size() > 0) {
                    home_marquee.setText(bean.getRepData().getList().get(0).getN_context());
                }

            }

        }

        @Override
        public void onError(Throwable e) {

        }
    };

    /**
     * On "200", turns each server news entry into a NewsBeauty row of item type 1, appends them
     * all to items and refreshes the adapter once after the loop. On "w1005", clears the stored
     * token, shows the server message, closes this screen and opens login. Any other code changes
     * nothing.
     */
    ResultCallback<IndexListBean> indexCallback = new ResultCallback<IndexListBean>() {
        @Override
        public void onSuccess(IndexListBean bean) {

            if (bean.getCode().equals("200")) {

                for (int i = 0; i < bean.getRepData().getList().size(); i++) {
                    NewsBeauty newsBeauty = new NewsBeauty();
                    newsBeauty.setId(bean.getRepData().getList().get(i).getInfo_id());
                    newsBeauty.setName(bean.getRepData().getList().get(i).getInfo_title());
                    newsBeauty.setContent(bean.getRepData().getList().get(i).getInfo_abstract());
                    newsBeauty.setPath(bean.getRepData().getList().get(i).getInfo_image());
                    // info_txtime is parsed with Long.valueOf, so it must be a plain decimal
                    // number string before DateUtils formats it.
                    newsBeauty.setTime(DateUtils.formatTimestamp(Long.valueOf(bean.getRepData().getList().get(i).getInfo_txtime())));
                    newsBeauty.setClicks(bean.getRepData().getList().get(i).getTimes());
                    MultipleItemEntity multipleItemEntity = new MultipleItemEntity(1);
                    multipleItemEntity.setNewsBeauty(newsBeauty);
                    items.add(multipleItemEntity);

                }

                adapter.notifyDataSetChanged();
            } else if (bean.getCode().equals("w1005")) {
                // Overwrites the saved "token" with an empty string before control goes back to
                // the login screen.
                SpUtils.put(HomeActivity.this, "token", "");

                ToastUtils.showLong(HomeActivity.this, bean.getMsg());
                finish();
                IntentNavigator.getInstance().startActivity(HomeActivity.this, LoginActivity.class);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Any error reaching this callback only shows the generic request-failed text, and
            // items stays as it was.
            ToastUtils.showLong(HomeActivity.this, getResources().getString(R.string.text_request_fail));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Binding must happen before any bound field is touched. Injection must happen before the
        // requests and initBanner, because both use presenter.
        ButterKnife.bind(this);

        // The HomePresenter passed to the builder only supplies its context. DaggerHomeComponent
        // builds a second HomePresenter around that same context and injects that one into
        // presenter.
        DaggerHomeComponent.builder().presenter(new HomePresenter(this)).build().inject(this);

        presenter.requestNotice(new ObserverBody(this, noticeCallback));
        presenter.requestIndexList(new ObserverBody(this, indexCallback));

        //设置跑马灯
        home_marquee.setSelected(true);

        initBanner();
        initRecyclerView();
    }


    /**
     * One handler serves five views, and each id opens its own screen through IntentNavigator. An
     * id outside these cases falls through the switch and does nothing.
     */
    @OnClick({R.id.home_function1, R.id.home_function2, R.id.home_function3, R.id.home_function4, R.id.home_marquee})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_function1:
                IntentNavigator.getInstance().startActivity(this, TwoCodeActivity.class);
                break;
            case R.id.home_function2:
                IntentNavigator.getInstance().startActivity(this, FarmingActivity.class);
                break;
            case R.id.home_function3:
                IntentNavigator.getInstance().startActivity(this, TeaMakingActivity.class);
                break;
            case R.id.home_function4:
                IntentNavigator.getInstance().startActivity(this, SweepCodeActivity.class);
                break;
            case R.id.home_marquee:
                IntentNavigator.getInstance().startActivity(this, NoticeActivity.class);
                break;
        }
    }


    /**
     * The banner shows decoded bitmaps from the presenter rather than URLs, flips every 3000 ms
     * and reports taps to OnBannerClick.
     */
    private void initBanner() {
        //设置图片加载器
        home_banner.setImageLoader(new GlideImageLoader());
        //设置图片
        home_banner.setImages(presenter.getBannerImages());
        //设置自动轮播时间(ms)
        home_banner.setDelayTime(3000);
        //监听
        home_banner.setOnBannerListener(this);
        //banner开始加载数据
        home_banner.start();
    }

    /**
     * Sets up a vertical list with a gradient divider and attaches the adapter over items.
     * requireNonNull throws a NullPointerException if the divider drawable cannot be loaded,
     * instead of passing null to setDrawable.
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        home_recyclerView.setLayoutManager(manager);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(this, R.drawable.gradient_divider)));
        home_recyclerView.addItemDecoration(divider);
        adapter = new HomeNewsAdapter(this, items);
        home_recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        // With nested scrolling off, the RecyclerView does not hand its scroll deltas to a
        // nested-scrolling parent.
        home_recyclerView.setNestedScrollingEnabled(false);
        adapter.setLoadState(HomeNewsAdapter.STATE_NO_MORE);
    }


    /**
     * Opens the article screen for row i and passes that row's id as the "id" extra. i is the
     * adapter position and indexes items directly.
     */
    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Intent intent = new Intent(this, HomeNewsActivity.class);
        intent.putExtra("id", items.get(i).getNewsBeauty().getId());
        startActivity(intent);
    }

    @Override
    public void OnBannerClick(int position) {
    }

}
