/*
 * Holds a reply listing tea variety names, one per PlantsBean under repData.plants; fields are
 * only read here, so absent parts read as null.
 */
package com.example.administrator.teagarden.entity.bean;

import java.util.List;

/**
 * Tea varieties.
 */
public class TeaVarietiesBean {
    private String code;
    private String msg;
    private RepDataBean repData;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public RepDataBean getRepData() {
        return repData;
    }

    public static class RepDataBean {
        /**
         * Stored under plants, not codes as in QualityBean or TechnoBean, so the getter name
         * differs.
         */
        private List<PlantsBean> plants;

        public List<PlantsBean> getPlants() {
            return plants;
        }

        public static class PlantsBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
