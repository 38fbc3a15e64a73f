/*
 * Shows one day of a monitoring station's readings as a line chart, with a horizontal row of
 * reading types above it and a row of the last seven days below. The station entity arrives
 * through the fragment arguments and is handed to the presenter, which must already exist from
 * onAttach. Picking a type or a day clears any running request, then asks the presenter for that
 * type's series on the selected date. Each setter resets the fixed viewport to a per-type ceiling
 * that also depends on isFm1, then swaps the chart data in. All request subscriptions share one
 * CompositeDisposable, which is disposed together with the view bindings in onDestroy.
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
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.entity.MonitoringEntity;
import com.example.administrator.teagarden.entity.StationMenuItem;
import com.example.administrator.teagarden.view.YFLoadingView;
import com.example.administrator.teagarden.view.adapter.StationMenuAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

/**
 * 站点监控图表 : 一天的
 */

public class StationOneDayFragment extends Fragment {

    @BindView(R.id.rv_monitor_type)
    RecyclerView rvMonitorType;
    @BindView(R.id.chart)
    LineChartView chart;
    @BindView(R.id.rv_date)
    RecyclerView rvDate;

    /**
     * Two instances of the same adapter class: one lists reading types, the other the seven dates;
     * the date adapter's selection supplies the date string for every request.
     */
    StationMenuAdapter mTypeAdapter;
    StationMenuAdapter mDateAdapter;
    @BindView(R.id.loading_View)
    YFLoadingView loadingView;
    private Unbinder unbinder;
    /**
     * Holds the subscription of the request in flight; it is cleared before each new request and
     * disposed in onDestroy.
     */
    private CompositeDisposable mCompositeDisposable;
    private MonitoringEntity mMonitoringEntity;
    /**
     * Created in onAttach, which the fragment lifecycle runs before onCreate, so onCreate can
     * already pass it the entity.
     */
    private StationDetailPresenter mPresenter;

