/*
 * Fragment that shows a multi-day line chart for one monitoring station, with a horizontal menu
 * above it that picks which reading to plot. The station entity arrives through the arguments
 * bundle. A presenter created in onAttach supplies the menu labels, the default chart data and one
 * LineChartData stream per reading. Each menu tap cancels the pending load before starting a new
 * one. All subscriptions are gathered in one CompositeDisposable, which is cleared when the view
 * is destroyed and before the bound views are released.
 */
package com.example.administrator.teagarden.activity.index.monitor.chart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.entity.MonitoringEntity;
import com.example.administrator.teagarden.view.YFLoadingView;
import com.example.administrator.teagarden.view.adapter.StationMenuAdapter;

import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

public class StationMoreDayFragment extends Fragment{

    @BindView(R.id.rv_monitor_type)
    RecyclerView rvMonitorType;
    @BindView(R.id.chart)
    LineChartView chart;
    @BindView(R.id.loading_View)
    YFLoadingView loadingView;
    Unbinder unbinder;

    /**
     * Station shown by this fragment, read from the "data" argument; its type picks the FM1 or FM2
     * menu and its id keys every chart request.
     */
    private MonitoringEntity mMonitoringEntity;
    private StationMenuAdapter mTypeAdapter;
    private StationDetailPresenter mPresenter;
    //管理订阅
    private CompositeDisposable mCompositeDisposable;


