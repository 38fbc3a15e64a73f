/*
 * Holds the notice list reply: repData.list yields ListBean entries with a title, body text, type
 * and time, all Strings read through getters.
 */
package com.example.administrator.teagarden.entity.bean;

import java.util.List;

/**
 * Notices, newest first.
 */
public class NoticeBean {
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
         * n_type "0": 个人通知, else 系统通知; n_stime: milliseconds.
         */
        public static class ListBean {
            private String n_title;
            private String n_context;
            /**
             * A String, so the "0" check must be a string comparison such as "0".equals(n_type);
             * comparing with == or against an int would miss it.
             */
            private String n_type;
            /**
             * Milliseconds as text, so parse them to a long before building a date.
             */
            private String n_stime;

            public String getN_title() {
                return n_title;
            }

            public String getN_context() {
                return n_context;
            }

            public String getN_type() {
                return n_type;
            }

            public String getN_stime() {
                return n_stime;
            }
        }
    }
}
