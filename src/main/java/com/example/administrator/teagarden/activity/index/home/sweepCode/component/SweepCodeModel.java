/*
 * Supplies the scan-code screens with filter option lists and with network requests whose results
 * go to an RxJava Observer chosen by the caller. Each load method builds its request from the API
 * service of mWebManager, inherited from BaseHelper. It then hands that request and the observer
 * to RequestExecutor.execute.
 */
package com.example.administrator.teagarden.activity.index.home.sweepCode.component;

import io.reactivex.Observer;

import dagger.Module;

import com.example.administrator.teagarden.rx.RequestExecutor;
import com.example.administrator.teagarden.base.BaseHelper;
import com.example.administrator.teagarden.entity.bean.FieldBean;
import com.example.administrator.teagarden.entity.bean.MsgBean;
import com.example.administrator.teagarden.entity.bean.TeaVarietiesBean;
import com.example.administrator.teagarden.entity.bean.WarehousingBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@Module
public class SweepCodeModel extends BaseHelper {

    @Inject
    public SweepCodeModel(){
    }

    /**
     * Each call returns a new mutable list holding one placeholder entry, so callers can append
     * loaded names to it without affecting other callers.
     */
    public List<String> getFarmList(){
        List<String> farmList = new ArrayList<>();
        farmList.add("全部山场");
        return farmList;
    }

    public List<String> getVarietyList(){
        List<String>  varietyList = new ArrayList<>();
        varietyList.add("全部品种");
        return varietyList;
    }

    /**
     * Five fixed time-range labels, returned in display order.
     */
    public List<String> getTimeList(){
        List<String>  timeList = new ArrayList<>();
        timeList.add("所有时间");
        timeList.add("最近3天");
        timeList.add("最近7天");
        timeList.add("最近30天");
        timeList.add("最近90天");
        return timeList;
    }

    public void loadFarms(Observer<FieldBean> observer){
        // Requests the field list with the fixed argument "PS".
        RequestExecutor.execute(observer,mWebManager.getApiService().getFieldList("PS"));
    }

    public void loadVarieties(Observer<TeaVarietiesBean> observer){
        RequestExecutor.execute(observer,mWebManager.getApiService().getTeaVarieties());
    }

    /**
     * Every parameter is sent as a string: currentPage is turned into text by concatenation, so
     * page 3 is sent as "3". The page size is fixed at 4 records per request.
     */
    public void loadStockRecords(Observer<WarehousingBean> observer, String plotid, String resqrcode, String timequest, int currentPage){
        Map<String,String> params = new HashMap<>();
        params.put("plot_id",plotid);
        params.put("qrcode_breed",resqrcode);
        params.put("istock_time",timequest);
        params.put("currentPage",currentPage+"");
        params.put("pageSize","4");
        RequestExecutor.execute(observer,mWebManager.getApiService().getWarehousingList(params));
    }

    /**
     * Submits the scanned trace code together with the address and town values, under the three
     * keys shown.
     */
    public void loadTraceCodes (Observer<MsgBean> observer, String qtracecode,String address,String addressTown){
        Map<String,String> params = new HashMap<>();
        params.put("qrcodepri_num",qtracecode);
        params.put("address",address);
        params.put("address_town",addressTown);
        RequestExecutor.execute(observer,mWebManager.getApiService().submitScanAddress(params));
    }
}
