/*
 * Shows a paged list of batch records with pull-to-refresh and load-more. Each record carries its
 * variety, plot, grades, time, weights and QR code summary. loadPage sends only a page number.
 * listCallback turns each response into TwocodeMoreEntity rows in entities, which the adapter
 * displays. Refresh resets pageNumber to 1, while load-more goes through refreshHandler, which
 * waits 1.5 seconds before advancing the page. A failed request rolls pageNumber back.
 */
package com.example.administrator.teagarden.activity.index.home.twoCode;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.api.callback.ResultCallback;
import com.example.administrator.teagarden.rx.ObserverBody;
import com.example.administrator.teagarden.api.ApiClient;
import com.example.administrator.teagarden.util.DateUtils;
import com.example.administrator.teagarden.util.ToastUtils;
import com.example.administrator.teagarden.base.BaseActivity;
import com.example.administrator.teagarden.entity.TwocodeMoreEntity;
import com.example.administrator.teagarden.entity.bean.TwocodeMoreBean;
import com.example.administrator.teagarden.view.LoadListView;
import com.example.administrator.teagarden.view.adapter.TwocodeMoreAdapter;

import java.util.ArrayList;

/**
 * 追溯/批次信息
 */
public class TwoCodeMoreActivity extends BaseActivity{

    @BindView(R.id.twocode_more_listview)
    LoadListView loadListView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    TwocodeMoreAdapter adapter;
    /**
     * Page last requested. refreshHandler increments it and onError decrements it after a failed
     * later page.
     */
    int pageNumber = 1;
    /**
     * Created in setupList and handed to the adapter, so the callback's edits change what the list
     * shows.
     */
    ArrayList<TwocodeMoreEntity> entities;

