/*
 * Reads repData.columns as a list of names. The feed filters by a column's position in that list,
 * not by any id, so the list's order must be kept.
 */
package com.example.administrator.teagarden.entity.bean;

import java.util.List;

/**
 * News columns; the feed filters by the column's position (0 = 全部新闻).
 */
public class ColumnBean {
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
        private List<ColumnsBean> columns;

        public List<ColumnsBean> getColumns() {
            return columns;
        }

        public static class ColumnsBean {
            /**
             * Only the name is mapped; every other field of a column is dropped.
             */
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
