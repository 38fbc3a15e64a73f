/*
 * Shows one monitoring station's latest readings in a header and two chart pages in tabs. onCreate
 * reads a MonitoringEntity passed as the "data" intent extra and fills the header according to the
 * station type. initTabLayout then builds both page fragments from that same entity and attaches
 * them through MyViewPagerAdapter. The adapter reads the activity's mFragmentArrays and
 * mTabTitles, so those arrays must be filled before the adapter is set, and must be indexable by
 * the same positions.
 */
package com.example.administrator.teagarden.activity.index.monitor.chart;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Space;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.base.BaseActivity;
import com.example.administrator.teagarden.entity.MonitoringEntity;

public class ChartActivity extends BaseActivity {
    /**
     * Set once in onCreate from the intent; every header view and both chart fragments read from
     * it.
     */
    private MonitoringEntity mMonitoringEntity;

    @BindView(R.id.status)
    Space status;
    @BindView(R.id.action_bar_back)
    AppCompatImageView mBackactionBar;
    @BindView(R.id.action_bar_title)
    AppCompatTextView mTitleactionBar;
    @BindView(R.id.tv_hum)
    AppCompatTextView mHumtv;
    @BindView(R.id.tv_sun)
    AppCompatTextView mSuntv;
    @BindView(R.id.tv_pa)
    AppCompatTextView mPatv;
    @BindView(R.id.tv_temp_data)
    AppCompatTextView mDatatvTemp;
    @BindView(R.id.tv_temp)
    AppCompatTextView tvTemp;
    @BindView(R.id.iv_station_temp_hot)
    AppCompatImageView mHotivStationTemp;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindArray(R.array.station_title)
    String[] mStationTitles;


    /**
     * Index 0 holds the one-day page and index 1 the multi-day page; the array length is the
     * adapter's page count.
     */
    private Fragment[] mFragmentArrays = new Fragment[2];
    /**
     * Tab labels by page index (daily curve, daily average); getPageTitle indexes this with the
     * same position as the fragments, so it needs an entry for each fragment slot.
     */
    private String[] mTabTitles = new String[]{"日曲线", "日均线"};

    @OnClick(R.id.action_bar_back)
    public void onBackactionBarClicked(View view) {
        switch (view.getId()) {
            case R.id.action_bar_back:
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart);
        ButterKnife.bind(this);
        // The extra is required; if it is absent the entity is null and the next line throws a
        // NullPointerException.
        mMonitoringEntity = getIntent().getParcelableExtra("data");
        mTitleactionBar.setText(mMonitoringEntity.getName());
        // Type "FM1" shows the four readings as temperature, humidity, light and pressure. Any
        // other type, including a null type, reuses the same views with wind power, rainfall, soil
        // temperature and soil humidity labels.
        if (StringUtils.equals("FM1", mMonitoringEntity.getType())) {
            mDatatvTemp.setText(getString(R.string.temp_data, mMonitoringEntity.getTemperature_value()));
            String values = mMonitoringEntity.getHumidity_value() + getString(R.string.humid_detail);
            String lightIntensity = mMonitoringEntity.getLightIntensity_value() + getString(R.string.sun_detail);
            String stringSpecific = mMonitoringEntity.getPressure_value() + getString(R.string.pa_detail);
            mHumtv.setText(values);
            mSuntv.setText(lightIntensity);
            mPatv.setText(stringSpecific);

            //判断温度；
            double temp = 0;
            // Only a string that is entirely numeric, such as "36.5", "-2" or ".5", is parsed;
            // null or other text leaves temp at 0, which hides the hot icon below.
            if (mMonitoringEntity.getTemperature_value() != null && mMonitoringEntity.getTemperature_value().matches("^[-\\+]?\\d+(\\.\\d*)?|\\.\\d+$")) {

                temp = Double.valueOf(mMonitoringEntity.getTemperature_value());
            }
            // Example: 36.5 falls in the inclusive 35 to 38 band and shows the first hot icon,
            // 38.2 shows the second, and 34.9 hides the icon.
            if ((temp >= 35) && (temp <= 38)) {
                mHotivStationTemp.setVisibility(View.VISIBLE);
                mHotivStationTemp.setImageResource(R.drawable.ic_station_hot_1);
            } else if (temp > 38) {
                mHotivStationTemp.setVisibility(View.VISIBLE);
                mHotivStationTemp.setImageResource(R.drawable.ic_station_hot_2);
            } else {
                mHotivStationTemp.setVisibility(View.GONE);
            }
        } else {
            tvTemp.setText(R.string.wind_power);
            mDatatvTemp.setText(getString(R.string.wind_power_unit, mMonitoringEntity.getTemperature_value()));
            String values = mMonitoringEntity.getHumidity_value() + getString(R.string.rainfall_data);
            String lightIntensity = mMonitoringEntity.getLightIntensity_value() + getString(R.string.soil_temperature_unit);
            String stringSpecific = mMonitoringEntity.getPressure_value() + getString(R.string.soil_humid_unit);
            mHumtv.setText(values);
            mSuntv.setText(lightIntensity);
            mPatv.setText(stringSpecific);
            // The non-FM1 header never shows the heat icon, whatever the value.
            mHotivStationTemp.setVisibility(View.GONE);
        }
        initTabLayout();
    }

    /**
     * Fragments are stored before setAdapter because getItem returns array entries directly.
     * setupWithViewPager runs after the adapter is set so the tabs take their text from
     * getPageTitle.
     */
    private void initTabLayout() {
        mFragmentArrays[0] = StationOneDayFragment.newInstance(mMonitoringEntity);
        mFragmentArrays[1] = StationMoreDayFragment.newInstance(mMonitoringEntity);
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    final class MyViewPagerAdapter extends FragmentPagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentArrays[position];
        }

        @Override
        public int getCount() {
            return mFragmentArrays.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabTitles[position];
        }
    }


}