    public static StationOneDayFragment newInstance(MonitoringEntity data) {
        Bundle args = new Bundle();
        // The entity is stored under the key "data", which onCreate reads back.
        args.putParcelable("data", data);
        StationOneDayFragment fragment = new StationOneDayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Read in onCreate so the entity is set on the presenter before initData runs from
            // onCreateView.
            mMonitoringEntity = arguments.getParcelable("data");
            mPresenter.setMonitoringEntity(mMonitoringEntity);
        }
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mPresenter = new StationDetailPresenter(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_station_one_day, container, false);
        // Binding must happen before initData, which uses the bound RecyclerViews and chart; the
        // Unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this, inflate);
        initData();
        return inflate;
    }

    /**
     * 初始化数据
     */
    public void initData() {
        LinearLayoutManager rvMonitorTypeLLM = new LinearLayoutManager(Utils.getApp());
        rvMonitorTypeLLM.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvMonitorType.setLayoutManager(rvMonitorTypeLLM);
        // The type menu comes from one of two presenter lists depending on isFm1.
        if (mPresenter.isFm1()) {
            mTypeAdapter = new StationMenuAdapter(mPresenter.getFm1MenuType());
        } else {
            mTypeAdapter = new StationMenuAdapter(mPresenter.getFm2MenuType());
        }
        rvMonitorType.setAdapter(mTypeAdapter);
        rvMonitorType.addItemDecoration(new StationMenuItemDecoration());
        mTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mTypeAdapter.setSelectedIndex(position);
                // The position maps straight onto the switch in initData(int), so the menu list
                // order must match cases 0 to 3.
                initData(position);
            }
        });

        // Maps Calendar weekday offsets 0 to 6 to the labels in R.array.weeks by array position.
        SparseArray<String> weeks = new SparseArray<>();
        String[] arrWeeks = Utils.getApp().getResources().getStringArray(R.array.weeks);
        for (int i = 0; i < arrWeeks.length; i++) {
            weeks.put(i, arrWeeks[i]);
        }
        List<StationMenuItem> dates = new ArrayList<>();
        long now = TimeUtils.getNowMills();
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            StationMenuItem entity = new StationMenuItem();
            entity.setItemType(1);
            // Steps back whole days from now; 86400000 * i is int arithmetic but stays in int
            // range, since i is at most 6 (518,400,000), before being widened for the subtraction.
            long l = now - 86400000 * i;
            calendar.setTimeInMillis(l);
            // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 gives the 0-based index for
            // the weeks lookup; Sunday gives 0.
            int dayWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            entity.setWeek(weeks.get(dayWeek));
            entity.setDay(String.valueOf(day));
            // This yyyy-MM-dd string is what getSelectedDate later hands to the presenter
            // requests.
            entity.setDate(TimeUtils.millis2String(calendar.getTimeInMillis(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())));
            // Inserting at index 0 reverses the loop order, so the list runs oldest first: i = 6
            // ends at index 0 and today (i = 0) at index 6.
            dates.add(0, entity);
        }
        LinearLayoutManager lm = new LinearLayoutManager(Utils.getApp());
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvDate.setLayoutManager(lm);
        mDateAdapter = new StationMenuAdapter(dates);
        rvDate.setAdapter(mDateAdapter);
        rvDate.addItemDecoration(new StationMenuItemDecoration());
        mDateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Keeps the current reading type and reloads it for the newly picked day.
                mDateAdapter.setSelectedIndex(position);
                initData(mTypeAdapter.getSelectedIndex());
            }
        });
        // Today, the last entry, starts selected both on the item and in the adapter, so the first
        // request in initChart uses today's date.
        dates.get(dates.size() - 1).setChecked(true);
        mDateAdapter.setSelectedIndex(dates.size() - 1);

        // Must run after the date adapter exists, since initChart calls setTemp with its selected
        // date.
        initChart();
    }


    private void initData(int postion) {
        // Disposes any request still in flight so a slower earlier response cannot replace the new
        // chart; positions outside 0 to 3 only clear and load nothing.
        mCompositeDisposable.clear();
        switch (postion) {
            case 0:
                setTemp(mDateAdapter.getSelectedDate());
                break;
            case 1:
                setHum(mDateAdapter.getSelectedDate());
                break;
            case 2:
                setSun(mDateAdapter.getSelectedDate());
                break;
            case 3:
                setPa(mDateAdapter.getSelectedDate());
                break;
        }
    }

    /**
     * 初始化图表
     */
    private void initChart() {
        chart.setZoomEnabled(false);
        // With automatic viewport calculation off, the chart keeps the bounds set by resetViewport
        // whatever the data's range.
        chart.setViewportCalculationEnabled(false);
        if (mPresenter.isFm1()) {
            resetViewport(61);
        } else {
            resetViewport(32);
        }
        // Default data fills the chart until the first temperature request answers or fails.
        chart.setLineChartData(mPresenter.getDefault());
        setTemp(mDateAdapter.getSelectedDate());
    }

    private void resetViewport(float vMax) {
        // Reset maximum and current viewport.
        final Viewport v = new Viewport(chart.getMaximumViewport());
        v.bottom = 0;
        v.top = vMax;
        v.left = 0;
        v.right = 48;
        chart.setMaximumViewport(v);
        chart.setCurrentViewport(v);
    }

    @SuppressLint("CheckResult")
    private void setTemp(String date) {
        mPresenter.getTemp(Integer.valueOf(mMonitoringEntity.getId()), date)
                .subscribe(new Observer<LineChartData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the disposable lets the next initData(int) call or onDestroy
                        // cancel this request.
                        mCompositeDisposable.add(d);

                        loadingView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(LineChartData lineChartData) {
                        //恢复viewport
                        if (mPresenter.isFm1()) {
                            // Temperature ceiling is 61 when isFm1 and 32 otherwise, the same
                            // values initChart uses.
                            resetViewport(61);
                        } else {
                            resetViewport(32);
                        }

                        chart.setLineChartData(lineChartData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are logged, and the chart falls back to the default data.
                        loadingView.setVisibility(View.GONE);
                        chart.setLineChartData(mPresenter.getDefault());
                        LogUtils.e(e);
                    }

                    @Override
                    public void onComplete() {
                        loadingView.setVisibility(View.GONE);
                    }
                });
    }


    @SuppressLint("CheckResult")
    private void setHum(String date) {
        // Same observer flow as setTemp for menu position 1, with ceilings 110 or 124.
        mPresenter.getHum(Integer.valueOf(mMonitoringEntity.getId()), date)
                .subscribe(new Observer<LineChartData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        loadingView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(LineChartData lineChartData) {
                        //恢复viewport
                        if (mPresenter.isFm1()) {
                            resetViewport(110);
                        } else {
                            resetViewport(124);
                        }
                        chart.setLineChartData(lineChartData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingView.setVisibility(View.GONE);
                        // On error the viewport stays as the previous series set it; only the data
                        // falls back to the default.
                        chart.setLineChartData(mPresenter.getDefault());
                        LogUtils.e(e);
                    }

                    @Override
                    public void onComplete() {
                        loadingView.setVisibility(View.GONE);
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void setSun(String date) {
        // Same flow for menu position 2, with ceilings 130000 or 122.
        mPresenter.getSun(Integer.valueOf(mMonitoringEntity.getId()), date)
                .subscribe(new Observer<LineChartData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        loadingView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(LineChartData lineChartData) {
                        //恢复viewport
                        if (mPresenter.isFm1()) {
                            resetViewport(130000);
                        } else {
                            resetViewport(122);
                        }
                        chart.setLineChartData(lineChartData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingView.setVisibility(View.GONE);
                        chart.setLineChartData(mPresenter.getDefault());
                        LogUtils.e(e);
                    }

                    @Override
                    public void onComplete() {
                        loadingView.setVisibility(View.GONE);
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void setPa(String date) {
        // Same flow for menu position 3, with ceilings 700 or 102.
        mPresenter.getPa(Integer.valueOf(mMonitoringEntity.getId()), date)
                .subscribe(new Observer<LineChartData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                        loadingView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(LineChartData lineChartData) {
                        //恢复viewport
                        if (mPresenter.isFm1()) {
                            resetViewport(700);
                        } else {
                            resetViewport(102);
                        }
                        chart.setLineChartData(lineChartData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingView.setVisibility(View.GONE);
                        chart.setLineChartData(mPresenter.getDefault());
                        LogUtils.e(e);
                    }

                    @Override
                    public void onComplete() {
                        loadingView.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Unbinding nulls the bound views; disposing the composite cancels the current request,
        // and a disposed CompositeDisposable disposes any later addition at once.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
        super.onDestroy();
    }
}
