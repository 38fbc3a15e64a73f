/*
 * Serves the farming screens as their presenter. It gives fixed option lists for the pickers and
 * sends the farming requests. Each list method returns a new ArrayList, so callers may change it
 * freely. Each load or submit method builds its parameters, gets the Observable from the API
 * service reached through mWebManager (inherited from BaseHelper), and passes it to
 * RequestExecutor.execute with the caller's Observer. Results arrive only through that Observer,
 * and no method here keeps request state between calls.
 */
package com.example.administrator.teagarden.activity.index.home.farming.component;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import io.reactivex.Observer;

import com.example.administrator.teagarden.base.BaseHelper;
import com.example.administrator.teagarden.entity.bean.FarmBean;
import com.example.administrator.teagarden.entity.bean.FertilizerBean;
import com.example.administrator.teagarden.entity.bean.FertilizerItemBean;
import com.example.administrator.teagarden.entity.bean.FieldBean;
import com.example.administrator.teagarden.entity.bean.MsgBean;
import com.example.administrator.teagarden.entity.bean.PickItemBean;
import com.example.administrator.teagarden.entity.bean.PlantItemBean;
import com.example.administrator.teagarden.entity.bean.QualityBean;
import com.example.administrator.teagarden.entity.bean.SmallVarietyBean;
import com.example.administrator.teagarden.rx.RequestExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@Module
public class FarmingModule extends BaseHelper {
    /**
     * The only state here; set by the constructor and returned by provideContext, which
     * DaggerFarmingComponent uses to build each new module.
     */
    private Context context;

    @Inject
    public FarmingModule(Context context) {
        this.context = context;
    }

    /**
     * The Context must not be null, because FarmingModule_ProvideContextFactory rejects a null
     * return with a NullPointerException.
     */
    @Provides
    public Context provideContext() {
        return context;
    }

    /**
     * Position matters: index 0 is the all-types entry, and each index lines up with the same
     * index in getTypeCodeList.
     */
    public List<String> getTypeList() {
        List<String> typeList = new ArrayList<>();
        typeList.add("全部类型");
        typeList.add("种植");
        typeList.add("施肥");
        typeList.add("植保");
        typeList.add("采摘");
        return typeList;
    }

    /**
     * Same length as getTypeList, five entries, so a picker position read from one list can be
     * used to look up the other.
     */
    public List<String> getTypeCodeList() {
        List<String> typeList = new ArrayList<>();
        // The server's code of each type at the position of its name in getTypeList: C planting,
        // A fertilizing, B plant protection, D picking; "" for all types.
        typeList.add("");
        typeList.add("C");
        typeList.add("A");
        typeList.add("B");
        typeList.add("D");
        return typeList;
    }

    /**
     * Holds only the all-hill-fields entry; a caller that wants real plots would append them after
     * loadFields.
     */
    public List<String> getPlotList() {
        List<String> typeList = new ArrayList<>();
        typeList.add("全部山场");
        return typeList;
    }

    /**
     * One empty string, giving a list with a single blank choice.
     */
    public List<String> getBlankList() {
        List<String> typeList = new ArrayList<>();
        typeList.add("");
        return typeList;
    }

    /**
     * Five entries: all time first, then the last 3, 7, 30 and 90 days, in rising order.
     */
    public List<String> getTimeRangeList() {
        List<String> typeList = new ArrayList<>();
        typeList.add("所有时间");
        typeList.add("最近3天");
        typeList.add("最近7天");
        typeList.add("最近30天");
        typeList.add("最近90天");
        return typeList;
    }

    /**
     * Seedling ages from new through five years old; the index of an entry is its age in years,
     * with the new seedling at 0.
     */
    public List<String> getAgeList() {
        List<String> typeList = new ArrayList<>();
        typeList.add("新苗");
        typeList.add("一年苗");
        typeList.add("二年苗");
        typeList.add("三年苗");
        typeList.add("四年苗");
        typeList.add("五年苗");
        return typeList;
    }

    /**
     * Two entries: manual at index 0 and mechanical at index 1.
     */
    public List<String> getModeList() {
        List<String> typeList = new ArrayList<>();
        typeList.add("人工");
        typeList.add("机械");
        return typeList;
    }

    /**
     * The fixed code "PS" is the only argument, so this request cannot be filtered.
     */
    public void loadFields(Observer<FieldBean> subscriber) {
        RequestExecutor.execute(subscriber, mWebManager.getApiService().getFields("PS"));
    }

    /**
     * Paged query with all values sent as strings. The page size is always 4, and pageIndex is
     * turned into text, so pageIndex 3 becomes currentPage "3". Null type, plot_id or stime values
     * go into the HashMap as null.
     */
    public void loadFarms(Observer<FarmBean> subscriber, String type, String plot_id, String stime, int pageIndex) {
        Map<String, String> data = new HashMap<>();
        data.put("type", type);
        data.put("plot_id", plot_id);
        data.put("stime", stime);
        data.put("currentPage", pageIndex + "");
        data.put("pageSize", "4");
        RequestExecutor.execute(subscriber, mWebManager.getApiService().getFarms(data));
    }

