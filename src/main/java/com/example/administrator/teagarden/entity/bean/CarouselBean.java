/*
 * Reads the reply down to repData.list, where each entry gives an article id and its image.
 */
package com.example.administrator.teagarden.entity.bean;

import java.util.List;

/**
 * Banner articles of the news feed.
 */
public class CarouselBean {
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

        public static class ListBean {
            /**
             * The value HomeNewsActivity expects as its "id" extra; it is 0 when missing, which
             * still loads a page for id 0.
             */
            private int info_id;
            private String info_image;

            public int getInfo_id() {
                return info_id;
            }

            public String getInfo_image() {
                return info_image;
            }
        }
    }
}
