/*
 * Shows a pull-to-refresh, expandable list of notices. onCreate binds the views, injects
 * NoticeModel through Dagger, builds the adapter over two parallel lists and starts the first
 * request. callback rebuilds the lists from each response and refreshes the adapter, and each pull
 * on the refresh layout repeats the request.
 */
package com.example.administrator.teagarden.activity.index.home.notice;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.activity.index.home.notice.di.DaggerNoticeActivityComponent;
import com.example.administrator.teagarden.activity.index.home.notice.di.NoticeModel;
import com.example.administrator.teagarden.api.callback.ResultCallback;
import com.example.administrator.teagarden.rx.ObserverBody;
import com.example.administrator.teagarden.base.BaseActivity;
import com.example.administrator.teagarden.entity.bean.NoticeBean;
import com.example.administrator.teagarden.entity.beauty.FeedbackGroupBeauty;
import com.example.administrator.teagarden.entity.beauty.FeedbackItemBeauty;
import com.example.administrator.teagarden.util.DateUtils;
import com.example.administrator.teagarden.util.ToastUtils;
import com.example.administrator.teagarden.view.adapter.FeedbackExpandableAdapter2;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * groups and items stay index-aligned: groups.get(i) is the header for items.get(i), and each
 * inner list holds exactly one child built from the same notice.
 */
public class NoticeActivity extends BaseActivity {
    /**
     * 变量
     */

    //父项内容
    private List<FeedbackGroupBeauty> groups = new ArrayList<>();
    //子项内容
    private List<List<FeedbackItemBeauty>> items = new ArrayList<>();
    //ExpandableListView适配器
    private FeedbackExpandableAdapter2 adapter = null;
    /**
     * 控件
     */
    @BindView(R.id.notice_expandablelist)
    ExpandableListView expandablelist;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Dagger 注入
     */
    @Inject
    NoticeModel model;

    /**
     * 生命周期
     */


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        // Binding must come before initViews, which uses expandablelist and swipeRefreshLayout.
        ButterKnife.bind(this);
        DaggerNoticeActivityComponent.builder()
                .build()
                .inject(this);
        // initViews creates the adapter and turns the spinner on, so it has to run before
        // loadNotices; onSuccess calls adapter.notifyDataSetChanged and would find it null
        // otherwise.
        initViews();
        loadNotices();
    }

    /**
     * 数据请求
     */
    public void loadNotices() {
        // Needs model, which the Dagger inject in onCreate sets; the outcome comes back through
        // callback.
        model.requestNotices(new ObserverBody<NoticeBean>(this, callback));
    }

    /**
     * 回调
     */
    ResultCallback<NoticeBean> callback = new ResultCallback<NoticeBean>() {
        @Override
        public void onSuccess(NoticeBean entity) {
            // On any code other than "200" the lists are left as they were, so the previous
            // notices stay on screen beside a failure toast.
            if (entity.getCode().equals("200")) {
                // Clearing in place keeps the same list objects the adapter was built with, so the
                // refill below is what notifyDataSetChanged shows.
                groups.clear();
                items.clear();
                // The two branches differ only in the group label: n_type "0" gives 个人通知, and any
                // other value, null included, gives 系统通知. For example, types "0" then "1" give
                // those two headers in that order, each with one child holding that notice's
                // content and title.
                for (int i = 0; i < entity.getRepData().getList().size(); i++) {
                    //等于0是个人信息
                    if ("0".equals(entity.getRepData().getList().get(i).getN_type())) {
                        //父项显示类型、标题、时间
                        List<FeedbackItemBeauty> item = new ArrayList<>();
                        FeedbackGroupBeauty group = new FeedbackGroupBeauty("个人通知",
                                entity.getRepData().getList().get(i).getN_title(),
                                DateUtils.formatDate(Long.valueOf(entity.getRepData().getList().get(i).getN_stime())));
                        groups.add(group);
                        //子项显示内容、标题
                        item.add(new FeedbackItemBeauty(entity.getRepData().getList().get(i).getN_context(),
                                entity.getRepData().getList().get(i).getN_title()));
                        items.add(item);
                    } else {
                        //系统信息
                        //父项显示类型、标题、时间
                        List<FeedbackItemBeauty> item = new ArrayList<>();
                        FeedbackGroupBeauty group = new FeedbackGroupBeauty("系统通知",
                                entity.getRepData().getList().get(i).getN_title(),
                                DateUtils.formatDate(Long.valueOf(entity.getRepData().getList().get(i).getN_stime())));
                        groups.add(group);
                        //子项显示内容、标题
                        item.add(new FeedbackItemBeauty(entity.getRepData().getList().get(i).getN_context(),
                                entity.getRepData().getList().get(i).getN_title()));
                        items.add(item);
                    }
                }
                adapter.notifyDataSetChanged();
            } else {
                ToastUtils.showLong(NoticeActivity.this,
                        getResources().getString(R.string.text_request_fail));
            }
            // Stopping the spinner here and in onError covers both the first load, begun by
            // setRefreshing(true) in initViews, and later pulls.
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onError(Throwable e) {
            swipeRefreshLayout.setRefreshing(false);
            ToastUtils.showLong(NoticeActivity.this,
                    getResources().getString(R.string.text_request_fail));
        }
    };

    /**
     * 点击事件
     */
    @OnClick(R.id.notice_break)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.notice_break:
                finish();
                break;
        }
    }

    /**
     * 自定义方法
     */
    private void initViews() {
        expandablelist.setGroupIndicator(null);
        // The empty view is added to the list's parent so that it is already in the layout when
        // setEmptyView toggles it; it shows whenever the adapter has no groups.
        View view = LayoutInflater.from(this).inflate(R.layout.nodate_layout, null);
        ((ViewGroup) expandablelist.getParent()).addView(view);
        expandablelist.setEmptyView(view);
        adapter = new FeedbackExpandableAdapter2(this, groups, items);
        expandablelist.setAdapter(adapter);

        swipeRefreshLayout.setColorSchemeResources(R.color.green_e);
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setOnRefreshListener(() -> loadNotices());
    }
}