    /**
     * 主要用来刷新列表加载更多
     */
    @SuppressLint("HandlerLeak")
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 is the only one sent, by scheduleLoadMore. finishLoading is called once
            // the request has been issued, not when its response returns.
            if (msg.what == 1) {
                pageNumber++;
                loadPage(pageNumber);
                loadListView.finishLoading();
            }
        }
    };
    //回调方法
    ResultCallback<TwocodeMoreBean> listCallback = new ResultCallback<TwocodeMoreBean>() {
        @Override
        public void onSuccess(TwocodeMoreBean twocodeMoreBean) {

            // A non-200 code keeps the current rows and shows the server's message.
            if (twocodeMoreBean.getCode().equals("200")) {
                // An empty page stops here. Existing rows are kept unless page 1 comes back
                // empty, and pageNumber is not rolled back.
                if (twocodeMoreBean.getRepData().getCraftVos().size() <= 0) {
                    if (pageNumber == 1) {
                        entities.clear();
                        adapter.notifyDataSetChanged();
                    }
                    ToastUtils.showShort(TwoCodeMoreActivity.this, "没有更多数据了");
                    swipeRefreshLayout.setRefreshing(false);
                    return;
                }
                // A page-1 response replaces the list, and later pages append to it.
                if (twocodeMoreBean.getRepData().getPageInfo().getCurrentPage() == 1) {
                    entities.clear();
                }
                for (int i = 0; i < twocodeMoreBean.getRepData().getCraftVos().size(); i++) {
                    // For variety V and class C the heading reads "[V - C]", and both values are
                    // also stored on their own.
                    TwocodeMoreEntity twocodeMoreEntity = new TwocodeMoreEntity();
                    //品种+分类
                    twocodeMoreEntity.setVarieties("[" + twocodeMoreBean.getRepData().getCraftVos().get(i).getPlant_varieties() + " - " + twocodeMoreBean.getRepData().getCraftVos().get(i).getPlant_classify() + "]");
                    //品种
                    twocodeMoreEntity.setPlant_varieties(twocodeMoreBean.getRepData().getCraftVos().get(i).getPlant_varieties());
                    //品种分类
                    twocodeMoreEntity.setPlant_classify(twocodeMoreBean.getRepData().getCraftVos().get(i).getPlant_classify());

                    //地块
                    twocodeMoreEntity.setField(twocodeMoreBean.getRepData().getCraftVos().get(i).getPlot_name());
                    // 茶叶等级
                    twocodeMoreEntity.setTeagrade(twocodeMoreBean.getRepData().getCraftVos().get(i).getCraft_grade());
                    // 地块等级
                    twocodeMoreEntity.setFieldgrade(twocodeMoreBean.getRepData().getCraftVos().get(i).getPlant_quality() + "");
                    //生成时间
                    twocodeMoreEntity.setTime(DateUtils.formatTimestamp(Long.valueOf(twocodeMoreBean.getRepData().getCraftVos().get(i).getCraft_stime())));
                    //批次号
                    twocodeMoreEntity.setCraft_id(twocodeMoreBean.getRepData().getCraftVos().get(i).getCraft_id() + "");
                    //地块id
                    twocodeMoreEntity.setPlot_id(twocodeMoreBean.getRepData().getCraftVos().get(i).getPlot_id() + "");
                    //批次类型
                    twocodeMoreEntity.setCraft_jtype(twocodeMoreBean.getRepData().getCraftVos().get(i).getCraft_jtype());
                    //品种id
                    twocodeMoreEntity.setPlant_id(twocodeMoreBean.getRepData().getCraftVos().get(i).getPlant_id() + "");
                    //批次重量
                    twocodeMoreEntity.setWeight(twocodeMoreBean.getRepData().getCraftVos().get(i).getProduct_weight() + "");

                    //生成的二维码总重量
                    twocodeMoreEntity.setWeight2(twocodeMoreBean.getRepData().getCraftVos().get(i).getQrcodeTotalWeight() + "");
                    //可印刷重量
                    twocodeMoreEntity.setWeight3(twocodeMoreBean.getRepData().getCraftVos().get(i).getRemainderWeight() + "");

                    // The QR code summary object is passed on as received.
                    twocodeMoreEntity.setQrcodeSimpleVo(twocodeMoreBean.getRepData().getCraftVos().get(i).getQrcodeSimpleVo());
                    entities.add(twocodeMoreEntity);
                }
                // One notify after the loop covers both the cleared and the appended case.
                adapter.notifyDataSetChanged();
            } else {//请求失败时提示返回的信息
                ToastUtils.showLong(TwoCodeMoreActivity.this, twocodeMoreBean.getMsg());
            }
            // Stops the indicator for success and non-200 replies alike; the empty-page branch
            // stops it before returning.
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onError(Throwable e) {
            // Undoes the increment made by refreshHandler so the next load-more asks for the same
            // page again. Page 1 stays at 1.
            if (pageNumber > 1) {
                pageNumber--;
            }
            swipeRefreshLayout.setRefreshing(false);
            ToastUtils.showLong(TwoCodeMoreActivity.this, getResources().getString(R.string.text_request_fail));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_code_more);
        ButterKnife.bind(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.green_e);  //主要用来设置下拉控件的颜色
        swipeRefreshLayout.setRefreshing(true);// 网络请求前显示加载进度
        // Requests page 1 with the refresh indicator showing; listCallback hides it when the
        // request ends.
        loadPage(pageNumber);
        setupList();
    }
    /**
     * 分页请求网络数据
     */
    private void loadPage(int pageNum) {
        // Unlike the QR code list, this request carries no filter conditions.
        ApiClient.getInstance().getMoreTwocodes(new ObserverBody(this, listCallback), pageNum);
    }
    //绑定点击事件
    @OnClick(R.id.twocode_morebreak)
    public void onClick(View view) {
        // Only the back button is bound here, and it closes the screen.
        if(view.getId() == R.id.twocode_morebreak) {
            finish();
        }
    }
    /**
     * 列表的初始化
     */
    private void setupList() {
        entities = new ArrayList<>();
        // Inflated without a parent and then added to the list's parent. A ListView empty view
        // shows only when it is part of the layout.
        View view = LayoutInflater.from(this).inflate(R.layout.nodate_layout, null);

        ((ViewGroup) loadListView.getParent()).addView(view);//将绑定空的控件添加进去
        loadListView.setEmptyView(view);
        adapter = new TwocodeMoreAdapter(this, entities);

        swipeRefreshLayout.setOnRefreshListener(() -> refresh());
        loadListView.setAdapter(adapter);
        // Reaching the end of the list calls scheduleLoadMore rather than loading at once.
        loadListView.setInterface(() -> scheduleLoadMore()); //设置上拉加载更多监听器
    }
    /**
     *  刷新
     * */
    private void refresh() {
        // The current rows remain until the page-1 response makes the callback replace them.
        pageNumber = 1;
        loadPage(pageNumber);    //重新加载第一页
    }
    /**
     * 上拉加载更多
     * */
    private void scheduleLoadMore() {
        // Waits 1500 ms, then refreshHandler advances the page and requests it.
        refreshHandler.sendEmptyMessageDelayed(1, 1500);
    }
}
