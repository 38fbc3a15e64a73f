/*
 * Holds a paged list of craft records with their code entries. code and msg sit beside a
 * RepDataBean that pairs a PageInfoBean with a List of CraftVosBean, and each CraftVosBean carries
 * a List of QrcodeSimpleVoBean holding id, weight and apply values. The layout follows
 * TeaMakingBean, but the craft entries drop the step, status, time-string, leaf and image fields
 * and add plant_quality, qrcodeTotalWeight, remainderWeight and the code list. Getters return the
 * stored references, setters overwrite them, nothing is derived, and nested objects and lists are
 * null until set.
 */
package com.example.administrator.teagarden.entity.bean;

import java.util.List;

public class TwocodeMoreBean {

    private String code;
    private String msg;
    /**
     * Null until setRepData is called, so callers reaching into pageInfo or craftVos must check it
     * first.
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
         * Page counters are stored apart from craftVos, and nothing checks them against the list's
         * size.
         */
        private PageInfoBean pageInfo;
        /**
         * Null until set; the getter hands out the same list instance, so changes through it
         * affect this bean.
         */
        private List<CraftVosBean> craftVos;

        public PageInfoBean getPageInfo() {
            return pageInfo;
        }

        public void setPageInfo(PageInfoBean pageInfo) {
            this.pageInfo = pageInfo;
        }

        public List<CraftVosBean> getCraftVos() {
            return craftVos;
        }

        public void setCraftVos(List<CraftVosBean> craftVos) {
            this.craftVos = craftVos;
        }

        /**
         * Each entry is one craft record together with the code entries attached to it and the
         * weight figures stored alongside them.
         */
        public static class CraftVosBean {

            private int craft_id;
            private int plot_id;
            private int plant_id;
            private String craft_name;
            private String craft_owner;
            private String craft_grade;
            /**
             * Start and end times are raw longs with no string forms here, and no check keeps the
             * end after the start.
             */
            private long craft_stime;
            private long craft_etime;
            private String craft_jtype;
            private String plant_varieties;
            private String plant_classify;
            private String plot_name;
            /**
             * plant_quality is a String here, whereas RecordDetailsBean types its plant_quality as
             * Object.
             */
            private String plant_quality;
            /**
             * product_weight, qrcodeTotalWeight and remainderWeight are stored as given. With
             * product_weight 50.0 and code entries weighing 20.0 and 15.0, the bean still reports
             * whatever totals were set, not 35.0 and 15.0, because nothing here sums or subtracts.
             */
            private double product_weight;
            private double qrcodeTotalWeight;
            private double remainderWeight;
            /**
             * Null until set; an empty list and a null list must both be handled by callers
             * iterating it.
             */
            private List<QrcodeSimpleVoBean> qrcodeSimpleVo;

            public int getCraft_id() {
                return craft_id;
            }

            public void setCraft_id(int craft_id) {
                this.craft_id = craft_id;
            }

            public int getPlot_id() {
                return plot_id;
            }

            public void setPlot_id(int plot_id) {
                this.plot_id = plot_id;
            }

            public int getPlant_id() {
                return plant_id;
            }

            public void setPlant_id(int plant_id) {
                this.plant_id = plant_id;
            }

            public String getCraft_name() {
                return craft_name;
            }

            public void setCraft_name(String craft_name) {
                this.craft_name = craft_name;
            }

            public String getCraft_owner() {
                return craft_owner;
            }

            public void setCraft_owner(String craft_owner) {
                this.craft_owner = craft_owner;
            }

            public String getCraft_grade() {
                return craft_grade;
            }

            public void setCraft_grade(String craft_grade) {
                this.craft_grade = craft_grade;
            }

            public long getCraft_stime() {
                return craft_stime;
            }

            public void setCraft_stime(long craft_stime) {
                this.craft_stime = craft_stime;
            }

            public long getCraft_etime() {
                return craft_etime;
            }

            public void setCraft_etime(long craft_etime) {
                this.craft_etime = craft_etime;
            }

            public String getCraft_jtype() {
                return craft_jtype;
            }

            public void setCraft_jtype(String craft_jtype) {
                this.craft_jtype = craft_jtype;
            }

            public String getPlant_varieties() {
                return plant_varieties;
            }

            public void setPlant_varieties(String plant_varieties) {
                this.plant_varieties = plant_varieties;
            }

            public String getPlant_classify() {
                return plant_classify;
            }

            public void setPlant_classify(String plant_classify) {
                this.plant_classify = plant_classify;
            }

            public String getPlot_name() {
                return plot_name;
            }

            public void setPlot_name(String plot_name) {
                this.plot_name = plot_name;
            }

            public String getPlant_quality() {
                return plant_quality;
            }

            public void setPlant_quality(String plant_quality) {
                this.plant_quality = plant_quality;
            }

            public double getProduct_weight() {
                return product_weight;
            }

            public void setProduct_weight(double product_weight) {
                this.product_weight = product_weight;
            }

            public double getQrcodeTotalWeight() {
                return qrcodeTotalWeight;
            }

            public void setQrcodeTotalWeight(double qrcodeTotalWeight) {
                this.qrcodeTotalWeight = qrcodeTotalWeight;
            }

            public double getRemainderWeight() {
                return remainderWeight;
            }

            public void setRemainderWeight(double remainderWeight) {
                this.remainderWeight = remainderWeight;
            }

            public List<QrcodeSimpleVoBean> getQrcodeSimpleVo() {
                return qrcodeSimpleVo;
            }

            public void setQrcodeSimpleVo(List<QrcodeSimpleVoBean> qrcodeSimpleVo) {
                this.qrcodeSimpleVo = qrcodeSimpleVo;
            }

            /**
             * Its three fields have the same names and types as qrcode_id, qrcode_weight and
             * qrcode_apply in RecordDetailsBean.QrcodeVoBean, but the two classes are separate and
             * one cannot be assigned to the other.
             */
            public static class QrcodeSimpleVoBean {

                private int qrcode_id;
                private double qrcode_weight;
                private int qrcode_apply;

                public int getQrcode_id() {
                    return qrcode_id;
                }

                public void setQrcode_id(int qrcode_id) {
                    this.qrcode_id = qrcode_id;
                }

                public int getQrcode_apply() {
                    return qrcode_apply;
                }

                public void setQrcode_apply(int qrcode_apply) {
                    this.qrcode_apply = qrcode_apply;
                }

                public double getQrcode_weight() {
                    return qrcode_weight;
                }

                public void setQrcode_weight(double qrcode_weight) {
                    this.qrcode_weight = qrcode_weight;
                }
            }
        }

        /**
         * The same five counters as TeaMakingBean's PageInfoBean, but declared as a distinct
         * nested class, so instances are not interchangeable between the two beans.
         */
        public static class PageInfoBean {

            private int totalCounts;
            private int pageSize;
            private int currentPage;
            private int totalPages;
            private int startRow;

            public int getStartRow() {
                return startRow;
            }

            public void setStartRow(int startRow) {
                this.startRow = startRow;
            }

            public int getTotalPages() {
                return totalPages;
            }

            public void setTotalPages(int totalPages) {
                this.totalPages = totalPages;
            }

            public int getPageSize() {
                return pageSize;
            }

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

            public int getCurrentPage() {
                return currentPage;
            }

            public void setCurrentPage(int currentPage) {
                this.currentPage = currentPage;
            }

            public int getTotalCounts() {
                return totalCounts;
            }

            public void setTotalCounts(int totalCounts) {
                this.totalCounts = totalCounts;
            }
        }
    }
}
