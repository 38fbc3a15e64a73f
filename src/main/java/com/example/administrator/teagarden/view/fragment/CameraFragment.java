/*
 * Shows a paged, pull-to-refresh list of panorama devices and cameras, and opens a viewer for the
 * entry the user taps. onCreateView binds the views, registers with RxBus and requests page 1. The
 * callback turns each reply into list entries through fillList, and its onError rolls the page
 * counter back. The scroll listener, refresh, onEvent and the callback all share the fields page,
 * loading and noMore: loading blocks a second page request while one is pending, and noMore stops
 * paging after an empty page until a refresh clears it. onDestroy unbinds the views and
 * unregisters from RxBus.
 */
package com.example.administrator.teagarden.view.fragment;

import android.content.Intent;
import android.os.Bundle;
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
import com.example.administrator.teagarden.activity.index.monitor.GunVideoActivity;
import com.example.administrator.teagarden.activity.index.monitor.PanoramaActivity;
import com.example.administrator.teagarden.activity.index.monitor.PtzVideoActivity;
import com.example.administrator.teagarden.rx.ObserverBody;
import com.example.administrator.teagarden.util.ToastUtils;
import com.example.administrator.teagarden.entity.bean.CameraListBean;
import com.example.administrator.teagarden.entity.beauty.CameraBeauty;
import com.example.administrator.teagarden.entity.multiItemEntity.MultipleItemEntity;
import com.example.administrator.teagarden.view.adapter.CameraBeautyAdapter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 *  智慧摄像
 */

public class CameraFragment extends Fragment{

    /**
     * ButterKnife.bind in onCreateView assigns both views, and unbind in onDestroy sets them back
     * to null. They are package-private so the binding class can write them.
     */
    @BindView(R.id.camera_recyclerView)
    RecyclerView camera_recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private Unbinder unbinder;
    private CameraBeautyAdapter adapter;
    /**
     * This is the adapter's backing list. initView builds the adapter on this same instance, and
     * fillList clears it or adds to it in place.
     */
    private List<MultipleItemEntity> entities = new ArrayList<>();
    /**
     * Holds the page last requested. It starts at 1, the scroll listener raises it, refresh and
     * onEvent reset it to 1, and onError lowers it when a later page fails.
     */
    private int page = 1;
    /**
     * Set by loadData and cleared by either callback method. While it is true, the scroll listener
     * requests no page.
     */
    private boolean loading = false;
    /**
     * Set when a reply has no data or an empty page. It stops scroll paging until refresh or
     * onEvent clears it.
     */
    private boolean noMore = false;

