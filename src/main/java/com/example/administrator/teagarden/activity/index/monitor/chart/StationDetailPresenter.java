/*
 * Builds hellocharts LineChartData for a monitoring station's temperature, humidity, sunlight and
 * pressure readings, either as one line over a single day or as max/average/min lines over the
 * last ten days. The constructor precomputes both x-axis tick lists and the model, but
 * setMonitoringEntity must be called before any chart, default or isFm1 call, because isFm1 reads
 * the entity. The station type then picks the model call, the y-axis scale and an offset added to
 * each reading so points line up with shifted axis labels. Each public chart method takes the
 * model's list, maps it to PointValues, wraps them through a getLineChartData overload and applies
 * the RxSchedulerUtils transformer. It also builds menu item lists from string array resources,
 * with the first item checked.
 */
package com.example.administrator.teagarden.activity.index.monitor.chart;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.activity.index.monitor.chart.entity.FieldData;
import com.example.administrator.teagarden.activity.index.monitor.chart.entity.FieldDataMma;
import com.example.administrator.teagarden.util.RxSchedulerUtils;
import com.example.administrator.teagarden.entity.MonitoringEntity;
import com.example.administrator.teagarden.entity.StationMenuItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.validation.constraints.NotNull;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;

public class StationDetailPresenter {

    /**
     * 当日曲线图x轴刻度数据
     */
    private List<AxisValue> mOneX;
    /**
     * 多日曲线图x轴刻度数据
     */
    private List<AxisValue> mMoreAvg;
    /**
     * 监测站信息
     */
    private MonitoringEntity mMonitoringEntity;
    /**
     * 多日曲线图x轴名称
     */
    private static String mXName;
    /**
     * model层操控
     */
    private StationModel mModel;
    /**
     * Labels for the five daily x-axis ticks placed by initOneX.
     */
    private static final String[] TIMES = {"00:00", "06:00", "12:00", "18:00", "23:00"};
    /**
     * Used only to resolve the max, average and min line colours in the three-line chart builder.
     */
    private Context context;

    /**
     * Both tick lists are computed here once, so multi-day day labels and the axis name reflect
     * the date when the presenter was created, not when a chart is requested.
     */
    public StationDetailPresenter(Context context) {
        this.context = context;
        initOneX();
        initMoreX();
        mModel = new StationModel();
    }

    /**
     * Must run before any chart method, since every branch calls isFm1, which dereferences this
     * entity.
     */
    public void setMonitoringEntity(MonitoringEntity data) {
        mMonitoringEntity = data;
    }

    /**
     * 设置x轴刻度
     */
    private void initOneX() {
        // Ticks land at 0, 12, 24 and 36 for i = 0..3, and the last label goes to 46 instead of
        // 48, so the daily axis spans 0 to 46.
        mOneX = new ArrayList<>();
        for (int i = 0; i < TIMES.length; i++) {
            if (i == TIMES.length - 1) {
                mOneX.add(new AxisValue(46f).setLabel(TIMES[i]));
            } else {
                mOneX.add(new AxisValue(12 * i).setLabel(TIMES[i]));
            }
        }
    }

    /**
     * 返回y轴刻度
     *
     * @return y轴集合
     */
    @NotNull
    private List<AxisValue> getYTemp() {
        // For FM1 the ticks sit at 0..60 in steps of 10 but are labelled -10..50, so a tick's
        // label is its position minus 10, matching the +10 added to FM1 temperatures; otherwise
        // ticks at 0..30 in steps of 5 are labelled with their own position.
        List<AxisValue> yTemps = new ArrayList<>();
        if (isFm1()) {
            for (int i = 0; i < 7; i++) {
                int a = i * 10;
                String value = String.valueOf(a - 10);
                yTemps.add(new AxisValue(a).setLabel(value));
            }
        } else {
            for (int i = 0; i < 7; i++) {
                int a = i * 5;
                String value = String.valueOf(a);
                yTemps.add(new AxisValue(a).setLabel(value));
            }
        }
        return yTemps;
    }

    @NotNull
    private List<AxisValue> getYHum() {
        // Both branches give seven ticks at 0..120 in steps of 20, labelled with their own
        // position, and humidity readings are plotted without offset.
        List<AxisValue> yTemps = new ArrayList<>();
        if (isFm1()) {
            for (int i = 0; i < 7; i++) {
                int a = i * 20;
                String value = String.valueOf(a);
                yTemps.add(new AxisValue(a).setLabel(value));
            }
        } else {
            for (int i = 0; i < 7; i++) {
                int a = i * 20;
                String value = String.valueOf(a);
                yTemps.add(new AxisValue(a).setLabel(value));

            }
        }
        return yTemps;
    }