    /**
     * Takes no parameters; the Observer gets the whole list.
     */
    public void loadSmallVarieties(Observer<SmallVarietyBean> subscriber) {
        RequestExecutor.execute(subscriber, mWebManager.getApiService().getSmallVarieties());
    }

    /**
     * Like the load methods that follow, this sends a fixed code that chooses which list of
     * options the server returns.
     */
    public void loadQrcodes(Observer<QualityBean> subscriber) {
        RequestExecutor.execute(subscriber, mWebManager.getApiService().getQrcodes("PLANT_QUALITY"));
    }

    public void loadFertilizerWays(Observer<FertilizerBean> subscriber) {
        RequestExecutor.execute(subscriber, mWebManager.getApiService().getFertilizeWays("FERTILIZE_WAY"));
    }

    public void loadFertilizerTypes(Observer<FertilizerBean> subscriber) {
        RequestExecutor.execute(subscriber, mWebManager.getApiService().getFertilizeTypes("FERTILIZE_TYPE"));
    }

    public void loadFertilizerDosages(Observer<FertilizerBean> subscriber) {
        RequestExecutor.execute(subscriber, mWebManager.getApiService().getFertilizeDosages("FERTILIZE_DOSAGE"));
    }

    public void loadProtectionTypes(Observer<FertilizerBean> subscriber) {
        RequestExecutor.execute(subscriber, mWebManager.getApiService().getProtectionTypes("PROTECTION_TYPE"));
    }

    public void loadProtectionDosages(Observer<FertilizerBean> subscriber) {
        RequestExecutor.execute(subscriber, mWebManager.getApiService().getProtectionDosages("PROTECTION_DOSAGE"));
    }

    /**
     * The only FertilizerBean load that takes a caller-supplied int code in place of a fixed
     * string.
     */
    public void loadFertilizer(Observer<FertilizerBean> subscriber, int code) {
        RequestExecutor.execute(subscriber, mWebManager.getApiService().getFertilizer(code));
    }

    /**
     * plantVo and base64Images are sent as given; any serialising or encoding is the caller's job.
     */
    public void submitPlant(Observer<MsgBean> subscriber,
                            String plantVo,
                            String base64Images) {
        Map<String, String> data = new HashMap<>();
        data.put("plantVo", plantVo);
        data.put("base64Images", base64Images);
        RequestExecutor.execute(subscriber, mWebManager.getApiService().addPlant(data));
    }

    /**
     * Adds dosageVo next to the record and its images, so one request carries all three.
     */
    public void submitFarm(Observer<MsgBean> subscriber,
                           String farmVo,
                           String base64Images,
                           String dosageVo) {
        Map<String, String> data = new HashMap<>();
        data.put("farmVo", farmVo);
        data.put("base64Images", base64Images);
        data.put("dosageVo", dosageVo);
        RequestExecutor.execute(subscriber, mWebManager.getApiService().addFarm(data));
    }

    public void submitPick(Observer<MsgBean> subscriber,
                           String pickVo,
                           String base64Images) {
        Map<String, String> data = new HashMap<>();
        data.put("pickVo", pickVo);
        data.put("base64Images", base64Images);
        RequestExecutor.execute(subscriber, mWebManager.getApiService().addPick(data));
    }

    /**
     * Uses Map<String, Object> so the int id is sent boxed, not turned into text as currentPage is
     * in loadFarms.
     */
    public void loadPlantItem(Observer<PlantItemBean> subscriber,
                              int id,
                              String type) {
        Map<String, Object> data = new HashMap<>();
        data.put("id", id);
        data.put("type", type);
        RequestExecutor.execute(subscriber, mWebManager.getApiService().getPlantItem(data));
    }

    /**
     * Same id and type parameters as loadPlantItem; only the endpoint and the result type differ.
     */
    public void loadFertilizerItem(Observer<FertilizerItemBean> subscriber,
                                   int id,
                                   String type) {
        Map<String, Object> data = new HashMap<>();
        data.put("id", id);
        data.put("type", type);
        RequestExecutor.execute(subscriber, mWebManager.getApiService().getFertilizerItem(data));
    }

    /**
     * Same id and type parameters again, sent to the pick-record endpoint.
     */
    public void loadPickItem(Observer<PickItemBean> subscriber,
                              int id,
                              String type) {
        Map<String, Object> data = new HashMap<>();
        data.put("id", id);
        data.put("type", type);
        RequestExecutor.execute(subscriber, mWebManager.getApiService().getPickItem(data));
    }
}
