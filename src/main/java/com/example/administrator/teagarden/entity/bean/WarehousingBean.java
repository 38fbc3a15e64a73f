/*
 * Holds one page of stock scan records: repData.pageQuery gives the current page number and a list
 * of DataBean rows. Each row carries plot and garden names, breed and sub-breed, weight, craft
 * level, quality, the two stock times, an owner and two address fields, all as Strings. Nothing
 * here assigns a field, so absent keys read as null and currentPage reads as 0.
 */
package com.example.administrator.teagarden.entity.bean;

import java.util.List;

/**
 * One page of in-stock or out-stock scan records; times in milliseconds.
 */
public class WarehousingBean {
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
        private PageQueryBean pageQuery;

        public PageQueryBean getPageQuery() {
            return pageQuery;
        }

        public static class PageQueryBean {
            /**
             * An int, so it reads 0 when pageQuery has no page number; if pageQuery itself is
             * absent, getPageQuery() returns null and this getter cannot be reached.
             */
            private int currentPage;
            private List<DataBean> data;

            public int getCurrentPage() {
                return currentPage;
            }

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {
                private String plot_name;
                private String garden_name;
                private String qrcode_breed;
                private String qrcode_sbreed;
                /**
                 * Weight is text here but an int in QrcodeBean, so code moving a value between the
                 * two must convert it.
                 */
                private String qrcode_weight;
                private String qrcode_craftlevel;
                private String plant_quality;
                /**
                 * Milliseconds as a String: parse them to a long before formatting, and expect
                 * null when the row has no such time.
                 */
                private String istock_time;
                /**
                 * Also milliseconds as text, with the same parsing and null handling as
                 * istock_time.
                 */
                private String ostock_time;
                private String ostock_owner;
                private String address;
                private String address_town;

                public String getPlot_name() {
                    return plot_name;
                }

                public String getGarden_name() {
                    return garden_name;
                }

                public String getQrcode_breed() {
                    return qrcode_breed;
                }

                public String getQrcode_sbreed() {
                    return qrcode_sbreed;
                }

                public String getQrcode_weight() {
                    return qrcode_weight;
                }

                public String getQrcode_craftlevel() {
                    return qrcode_craftlevel;
                }

                public String getPlant_quality() {
                    return plant_quality;
                }

                public String getIstock_time() {
                    return istock_time;
                }

                public String getOstock_time() {
                    return ostock_time;
                }

                public String getOstock_owner() {
                    return ostock_owner;
                }

                public String getAddress() {
                    return address;
                }

                public String getAddress_town() {
                    return address_town;
                }
            }
        }
    }
}
