/*
 * Maps a reply one level deeper than the other page replies: repData.pageQuery holds both the page
 * number and the data list. There are getters only, so missing fields read null or 0.
 */
package com.example.administrator.teagarden.entity.bean;

import java.util.List;

/**
 * One page of farming records; type_name is 种植, 施肥, 植保 or 采摘, stime in milliseconds.
 */
public class FarmBean {
    /**
     * A text code, so test it with equals.
     */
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
            private int currentPage;
            /**
             * Null rather than empty when the reply has no records.
             */
            private List<DataBean> data;

            public int getCurrentPage() {
                return currentPage;
            }

            public List<DataBean> getData() {
                return data;
            }

            public static class DataBean {
                /**
                 * The record's id; 0 when missing.
                 */
                private int id;
                /**
                 * Chinese text, so a switch or equals on it must use the exact characters listed
                 * above; any other text matches none of the four.
                 */
                private String type_name;
                private String imgUrl;
                private String garden_name;
                private String plot_name;
                private String varieties;
                private String classify;
                /**
                 * Milliseconds kept as text; parse them with Long.parseLong before making a date,
                 * so "60000" is one minute after the epoch.
                 */
                private String stime;
                private String owner;

                public int getId() {
                    return id;
                }

                public String getType_name() {
                    return type_name;
                }

                public String getImgUrl() {
                    return imgUrl;
                }

                public String getGarden_name() {
                    return garden_name;
                }

                public String getPlot_name() {
                    return plot_name;
                }

                public String getVarieties() {
                    return varieties;
                }

                public String getClassify() {
                    return classify;
                }

                public String getStime() {
                    return stime;
                }

                public String getOwner() {
                    return owner;
                }
            }
        }
    }
}
