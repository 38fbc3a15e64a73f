/*
 * Shows a paged, filterable list of QR code records and lets the user open printing for rows that
 * still have labels left to print. Three spinners hold the plot, variety and time conditions.
 * loadPage sends the current conditions and page number to the API whenever one of these happens:
 * a spinner changes, the list is pulled to refresh, a "finish" bus event arrives, or the list is
 * scrolled to the bottom. qrcodeCallback receives each page, and bindQrcodes turns its rows into
 * list entities and sets the footer. pageNumber and hasMore are shared by the scroll listener, the
 * callbacks and the reset paths, and the spinner lists are filled from FilterOptions and from two
 * list requests.
 */
package com.example.administrator.teagarden.activity.index.home.twoCode;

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
import com.example.administrator.teagarden.api.callback.ResultCallback;
import com.example.administrator.teagarden.rx.ObserverBody;
import com.example.administrator.teagarden.api.ApiClient;
import com.example.administrator.teagarden.activity.index.home.twoCode.di.DaggerTwoCodeComponent;
import com.example.administrator.teagarden.activity.index.home.twoCode.di.FilterOptions;
import com.example.administrator.teagarden.activity.print.PrintActivity;
import com.example.administrator.teagarden.util.DateUtils;
import com.example.administrator.teagarden.util.ToastUtils;
import com.example.administrator.teagarden.util.IntentNavigator;
import com.example.administrator.teagarden.util.TeaTextUtils;
import com.example.administrator.teagarden.base.BaseActivity;
import com.example.administrator.teagarden.entity.TwocodeEntity;
import com.example.administrator.teagarden.entity.bean.FieldBean;
import com.example.administrator.teagarden.entity.bean.QrcodeBean;
import com.example.administrator.teagarden.entity.bean.TeaVarietiesBean;
import com.example.administrator.teagarden.entity.multiItemEntity.MultipleItemEntity;
import com.example.administrator.teagarden.view.adapter.TwocodeAdapter;
import com.hwangjr.rxbus.annotation.Subscribe;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.angmarch.views.NiceSpinner;

public class TwoCodeActivity extends BaseActivity  {

    @BindView(R.id.twocode_spinner)
    NiceSpinner spinner; // 地块
    @BindView(R.id.twocode_spinner2)
    NiceSpinner spinner2; //　品种
    @BindView(R.id.twocode_spinner3)
    NiceSpinner spinner3; //　分类
    @BindView(R.id.twocode_recyclerView)
    RecyclerView twocode_recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Supplies the starting entries of the three spinner lists. It is injected in onCreate after
     * view binding and before setupSpinners reads it.
     */
    @Inject
    FilterOptions presenter;
    private TwocodeAdapter adapter;
    /**
     * The list objects come from presenter and are given to the spinners as they are, so the two
     * callbacks append to what the spinners were given.
     */
    private List<String> fieldNames; // 地块
    private List<String> varietyNames;// 品种
    private List<String> timeRangeNames;//　时间范围
    /**
     * Plot ids looked up by spinner position. It starts with one empty string, so position 0 of
     * the plot spinner resolves to an empty plot condition.
     */
    private List<String> plotIds; // 地块id

    /**
     * Backing list shared with the adapter. bindQrcodes clears it for page 1 and appends to it for
     * later pages.
     */
    private List<MultipleItemEntity> entities = new ArrayList<>();

    /**
     * These stay empty strings until a spinner selection sets them, and all three are sent with
     * every request.
     */
    private String plotId = ""; // 地块条件
    private String varietyId = "";//　品种条件
    private String timeFilter = ""; // 时间条件

    /**
     * It is advanced before a load-more request and rolled back in onError. If page 3 fails, it
     * returns to 2, and the next bottom scroll asks for page 3 again.
     */
    private int pageNumber = 1;     //分页查询的页码.默认是1
    /**
     * Gates the scroll listener. Only bindQrcodes changes it, so it turns true again only when a
     * later response carries rows.
     */
    private boolean hasMore = true; // whether the last loaded page returned any rows

