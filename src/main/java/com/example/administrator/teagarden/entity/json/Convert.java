/*
 * Static helpers that turn picked image paths, plant code lists, id lists, area lists, version
 * data and phone numbers into the shapes screens and uploads use. Image paths arrive through
 * processResult, which tags each PlotImgVo with id -1. PlotImgVoToFiles later keeps only -1
 * entries whose file exists, so the two calls work as a pair. None of the methods keeps state
 * between calls.
 */
package com.example.administrator.teagarden.entity.json;

import android.content.Intent;

import com.example.administrator.teagarden.base.MyApplication;
import com.example.administrator.teagarden.entity.bean.VersionAppBean;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.utils.AppUpdateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Convert {

    //将PlotImgVo集合转成文件集合
    public static List<File> PlotImgVoToFiles(List<PlotImgVo> plotImgVos) {
        List<File> files = new ArrayList<>();
        if (plotImgVos != null && !plotImgVos.isEmpty()) {
            for (PlotImgVo vo : plotImgVos) {
                // Only id -1 entries become files, and StringToPlotImgVo builds exactly those; a
                // path that no longer exists on disk is dropped without notice.
                if (vo.getPimg_id() == -1) {
                    File file = new File(vo.getPimg_url());
                    if (file.exists())
                        files.add(file);
                }
            }

        }
        return files;
    }

    //按父类名称分组植物名称
    public static Map<String, List<String>> PlantTypeToMap(PlantType plantType) {
        Map<String, List<String>> result = new LinkedHashMap<>();
        List<String> p = new ArrayList<>();
        // The first pass collects each distinct parent name in first-seen order, and the
        // LinkedHashMap keeps that order as the key order of the result.
        for (PlantType.Plant plant : plantType.getRepData().getCodes()) {
            if (!p.contains(plant.getPname())) {
                p.add(plant.getPname());
            }
        }
        List<String> ll;
        for (String s : p) {
            ll = new ArrayList<>();
            // The second pass rescans the whole code list once per parent, so cost grows with
            // parents times codes; child names are deduplicated within each parent only.
            for (PlantType.Plant plant : plantType.getRepData().getCodes()) {
                if (plant.getPname().equals(s) && !ll.contains(plant.getName())) {
                    ll.add(plant.getName());
                }
            }
            result.put(s, ll);
        }
        return result;
    }

    //List<Integer>转成String
    public static String ListIdToString(List<Integer> list) {
        StringBuilder sb = new StringBuilder("");
        if (list != null && !list.isEmpty()) {
            // The last element is appended without a trailing comma, so [1, 2, 3] gives "1,2,3";
            // null or empty input gives an empty string.
            for (int i = 0; i < list.size(); i++) {
                if (i == list.size() - 1) {
                    sb.append(list.get(i));
                    break;
                }
                sb.append(list.get(i)).append(",");
            }
        }
        return sb.toString();
    }

    //获取地块面积
    public static double getPlotVosArea(List<PlotVo> plotVos) {
        double area = 0;
        if (plotVos != null && !plotVos.isEmpty()) {
            for (PlotVo plotVo : plotVos) {
                area += plotVo.getPlot_area();
            }
        }
        return area;
    }

    //获取种植面积
    public static double getPlantVosArea(List<PlantVo> plantVos) {
        double area = 0;
        if (plantVos != null && !plantVos.isEmpty()) {
            for (PlantVo plantVo : plantVos) {
                area += plantVo.getPlant_area();
            }
        }
        return area;
    }


    //将String集合转成PlotImgVo集合
    private static List<PlotImgVo> StringToPlotImgVo(List<String> strings) {
        List<PlotImgVo> list = new ArrayList<>();
        for (String s : strings) {
            PlotImgVo vo = new PlotImgVo();
            vo.setPimg_url(s);
            // Id -1 marks the entry as built from a returned path, which is the value
            // PlotImgVoToFiles selects on.
            vo.setPimg_id(-1);
            list.add(vo);
        }
        return list;
    }

    //处理返回的图片路径
    public static List<PlotImgVo> processResult(Intent data) {
        List<String> list = new ArrayList<>();
        if (data != null) {
            // Paths come from the "returnPath" string-list extra; with a null intent the empty
            // list is converted instead, giving an empty result.
            list = data.getStringArrayListExtra("returnPath");
        }
        return Convert.StringToPlotImgVo(list);
    }

    //过滤出plant_id为-1的植物
    public static List<PlantVo> filter(List<PlantVo> list) {
        List<PlantVo> plantVos = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            for (PlantVo plantVo : list) {
                if (plantVo.getPlant_id() == -1) {
                    plantVos.add(plantVo);
                }
            }
        }
        return plantVos;
    }

    //将集合转成String型显示
    public static String listToString(List<String> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null && !list.isEmpty()) {
            for (String s : list) {
                sb.append(s);
            }
        }
        return sb.toString();
    }


    //拼接地址
    @SuppressWarnings("ConstantConditions")
    public static String addressAppendAndTrim(String... args) {
        if (args == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // Pieces are trimmed and joined with no separator, and null pieces add nothing, so (" A ",
        // null, "B ") gives "AB".
        for (String s : args) {
            if (s == null) {
                sb.append("");
                continue;
            }
            sb.append(s.trim());
        }
        return sb.toString();
    }

    //取前num个植物
    public static List<PlantVo> limitNum(List<PlantVo> list, int num) {
        if (list != null && !list.isEmpty()) {
            // The sublist is a view backed by the input list, not a copy. For 5 items and num 3 it
            // holds the first 3, and a num above the size keeps all items. Null or empty input is
            // returned as is.
            return list.subList(0, list.size() < num ? list.size() : num);
        }
        return list;
    }

    //将版本信息转成UpdateAppBean
    public static UpdateAppBean appVersionBeanToUpdateAppBean(VersionAppBean bean) {
        UpdateAppBean updateApp = new UpdateAppBean();
        if (bean.getRepData() != null && bean.getRepData().getAppVersionVo() != null) {
            // Update becomes "Yes" whenever the installed version name differs from appv_num in
            // any way, since this is a plain string comparison; equal strings give "".
            updateApp.setUpdate(AppUpdateUtils.getVersionName(MyApplication.getAppContext()).equals(bean.getRepData().getAppVersionVo().getAppv_num()) ? "" : "Yes");
            updateApp.setNewVersion(bean.getRepData().getAppVersionVo().getAppv_num());
            updateApp.setApkFileUrl(bean.getRepData().getAppVersionVo().getAppv_url());
            updateApp.setTargetSize(bean.getRepData().getAppVersionVo().getAppv_size() + "MB");
            updateApp.setUpdateLog(bean.getRepData().getAppVersionVo().getAppv_describe());
            updateApp.setConstraint(false);
        }
        // This runs even when the version data is missing, and in that case the returned bean
        // carries only this setting.
        updateApp.dismissNotificationProgress(false);
        return updateApp;
    }


    //手机号中间位隐藏
    public static String hidePhoneNum(String phoneNum) {
        // Keeps the first three and last four characters and turns the digits in between into '*',
        // so "12345678901" becomes "123****8901". Input shorter than seven characters makes
        // substring throw.
        return phoneNum.substring(0, 3) + phoneNum.substring(3, phoneNum.length() - 4)
                .replaceAll("[0-9]", "*") + phoneNum.substring(phoneNum.length() - 4);
    }

}
