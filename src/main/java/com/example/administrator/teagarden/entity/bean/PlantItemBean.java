/*
 * Wraps one planting record: getRepData().getDetail() returns plot, quality, variety, classify
 * value, sapling, area, owner, way, ptime and etime, plus image sources. All of these but area are
 * Strings; area is a double, so it reads 0.0 when absent while the Strings read null.
 */
package com.example.administrator.teagarden.entity.bean;

import java.util.List;

/**
 * One planting record.
 */
public class PlantItemBean {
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
        private DetailBean detail;

        public DetailBean getDetail() {
            return detail;
        }

        /**
         * Times are the text shown.
         */
        public static class DetailBean {
            private String plotName;
            private String quality;
            private String varieties;
            private String classify;
            private String sapling;
            /**
             * A double, so it needs formatting for display: through String.valueOf, 1.5 shows as
             * "1.5" but 2 shows as "2.0".
             */
            private double area;
            private String owner;
            private String way;
            private String ptime;
            private String etime;
            /**
             * A list of ImgsBean, each with one src; it is null when no images were given, so
             * check it before looping.
             */
            private List<ImgsBean> imgs;

            public String getPlotName() {
                return plotName;
            }

            public String getQuality() {
                return quality;
            }

            public String getVarieties() {
                return varieties;
            }

            public String getClassify() {
                return classify;
            }

            public String getSapling() {
                return sapling;
            }

            public double getArea() {
                return area;
            }

            public String getOwner() {
                return owner;
            }

            public String getWay() {
                return way;
            }

            public String getPtime() {
                return ptime;
            }

            public String getEtime() {
                return etime;
            }

            public List<ImgsBean> getImgs() {
                return imgs;
            }

            public static class ImgsBean {
                private String src;

                public String getSrc() {
                    return src;
                }
            }
        }
    }
}
