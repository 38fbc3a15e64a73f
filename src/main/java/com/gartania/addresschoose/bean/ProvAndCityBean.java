/*
 * Mirrors a province-and-city reply: a code and message, and a RepData whose list holds one
 * ProAndCity row per province/city pair. The fields keep their underscored names so they line up
 * with the reply's keys when it is filled by a mapper that binds by field or setter name.
 * AddressParser reads the rows through getRepData().getProAndCity() and builds the province list
 * and the province-to-cities map from them.
 */
package com.gartania.addresschoose.bean;

import java.util.List;

public class ProvAndCityBean {

    private String code;
    private String msg;
    private RepData repData;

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

    public RepData getRepData() {
        return repData;
    }

    public void setRepData(RepData repData) {
        this.repData = repData;
    }

    public static class RepData {
        private List<ProAndCity> proAndCity;

        public List<ProAndCity> getProAndCity() {
            return proAndCity;
        }

        public void setProAndCity(List<ProAndCity> proAndCity) {
            this.proAndCity = proAndCity;
        }
    }

    /**
     * One flat row: a province name and a single city of that province, so a province with several
     * cities takes several rows.
     */
    public static class ProAndCity {

        private String prov_name;
        private String prov_city_name;

        public String getProv_name() {
            return prov_name;
        }

        public void setProv_name(String prov_name) {
            this.prov_name = prov_name;
        }

        public String getProv_city_name() {
            return prov_city_name;
        }

        public void setProv_city_name(String prov_city_name) {
            this.prov_city_name = prov_city_name;
        }
    }
}