    @NotNull
    private List<AxisValue> getYSun() {
        // For FM1, ticks at 0, 20800 ... 124800 carry their own value; otherwise ticks at 0..120
        // in steps of 20 are labelled -30..90, matching the +30 added to non-FM1 sunlight
        // readings.
        List<AxisValue> yTemps = new ArrayList<>();
        if (isFm1()) {
            for (int i = 0; i < 7; i++) {
                int a = i * 20800;
                String value = String.valueOf(a);
                yTemps.add(new AxisValue(a).setLabel(value));
            }
        } else {
            for (int i = 0; i < 7; i++) {
                int a = i * 20;
                String value = String.valueOf(a - 30);
                yTemps.add(new AxisValue(a).setLabel(value));
            }
        }
        return yTemps;
    }

    @NotNull
    private List<AxisValue> getYPa() {
        // For FM1, ticks at 0..600 in steps of 100 are labelled 900..1500, matching the 900
        // subtracted from FM1 pressure; otherwise ticks at 0..120 in steps of 20 keep their own
        // value.
        List<AxisValue> yTemps = new ArrayList<>();
        if (isFm1()) {
            for (int i = 0; i < 7; i++) {
                int a = i * 100;
                String value = String.valueOf(a + 900);
                yTemps.add(new AxisValue(a).setLabel(value));
            }
        } else {
            for (int i = 0; i < 7; i++) {
                int a = i * 20;
                String value = String.valueOf(a);
                yTemps.add(new AxisValue(a).setLabel(value));

            }
        }
        return yTemps;
    }


    /**
     * 获取温度读数
     *
     * @param date 时间
     * @return 读数
     */
    public Observable<LineChartData> getTemp(int fieId, String date) {
        // Reading i goes to x = i*2+1, so the first three readings sit at 1, 3 and 5 on the 0 to
        // 46 axis; an empty list yields a line with no points.
        return getOneDataToday(fieId, date).flatMap((Function<List<FieldData>, Observable<LineChartData>>) fieldDataList -> {
            List<PointValue> temp = new ArrayList<>();
            if (isFm1()) {
                for (int i = 0; i < fieldDataList.size(); i++) {
                    double flddataTemp = fieldDataList.get(i).getFlddataTemp();
                    // Adds 10 to line up with getYTemp's FM1 labels, so a reading of -5 is plotted
                    // at 5, where the axis shows -5.
                    temp.add(new PointValue(i * 2 + 1, (float) (flddataTemp + 10)));
                }
            } else {
                for (int i = 0; i < fieldDataList.size(); i++) {
                    double flddataTemp = fieldDataList.get(i).getFlddataTemp();
                    temp.add(new PointValue(i * 2 + 1, (float) flddataTemp));
                }
            }
            return Observable.just(getLineChartData(getYTemp(), temp));
        }).compose(RxSchedulerUtils.rxSchedulers());
    }

    /**
     * Chooses the model call by station type; the type is read on every call.
     */
    private Observable<List<FieldData>> getOneDataToday(int fieId, String date) {
        if (isFm1()) {
            return mModel.getOneFieldData(fieId, date);
        } else {
            return mModel.getFm2DataToday(fieId, date);
        }
    }

    /**
     * 获取湿度读数
     *
     * @param date 时间
     * @return 读数
     */
    public Observable<LineChartData> getHum(int fieId, String date) {
        // Humidity is plotted as read, at the same x = i*2+1 spacing as the other daily charts.
        return getOneDataToday(fieId, date).flatMap(new Function<List<FieldData>, ObservableSource<LineChartData>>() {
            @Override
            public ObservableSource<LineChartData> apply(List<FieldData> fieldDataList) {
                List<PointValue> hum = new ArrayList<>();
                for (int i = 0; i < fieldDataList.size(); i++) {
                    float flddataHumid = (float) fieldDataList.get(i).getFlddataHumid();
                    hum.add(new PointValue(i * 2 + 1, flddataHumid));
                }
                return Observable.just(getLineChartData(getYHum(), hum));
            }
        }).compose(RxSchedulerUtils.rxSchedulers());
    }

