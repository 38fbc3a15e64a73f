/*
 * Serves the tea-making screens in three ways: it returns fixed choice lists for filters and work
 * types, builds the step-menu and step-image items shown in the technology screens, and issues API
 * requests. Each request method builds its arguments, asks the inherited mWebManager for the API
 * service and passes the call with the caller's Observer to RequestExecutor.execute, so results
 * arrive through that Observer rather than as return values. The presenter keeps no state of its
 * own between calls.
 */
package com.example.administrator.teagarden.activity.index.home.teaMaking.di;

import dagger.Module;

import io.reactivex.Observer;

import com.blankj.utilcode.util.Utils;
import com.example.administrator.teagarden.R;
import com.example.administrator.teagarden.activity.index.home.teaMaking.technology.BannerItem;
import com.example.administrator.teagarden.activity.index.home.teaMaking.technology.MenuItem;
import com.example.administrator.teagarden.rx.RequestExecutor;
import com.example.administrator.teagarden.base.BaseHelper;
import com.example.administrator.teagarden.entity.bean.FieldBean;
import com.example.administrator.teagarden.entity.bean.MsgBean;
import com.example.administrator.teagarden.entity.bean.TeaMakingBean;
import com.example.administrator.teagarden.entity.bean.TeaVarietiesBean;
import com.example.administrator.teagarden.entity.bean.TechnoBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@Module
public class TeaMakingPresenter extends BaseHelper {

    /**
     * The constructor takes nothing; it is package-visible so only this package can create the
     * presenter, as the component and the factory do with new.
     */
    @Inject
    TeaMakingPresenter() { }



    /**
     * Returns a new list on every call, five entries: an "all time" choice first, then 3, 7, 30
     * and 90 day ranges, in that order.
     */
    public List<String> getTimeOptions() {
        List<String> timeList = new ArrayList<>();
        timeList.add("所有时间");
        timeList.add("最近3天");
        timeList.add("最近7天");
        timeList.add("最近30天");
        timeList.add("最近90天");
        return timeList;
    }

    /**
     * Holds only the "all levels" entry; further levels are presumably fetched through
     * loadCraftLevels.
     */
    public List<String> getLevelOptions() {

        List<String> levelList = new ArrayList<>();
        levelList.add("全部等级");
        return levelList;
    }

    public List<String> getVarietyOptions() {

        List<String> varietyList = new ArrayList<>();
        varietyList.add("全部品种");
        return varietyList;
    }

    public List<String> getWorkTypes() {

        List<String> typeList = new ArrayList<>();
        typeList.add("人工");
        typeList.add("机械");
         return typeList;
    }

    /**
     * Numbers the string-array entries from 1 as text, so an array of three messages gives nums
     * "1", "2", "3".
     */
    public List<MenuItem> getMenuItems() {

        String[] menuItems = Utils.getApp().getResources().getStringArray(R.array.menu_item);
        List<MenuItem> menuList = new ArrayList<>();
        int num = 1;
        for (String message : menuItems) {
            MenuItem menuItem = new MenuItem();
            menuItem.setMessage(message);
            menuItem.setNum(String.valueOf(num++));
            menuList.add(menuItem);
        }
        // Marks the first item as current so its indicator is visible from the start, matching
        // MenuTechnologyAdapter's initial position of 0; an empty string array makes get(0) throw
        // IndexOutOfBoundsException.
        menuList.get(0).setPosition(true);
        return menuList;
    }

