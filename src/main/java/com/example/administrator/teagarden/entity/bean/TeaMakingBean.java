/*
 * Holds a paged list of craft records: code and msg sit beside a RepDataBean that pairs a
 * PageInfoBean with a List of CraftVosBean, and each CraftVosBean carries its own List of
 * CraftImgVosBean. Data is reached top-down through getRepData(), getCraftVos() and
 * getCraftImgVos(). Each list getter returns the stored reference rather than a copy, so edits
 * through a returned list change the bean. Every nested object and list is null until set, and no
 * class checks that the page counters agree with the list length.
 */
package com.example.administrator.teagarden.entity.bean;

import java.util.List;

public class TeaMakingBean {

    private String code;
    private String msg;
    /**
     * Null until setRepData is called; callers reading pageInfo or craftVos must check it first.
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
         * Page metadata is kept apart from craftVos, and nothing ties totalCounts or pageSize to
         * craftVos.size(), so a consumer must not assume they match.
         */
        private PageInfoBean pageInfo;
        /**
         * Null until set. A null list and an empty list are different states, and callers
         * iterating it have to handle both.
         */
        private List<CraftVosBean> craftVos;

        public PageInfoBean getPageInfo() {
            return pageInfo;
        }

        public void setPageInfo(PageInfoBean pageInfo) {
            this.pageInfo = pageInfo;
        }

        /**
         * Returns the live list held by this bean, not a copy.
         */
        public List<CraftVosBean> getCraftVos() {
            return craftVos;
        }

        public void setCraftVos(List<CraftVosBean> craftVos) {
            this.craftVos = craftVos;
        }

        /**
         * Each entry describes one craft record, with ids, names, times, weights and attached
         * images, all stored exactly as set.
         */
        public static class CraftVosBean {

            private int craft_id;
            private int plot_id;
            private int plant_id;
            private String craft_name;
            private String craft_owner;
            private String craft_grade;
            /**
             * craft_step is an int that defaults to 0 when unset; no allowed range is checked
             * here.
             */
            private int craft_step;
            /**
             * craft_stime and craft_etime are longs, while craft_stimeStr and craft_etimeStr below
             * are separate strings. Setting a long does not update its string, and no check keeps
             * the end after the start.
             */
            private long craft_stime;
            private long craft_etime;
            private String craft_jtype;
            private String plant_varieties;
            private String plant_classify;
            private String craft_status;
            private String plot_name;
            private String craft_stimeStr;
            private String craft_etimeStr;
            /**
             * tleaves_id is a primitive, so an unset value reads as 0.
             */
            private int tleaves_id;
            /**
             * leaves_weight and product_weight are independent doubles: setting leaves_weight to
             * 10.0 leaves product_weight at 0.0 until it is set on its own, and no ratio between
             * them is computed.
             */
            private double leaves_weight;
            private double product_weight;
            /**
             * The images for this record; null until set, and returned by reference from
             * getCraftImgVos.
             */
            private List<CraftImgVosBean> craftImgVos;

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

            public int getCraft_step() {
                return craft_step;
            }

            public void setCraft_step(int craft_step) {
                this.craft_step = craft_step;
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

            public String getCraft_status() {
                return craft_status;
            }

            public void setCraft_status(String craft_status) {
                this.craft_status = craft_status;
            }

            public String getPlot_name() {
                return plot_name;
            }

            public void setPlot_name(String plot_name) {
                this.plot_name = plot_name;
            }

            public String getCraft_stimeStr() {
                return craft_stimeStr;
            }

            public void setCraft_stimeStr(String craft_stimeStr) {
                this.craft_stimeStr = craft_stimeStr;
            }

            public String getCraft_etimeStr() {
                return craft_etimeStr;
            }

            public void setCraft_etimeStr(String craft_etimeStr) {
                this.craft_etimeStr = craft_etimeStr;
            }

            public int getTleaves_id() {
                return tleaves_id;
            }

            public void setTleaves_id(int tleaves_id) {
                this.tleaves_id = tleaves_id;
            }

            public double getLeaves_weight() {
                return leaves_weight;
            }

            public void setLeaves_weight(double leaves_weight) {
                this.leaves_weight = leaves_weight;
            }

            public double getProduct_weight() {
                return product_weight;
            }

            public void setProduct_weight(double product_weight) {
                this.product_weight = product_weight;
            }

            public List<CraftImgVosBean> getCraftImgVos() {
                return craftImgVos;
            }

            public void setCraftImgVos(List<CraftImgVosBean> craftImgVos) {
                this.craftImgVos = craftImgVos;
            }

            /**
             * craft_id here repeats the parent record's field of the same name, but nothing
             * enforces that an image's craft_id equals the craft_id of the record that holds it.
             */
            public static class CraftImgVosBean {

                private int craftimg_id;
                private String craftimg_url;
                private int craft_id;
                /**
                 * craftimg_steps is an int and craftimg_stpname a String; they are set separately
                 * and nothing maps one to the other.
                 */
                private int craftimg_steps;
                private String craftimg_stpname;

                public int getCraftimg_id() {
                    return craftimg_id;
                }

                public void setCraftimg_id(int craftimg_id) {
                    this.craftimg_id = craftimg_id;
                }

                public int getCraft_id() {
                    return craft_id;
                }

                public void setCraft_id(int craft_id) {
                    this.craft_id = craft_id;
                }

                public String getCraftimg_url() {
                    return craftimg_url;
                }

                public void setCraftimg_url(String craftimg_url) {
                    this.craftimg_url = craftimg_url;
                }

                public int getCraftimg_steps() {
                    return craftimg_steps;
                }

                public void setCraftimg_steps(int craftimg_steps) {
                    this.craftimg_steps = craftimg_steps;
                }

                public String getCraftimg_stpname() {
                    return craftimg_stpname;
                }

                public void setCraftimg_stpname(String craftimg_stpname) {
                    this.craftimg_stpname = craftimg_stpname;
                }
            }
        }

        /**
         * The five counters are independent ints with nothing derived. For example, totalCounts 45
         * and pageSize 10 would imply 5 pages, but this class stores whatever totalPages it is
         * given.
         */
        public static class PageInfoBean {

            private int totalCounts;
            private int pageSize;
            private int currentPage;
            private int totalPages;
            /**
             * startRow defaults to 0 when unset, and nothing here computes it from currentPage and
             * pageSize.
             */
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
