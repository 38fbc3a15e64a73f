/*
 * Serves both as the Dagger module for the monitor screens and as their presenter for network
 * calls. As a module it hands out the context and activity it was built with, and a new options
 * PickerDialog on each request. As a presenter, each request method packs its arguments into a
 * parameter map and builds the call through the inherited mWebManager's API service. It then
 * passes that call with the caller's Observer to RequestExecutor, so results reach the caller only
 * through that observer.
 */
package com.example.administrator.teagarden.activity.index.monitor.inject;

import android.app.Activity;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

import io.reactivex.Observer;

import com.example.administrator.teagarden.base.BaseHelper;
import com.example.administrator.teagarden.entity.bean.CamerasBean;
import com.example.administrator.teagarden.entity.bean.FieldBean;
import com.example.administrator.teagarden.entity.bean.MonitoringBean;
import com.example.administrator.teagarden.entity.bean.MsgBean;
import com.example.administrator.teagarden.rx.RequestExecutor;
import com.example.administrator.teagarden.view.PickerDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@Module
public class MonitorPresenter extends BaseHelper {

    private Context context;

    private Activity activity;

    @Inject
    public MonitorPresenter(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Provides
    public Context getContext() {
        return context;
    }

    @Provides
    public Activity getActivity() {
        return activity;
    }

    @Provides
    PickerDialog createView() {
        // A new dialog on every call, built on the stored activity.
        return new PickerDialog(activity, PickerDialog.TYPE_OPTIONS);
    }

    public List<String> getCameraTypes() {
        // A new list on each call, always in this order: gun camera, dome camera, panoramic.
        List<String> items = new ArrayList<>();
        items.add("枪机");
        items.add("球机");
        items.add("全景");
        return items;
    }

    public void loadFields(Observer<FieldBean> cb) {
        // Fields are always requested with the fixed "PS" argument.
        RequestExecutor.execute(cb, mWebManager.getApiService().getFields("PS"));
    }

    public void addCamera(Observer<CamerasBean> callback, String name, int type, int fldId, String sn, String verify, String deviceId) {
        // Arguments go into the map unchanged, under the server's camera_* keys and plot_id.
        Map<String, Object> params = new HashMap<>();
        params.put("camera_name", name);
        params.put("camera_type", type);
        params.put("plot_id", fldId);
        params.put("camera_sno", sn);
        params.put("camera_verifycode", verify);
        params.put("camera_public", deviceId);

        RequestExecutor.execute(callback, mWebManager.getApiService().addCamera(params));
    }


    public void addMonitoring(Observer<MonitoringBean> callback, String name, int fldId, String sn, String deviceId) {
        // Same pattern as addCamera with fldstn_* keys, plus a fixed serialNumber entry that does
        // not depend on the arguments.
        Map<String, Object> params = new HashMap<>();
        params.put("fldstn_name", name);
        params.put("plot_id", fldId);
        params.put("fldstn_sno", sn);
        params.put("serialNumber", "");
        params.put("fldstn_public", deviceId);

        RequestExecutor.execute(callback, mWebManager.getApiService().addMonitoring(params));
    }

    /**
     * 摄像头转动
     */
    public void sendPtzCommand(Observer<MsgBean> callback, String serial, int code) {
        // The device is chosen by serial, and the caller's integer code is sent unchanged as
        // direction.
        Map<String, Object> params = new HashMap<>();
        params.put("deviceSerial", serial);
        params.put("direction", code);

        RequestExecutor.execute(callback, mWebManager.getApiService().sendPtzCommand(params));
    }

    public void queryDevice(Observer<MsgBean> callback, String serial){
        Map<String, Object> params = new HashMap<>();
        params.put("deviceSerial", serial);
        RequestExecutor.execute(callback, mWebManager.getApiService().queryDevice(params));
    }



}
