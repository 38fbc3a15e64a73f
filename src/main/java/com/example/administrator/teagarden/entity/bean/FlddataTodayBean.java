/*
 * Maps one day's field-station readings as an envelope of code, repData and msg, where repData
 * wraps a list of DataBean rows. Each row carries a record id, a station id, a transmit-time
 * string and values for humidity, temperature, light and pressure. The sample rows are hourly and
 * in time order, but the class keeps whatever order it is given and neither sorts nor filters
 * them.
 */
package com.example.administrator.teagarden.entity.bean;

import java.util.List;

/**
 * {"code":0,"repData":{"data":[{"flddata_txtime":"2018-12-24 07:11","flddata_sunlux":0,"flddata_id":721,"flddata_humid":0,"flddata_temp":11.8,"flddata_pa":99.98699951171875,"fldstn_id":1},{"flddata_txtime":"2018-12-24 08:11","flddata_sunlux":0,"flddata_id":722,"flddata_humid":68,"flddata_temp":11.3,"flddata_pa":99.98699951171875,"fldstn_id":1},{"flddata_txtime":"2018-12-24 09:11","flddata_sunlux":0,"flddata_id":723,"flddata_humid":71,"flddata_temp":7.3,"flddata_pa":100.23799896240234,"fldstn_id":1},{"flddata_txtime":"2018-12-24 10:11","flddata_sunlux":0,"flddata_id":724,"flddata_humid":63,"flddata_temp":10.9,"flddata_pa":99.98699951171875,"fldstn_id":1}]},"msg":"成功"}
 */

public class FlddataTodayBean {
    /**
     * code : 0
     * repData : {"data":[{"flddata_txtime":"2018-12-24 07:11","flddata_sunlux":0,"flddata_id":721,"flddata_humid":0,"flddata_temp":11.8,"flddata_pa":99.98699951171875,"fldstn_id":1},{"flddata_txtime":"2018-12-24 08:11","flddata_sunlux":0,"flddata_id":722,"flddata_humid":68,"flddata_temp":11.3,"flddata_pa":99.98699951171875,"fldstn_id":1},{"flddata_txtime":"2018-12-24 09:11","flddata_sunlux":0,"flddata_id":723,"flddata_humid":71,"flddata_temp":7.3,"flddata_pa":100.23799896240234,"fldstn_id":1},{"flddata_txtime":"2018-12-24 10:11","flddata_sunlux":0,"flddata_id":724,"flddata_humid":63,"flddata_temp":10.9,"flddata_pa":99.98699951171875,"fldstn_id":1}]}
     * msg : 成功
     */

    private String code;
    /**
     * Null until set, so getRepData().getData() needs a null check at each step.
     */
    private RepDataBean repData;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public RepDataBean getRepData() {
        return repData;
    }

    public void setRepData(RepDataBean repData) {
        this.repData = repData;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class RepDataBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            /**
             * flddata_txtime : 2018-12-24 07:11
             * flddata_sunlux : 0
             * flddata_id : 721
             * flddata_humid : 0
             * flddata_temp : 11.8
             * flddata_pa : 99.98699951171875
             * fldstn_id : 1
             */

            private String flddata_txtime;
            /**
             * Light and humidity are ints while temperature and pressure are doubles; a humidity
             * of 0, as in the sample's first row, looks the same as a value that was never set.
             */
            private int flddata_sunlux;
            private int flddata_id;
            private int flddata_humid;
            private double flddata_temp;
            /**
             * No rounding is applied, so a pressure such as 99.98699951171875 keeps every digit
             * unless it is formatted for display.
             */
            private double flddata_pa;
            /**
             * Station id; rows from several stations could share one list, and nothing here groups
             * them by this value.
             */
            private int fldstn_id;

            /**
             * In the sample, flddata_id rises by one per row, from 721 to 724, but this class
             * neither relies on that nor checks it.
             */
            public int getFlddata_id() {
                return flddata_id;
            }

            public void setFlddata_id(int flddata_id) {
                this.flddata_id = flddata_id;
            }

            public int getFldstn_id() {
                return fldstn_id;
            }

            public void setFldstn_id(int fldstn_id) {
                this.fldstn_id = fldstn_id;
            }

            /**
             * The time is zero-padded text in a date plus hour:minute layout; comparing two such
             * strings as text orders them by time only while every row keeps that same layout.
             */
            public String getFlddata_txtime() {
                return flddata_txtime;
            }

            public void setFlddata_txtime(String flddata_txtime) {
                this.flddata_txtime = flddata_txtime;
            }

            public int getFlddata_humid() {
                return flddata_humid;
            }

            public void setFlddata_humid(int flddata_humid) {
                this.flddata_humid = flddata_humid;
            }

            public double getFlddata_temp() {
                return flddata_temp;
            }

            public void setFlddata_temp(double flddata_temp) {
                this.flddata_temp = flddata_temp;
            }

            public int getFlddata_sunlux() {
                return flddata_sunlux;
            }

            public void setFlddata_sunlux(int flddata_sunlux) {
                this.flddata_sunlux = flddata_sunlux;
            }

            public double getFlddata_pa() {
                return flddata_pa;
            }

            public void setFlddata_pa(double flddata_pa) {
                this.flddata_pa = flddata_pa;
            }
        }
    }
}
