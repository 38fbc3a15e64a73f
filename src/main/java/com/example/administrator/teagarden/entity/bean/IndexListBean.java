/*
 * Wraps the home screen's news list in the code, msg and repData envelope; each ListBean gives an
 * id, title, abstract, image path, time and click count through getters only.
 */
package com.example.administrator.teagarden.entity.bean;

import java.util.List;

/**
 * News shown on the home screen.
 */
public class IndexListBean {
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * info_txtime: milliseconds; times: clicks.
         */
        public static class ListBean {
            /**
             * An int that defaults to 0 when the entry has no id.
             */
            private int info_id;
            private String info_title;
            private String info_abstract;
            private String info_image;
            /**
             * The milliseconds arrive as a String, so a caller must parse them to a long before
             * formatting a date, and non-numeric text fails at that parse.
             */
            private String info_txtime;
            /**
             * A primitive int, so a missing count shows as 0.
             */
            private int times;

            public int getInfo_id() {
                return info_id;
            }

            public String getInfo_title() {
                return info_title;
            }

            public String getInfo_abstract() {
                return info_abstract;
            }

            public String getInfo_image() {
                return info_image;
            }

            public String getInfo_txtime() {
                return info_txtime;
            }

            public int getTimes() {
                return times;
            }
        }
    }
}