    public static Fragment newInstance() {
        return new CameraFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.camera_fragment_layout,container,false);
        unbinder = ButterKnife.bind(this,view);
        // Registers onEvent for RxBus string events. It is paired with unregister in onDestroy.
        RxBus.get().register(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.green_e);
        // Only this first load shows the spinner from the start; onSuccess and onError hide it.
        swipeRefreshLayout.setRefreshing(true);
        // Requests page 1 before initView creates the adapter on the next line, yet the callback
        // uses that adapter when the reply comes in.
        loadData(1);
        initView();
        return view;
    }

    /**
     * The parameter shadows the field, so callers pass the page to send. The reply goes to
     * callback, wrapped in ObserverBody.
     */
    private void loadData(int page) {
        loading = true;
        ApiClient.getInstance().getCameraList(new ObserverBody(getActivity(),callback),page);
    }

    private void initView(){
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        camera_recyclerView.setLayoutManager(manager);
        adapter = new CameraBeautyAdapter(getContext(),entities);
        camera_recyclerView.setAdapter(adapter);
        // While entities is empty, the adapter shows the no-data layout instead of rows.
        adapter.setEmptyView(R.layout.nodate_layout,camera_recyclerView);
        swipeRefreshLayout.setOnRefreshListener(() -> refresh());
        camera_recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 滑到底部时加载下一页
                if (!camera_recyclerView.canScrollVertically(1) && !loading && !noMore){
                    // canScrollVertically(1) is false once the list cannot move further down.
                    // A scroll-state change at that point adds one to page and requests that
                    // page, unless a request is pending or the last page was empty.
                    adapter.setLoadState(CameraBeautyAdapter.STATE_LOADING);
                    // Example: with page 3 loaded, reaching the bottom requests page 4. If that
                    // request fails, onError sets page back to 3, so the next scroll asks for page
                    // 4 again.
                    page += 1;
                    loadData(page);
                }
            }
        });
        adapter.setOnItemClickListener((quickAdapter, view, i) -> onItemClicked(quickAdapter,view,i));
    }

    /**
     * Unlike the scroll listener, this does not check loading. fillList clears the old rows once a
     * reply reports current page 1.
     */
    private void refresh(){
        page = 1;
        noMore = false;
        loadData(page);
    }

    /**
     * Uses position i directly as an index into entities and picks the screen by the type string
     * that fillList stored. Type "2" opens PanoramaActivity with the image path. Type "0" opens
     * GunVideoActivity and type "1" opens PtzVideoActivity, both with url, appkey, token, sno and
     * type as extras.
     */
    private void onItemClicked(BaseQuickAdapter quickAdapter, View view, int i){
        if (entities.get(i).getCameraBeauty().getType().equals("2")){
            Intent intent = new Intent(getActivity(), PanoramaActivity.class);
            intent.putExtra("panorama",entities.get(i).getCameraBeauty().getImagePath());
            startActivity(intent);
        }else {
            Intent intent = null;
            if (entities.get(i).getCameraBeauty().getType().equals("0")){
                intent = new Intent(getActivity(), GunVideoActivity.class);
            }else if (entities.get(i).getCameraBeauty().getType().equals("1")){
                intent = new Intent(getActivity(), PtzVideoActivity.class);
            }
            assert intent != null;
            intent.putExtra("url",entities.get(i).getCameraBeauty().getUrl());
            intent.putExtra("appkey",entities.get(i).getCameraBeauty().getAppkey());
            intent.putExtra("token",entities.get(i).getCameraBeauty().getToken());
            intent.putExtra("sno",entities.get(i).getCameraBeauty().getSno());
            intent.putExtra("type",entities.get(i).getCameraBeauty().getType());
            startActivity(intent);
        }
    }

    /**
     * Kept in a field, so loadData passes this same instance for every page.
     */
    ResultCallback<CameraListBean> callback = new ResultCallback<CameraListBean>() {
        @Override
        public void onSuccess(CameraListBean bean) {
            // A reply after the fragment is gone finds its views unbound: it is dropped.
            if (!isAdded()){
                return;
            }
            loading = false;
            // Only code "200" counts as success. Any other code shows the server's message and
            // resets the footer to pull-to-load, and it leaves page and the list unchanged.
            if (bean.getCode().equals("200")){
                // A successful reply with no dates list is handled like the end of the data.
                if (bean.getRepData().getDates() != null){
                    fillList(bean);
                }else {
                    noMore = true;
                    adapter.setLoadState(CameraBeautyAdapter.STATE_NO_MORE);
                }
            }else {
                adapter.setLoadState(CameraBeautyAdapter.STATE_PULL_TO_LOAD);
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
            // Undoes the increment made by the scroll listener, so the failed page is requested
            // again. Page 1 is never lowered.
            if (page > 1){
                page -= 1;
            }
            adapter.setLoadState(CameraBeautyAdapter.STATE_PULL_TO_LOAD);
            swipeRefreshLayout.setRefreshing(false);
            ToastUtils.showLong(getActivity(), getResources().getString(R.string.text_request_fail));
        }
    };

    /**
     * Builds one CameraBeauty entry per device in the reply and appends it to entities. A reply
     * for page 1 clears the list first, so a refresh replaces the rows while later pages extend
     * them. Panoramas come first only within one page: page 2's panoramas follow page 1's cameras.
     */
    private void fillList(CameraListBean bean){
        if (bean.getRepData().getPageInfo().getCurrentPage() == 1){
            entities.clear();
        }
        // 先添加全景设备，再添加摄像头
        for (int i=0;i<bean.getRepData().getDates().size();i++){
            // Dev type "2" marks a panorama. Its entry gets type "2", which onItemClicked routes
            // to PanoramaActivity.
            if (bean.getRepData().getDates().get(i).getDev_type().equals("2")){
                CameraBeauty beauty = new CameraBeauty();
                // The row name is the plot name, a space, then the em plot name.
                beauty.setName(bean.getRepData().getDates().get(i).getPlot_name()+" "+bean.getRepData().getDates().get(i).getEm_plot_name());
                beauty.setImagePath(bean.getRepData().getDates().get(i).getImg_url());
                beauty.setLogo(R.mipmap.camrea_panorama);
                beauty.setImageId(R.mipmap.camrea_logo);
                // A fixed label; the status text on the right is left empty for panoramas.
                beauty.setLogoTv("\u89c2\u770b\u5168\u666f");
                beauty.setType("2");
                beauty.setRightTv("");
                beauty.setRightId(R.mipmap.camera_green);
                // Joins the address parts from province down to detail with no separator between
                // them.
                beauty.setLocation(bean.getRepData().getDates().get(i).getAddress_prov()+bean.getRepData().getDates().get(i).getAddress_city()+
                        bean.getRepData().getDates().get(i).getAddress_county()+bean.getRepData().getDates().get(i).getAddress_town()+
                        bean.getRepData().getDates().get(i).getAddress_village()+bean.getRepData().getDates().get(i).getAddress_info());
                // Every entry, panorama or camera, uses item type 1.
                MultipleItemEntity entity = new MultipleItemEntity(1);
                entity.setCameraBeauty(beauty);
                entities.add(entity);
            }
        }

        for (int i=0;i<bean.getRepData().getDates().size();i++) {
            if (!bean.getRepData().getDates().get(i).getDev_type().equals("2")){
                CameraBeauty beauty = new CameraBeauty();
                beauty.setName(bean.getRepData().getDates().get(i).getPlot_name()+" "+bean.getRepData().getDates().get(i).getCamera_plot_name());
                // Camera type 1 becomes type "0" (GunVideoActivity) and camera type 2 becomes type
                // "1" (PtzVideoActivity). Any other value leaves the logo, image and type unset.
                if (bean.getRepData().getDates().get(i).getCamera_type() == 1){
                    beauty.setLogo(R.mipmap.camera_ordinary);
                    beauty.setImageId(R.mipmap.camrea_logo1);
                    beauty.setLogoTv("\u67e5\u770b\u6444\u50cf");
                    beauty.setType("0");
                }else if (bean.getRepData().getDates().get(i).getCamera_type() == 2){
                    beauty.setLogo(R.mipmap.camrea_yuntai);
                    beauty.setImageId(R.mipmap.camrea_logo2);
                    beauty.setLogoTv("\u67e5\u770b\u6444\u50cf");
                    beauty.setType("1");
                }
                // The camera status picks the status text and a green icon when true, or a red
                // icon when false.
                if (bean.getRepData().getDates().get(i).isCamera_status()){
                    beauty.setRightTv("\u6444\u50cf\u4e2d");
                    beauty.setRightId(R.mipmap.camera_green);
                }else {
                    beauty.setRightTv("\u8bbe\u5907\u4e0d\u5728\u7ebf");
                    beauty.setRightId(R.mipmap.camera_red);
                }
                beauty.setLocation(bean.getRepData().getDates().get(i).getAddress_prov()+bean.getRepData().getDates().get(i).getAddress_city()+
                        bean.getRepData().getDates().get(i).getAddress_county()+bean.getRepData().getDates().get(i).getAddress_town()+
                        bean.getRepData().getDates().get(i).getAddress_village()+bean.getRepData().getDates().get(i).getAddress_info());
                beauty.setUrl(bean.getRepData().getDates().get(i).getCamera_url());
                beauty.setSno(bean.getRepData().getDates().get(i).getCamera_sno());
                // Concatenating with "" turns appkey and token into strings, so a null value
                // becomes the text "null".
                beauty.setAppkey(""+bean.getRepData().getDates().get(i).getAppkey());
                beauty.setToken(""+bean.getRepData().getDates().get(i).getToken());
                MultipleItemEntity entity = new MultipleItemEntity(1);
                entity.setCameraBeauty(beauty);
                entities.add(entity);
            }
        }
        // An empty page sets noMore, which ends scroll paging. Any data resets the footer to
        // pull-to-load.
        if (bean.getRepData().getDates().size()>0){
            adapter.setLoadState(CameraBeautyAdapter.STATE_PULL_TO_LOAD);
        }else {
            noMore = true;
            adapter.setLoadState(CameraBeautyAdapter.STATE_NO_MORE);
        }
    }

    /**
     * Receives String events from RxBus. Only "refreshCamera" shows the spinner and reloads from
     * page 1; any other string is ignored.
     */
    @Subscribe
    public void onEvent(String s){
        if (s.equals("refreshCamera")){
            swipeRefreshLayout.setRefreshing(true);
            page = 1;
            noMore = false;
            loadData(page);
        }
    }

    @Override
    public void onDestroy() {
        // unbinder is set only in onCreateView, so a null value means no view was created and
        // nothing was registered. Both cleanup calls are skipped in that case.
        if (unbinder!=null){
            unbinder.unbind();
            RxBus.get().unregister(this);
        }
        super.onDestroy();
    }
}