    /**
     * 获取阳光读数
     *
     * @param date 时间
     * @return 读数
     */
    public Observable<LineChartData> getSun(int fieId, String date) {
        return getOneDataToday(fieId, date).flatMap(new Function<List<FieldData>, ObservableSource<LineChartData>>() {
            @Override
            public ObservableSource<LineChartData> apply(List<FieldData> fieldDataList) throws Exception {
                List<PointValue> sun = new ArrayList<>();
                if (isFm1()) {
                    for (int i = 0; i < fieldDataList.size(); i++) {
                        float flddataSunliux = (float) fieldDataList.get(i).getFlddataSunlux();
                        sun.add(new PointValue(i * 2 + 1, flddataSunliux));
                    }
                } else {
                    for (int i = 0; i < fieldDataList.size(); i++) {
                        // Adds 30 for non-FM1 stations, so a reading of -30 is plotted at 0, where
                        // getYSun shows -30.
                        float flddataSunliux = (float) fieldDataList.get(i).getFlddataSunlux() + 30f;
                        sun.add(new PointValue(i * 2 + 1, flddataSunliux));
                    }
                }
                LineChartData lineChartData = getLineChartData(getYSun(), sun);
                // Widens the y-axis label area to six characters so FM1 labels up to 124800 fit.
                lineChartData.getAxisYLeft().setMaxLabelChars(6);
                return Observable.just(lineChartData);
            }
        }).compose(RxSchedulerUtils.rxSchedulers());
    }

    /**
     * 获取Pa读数
     *
     * @param date 时间
     * @return 读数
     */
    public Observable<LineChartData> getPa(int fieId, String date) {
        return getOneDataToday(fieId, date).flatMap(new Function<List<FieldData>, ObservableSource<LineChartData>>() {
            @Override
            public ObservableSource<LineChartData> apply(List<FieldData> fieldDataList) throws Exception {
                List<PointValue> pa = new ArrayList<>();
                if (isFm1()) {
                    for (int i = 0; i < fieldDataList.size(); i++) {
                        // Shifts FM1 pressure down by 900 to the getYPa scale, e.g. 1013.2 becomes
                        // 113.2; any reading at or below 900 is pinned to 0, the tick labelled
                        // 900.
                        float flddataPa = (float) (fieldDataList.get(i).getFlddataPa() - 900.0);
                        if (flddataPa <= 0) {
                            flddataPa = 0;
                        }
                        pa.add(new PointValue(i * 2 + 1, flddataPa));
                    }
                } else {
                    for (int i = 0; i < fieldDataList.size(); i++) {
                        float flddataPa = (float) fieldDataList.get(i).getFlddataPa();
                        pa.add(new PointValue(i * 2 + 1, flddataPa));
                    }
                }
                LineChartData lineChartData = getLineChartData(getYPa(), pa);
                // Four characters are enough for labels up to 1500.
                lineChartData.getAxisYLeft().setMaxLabelChars(4);
                return Observable.just(lineChartData);
            }
        }).compose(RxSchedulerUtils.rxSchedulers());
    }

    /**
     * Empty daily chart with the temperature y-axis, used before data arrives; it still calls
     * isFm1, so the entity must already be set.
     */
    public LineChartData getDefault() {
        List<PointValue> values = new ArrayList<>();
        return getLineChartData(getYTemp(), values);
    }


    /**
     * 获取线
     */
    @NotNull
    private LineChartData getLineChartData(List<AxisValue> axisValues, List<PointValue> values) {
        // Single-series builder: one blue cubic line, the daily x-axis from mOneX without grid
        // lines, and the given y ticks with horizontal grid lines.
        List<Line> list = new ArrayList<>();
        Line line = new Line(values).setColor(Color.parseColor("#2F7AF5"))
                .setCubic(true).setPointRadius(2).setStrokeWidth(1);
        list.add(line);
        LineChartData data = new LineChartData(list);
        Axis axis = new Axis(mOneX).setHasLines(false)
                .setTextColor(Color.parseColor("#8C000000"));
        data.setAxisXBottom(axis);
        Axis axisY = new Axis(axisValues).setHasLines(true)
                .setTextColor(Color.parseColor("#8C000000"));
        data.setAxisYLeft(axisY);
        return data;
    }