    /**
     * Builds six placeholder steps: i = 0 gives key "step01Img" and position 0, up to i = 5 with
     * key "step06Img" and position 5, each showing the empty-image resource and having a null
     * path.
     */
    public List<BannerItem> getBannerItems() {
        List<BannerItem> bannerList = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            BannerItem bannerItem = new BannerItem();
            bannerItem.setKey("step0" + (i + 1) + "Img");
            bannerItem.setPosition(i);
            bannerItem.setImageRs(R.mipmap.teamaking_null);
            bannerList.add(bannerItem);
        }
        return bannerList;
    }

    /**
     * Returns true when at least one item has a null path, meaning no image has been chosen for
     * that step; an empty string still counts as present, and an empty list gives false.
     */
    public boolean hasMissingPath(List<BannerItem> bannerItems) {

        boolean isNullPath = false;
        // The loop has no break, so every item is scanned even after a null path has been found;
        // the result is the same either way.
        for (int i = 0; i < bannerItems.size(); i++) {
            if (bannerItems.get(i).getPath() == null) {
                isNullPath = true;
            }

        }
        return isNullPath;
    }


    /**
     * Requests the craft-level list by passing the fixed code "CRAFT_LEVEL" to the small-varieties
     * endpoint.
     */
    public void loadCraftLevels(Observer<TechnoBean> observer) {
        RequestExecutor.execute(observer, mWebManager.getApiService()
                .getSmallVarieties("CRAFT_LEVEL"));
    }

    public void loadVarieties(Observer<TeaVarietiesBean> observer) {
        RequestExecutor.execute(observer, mWebManager.getApiService()
                .getTeaVarieties());
    }

    /**
     * Sends all filters as string query parameters; currentPage is turned into text, so page 2 is
     * sent as "2".
     */
    public void loadTeaMakings(Observer<TeaMakingBean> observer, String pcode, String craftGrade, String craftStime, int currentPage) {
        Map<String, String> query = new HashMap<>();
        query.put("pcode", pcode);
        query.put("craft_grade", craftGrade);
        query.put("craft_stime", craftStime);
        query.put("currentPage", currentPage + "");
        // The page size is fixed at four records, so paging callers advance currentPage by one per
        // load.
        query.put("pageSize", "4");
        RequestExecutor.execute(observer, mWebManager.getApiService()
                .getTeaMakings(query));
    }

    //加载地块名
    public void loadFields(Observer<FieldBean> observer) {
        RequestExecutor.execute(observer, mWebManager.getApiService()
                .getFields("PS"));

    }


    //上传制作工艺
    public void uploadCraft(Observer<MsgBean> observer, String craftVo, Map<String, String> bannerMap){

        // Builds a multipart form with the serialized craft in the text part "craftVo" and one
        // image part for each map entry.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // This text part is always added, so the body has at least one part and OkHttp's build()
        // does not throw even when bannerMap is empty.
        builder.addFormDataPart("craftVo", craftVo);

        for (Map.Entry<String, String> entry : bannerMap.entrySet()) {
            File file = new File(entry.getValue());
            if (file.exists()) {
                builder.addFormDataPart(
                        entry.getKey(),
                        file.getName(),
                        RequestBody.create(MediaType.parse("image/*"), file));
            }
        }

        MultipartBody multipartBody = builder.build();
        RequestExecutor.execute(observer, mWebManager.getApiService()
                .uploadCraft(multipartBody));
    }

    //上传制作工艺
    public void updateCraft(Observer<MsgBean> observer, int craftId, String product_weight, Map<String, String> bannerMap, String delImgs) {

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // craftId is sent as text, and all three text parts are added whatever the map holds, so
        // the form is never empty.
        builder.addFormDataPart("craft_id", craftId + "");
        builder.addFormDataPart("product_weight", product_weight);
        // delImgs is sent as the caller passes it; this code does not check its format.
        builder.addFormDataPart("del_imgs", delImgs);

        for (Map.Entry<String, String> entry : bannerMap.entrySet()) {
            File file = new File(entry.getValue());
            // Same rule as in uploadCraft: only files that exist on disk become image parts, named
            // by the map key.
            if (file.exists()) {
                builder.addFormDataPart(
                        entry.getKey(),
                        file.getName(),
                        RequestBody.create(MediaType.parse("image/*"), file));
            }
        }

        MultipartBody multipartBody = builder.build();
        RequestExecutor.execute(observer, mWebManager.getApiService()
                .updateCraft(multipartBody));
    }

}
