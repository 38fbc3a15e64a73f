/*
 * Maps a response whose repData holds plantVos, a list of plant records with id, age, quality,
 * variety, owner, area, planting time and classification. The outer class gives code and msg as
 * strings plus the repData object; RepDataBean gives only the list; PlantVosBean is the per-plant
 * record. Several PlantVosBean fields are declared after the accessors that use them, which Java
 * allows because the order of members inside a class does not affect access.
 */
package com.example.administrator.teagarden.entity.bean;

import java.util.List;

public class FieldToVarieyBean {

    /**
     * code : 0
     * repErrs : []
     * repData : {"plantVos":[{"plant_id":1,"plant_age":21,"plant_quality":"普通","plant_field":"汉江","plant_varieties":"龙井","plant_area":20,"plant_ptime":1529749215646,"plant_classify":"铁观音"},{"plant_id":5,"plant_age":21,"plant_quality":"普通","plant_field":"汉江","plant_varieties":"龙井","plant_area":20,"plant_ptime":1529997780973,"plant_classify":"铁观音"},{"plant_id":9,"plant_age":21,"plant_quality":"普通","plant_field":"汉江","plant_varieties":"花茶","plant_area":20,"plant_ptime":1530014804141,"plant_classify":"红茶"},{"plant_id":13,"plant_age":21,"plant_quality":"普通","plant_field":"汉江","plant_varieties":"花茶","plant_area":20,"plant_ptime":1530085751811,"plant_classify":"红茶"},{"plant_id":45,"plant_age":21,"plant_quality":"普通","plant_field":"汉江","plant_varieties":"龙井","plant_area":20,"plant_ptime":1532180306160,"plant_classify":"绿茶"},{"plant_id":46,"plant_age":21,"plant_quality":"普通","plant_field":"汉江","plant_varieties":"龙井","plant_area":20,"plant_ptime":1532180308300,"plant_classify":"绿茶"},{"plant_id":47,"plant_age":21,"plant_quality":"普通","plant_field":"汉江","plant_varieties":"龙井","plant_area":20,"plant_ptime":1532180309411,"plant_classify":"绿茶"},{"plant_id":48,"plant_age":21,"plant_quality":"普通","plant_field":"汉江","plant_varieties":"龙井","plant_area":20,"plant_ptime":1532180312149,"plant_classify":"绿茶"},{"plant_id":54,"plant_age":21,"plant_quality":"普通","plant_field":"汉江","plant_varieties":"龙井","plant_area":20,"plant_ptime":1534816754228,"plant_classify":"绿茶"},{"plant_id":56,"plant_age":21,"plant_quality":"普通","plant_field":"汉江","plant_varieties":"铁观音","plant_area":20,"plant_ptime":1534818197762,"plant_classify":"绿茶"}]}
     * msg : 成功
     */

    private String code;
    private String msg;
    /**
     * Null until set, so reading the plant list needs a null check at both getRepData() and
     * getPlantVos().
     */
    private RepDataBean repData;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public RepDataBean getRepData() {
        return repData;
    }

    public void setRepData(RepDataBean repData) {
        this.repData = repData;
    }

    public static class RepDataBean {
        /**
         * Keeps the plants in the order they were supplied; nothing is sorted or removed, so two
         * entries with the same plant_id both stay.
         */
        private List<PlantVosBean> plantVos;

        public List<PlantVosBean> getPlantVos() {
            return plantVos;
        }

        public void setPlantVos(List<PlantVosBean> plantVos) {
            this.plantVos = plantVos;
        }

        /**
         * One plant. Quality, variety and classification are free strings; in the sample the same
         * variety name appears under different classifications, so grouping by one of them cannot
         * assume it fixes the other.
         */
        public static class PlantVosBean {
            /**
             * plant_id : 1
             * plant_age : 21
             * plant_quality : 普通
             * plant_field : 汉江
             * plant_varieties : 龙井
             * plant_area : 20.0
             * plant_ptime : 1529749215646
             * plant_classify : 铁观音
             */

            private int plant_id;
            /**
             * Age is a whole number; it is 21 in every sample record.
             */
            private int plant_age;
            private String plant_quality;
            private String plant_varieties;

            public String getPlant_varieties() {
                return plant_varieties;
            }

            public void setPlant_varieties(String plant_varieties) {
                this.plant_varieties = plant_varieties;
            }

            /**
             * The planting time is a primitive long, so a missing value becomes 0 rather than
             * null.
             */
            public long getPlant_ptime() {
                return plant_ptime;
            }

            public void setPlant_ptime(long plant_ptime) {
                this.plant_ptime = plant_ptime;
            }

            /**
             * Owner has accessors but no key in the sample records, so with that data it stays
             * null.
             */
            private String plant_owner;
            /**
             * Area is a double, so the sample's integer 20 is held as 20.0.
             */
            private double plant_area;
            private long plant_ptime;
            private String plant_classify;

            public int getPlant_id() {
                return plant_id;
            }

            public void setPlant_id(int plant_id) {
                this.plant_id = plant_id;
            }

            public String getPlant_owner() {
                return plant_owner;
            }

            public void setPlant_owner(String plant_owner) {
                this.plant_owner = plant_owner;
            }

            public String getPlant_quality() {
                return plant_quality;
            }

            public void setPlant_quality(String plant_quality) {
                this.plant_quality = plant_quality;
            }

            public double getPlant_area() {
                return plant_area;
            }

            public void setPlant_area(double plant_area) {
                this.plant_area = plant_area;
            }

            public int getPlant_age() {
                return plant_age;
            }

            public void setPlant_age(int plant_age) {
                this.plant_age = plant_age;
            }

            public String getPlant_classify() {
                return plant_classify;
            }

            public void setPlant_classify(String plant_classify) {
                this.plant_classify = plant_classify;
            }
        }
    }
}