    /**
     * Labels ten ticks with the day of month for today and the nine days before, with today at x =
     * 19, yesterday at 17, down to nine days back at 1, stepping back by a fixed 24 hours each
     * time.
     */
    private void initMoreX() {
        mMoreAvg = new ArrayList<>();
        long timeNow = TimeUtils.getNowMills();
        long day = 1000 * 60 * 60 * 24;
        SimpleDateFormat format = new SimpleDateFormat("dd", Locale.getDefault());
        for (int i = 0; i < 10; i++) {
            String value = TimeUtils.millis2String(timeNow - (day * i), format);
            mMoreAvg.add(new AxisValue(19 - i * 2).setLabel(value));
        }
        Calendar c = Calendar.getInstance();
        int date = c.get(Calendar.DATE);
        int month = c.get(Calendar.MONTH) + 1;
        // From day 10 on, all ten days fall in the current month, so the name holds one month;
        // before that it holds the previous and current month, with January's previous month set
        // to 12, e.g. the 5th of March gives 2 and 3.
        if (date >= 10) {
            mXName = month + "月份";
        } else {
            mXName = (month == 1 ? 12 : month - 1) + "月份/" + month + "月份";
        }
    }

    /**
     * Empty multi-day chart with the ten-day x-axis and the temperature y-axis; like getDefault it
     * needs the entity for isFm1.
     */
    public LineChartData getMoreDefault() {
        List<Line> list1 = new ArrayList<>();
        LineChartData data1 = new LineChartData(list1);
        Axis axis = new Axis(mMoreAvg).setName(mXName).setHasLines(false)
                .setTextColor(Color.parseColor("#8C000000"));
        data1.setAxisXBottom(axis);
        Axis axisY = new Axis(getYTemp()).setHasLines(true)
                .setTextColor(Color.parseColor("#8C000000"));
        data1.setAxisYLeft(axisY);
        return data1;
    }

    @NotNull
    private LineChartData getLineChartData(List<AxisValue> axisValues, List<PointValue> valuesMax, List<PointValue> valuesAvg, List<PointValue> valuesMin) {
        // Three-series builder: max, average and min lines in that order, coloured from resources,
        // on the ten-day x-axis named by mXName.
        List<Line> list = new ArrayList<>();
        Line lineMax = new Line(valuesMax).setColor(ContextCompat.getColor(context, R.color.station_max))
                .setCubic(true).setPointRadius(2).setStrokeWidth(1);
        Line lineAvg = new Line(valuesAvg).setColor(ContextCompat.getColor(context, R.color.station_average))
                .setCubic(true).setPointRadius(2).setStrokeWidth(1);
        Line lineMin = new Line(valuesMin).setColor(ContextCompat.getColor(context, R.color.station_min))
                .setCubic(true).setPointRadius(2).setStrokeWidth(1);
        list.add(lineMax);
        list.add(lineAvg);
        list.add(lineMin);
        LineChartData data1 = new LineChartData(list);
        Axis axis = new Axis(mMoreAvg).setName(mXName).setHasLines(false)
                .setTextColor(Color.parseColor("#8C000000"));
        data1.setAxisXBottom(axis);
        Axis axisY = new Axis(axisValues).setHasLines(true)
                .setTextColor(Color.parseColor("#8C000000"));
        data1.setAxisYLeft(axisY);
        return data1;
    }

    /**
     * Each entry yields one point on each of the max, average and min lines.
     */
    public Observable<LineChartData> getMoreTemp(String date) {
        return getSevenData(date).flatMap(new Function<List<FieldDataMma>, ObservableSource<LineChartData>>() {
            @Override
            public ObservableSource<LineChartData> apply(List<FieldDataMma> list) throws Exception {
                List<PointValue> valuesMax = new ArrayList<>();
                List<PointValue> valuesAvg = new ArrayList<>();
                List<PointValue> valuesMin = new ArrayList<>();
                int size;
                // The count is capped at 10 so the placement below right-aligns the series on the
                // ten-day axis.
                if (list.size() >= 10) {
                    size = 10;
                } else {
                    size = list.size();
                }
                // Same FM1 shift of 10 as the daily temperature chart, matching getYTemp's labels.
                int offset = isFm1() ? 10 : 0;
                for (int i = 0; i < list.size(); i++) {
                    FieldDataMma fieldDataMma = list.get(i);
                    int flddataTempMax = fieldDataMma.getFlddataTempMax() + offset;
                    int flddataTempAvg = fieldDataMma.getFlddataTempAvg() + offset;
                    int flddataTempMin = fieldDataMma.getFlddataTempMin() + offset;
                    // Puts the last entry on today's tick at 19; with 7 entries, i = 0 gives
                    // (0+10-7)*2+1 = 7 and i = 6 gives 19, and with 10 entries the first lands at
                    // 1.
                    float index = (i + 10 - size) * 2 + 1;
                    valuesMax.add(new PointValue(index, flddataTempMax));
                    valuesAvg.add(new PointValue(index, flddataTempAvg));
                    valuesMin.add(new PointValue(index, flddataTempMin));
                }
                return Observable.just(getLineChartData(getYTemp(), valuesMax, valuesAvg, valuesMin));
            }
        }).compose(RxSchedulerUtils.rxSchedulers());
    }