    /**
     * Stores the entity as a Parcelable under "data", the same key onCreate reads, so the station
     * comes back when the system recreates the fragment from its arguments.
     */
    public static StationMoreDayFragment newInstance(MonitoringEntity entity) {

        Bundle args = new Bundle();
        args.putParcelable("data", entity);
        StationMoreDayFragment fragment = new StationMoreDayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // mPresenter is already set here because the framework calls onAttach before onCreate;
            // creating the presenter any later would leave it null at this line.
            mMonitoringEntity = bundle.getParcelable("data");
            mPresenter.setMonitoringEntity(mMonitoringEntity);
        }
        // Created once per fragment instance; only clear is ever called on it, which cancels
        // current work but still accepts new subscriptions if the view is created again.
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mPresenter = new StationDetailPresenter(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_station_more_day, container, false);
        // ButterKnife fills rvMonitorType, chart and loadingView from the inflated layout, and the
        // returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(Utils.getApp());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvMonitorType.setLayoutManager(layoutManager);
        // Only the exact type "FM1" gets the FM1 menu; any other type, including null, falls
        // through to the FM2 menu.
        if (StringUtils.equals("FM1", mMonitoringEntity.getType())) {
            mTypeAdapter = new StationMenuAdapter(mPresenter.getFm1MenuType());
        } else {
            mTypeAdapter = new StationMenuAdapter(mPresenter.getFm2MenuType());
        }
        rvMonitorType.setAdapter(mTypeAdapter);
        rvMonitorType.addItemDecoration(new StationMenuItemDecoration());
        //监听菜单item点击
        mTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mTypeAdapter.setSelectedIndex(position);
                // Positions 0 to 3 each start a new load, so pending loads are cleared first;
                // without this, an older and slower response could arrive after the new one and
                // overwrite the chart. Other positions only move the selection.
                if (position >= 0 && position <= 3) mCompositeDisposable.clear();
                switch (position) {
                    case 0:
                        setTemp();
                        break;
                    case 1:
                        setHum();
                        break;
                    case 2:
                        setSun();
                        break;
                    case 3:
                        setPa();
                        break;
                }

            }
        });

        initChart();
    }

    //初始化图表
    private void initChart() {
        // With automatic viewport calculation off, the chart keeps the fixed ranges set by
        // resetViewport instead of fitting them to the data.
        chart.setZoomEnabled(false);//禁止缩放
        chart.setViewportCalculationEnabled(false);
        // The starting y range matches the temperature chart that setTemp loads below: 61 for FM1
        // stations, 32 otherwise.
        if (mPresenter.isFm1()) {
            resetViewport(61);
        } else {
            resetViewport(32);
        }
        chart.setLineChartData(mPresenter.getMoreDefault());
        setTemp();
    }

    /**
     * Fixes the x range to 0..20 and the y range to 0..maxViewportY, and sets both the maximum and
     * the current viewport so the whole range shows without scrolling; for example,
     * resetViewport(61) gives left 0, right 20, bottom 0, top 61.
     */
    private void resetViewport(float maxViewportY) {
        final Viewport v = new Viewport(chart.getMaximumViewport());
        v.bottom = 0;
        v.top = maxViewportY;
        v.left = 0;
        v.right = 20;
        chart.setMaximumViewport(v);
        chart.setCurrentViewport(v);
    }


    @SuppressLint("CheckResult")
    private void setTemp() {

        // Loads temperature for this station. The disposable is added in onSubscribe so that a
        // later menu tap or onDestroyView can cancel it. On error the loading view is hidden and
        // the chart falls back to the presenter's default data.
        mPresenter.getMoreTemp(mMonitoringEntity.getId())
                .subscribe(new Observer<LineChartData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        loadingView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(LineChartData lineChartData) {
                        if (mPresenter.isFm1()) {
                            // The viewport is reset before the new data is set so the y range fits
                            // this reading; onNext leaves the loading view showing, and only
                            // onComplete or onError hides it.
                            resetViewport(61);
                        } else {
                            resetViewport(32);
                        }
                        chart.setLineChartData(lineChartData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingView.setVisibility(View.GONE);
                        chart.setLineChartData(mPresenter.getMoreDefault());
                    }

                    @Override
                    public void onComplete() {
                        loadingView.setVisibility(View.GONE);
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void setHum() {
        mPresenter.getMoreHum(mMonitoringEntity.getId())
                .subscribe(new Observer<LineChartData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        loadingView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(LineChartData lineChartData) {
                        if (mPresenter.isFm1()) {
                            // Humidity ranges are 110 for FM1 and 124 otherwise; the rest of the
                            // flow matches setTemp.
                            resetViewport(110);
                        } else {
                            resetViewport(124);
                        }
                        chart.setLineChartData(lineChartData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingView.setVisibility(View.GONE);
                        chart.setLineChartData(mPresenter.getMoreDefault());
                    }

                    @Override
                    public void onComplete() {
                        loadingView.setVisibility(View.GONE);
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void setSun() {
        mPresenter.getMoreSun(mMonitoringEntity.getId())
                .subscribe(new Observer<LineChartData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        loadingView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(LineChartData lineChartData) {
                        if (mPresenter.isFm1()) {
                            // Light on FM1 stations uses a much taller range of 130000, while the
                            // chart in this slot for other stations uses 122.
                            resetViewport(130000);
                        } else {
                            resetViewport(122);
                        }
                        chart.setLineChartData(lineChartData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingView.setVisibility(View.GONE);
                        chart.setLineChartData(mPresenter.getMoreDefault());
                    }

                    @Override
                    public void onComplete() {
                        loadingView.setVisibility(View.GONE);
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void setPa() {
        mPresenter.getMorePa(mMonitoringEntity.getId())
                .subscribe(new Observer<LineChartData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        loadingView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(LineChartData lineChartData) {
                        if (mPresenter.isFm1()) {
                            // Pressure ranges are 700 for FM1 and 102 otherwise.
                            resetViewport(700);
                        } else {
                            resetViewport(102);
                        }
                        chart.setLineChartData(lineChartData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingView.setVisibility(View.GONE);
                        chart.setLineChartData(mPresenter.getMoreDefault());
                    }

                    @Override
                    public void onComplete() {
                        loadingView.setVisibility(View.GONE);
                    }
                });
    }



    @Override
    public void onDestroyView() {
        if (mCompositeDisposable != null){
            // Clearing before unbind stops callbacks that would otherwise reach chart or
            // loadingView after unbind has set them to null.
            mCompositeDisposable.clear();
        }
        super.onDestroyView();
        unbinder.unbind();
    }
}
