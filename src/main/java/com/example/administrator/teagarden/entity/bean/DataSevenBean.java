/*
 * Describes a response made of a code, a message and repData, where repData wraps a list of timed
 * readings. Each reading carries day and hour labels, humidity, temperature, light level and
 * pressure, and also its own minimum and maximum for those four measures. A caller goes from
 * getRepData() to getData() to each DataBean, and any step can return null if that part was never
 * set. Only the outer class declares Serializable.
 */
package com.example.administrator.teagarden.entity.bean;

import java.io.Serializable;
import java.util.List;

/**
 * {
 * "code": 0,
 * "repErrs": [],
 * "repData": {
 * "data": [
 * {
 * "day": "12-05",
 * "h": "00",
 * "humid": 80,
 * "temp": 3.8,
 * "wind": 0,
 * "wsd": "东风",
 * "sunlux": 0,
 * "pa": 99.83
 * },
 * {
 * "day": "12-06",
 * "hour": "00",
 * "humid": 80,
 * "temp": 3.8,
 * "wind": 0,
 * "wsd": "东风",
 * "sunlux": 0,
 * "pa": 99.83
 * }
 * ],
 * "date": [
 * "12-05",
 * "12-06"
 * ],
 * "humid": {
 * "min_humid": 76,
 * "max_humid": 80
 * },
 * "temp": {
 * "min_temp": 3.8,
 * "max_temp": 4
 * },
 * "sunlux": {
 * "max_sunlux": 0,
 * "min_sunlux": 0
 * },
 * "pa": {
 * "max_pa": 99.83,
 * "min_pa": 7.83
 * }
 * },
 * "msg": "成功"
 * }
 */
public class DataSevenBean  implements Serializable{
    /**
     * Kept as a String even though the sample shows a number, so a comparison has to use its text
     * form, such as "0", not an int.
     */
    private String code;
    private String msg;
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

    /**
     * Static nested, so it can be created without an outer DataSevenBean instance and holds no
     * reference back to one.
     */
    public static class RepDataBean {
        /**
         * Stays null until setData is called, so callers have to tell a missing list apart from an
         * empty one.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }



        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One reading. The measures are primitive doubles, so a value that was never set reads as
         * 0.0 and looks the same as a real 0, such as the sample's sunlux.
         */
        public static class DataBean {
            /**
             * day : 12-05
             * h : 00
             * humid : 80
             * temp : 3.8
             * wind : 0
             * wsd : 东风
             * sunlux : 0
             * pa : 99.83
             * hour : 00
             */

            private String day;
            /**
             * The hour label is kept as text, so leading zeros such as the sample's "00" are
             * preserved.
             */
            private String h;
            private double humid;
            private double temp;
            private double sunlux;
            private double pa;
            /**
             * Each max_ field and its matching min_ field bound one of humid, temp, sunlux and pa.
             * Nothing here checks that min is not above max; with the sample's humidity bounds of
             * 76 and 80, a reading of 80 sits exactly on max_humid.
             */
            private double max_humid;
            private double max_temp;
            private double max_sunlux;
            private double max_pa;
            private double min_humid;
            private double min_temp;
            private double min_sunlux;
            private double min_pa;

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public String getH() {
                return h;
            }

            public void setH(String h) {
                this.h = h;
            }

            public double getHumid() {
                return humid;
            }

            public void setHumid(double humid) {
                this.humid = humid;
            }

            public double getTemp() {
                return temp;
            }

            public void setTemp(double temp) {
                this.temp = temp;
            }

            public double getSunlux() {
                return sunlux;
            }

            public void setSunlux(double sunlux) {
                this.sunlux = sunlux;
            }



            public double getPa() {
                return pa;
            }

            public void setPa(double pa) {
                this.pa = pa;
            }

            public double getMax_humid() {
                return max_humid;
            }

            public void setMax_humid(double max_humid) {
                this.max_humid = max_humid;
            }

            public double getMax_temp() {
                return max_temp;
            }

            public void setMax_temp(double max_temp) {
                this.max_temp = max_temp;
            }

            public double getMax_sunlux() {
                return max_sunlux;
            }

            public void setMax_sunlux(double max_sunlux) {
                this.max_sunlux = max_sunlux;
            }

            public double getMax_pa() {
                return max_pa;
            }

            public void setMax_pa(double max_pa) {
                this.max_pa = max_pa;
            }

            public double getMin_humid() {
                return min_humid;
            }

            public void setMin_humid(double min_humid) {
                this.min_humid = min_humid;
            }

            public double getMin_temp() {
                return min_temp;
            }

            public void setMin_temp(double min_temp) {
                this.min_temp = min_temp;
            }

            public double getMin_sunlux() {
                return min_sunlux;
            }

            public void setMin_sunlux(double min_sunlux) {
                this.min_sunlux = min_sunlux;
            }



            public double getMin_pa() {
                return min_pa;
            }

            public void setMin_pa(double min_pa) {
                this.min_pa = min_pa;
            }
        }


    }
}
