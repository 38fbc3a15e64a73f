/*
 * Maps one reply as nested classes: the outer code and msg, then repData with the paging info and
 * the device list. Only getters are declared, so every field is filled by reflection. Any field
 * the reply lacks reads null, 0 or false.
 */
package com.example.administrator.teagarden.entity.bean;

import java.util.List;

/**
 * One page of cameras.
 */
public class CameraListBean {
    /**
     * A String, unlike the int code of BaseResponse, so success must be tested with equals rather
     * than isSuccess.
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
        private PageInfoBean pageInfo;
        /**
         * Null, not empty, when the reply has no list, so check for null before iterating.
         */
        private List<DatesBean> dates;

        public PageInfoBean getPageInfo() {
            return pageInfo;
        }

        public List<DatesBean> getDates() {
            return dates;
        }

        public static class PageInfoBean {
            /**
             * Stays 0 when the reply has no page number.
             */
            private int currentPage;

            public int getCurrentPage() {
                return currentPage;
            }
        }

        /**
         * A camera, or a panorama when dev_type is "2"; camera_type 1 枪机, 2 球机.
         */
        public static class DatesBean {
            /**
             * Text, so compare it with "2".equals(...) rather than ==.
             */
            private String dev_type;
            private String plot_name;
            private String em_plot_name;
            private String img_url;
            private String camera_plot_name;
            /**
             * Values other than 1 or 2 are kept as they come; nothing here maps the number to a
             * name.
             */
            private int camera_type;
            /**
             * False both when the camera is reported off and when the field is missing.
             */
            private boolean camera_status;
            private String camera_url;
            private String camera_sno;
            private String appkey;
            private String token;
            /**
             * The address comes in parts from province down to free text. Each part may be null on
             * its own, so joining them needs a check on every part.
             */
            private String address_prov;
            private String address_city;
            private String address_county;
            private String address_town;
            private String address_village;
            private String address_info;

            public String getDev_type() {
                return dev_type;
            }

            public String getPlot_name() {
                return plot_name;
            }

            public String getEm_plot_name() {
                return em_plot_name;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getCamera_plot_name() {
                return camera_plot_name;
            }

            public int getCamera_type() {
                return camera_type;
            }

            public boolean isCamera_status() {
                return camera_status;
            }

            public String getCamera_url() {
                return camera_url;
            }

            public String getCamera_sno() {
                return camera_sno;
            }

            public String getAppkey() {
                return appkey;
            }

            public String getToken() {
                return token;
            }

            public String getAddress_prov() {
                return address_prov;
            }

            public String getAddress_city() {
                return address_city;
            }

            public String getAddress_county() {
                return address_county;
            }

            public String getAddress_town() {
                return address_town;
            }

            public String getAddress_village() {
                return address_village;
            }

            public String getAddress_info() {
                return address_info;
            }
        }
    }
}
