/*
 * Wraps one record in the same code, msg and repData envelope as the other replies:
 * getRepData().getDetail() leads to the plot, variety, classify value, owner, jtype, stime, etime,
 * way and model as text, plus lists of image sources and dosages. Nothing here sets a field, so
 * each getter returns what was filled in from outside or the Java default, which is null for
 * objects and lists and 0 for the dosage id.
 */
package com.example.administrator.teagarden.entity.bean;

import java.util.List;

/**
 * One fertilizing or plant protection record with its dosages.
 */
public class FertilizerItemBean {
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
            private String varieties;
            private String classify;
            private String owner;
            private String jtype;
            private String stime;
            private String etime;
            private String way;
            private String model;
            /**
             * Stays null unless filled in, so a caller that loops over the images needs a null
             * check first.
             */
            private List<ImgsBean> imgs;
            /**
             * Like imgs, this list is null when not filled in, and each DosagesBean is read
             * through getters only.
             */
            private List<DosagesBean> dosages;

            public String getPlotName() {
                return plotName;
            }

            public String getVarieties() {
                return varieties;
            }

            public String getClassify() {
                return classify;
            }

            public String getOwner() {
                return owner;
            }

            public String getJtype() {
                return jtype;
            }

            public String getStime() {
                return stime;
            }

            public String getEtime() {
                return etime;
            }

            public String getWay() {
                return way;
            }

            public String getModel() {
                return model;
            }

            public List<ImgsBean> getImgs() {
                return imgs;
            }

            public List<DosagesBean> getDosages() {
                return dosages;
            }

            public static class ImgsBean {
                private String src;

                public String getSrc() {
                    return src;
                }
            }

            public static class DosagesBean {
                /**
                 * A primitive int, so an absent id reads as 0 rather than null and cannot be told
                 * apart from a real id of 0.
                 */
                private int id;
                private String dosageName;
                private String dosageUnit;
                /**
                 * Kept as text, not a number, so any arithmetic needs the caller to parse it, and
                 * that fails on non-numeric text; the unit sits apart in dosageUnit.
                 */
                private String dosageWeight;

                public int getId() {
                    return id;
                }

                public String getDosageName() {
                    return dosageName;
                }

                public String getDosageUnit() {
                    return dosageUnit;
                }

                public String getDosageWeight() {
                    return dosageWeight;
                }
            }
        }
    }
}
