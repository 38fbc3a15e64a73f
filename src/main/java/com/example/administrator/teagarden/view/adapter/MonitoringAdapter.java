/*
 * Renders monitoring device cards in a RecyclerView via BaseMultiItemQuickAdapter. Each
 * MultipleItemEntity's monitoring record fills a card with a normal or abnormal badge, four icons,
 * four parameter names, an address and four formatted readings. The readings use one of two
 * formats chosen by the record's type, so the same four slots show different quantities for
 * different device types. A loading footer is added in the constructor, and setLoadState updates
 * its spinner and text.
 */
package com.example.administrator.teagarden.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.util.WindUtils;
import com.example.administrator.teagarden.entity.multiItemEntity.MultipleItemEntity;

import java.util.List;

public class MonitoringAdapter extends com.chad.library.adapter.base.BaseMultiItemQuickAdapter<Object, com.chad.library.adapter.base.BaseViewHolder> {
    public static final int STATE_LOADING = 1;
    public static final int STATE_PULL_TO_LOAD = 2;
    public static final int STATE_NO_MORE = 3;

    private TextView loadingText;
    private ProgressBar loadingBar;

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, Object item) {
        // Items arrive as Object and are cast, so every entry must be a MultipleItemEntity.
        bindMonitoring(helper, (MultipleItemEntity) item);
    }

    public MonitoringAdapter(Context context, List<MultipleItemEntity> data) {
        super(data);
        addItemType(1, R.layout.monitoring_cardview_layout);
        // Only the spinner and text are kept as fields, so setLoadState can change the footer's
        // contents but not the footer view's own visibility.
        View loadingView = LayoutInflater.from(context).inflate(R.layout.layout_loading, null);
        loadingBar = (ProgressBar) loadingView.findViewById(R.id.pb_loading);
        loadingText = (TextView) loadingView.findViewById(R.id.tv_loading);
        addFooterView(loadingView);
    }

    protected void bindMonitoring(com.chad.library.adapter.base.BaseViewHolder helper, MultipleItemEntity item) {

        helper.setText(R.id.monitoringType_tv, item.getMonitoringEntity().getName());

        // An abnormal value of 0 means normal; any other value, such as 1, shows the abnormal icon
        // and text.
        if (item.getMonitoringEntity().getAbnormal() == 0) {
            helper.setImageResource(R.id.monitoring_ok, R.mipmap.monitoring_ok);
            helper.setText(R.id.monitoring_title, "设备数据正常");
        } else {
            helper.setImageResource(R.id.monitoring_ok, R.mipmap.monitoring_no);
            helper.setText(R.id.monitoring_title, "设备数据异常");
        }

        //图标
        helper.setImageResource(R.id.temperature_iv, item.getMonitoringEntity().getImg01());
        // The record supplies icon resource ids directly, one per slot, so the icons follow the
        // record rather than the layout.
        helper.setImageResource(R.id.humidity_iv, item.getMonitoringEntity().getImg02());
        helper.setImageResource(R.id.lightIntensity_iv, item.getMonitoringEntity().getImg03());
        helper.setImageResource(R.id.pressure_iv, item.getMonitoringEntity().getImg04());

        //参数名称
        helper.setText(R.id.temperature_name, item.getMonitoringEntity().getTemperature());
        helper.setText(R.id.humidity_name, item.getMonitoringEntity().getHumidity());
        helper.setText(R.id.lightIntensity_name, item.getMonitoringEntity().getLightIntensity());
        helper.setText(R.id.pressure_name, item.getMonitoringEntity().getPressure());

        //位置
        helper.setText(R.id.monitoring_address, item.getMonitoringEntity().getAddress());

        //参数内容
        if (item.getMonitoringEntity().getType().equals("FM1")) {

            // For type FM1 the slots read temperature, humidity, light and pressure; for example,
            // a temperature value of 25 shows as 25°C. equals is called on the type, so it must
            // not be null.
            helper.setText(R.id.temperature_tv, item.getMonitoringEntity().getTemperature_value() + "°C");
            helper.setText(R.id.humidity_tv, item.getMonitoringEntity().getHumidity_value() + "%");
            helper.setText(R.id.lightIntensity_tv, item.getMonitoringEntity().getLightIntensity_value() + " Lux");
            helper.setText(R.id.pressure_tv, item.getMonitoringEntity().getPressure_value() + " pa");

        } else {

            // For every other type, the first slot shows the wind direction from
            // WindUtils.getWindDirection, a space, then the temperature_value field with m/s, and
            // the other three slots take t/d, °C and % units.
            helper.setText(R.id.temperature_tv, WindUtils.getWindDirection(item.getMonitoringEntity().getWind_value()) + " " + item.getMonitoringEntity().getTemperature_value() + " m/s");
            helper.setText(R.id.humidity_tv, item.getMonitoringEntity().getHumidity_value() + " t/d");
            helper.setText(R.id.lightIntensity_tv, item.getMonitoringEntity().getLightIntensity_value() + "°C");
            helper.setText(R.id.pressure_tv, item.getMonitoringEntity().getPressure_value() + "%");
        }
    }

    public void setLoadState(int loadState) {
        // Refreshes the list first; a state other than the three constants only triggers that
        // refresh.
        notifyDataSetChanged();
        switch (loadState) {
            case STATE_LOADING:
                loadingBar.setVisibility(View.VISIBLE);
                loadingText.setVisibility(View.VISIBLE);
                // Only this state makes the text visible; the other two leave text visibility as
                // it was.
                loadingText.setText("正在加载...");
                break;
            case STATE_PULL_TO_LOAD:
                loadingBar.setVisibility(View.GONE);
                loadingText.setText("上拉加载");
                break;
            case STATE_NO_MORE:
                loadingBar.setVisibility(View.GONE);
                loadingText.setText("没有更多数据了");
                break;
        }
    }
}
