/*
 * Holds one page of QR code batches: repData.pageQuery carries the current page number and a list
 * of DataBean rows, each with ids, counts, plot and plant text, a time and a weight. The page info
 * sits one level deeper than in MonitoringListBean, which keeps it directly in repData.
 */
package com.example.administrator.teagarden.entity.bean;

import java.util.List;

/**
 * One page of QR code batches; qrcode_weight in grams, qrcode_time in milliseconds.
 */
public class QrcodeBean {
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
             * An int, so it reads 0 when absent; getPageQuery() returns null if pageQuery itself
             * is absent.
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
                private int qrcode_id;
                private int qrcode_apply;
                /**
                 * printedNum and qrcode_apply are both ints, and a missing value reads as 0.
                 */
                private int printedNum;
                private String plot_name;
                private String plant_varieties;
                private String plant_classify;
                /**
                 * A boxed Long, so it is null when absent, and unboxing it into a long without a
                 * check throws NullPointerException.
                 */
                private Long qrcode_time;
                /**
                 * Grams as a primitive int: 0 when absent, and a value of 2500 becomes 2.5 when
                 * shown in kilograms.
                 */
                private int qrcode_weight;

                public int getQrcode_id() {
                    return qrcode_id;
                }

                public int getQrcode_apply() {
                    return qrcode_apply;
                }

                public int getPrintedNum() {
                    return printedNum;
                }

                public String getPlot_name() {
                    return plot_name;
                }

                public String getPlant_varieties() {
                    return plant_varieties;
                }

                public String getPlant_classify() {
                    return plant_classify;
                }

                public Long getQrcode_time() {
                    return qrcode_time;
                }

                public int getQrcode_weight() {
                    return qrcode_weight;
                }
            }
        }
    }
}
