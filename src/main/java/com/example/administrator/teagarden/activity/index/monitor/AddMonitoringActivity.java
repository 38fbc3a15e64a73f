/*
 * Screen for registering a monitoring device with a name, a plot, a serial number and a Y/N switch
 * value. It requests the user's plots on open, fills two parallel lists of names and ids from the
 * reply, and lets the user pick a plot through the injected picker dialog. Submitting checks the
 * fields in order, calls MonitorPresenter.addMonitoring, and on a "200" reply posts
 * "refreshMonitoring" on RxBus and closes the screen.
 */
package com.example.administrator.teagarden.activity.index.monitor;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.BarUtils;
import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.activity.index.monitor.inject.DaggerMonitorComponent;
import com.example.administrator.teagarden.activity.index.monitor.inject.MonitorPresenter;
import com.example.administrator.teagarden.api.callback.ResultCallback;
import com.example.administrator.teagarden.rx.ObserverBody;
import com.example.administrator.teagarden.base.BaseActivity;
import com.example.administrator.teagarden.entity.bean.FieldBean;
import com.example.administrator.teagarden.entity.bean.MonitoringBean;
import com.example.administrator.teagarden.util.ToastUtils;
import com.example.administrator.teagarden.view.PickerDialog;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AddMonitoringActivity extends BaseActivity {
    @Inject
    PickerDialog optionsPicker;
    @BindView(R.id.status)
    View status;
    @BindView(R.id.addmonitoring_basename_tv)
    TextView addmonitoring_basename_tv;
    @BindView(R.id.addmonitoring_name_et)
    EditText addmonitoring_name_et;
    @BindView(R.id.addmonitoring_serialNumbere_et)
    EditText addmonitoring_serialNumbere_et;
    @BindView(R.id.addmonitoring_toggle_bt)
    ToggleButton toggle_bt;
    @Inject
    MonitorPresenter devicePresenter;

    /**
     * plotNames and plotIds are parallel: entry i of each is the same plot, so one picker index
     * yields both the shown name and the id sent.
     */
    List<String> plotNames = new ArrayList<String>();
    private List<Integer> plotIds = new ArrayList<Integer>();
    /**
     * Sent with the add request; starts as "Y" and changes only when the toggle's checked state
     * changes.
     */
    private String toggleState = "Y";
    /**
     * -1 means no plot picked yet, and submission is refused until a selection replaces it.
     */
    private int plotId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_monitoring);
        ButterKnife.bind(this);
        BarUtils.setStatusBarColor(status, Color.parseColor("#FFFFFF"));

        // Injection has to finish before loadFields below and before any click uses optionsPicker.
        DaggerMonitorComponent.builder()
                .setPresenter(new MonitorPresenter(this, this))
                .build()
                .injectAddMonitoring(this);
        // The plot list is requested once; until plotCallback fills it, tapping the plot field
        // shows a failure toast.
        devicePresenter.loadFields(new ObserverBody<FieldBean>(this, plotCallback));
        toggle_bt.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onToggleChanged(buttonView,isChecked);
        });
    }

    private void onToggleChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            toggleState = "Y";
        } else {
            toggleState = "N";
        }
    }


    @OnClick({R.id.addmonitoring_break, R.id.addmonitoring_basename_tv, R.id.addmonitoring_button})
    public void onClick(View view) {
        // Hides the soft keyboard before any branch runs, including the back button.
        KeyboardUtils.hideSoftInput(this);
        switch (view.getId()) {
            case R.id.addmonitoring_break:
                finish();
                break;
            case R.id.addmonitoring_basename_tv://所属山场
                // An empty list means the plot reply has not arrived or did not succeed, so no
                // picker opens.
                if (plotNames.size() > 0) {
                    optionsPicker.setOptionsLabel("选择山场")
                            .showOptions(plotNames);
                    // The select listener is set again on every open, so it is always in place
                    // before the user can choose.
                    optionsPicker.setOptionsSelectListener((options1, options2, options3, v) -> {
                        onPlotSelected(options1, options2, options3, v);
                    });
                } else {
                    ToastUtils.showLong(this, "获取山场数据失败");
                }
                break;
            case R.id.addmonitoring_button:
                // Checks stop at the first failure in the order name, plot, serial. Example: name
                // filled, plot still -1 and serial empty shows only the plot toast.
                if (addmonitoring_name_et.getText().toString().equals("")) {
                    ToastUtils.showShort(this, "请输入设备名称");
                } else if (plotId == -1) {
                    ToastUtils.showShort(this, "请选择山场");
                } else if (addmonitoring_serialNumbere_et.getText().toString().equals("")) {
                    ToastUtils.showShort(this, "请输入序列号");
                } else {
                    // The loading dialog appears only when a request is actually sent; both
                    // outcomes in monitoringCallback hide it.
                    showLoadingDialog();
                    devicePresenter.addMonitoring(new ObserverBody<MonitoringBean>(this, monitoringCallback),
                            addmonitoring_name_et.getText().toString(), plotId, addmonitoring_serialNumbere_et.getText().toString(), toggleState);
                }
                break;
        }
    }

    private void onPlotSelected(int options1, int options2, int options3, View v) {
        addmonitoring_basename_tv.setText(plotNames.get(options1));
        // options1 indexes both parallel lists, so plotId always matches the name written into the
        // view.
        plotId = plotIds.get(options1);
    }

    ResultCallback<FieldBean> plotCallback = new ResultCallback<FieldBean>() {
        @Override
        public void onSuccess(FieldBean bean) {
            // The code is compared as the string "200"; any other code shows the server's message
            // and adds nothing to the lists.
            if (bean.getCode().equals("200")) {
                for (int i = 0; i < bean.getRepData().getPlotMcVos().size(); i++) {
                    plotNames.add(bean.getRepData().getPlotMcVos().get(i).getPlot_name());
                    plotIds.add(bean.getRepData().getPlotMcVos().get(i).getPlot_id());
                }
            } else {
                ToastUtils.showLong(AddMonitoringActivity.this, bean.getMsg());
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.showLong(AddMonitoringActivity.this, getResources().getString(R.string.text_request_fail));
        }
    };


    ResultCallback<MonitoringBean> monitoringCallback = new ResultCallback<MonitoringBean>() {
        @Override
        public void onSuccess(MonitoringBean bean) {
            // Success tells listening screens to reload through the "refreshMonitoring" event and
            // closes this one; the dialog is hidden on both branches.
            if (bean.getCode().equals("200")) {
                ToastUtils.showLong(AddMonitoringActivity.this, "设备添加成功");
                RxBus.get().post("refreshMonitoring");
                finish();
            } else {
                ToastUtils.showLong(AddMonitoringActivity.this, bean.getMsg());
            }
            hideLoadingDialog();
        }

        @Override
        public void onError(Throwable e) {
            // The dialog is hidden before the toast so the failure message is not left behind it.
            hideLoadingDialog();
            ToastUtils.showLong(AddMonitoringActivity.this, getResources().getString(R.string.text_request_fail));
        }
    };
}
