/*
 * Screen for registering a camera: it requests the user's plots on open, lets the user pick a
 * camera type and a plot from one shared picker dialog, checks the form and submits it through
 * MonitorPresenter.addCamera. Picker choices are held as numeric ids in cameraType and plotId,
 * with -1 meaning not yet chosen, while plot names and ids sit in two parallel lists filled by
 * plotCallback. A "200" reply posts "refreshCamera" on RxBus and closes the screen.
 */
package com.example.administrator.teagarden.activity.index.monitor;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.example.administrator.teagarden.entity.bean.CamerasBean;
import com.example.administrator.teagarden.entity.bean.FieldBean;
import com.example.administrator.teagarden.util.ToastUtils;
import com.example.administrator.teagarden.view.PickerDialog;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AddCameraActivity extends BaseActivity {
    @Inject
    PickerDialog optionsPicker;
    @BindView(R.id.status)
    View status;
    @BindView(R.id.addCamera_type_tv)
    TextView addCamera_type_tv;
    @BindView(R.id.addCamera_name_et)
    EditText addCamera_name_et;
    @BindView(R.id.addCamera_basename_et)
    TextView addCamera_basename_et;
    @BindView(R.id.addCamera_serialNumbere_et)
    EditText addCamera_serialNumbere_et;
    @BindView(R.id.addCamera_verification_et)
    EditText addCamera_verification_et;
    @BindView(R.id.addCamera_toggle_bt)
    ToggleButton toggle_bt;
    /**
     * Labels shown in the type picker; onCreate replaces them with the presenter's list, and
     * onTypeSelected reads the chosen label back by picker index.
     */
    List<String> typeNames = new ArrayList<>();
    /**
     * plotNames and plotIds are parallel: entry i of each describes the same plot, so one picker
     * index gives both the shown name and the id sent to the server.
     */
    List<String> plotNames = new ArrayList<String>();
    @BindView(R.id.addCamera_verification)
    LinearLayout addCamera_verification;
    @Inject
    MonitorPresenter devicePresenter;

    private List<Integer> plotIds = new ArrayList<Integer>();
    /**
     * Stays -1 until a type is picked; submission is refused while it is -1, and the value 3 also
     * makes the verification code optional.
     */
    private int cameraType = -1;//1枪机 2球机 3全景
    private int plotId = -1;
    /**
     * Sent with the add request; starts as "Y" and changes only when the toggle's checked state
     * changes.
     */
    private String toggleState = "Y";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_camera);
        ButterKnife.bind(this);
        BarUtils.setStatusBarColor(status, Color.parseColor("#FFFFFF"));

        // Injection has to finish before devicePresenter and optionsPicker are used below and in
        // onClick; the presenter receives this activity for both constructor arguments.
        DaggerMonitorComponent.builder()
                .setPresenter(new MonitorPresenter(this, this))
                .build()
                .injectAddCamera(this);

        // The plot list is requested once here; until plotCallback fills the lists, opening the
        // plot picker shows a failure toast instead.
        devicePresenter.loadFields(new ObserverBody<FieldBean>(this, plotCallback));

        typeNames = devicePresenter.getCameraTypes();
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

    @OnClick({R.id.addCamera_break, R.id.addCamera_type, R.id.addCamera_basename, R.id.addCamera_button})
    public void onClick(View view) {
        // Hides the soft keyboard before any branch runs, including the back button.
        KeyboardUtils.hideSoftInput(this);
        switch (view.getId()) {
            case R.id.addCamera_break:
                finish();
                break;
            case R.id.addCamera_type://视频类型
                optionsPicker.setOptionsLabel("选择视频类型")
                        .showOptions(typeNames);
                // One picker serves both lists, so its select listener is replaced on each open
                // and a selection reaches the handler for whichever list was shown last.
                optionsPicker.setOptionsSelectListener((options1, options2, options3, v) -> {
                    onTypeSelected(options1, options2, options3, v);
                });
                break;
            case R.id.addCamera_basename://所属山场
                // An empty list means the plot reply has not arrived or did not succeed, so no
                // picker opens.
                if (plotNames.size() > 0) {
                    optionsPicker.setOptionsLabel("选择山场")
                            .showOptions(plotNames);
                    optionsPicker.setOptionsSelectListener((options1, options2, options3, v) -> {
                        onPlotSelected(options1, options2, options3, v);
                    });
                } else {
                    ToastUtils.showLong(this, "获取山场数据失败");
                }
                break;
            case R.id.addCamera_button:
                // Checks run in this order and stop at the first failure, so only one toast shows.
                // Example: name filled, type 3, plot chosen, serial filled and verification empty
                // passes, and addCamera receives an empty verification string.
                if (addCamera_name_et.getText().toString().equals("")) {
                    ToastUtils.showShort(this, "请输入设备名称");
                } else if (cameraType == -1) {
                    ToastUtils.showShort(this, "请选择视频类型");
                } else if (plotId == -1) {
                    ToastUtils.showShort(this, "请选择山场");
                } else if (addCamera_serialNumbere_et.getText().toString().equals("")) {
                    ToastUtils.showShort(this, "请输入设备序列号");
                } else if (cameraType != 3 && addCamera_verification_et.getText().toString().equals("")) {
                    ToastUtils.showShort(this, "请输入设备验证码");
                } else {
                    // The loading dialog appears only when a request is actually sent; both
                    // outcomes in cameraCallback hide it again.
                    showLoadingDialog();
                    devicePresenter.addCamera(new ObserverBody<CamerasBean>(this, cameraCallback), addCamera_name_et.getText().toString(),
                            cameraType, plotId, addCamera_serialNumbere_et.getText().toString(), addCamera_verification_et.getText().toString(), toggleState);
                }
                break;
        }
    }

    /**
     * A label outside the three cases still shows in the text view but leaves cameraType and the
     * verification row as they were.
     */
    private void onTypeSelected(int options1, int options2, int options3, View v) {
        addCamera_type_tv.setText(typeNames.get(options1));
        switch (typeNames.get(options1)) {
            case "枪机":
                cameraType = 1;
                addCamera_verification.setVisibility(View.VISIBLE);
                break;
            case "球机":
                cameraType = 2;
                addCamera_verification.setVisibility(View.VISIBLE);
                break;
            case "全景":
                cameraType = 3;
                addCamera_verification.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * options1 indexes both parallel lists, so plotId always matches the name written into the
     * view.
     */
    private void onPlotSelected(int options1, int options2, int options3, View v) {
        addCamera_basename_et.setText(plotNames.get(options1));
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
                ToastUtils.showLong(AddCameraActivity.this, bean.getMsg());
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.showLong(AddCameraActivity.this, getResources().getString(R.string.text_request_fail));
        }
    };


    ResultCallback<CamerasBean> cameraCallback = new ResultCallback<CamerasBean>() {
        @Override
        public void onSuccess(CamerasBean bean) {
            // Success tells listening screens to reload through the "refreshCamera" event and
            // closes this one; the dialog is hidden on both branches.
            if (bean.getCode().equals("200")) {
                ToastUtils.showLong(AddCameraActivity.this, "设备添加成功");
                RxBus.get().post("refreshCamera");
                finish();
            } else {
                ToastUtils.showLong(AddCameraActivity.this, bean.getMsg());
            }
            hideLoadingDialog();
        }

        @Override
        public void onError(Throwable e) {
            // The dialog is hidden before the toast so the failure message is not left behind it.
            hideLoadingDialog();
            ToastUtils.showLong(AddCameraActivity.this, getResources().getString(R.string.text_request_fail));
        }
    };
}
