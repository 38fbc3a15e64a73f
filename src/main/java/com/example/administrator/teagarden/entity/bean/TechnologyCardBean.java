/*
 * Carries the fresh-leaf batches of one plot: repData.plants is a list of PlantsBean entries, each
 * with two ids, quality, variety and classify text, an age, surplus, amount and a time. The list
 * is named plants even though each entry describes a batch.
 */
package com.example.administrator.teagarden.entity.bean;

import java.util.List;

/**
 * Fresh-leaf batches of a plot.
 */
public class TechnologyCardBean {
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
        private List<PlantsBean> plants;

        public List<PlantsBean> getPlants() {
            return plants;
        }

        /**
         * One fresh-leaf batch (a picking) left for processing; pick_etime in milliseconds.
         */
        public static class PlantsBean {
            private int plant_id;
            /**
             * tleaves_id and plant_id are two different ids; both are ints and read 0 when absent.
             */
            private int tleaves_id;
            private String plant_quality;
            private String plant_varieties;
            private String plant_classify;
            private int plant_age;
            /**
             * surplus and amount are separate int counts that both read 0 when absent, so 0 cannot
             * signal a missing value.
             */
            private int surplus;
            private int amount;
            /**
             * Milliseconds as text, unlike the Long time in QrcodeBean, so it must be parsed
             * before use as a date.
             */
            private String pick_etime;

            public int getPlant_id() {
                return plant_id;
            }

            public int getTleaves_id() {
                return tleaves_id;
            }

            public String getPlant_quality() {
                return plant_quality;
            }

            public String getPlant_varieties() {
                return plant_varieties;
            }

            public String getPlant_classify() {
                return plant_classify;
            }

            public int getPlant_age() {
                return plant_age;
            }

            public int getSurplus() {
                return surplus;
            }

            public int getAmount() {
                return amount;
            }

            public String getPick_etime() {
                return pick_etime;
            }
        }
    }
}
