/*
 * Fetches station readings from the server and reshapes them into the chart entities FieldData
 * (single readings) and FieldDataMma (average, maximum and minimum per reading). Each public
 * method returns a cold Observable: nothing is requested until it is subscribed. The response then
 * passes through a map or flatMap that copies bean fields into new entities. The first two methods
 * read a DataSevenBean, while the FM2 methods read a BaseResponse that wraps a map whose "data"
 * entry holds FM2Bean rows. No state is kept between calls, so the methods can be called in any
 * order.
 */
package com.example.administrator.teagarden.activity.index.monitor.chart;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import com.example.administrator.teagarden.api.ApiClient;
import com.example.administrator.teagarden.activity.index.monitor.chart.entity.FM2Bean;
import com.example.administrator.teagarden.activity.index.monitor.chart.entity.FieldData;
import com.example.administrator.teagarden.activity.index.monitor.chart.entity.FieldDataMma;
import com.example.administrator.teagarden.entity.BaseResponse;
import com.example.administrator.teagarden.entity.bean.DataSevenBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StationModel {

    //从服务器获取单个数据
    public Observable<List<FieldData>> getOneFieldData(int id, String date) {
        // The id and date are packed into a request map inside create, so the map is built and the
        // request sent only when a subscriber arrives, once for each subscription.
        return Observable.create(new ObservableOnSubscribe<Map<String, Object>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, Object>> e) throws Exception {
                Map<String, Object> map = new HashMap<>();
                map.put("id", id);
                map.put("date", date);
                e.onNext(map);
                e.onComplete();
            }
        }).flatMap(new Function<Map<String, Object>, ObservableSource<DataSevenBean>>() {
            @Override
            public ObservableSource<DataSevenBean> apply(Map<String, Object> stringObjectMap) {
                // flatMap replaces the single map emission with the server call's Observable, and
                // its DataSevenBean results flow on to the map step below.
                return ApiClient.getInstance().getDataSeven(stringObjectMap);
            }
        }).map(new Function<DataSevenBean, List<FieldData>>() {
            @Override
            public List<FieldData> apply(DataSevenBean dataSevenBean) {
                // Each DataBean becomes one FieldData holding temperature, humidity, light and
                // pressure, in list order; an empty data list gives an empty result rather than an
                // error.
                List<FieldData> datas = new ArrayList<>();
                DataSevenBean.RepDataBean repData = dataSevenBean.getRepData();
                List<DataSevenBean.RepDataBean.DataBean> dataBeans = repData.getData();
                for (DataSevenBean.RepDataBean.DataBean dataBean : dataBeans) {
                    FieldData data = new FieldData();
                    data.setFlddataTemp(dataBean.getTemp());
                    data.setFlddataHumid(dataBean.getHumid());
                    data.setFlddataSunlux(dataBean.getSunlux());
                    data.setFlddataPa(dataBean.getPa());
                    datas.add(data);
                }
                return datas;
            }
        });
    }

    //七天历史数据
    public Observable<List<FieldDataMma>> getMoreFieldDataMma(String stationId) {
        // Unlike getOneFieldData, the station id goes straight to the client with no map wrapper,
        // and each row's average, maximum and minimum values are copied into a FieldDataMma.
        return ApiClient.getInstance().getDataSevenByKey(stationId)
                .map(new Function<DataSevenBean, List<FieldDataMma>>() {
                    @Override
                    public List<FieldDataMma> apply(DataSevenBean dataMma) {
                        DataSevenBean.RepDataBean repData = dataMma.getRepData();
                        List<DataSevenBean.RepDataBean.DataBean> dataSeven = repData.getData();
                        List<FieldDataMma> fieldDataMMas = new ArrayList<>();
                        for (DataSevenBean.RepDataBean.DataBean d : dataSeven) {
                            FieldDataMma data = new FieldDataMma();
                            // If these getters return floating values, the (int) casts cut off the
                            // fraction toward zero, so 23.7 is stored as 23 and -1.5 as -1; the
                            // FieldData path above applies no such cast.
                            data.setFlddataTempAvg((int) d.getTemp());
                            data.setFlddataTempMax((int) d.getMax_temp());
                            data.setFlddataTempMin((int) d.getMin_temp());
                            data.setFlddataSunluxAvg((int) d.getSunlux());
                            data.setFlddataSunluxMax((int) d.getMax_sunlux());
                            data.setFlddataSunluxMin((int) d.getMin_sunlux());
                            data.setFlddataPaAvg((int) d.getPa());
                            data.setFlddataPaMax((int) d.getMax_pa());
                            data.setFlddataPaMin((int) d.getMin_pa());
                            data.setFlddataHumidAvg((int) d.getHumid());
                            data.setFlddataHumidMax((int) d.getMax_humid());
                            data.setFlddataHumidMin((int) d.getMin_humid());
                            fieldDataMMas.add(data);
                        }

                        return fieldDataMMas;
                    }
                });
    }

    //FM2当天数据
    public Observable<List<FieldData>> getFm2DataToday(int id, String date) {
        // Uses the same deferred id/date map as getOneFieldData, but the request goes through the
        // API service directly and the BaseResponse is unwrapped by hand.
        return Observable.create(new ObservableOnSubscribe<Map<String, Object>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, Object>> e) throws Exception {
                Map<String, Object> map = new HashMap<>();
                map.put("id", id);
                map.put("date", date);
                e.onNext(map);
                e.onComplete();
            }
        }).flatMap(new Function<Map<String, Object>,
                        ObservableSource<BaseResponse<Map<String, List<FM2Bean>>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<Map<String, List<FM2Bean>>>>
                    apply(Map<String, Object> stringObjectMap) {
                        return ApiClient.getInstance().getApiService().getFm2Today(stringObjectMap);
                    }
                })
                .flatMap(new Function<BaseResponse<Map<String, List<FM2Bean>>>, ObservableSource<List<FieldData>>>() {
                    @Override
                    public ObservableSource<List<FieldData>> apply(BaseResponse<Map<String, List<FM2Bean>>> response) {
                        // The rows sit under the "data" key of repData; a missing key gives null
                        // and is treated the same as an empty list.
                        Map<String, List<FM2Bean>> map = response.getRepData();
                        List<FM2Bean> fm2Beans = map.get("data");
                        // Here no rows means failure: subscribers get onError with a Throwable
                        // instead of an empty list, which is why this step is a flatMap that
                        // returns either just or error.
                        if (fm2Beans != null && fm2Beans.size() > 0) {
                            List<FieldData> datas = new ArrayList<>();
                            for (FM2Bean data : fm2Beans) {
                                FieldData fieldData = new FieldData();
                                // FM2 readings are stored in the FieldData slots by position: wind
                                // speed in the temperature slot, rain in humidity, soil
                                // temperature in light and soil moisture in pressure. A reader
                                // calling getFlddataTemp on FM2 data therefore gets wind speed.
                                fieldData.setFlddataTemp(data.getWindspd());
                                fieldData.setFlddataHumid(data.getRain());
                                fieldData.setFlddataSunlux(data.getSoiltemp());
                                fieldData.setFlddataPa(data.getSoilmture());
                                datas.add(fieldData);
                            }
                            return Observable.just(datas);
                        } else {
                            return Observable.error(new Throwable("从服务器获取数据错误"));
                        }
                    }
                });

    }

    //FM2七天数据
    public Observable<List<FieldDataMma>> getFM2DataSeven(String stationSession) {
        // Seven-day FM2 history keyed by the station session string; as in getFm2DataToday, an
        // empty or absent "data" list becomes an error.
        return ApiClient.getInstance().getApiService().getFm2Seven(stationSession)
                .flatMap(new Function<BaseResponse<Map<String, List<FM2Bean>>>, ObservableSource<List<FieldDataMma>>>() {
                    @Override
                    public ObservableSource<List<FieldDataMma>> apply(BaseResponse<Map<String, List<FM2Bean>>> response) {
                        Map<String, List<FM2Bean>> map = response.getRepData();
                        List<FM2Bean> fm2Beans = map.get("data");
                        if (fm2Beans != null && fm2Beans.size() > 0) {
                            List<FieldDataMma> datas = new ArrayList<>();
                            for (FM2Bean bean : fm2Beans) {
                                FieldDataMma data = new FieldDataMma();
                                // Uses the same slot mapping as the daily FM2 path, now with the
                                // average, maximum and minimum of each reading, and the same
                                // fraction-dropping int casts as getMoreFieldDataMma.
                                data.setFlddataTempAvg((int) bean.getWindspd());
                                data.setFlddataTempMax((int) bean.getMax_windspd());
                                data.setFlddataTempMin((int) bean.getMin_windspd());
                                data.setFlddataHumidAvg((int) bean.getRain());
                                data.setFlddataHumidMax((int) bean.getMax_rain());
                                data.setFlddataHumidMin((int) bean.getMin_rain());
                                data.setFlddataSunluxAvg((int) bean.getSoiltemp());
                                data.setFlddataSunluxMax((int) bean.getMax_soiltemp());
                                data.setFlddataSunluxMin((int) bean.getMin_soiltemp());
                                data.setFlddataPaAvg((int) bean.getSoilmture());
                                data.setFlddataPaMax((int) bean.getMax_soilmture());
                                data.setFlddataPaMin((int) bean.getMin_soilmture());
                                datas.add(data);
                            }
                            return Observable.just(datas);
                        } else {
                            return Observable.error(new Throwable("从服务器获取数据错误"));
                        }
                    }
                });
    }
}
