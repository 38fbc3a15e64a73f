/*
 * Holds a reply with a status code, a message and, under repData, a list of option names; the
 * getters only read fields that no code here assigns, so any absent part reads as null.
 */
package com.example.administrator.teagarden.entity.bean;

import java.util.List;

/**
 * Fertilizing and plant protection options (ways, types, dosages).
 */
public class FertilizerBean {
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
        private List<CodesBean> codes;

        public List<CodesBean> getCodes() {
            return codes;
        }

        public static class CodesBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
