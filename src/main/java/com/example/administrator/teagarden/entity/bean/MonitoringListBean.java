/*
 * Carries one page of stations: repData pairs a PageInfoBean, which gives the current page number,
 * with a list of DatesBean entries. The readings data1 to data5 are plain text whose meaning
 * depends on type, so a reader must check type before labeling them.
 */
package com.example.administrator.teagarden.entity.bean;

import java.util.List;

/**
 * One page of monitoring stations.
 */
public class MonitoringListBean {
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
        private PageInfoBean pageInfo;
        private List<DatesBean> dates;

        public PageInfoBean getPageInfo() {
            return pageInfo;
        }

        public List<DatesBean> getDates() {
            return dates;
        }

        public static class PageInfoBean {
            /**
             * A primitive int, so it reads 0 when the reply has no page number; if pageInfo itself
             * is absent, getPageInfo() returns null and calling this getter on it throws
             * NullPointerException.
             */
            private int currentPage;

            public int getCurrentPage() {
                return currentPage;
            }
        }

        /**
         * A station with its current readings: type "fm1" temperature, humidity, light, pressure;
         * else wind, rain, soil temperature, soil moisture and wind direction (data5).
         */
        public static class DatesBean {
            private int id;
            private String name;
            /**
             * Compared against "fm1" to pick which set of labels data1 to data4 take, and any
             * other value falls into the second set.
             */
            private String type;
            /**
             * Readings stay text, so a value such as "23.5" must be parsed before any comparison
             * or math.
             */
            private String data1;
            private String data2;
            private String data3;
            private String data4;
            private String data5;
            /**
             * The station's address text, kept apart from its name and null when not given.
             */
            private String address_info;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }

            public String getData1() {
                return data1;
            }

            public String getData2() {
                return data2;
            }

            public String getData3() {
                return data3;
            }

            public String getData4() {
                return data4;
            }

            public String getData5() {
                return data5;
            }

            public String getAddress_info() {
                return address_info;
            }
        }
    }
}