    /**
     * Chooses the multi-day model call by station type, like getOneDataToday for daily data.
     */
    private Observable<List<FieldDataMma>> getSevenData(String date) {
        if (isFm1()) {
            return mModel.getMoreFieldDataMma(date);
        } else {
            return mModel.getFM2DataSeven(date);
        }
    }

    /**
     * Any type other than exactly FM1 takes the non-FM1 branch in every method.
     */
    public boolean isFm1() {
        return StringUtils.equals("FM1", mMonitoringEntity.getType());
    }


    /**
     * Humidity max, average and min are plotted as read, placed with the same right-aligned index
     * as the other multi-day charts.
     */
    public Observable<LineChartData> getMoreHum(String date) {
        return getSevenData(date).flatMap(new Function<List<FieldDataMma>, ObservableSource<LineChartData>>() {
            @Override
            public ObservableSource<LineChartData> apply(List<FieldDataMma> list) throws Exception {
                List<PointValue> valuesMax = new ArrayList<>();
                List<PointValue> valuesAvg = new ArrayList<>();
                List<PointValue> valuesMin = new ArrayList<>();
                int size;
                if (list.size() >= 10) {
                    size = 10;
                } else {
                    size = list.size();
                }
                for (int i = 0; i < list.size(); i++) {
                    FieldDataMma fieldDataMma = list.get(i);
                    int flddataHumidMax = fieldDataMma.getFlddataHumidMax();
                    int flddataHumidAvg = fieldDataMma.getFlddataHumidAvg();
                    int flddataHumidMin = fieldDataMma.getFlddataHumidMin();
                    float index = (i + 10 - size) * 2 + 1;
                    valuesMax.add(new PointValue(index, flddataHumidMax));
                    valuesAvg.add(new PointValue(index, flddataHumidAvg));
                    valuesMin.add(new PointValue(index, flddataHumidMin));
                }

                return Observable.just(getLineChartData(getYHum(), valuesMax, valuesAvg, valuesMin));
            }
        }).compose(RxSchedulerUtils.rxSchedulers());
    }