    //二维码回调
    ResultCallback<QrcodeBean> qrcodeCallback = new ResultCallback<QrcodeBean>() {
        @Override
        public void onSuccess(QrcodeBean qrcodeBean) {
            // Only code "200" counts as success. Any other code keeps the current rows, resets the
            // footer to pull-up and shows the server message.
            if (qrcodeBean.getCode().equals("200")) {
                bindQrcodes(qrcodeBean);   //获取网络数据并绑定
            } else {
                adapter.setFooterState(TwocodeAdapter.TYPE_PULL_UP);
                ToastUtils.showLong(TwoCodeActivity.this, qrcodeBean.getMsg());
            }
            // Runs after both branches, so the pull-to-refresh indicator stops whatever the result
            // code.
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onError(Throwable e) {
            // Undoes the increment made by the scroll listener so the same page is requested
            // again. Page 1 is never taken below 1.
            if (pageNumber > 1) {
                pageNumber--;
            }
            swipeRefreshLayout.setRefreshing(false);
            adapter.setFooterState(TwocodeAdapter.TYPE_PULL_UP);
            ToastUtils.showLong(TwoCodeActivity.this, getResources().getString(R.string.text_request_fail));
        }
    };
    //品种回调
    ResultCallback<TeaVarietiesBean> varietyCallback = new ResultCallback<TeaVarietiesBean>() {
        @Override
        public void onSuccess(TeaVarietiesBean teaVarietiesBean) {
            if (teaVarietiesBean.getCode().equals("200")) {
                // Appends each plant name after the entries supplied by presenter, into the same
                // list the second spinner received.
                for (int i=0;i<teaVarietiesBean.getRepData().getPlants().size();i++) {
                    varietyNames.add(teaVarietiesBean.getRepData().getPlants().get(i).getName());
                }
            } else {
                ToastUtils.showLong(TwoCodeActivity.this, teaVarietiesBean.getMsg());
            }
        }
        @Override
        public void onError(Throwable e) {
            ToastUtils.showLong(TwoCodeActivity.this, getResources().getString(R.string.text_request_fail));
        }
    };
    //地块回调
    ResultCallback<FieldBean> fieldCallback = new ResultCallback<FieldBean>() {
        @Override
        public void onSuccess(FieldBean fieldBean) {
            if (fieldBean.getCode().equals("200")) {
                // Each plot name and its id are appended in the same pass. The id is turned into a
                // string because plotIds holds strings.
                for (int i=0;i<fieldBean.getRepData().getPlotMcVos().size();i++) {
                    fieldNames.add(fieldBean.getRepData().getPlotMcVos().get(i).getPlot_name());
                    plotIds.add(fieldBean.getRepData().getPlotMcVos().get(i).getPlot_id()+"");
                }
            } else {
                ToastUtils.showLong(TwoCodeActivity.this, fieldBean.getMsg());
            }
        }
        @Override
        public void onError(Throwable e) {
            ToastUtils.showLong(TwoCodeActivity.this, getResources().getString(R.string.text_request_fail));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_code);
        ButterKnife.bind(this);
        // Injection must follow ButterKnife.bind and precede setupSpinners, which reads presenter
        // at once.
        DaggerTwoCodeComponent.builder().build().inject(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.green_e);  //设置下拉控件的颜色
        setupSpinners();
        setupRecyclerView();
    }
    //绑定点击事件
    @OnClick({R.id.twocode_break, R.id.twocode_more})
    public void onClick(View view) {
        // twocode_break closes this screen, and twocode_more opens TwoCodeMoreActivity through
        // IntentNavigator.
        switch (view.getId()) {
            case R.id.twocode_break:  //返回
                finish();
                break;
            case R.id.twocode_more:      //更多
                IntentNavigator.getInstance().startActivity(this,TwoCodeMoreActivity.class);
                break;
        }
    }
    //订阅方法
    @Subscribe
    public void onEvent(String event) {
        // Only "finish" is handled; any other string is ignored. It shows the refresh indicator
        // and reloads page 1, which bindQrcodes treats as a reset of the list.
        switch (event) {
            case "finish":
                swipeRefreshLayout.setRefreshing(true);
                pageNumber=1;
                loadPage(pageNumber);
                break;
        }
    }

    /**
     * 设置查询条件，设置下拉监听器
     */
    public void setupSpinners() {
        // The lists returned here are the same objects later attached to the spinners.
        fieldNames = presenter.getFirstFilters();
        varietyNames = presenter.getSecondFilters();
        timeRangeNames = presenter.getRangeFilters();

        //加载所有的地块信息
        ApiClient.getInstance().getFieldList(new ObserverBody(this, fieldCallback));
        //加载所有的茶叶的品种类型
        ApiClient.getInstance().getTeaVarieties(new ObserverBody(this, varietyCallback));

        //地块
        spinner.attachDataSource(fieldNames);
        spinner.setTextColor(getResources().getColor(R.color.black_c));
        spinner.setTextSize(13);
        //名称品种
        spinner2.attachDataSource(varietyNames);
        spinner2.setTextColor(getResources().getColor(R.color.black_c));
        spinner2.setTextSize(13);
        //分类
        spinner3.attachDataSource(timeRangeNames);
        spinner3.setTextColor(getResources().getColor(R.color.black_c));
        spinner3.setTextSize(13);

        // All three spinners share one listener class, which tells them apart by view id.
        spinner.setOnItemSelectedListener(new SpinnerItemSelectedListener());
        spinner2.setOnItemSelectedListener(new SpinnerItemSelectedListener());
        spinner3.setOnItemSelectedListener(new SpinnerItemSelectedListener());

        // The leading empty string pairs with the first position of the plot spinner.
        plotIds = new ArrayList<>();
        plotIds.add("");
        swipeRefreshLayout.setRefreshing(true);// 网络请求前显示加载进度
        // The first load uses the empty conditions the fields start with.
        loadPage(1);
    }
     /**
     * 分页查找网络数据
     *
     * @param pageNum 页码
     */
    private void loadPage(int pageNum) {
        // Every request carries all three current conditions, so changing one spinner keeps the
        // other two in force.
        ApiClient.getInstance().getQrcodes(new ObserverBody(this, qrcodeCallback),
                plotId, varietyId, timeFilter,pageNum);
    }
    /**
     * 给RecycleView绑定相应的数据
     *
     * @param qrcodeBean
     */
    private void bindQrcodes(QrcodeBean qrcodeBean) {
        // A page-1 response replaces the list; this is how refresh, filter changes and the finish
        // event reset it. Any other page appends.
        if (qrcodeBean.getRepData().getPageQuery().getCurrentPage() == 1) {
            entities.clear();
        }
        // Each returned row becomes a TwocodeEntity. Its printable count is applied minus printed:
        // 100 applied and 30 printed gives 70.
        for (int i = 0; i < qrcodeBean.getRepData().getPageQuery().getData().size(); i++) {
            TwocodeEntity twocodeEntity = new TwocodeEntity();
            //二维码id
            twocodeEntity.setQrcode_id(qrcodeBean.getRepData().getPageQuery().getData().get(i).getQrcode_id());
            //申请数量
            twocodeEntity.setQrcode_apply(qrcodeBean.getRepData().getPageQuery().getData().get(i).getQrcode_apply());
            //印刷标签量
            twocodeEntity.setPrintedNum(qrcodeBean.getRepData().getPageQuery().getData().get(i).getPrintedNum());
            //品种
            twocodeEntity.setVarieties(qrcodeBean.getRepData().getPageQuery().getData().get(i).getPlant_varieties());
            //小分类
            twocodeEntity.setSmallVariety(qrcodeBean.getRepData().getPageQuery().getData().get(i).getPlant_classify());
            //地块
            twocodeEntity.setField(qrcodeBean.getRepData().getPageQuery().getData().get(i).getPlot_name());
            //生成时间
            twocodeEntity.setTime(DateUtils.formatTimestamp(qrcodeBean.getRepData().getPageQuery().getData().get(i).getQrcode_time()));
            // 生成重量
            twocodeEntity.setWeight(qrcodeBean.getRepData().getPageQuery().getData().get(i).getQrcode_weight() + "");
            // 可印刷数量
            twocodeEntity.setPrintableNum(qrcodeBean.getRepData().getPageQuery().getData().get(i).getQrcode_apply() - qrcodeBean.getRepData().getPageQuery().getData().get(i).getPrintedNum());

            // Each row is wrapped in a MultipleItemEntity of type 1 before it joins the adapter's
            // list.
            MultipleItemEntity multipleItemEntity = new MultipleItemEntity(1);
            multipleItemEntity.setTwocodeEntity(twocodeEntity);
            entities.add(multipleItemEntity);
        }

        //设置底标
        hasMore = qrcodeBean.getRepData().getPageQuery().getData().size() > 0;
        // A non-empty page keeps the pull-up footer. An empty page shows the no-more footer and,
        // through hasMore, stops the scroll listener from asking for further pages.
        if (qrcodeBean.getRepData().getPageQuery().getData().size() > 0) {
            adapter.setFooterState(TwocodeAdapter.TYPE_PULL_UP);
        } else {
            adapter.setFooterState(TwocodeAdapter.TYPE_NO_MORE);
        }
    }
    /**
     * RecycleView的初始化
     */
    private void setupRecyclerView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        twocode_recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter receives entities itself, so whatever bindQrcodes puts in that list is what
        // the adapter holds.
        adapter = new TwocodeAdapter(this, entities);
        twocode_recyclerView.setAdapter(adapter);

        // A pull only resets to page 1. qrcodeCallback clears the indicator when the request ends.
        swipeRefreshLayout.setOnRefreshListener(() -> refresh());  //下拉刷新事件

        twocode_recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {//RecycleView 滚轮监听器

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // canScrollVertically(1) is false once the list cannot move further down. Each
                // scroll that comes to rest at the bottom therefore advances pageNumber and
                // requests another page, while more data remains.
                super.onScrollStateChanged(recyclerView, newState);
                //滑到底
                if (newState == RecyclerView.SCROLL_STATE_IDLE && hasMore
                        && !twocode_recyclerView.canScrollVertically(1)) {
                    //设置footview 显示加载更多的界面
                    adapter.setFooterState(TwocodeAdapter.TYPE_LOADING);
                    //页数加1
                    pageNumber++;
                    //加载更多
                    loadPage(pageNumber);
                }
            }
        });
        //设置空布局
        adapter.setEmptyView(R.layout.nodate_layout, twocode_recyclerView);

        // Taps go through onItemClick, which decides whether the row can be printed.
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position)); //RecycleView 的监听器
    }
    /**
     * 刷新操作
     */
    private void refresh() {
        // The old rows stay until the response arrives, when page 1 makes bindQrcodes clear them.
        pageNumber = 1;
        loadPage(pageNumber);    //重新加载第一页
    }
    /**
     * 事件监听器
     *
     * @param adapter
     * @param view
     * @param position
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only rows with a printable count above zero open PrintActivity. A row with 0 does
        // nothing. The entity is passed whole as the "data" extra.
        if (entities.get(position).getTwocodeEntity().getPrintableNum() > 0) {
            Intent intent = new Intent(this, PrintActivity.class);
            intent.putExtra("data", entities.get(position).getTwocodeEntity());
            startActivity(intent);
        }
    }
    /**
     * Spinner 监听器
     */
    class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            // Any selection restarts from the first page, so the response replaces the list
            // instead of extending it.
            pageNumber = 1;  //恢复pageNumber初始值
            switch (parent.getId()) {
                case R.id.twocode_spinner:  //title_1
                    // The plot condition is taken from plotIds at the selected position, not from
                    // the displayed name.
                    plotId = TeaTextUtils.clearAllFilter(plotIds.get(position));
                    loadPage(pageNumber);
                    break;
                case R.id.twocode_spinner2:  //title_2
                    // The variety condition is derived from varietyNames at the selected position
                    // through TeaTextUtils.clearAllFilter.
                    varietyId = TeaTextUtils.clearAllFilter(varietyNames.get(position));
                    loadPage(pageNumber);
                    break;
                case R.id.twocode_spinner3:  //title_3
                    // The time label passes through two TeaTextUtils helpers before it becomes the
                    // time condition.
                    timeFilter = TeaTextUtils.clearAllFilter(timeRangeNames.get(position));
                    timeFilter = TeaTextUtils.stripRecentDay(timeFilter);
                    loadPage(pageNumber);
                    break;
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            //TODO 如果选择都为空如何处理
        }
    }

}