    public Observable<LineChartData> getMoreSun(String date) {
        return getSevenData(date).flatMap(new Function<List<FieldDataMma>, ObservableSource<LineChartData>>() {
            @Override
            public ObservableSource<LineChartData> apply(List<FieldDataMma> list) {
                List<PointValue> valuesMax = new ArrayList<>();
                List<PointValue> valuesAvg = new ArrayList<>();
                List<PointValue> valuesMin = new ArrayList<>();
                int size;
                if (list.size() >= 10) {
                    size = 10;
                } else {
                    size = list.size();
                }
                if (isFm1()) {
                    for (int i = 0; i < list.size(); i++) {
                        FieldDataMma fieldDataMma = list.get(i);
                        int flddataSunluxMax = fieldDataMma.getFlddataSunluxMax();
                        int flddataSunluxAvg = fieldDataMma.getFlddataSunluxAvg();
                        int flddataSunluxMin = fieldDataMma.getFlddataSunluxMin();
                        float index = (i + 10 - size) * 2 + 1;
                        valuesMax.add(new PointValue(index, flddataSunluxMax));
                        valuesAvg.add(new PointValue(index, flddataSunluxAvg));
                        valuesMin.add(new PointValue(index, flddataSunluxMin));
                    }
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        FieldDataMma fieldDataMma = list.get(i);
                        // Same +30 shift as the daily non-FM1 sunlight chart, matching getYSun's
                        // labels.
                        int flddataSunluxMax = fieldDataMma.getFlddataSunluxMax() + 30;
                        int flddataSunluxAvg = fieldDataMma.getFlddataSunluxAvg() + 30;
                        int flddataSunluxMin = fieldDataMma.getFlddataSunluxMin() + 30;
                        float index = (i + 10 - size) * 2 + 1;
                        valuesMax.add(new PointValue(index, flddataSunluxMax));
                        valuesAvg.add(new PointValue(index, flddataSunluxAvg));
                        valuesMin.add(new PointValue(index, flddataSunluxMin));
                    }
                }
                LineChartData lineChartData = getLineChartData(getYSun(), valuesMax, valuesAvg, valuesMin);
                lineChartData.getAxisYLeft().setMaxLabelChars(6);
                // Smaller x-axis text on the multi-day sunlight and pressure charts.
                lineChartData.getAxisXBottom().setTextSize(10);
                return Observable.just(lineChartData);
            }
        }).compose(RxSchedulerUtils.rxSchedulers());
    }

    public Observable<LineChartData> getMorePa(String date) {
        return getSevenData(date).flatMap(new Function<List<FieldDataMma>, ObservableSource<LineChartData>>() {
            @Override
            public ObservableSource<LineChartData> apply(List<FieldDataMma> list) throws Exception {
                List<PointValue> valuesMax = new ArrayList<>();
                List<PointValue> valuesAvg = new ArrayList<>();
                List<PointValue> valuesMin = new ArrayList<>();
                int size;
                if (list.size() >= 10) {
                    size = 10;
                } else {
                    size = list.size();
                }
                if (isFm1()) {
                    for (int i = 0; i < list.size(); i++) {
                        FieldDataMma fieldDataMma = list.get(i);
                        // Each of max, average and min is shifted by 900 and clamped at 0 on its
                        // own, so a day with min 880 and max 1010 plots 0 and 110.
                        int flddataPaMax = fieldDataMma.getFlddataPaMax() - 900;
                        if (flddataPaMax < 0) {
                            flddataPaMax = 0;
                        }
                        int flddataPaAvg = fieldDataMma.getFlddataPaAvg() - 900;
                        if (flddataPaAvg < 0) {
                            flddataPaAvg = 0;
                        }
                        int flddataPaMin = fieldDataMma.getFlddataPaMin() - 900;
                        if (flddataPaMin < 0) {
                            flddataPaMin = 0;
                        }
                        float index = (i + 10 - size) * 2 + 1;
                        valuesMax.add(new PointValue(index, flddataPaMax));
                        valuesAvg.add(new PointValue(index, flddataPaAvg));
                        valuesMin.add(new PointValue(index, flddataPaMin));
                    }
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        FieldDataMma fieldDataMma = list.get(i);
                        int flddataPaMax = fieldDataMma.getFlddataPaMax();
                        int flddataPaAvg = fieldDataMma.getFlddataPaAvg();
                        int flddataPaMin = fieldDataMma.getFlddataPaMin();
                        float index = (i + 10 - size) * 2 + 1;
                        valuesMax.add(new PointValue(index, flddataPaMax));
                        valuesAvg.add(new PointValue(index, flddataPaAvg));
                        valuesMin.add(new PointValue(index, flddataPaMin));
                    }
                }
                LineChartData lineChartData = getLineChartData(getYPa(), valuesMax, valuesAvg, valuesMin);
                lineChartData.getAxisYLeft().setMaxLabelChars(4);
                lineChartData.getAxisXBottom().setTextSize(10);
                return Observable.just(lineChartData);
            }
        }).compose(RxSchedulerUtils.rxSchedulers());
    }

    /**
     * One menu item of type 0 per string in the FM1 resource array, with the first item checked;
     * an empty array makes get(0) throw IndexOutOfBoundsException.
     */
    @NonNull
    public List<StationMenuItem> getFm1MenuType() {
        String[] stationTypes = Utils.getApp().getResources().getStringArray(R.array.station_type_fm1);
        List<StationMenuItem> datas = new ArrayList<>();
        for (String stationType : stationTypes) {
            StationMenuItem menuItem = new StationMenuItem();
            menuItem.setItemType(0);
            menuItem.setType(stationType);
            datas.add(menuItem);
        }
        datas.get(0).setChecked(true);
        return datas;
    }

    /**
     * Same construction as getFm1MenuType but from the FM2 resource array, with the same
     * first-item check and the same failure on an empty array.
     */
    @NonNull
    public List<StationMenuItem> getFm2MenuType() {
        String[] stationTypes = Utils.getApp().getResources().getStringArray(R.array.station_type_fm2);
        List<StationMenuItem> datas = new ArrayList<>();
        for (String stationType : stationTypes) {
            StationMenuItem menuItem = new StationMenuItem();
            menuItem.setItemType(0);
            menuItem.setType(stationType);
            datas.add(menuItem);
        }
        datas.get(0).setChecked(true);
        return datas;
    }
}
