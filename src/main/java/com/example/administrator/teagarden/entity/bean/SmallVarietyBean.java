/*
 * Holds a reply listing sub-varieties under repData.codes, each CodesBean pairing a name with the
 * pname of its variety; absent values read as null.
 */
package com.example.administrator.teagarden.entity.bean;

import java.util.List;

/**
 * Sub-varieties: name, under the variety pname.
 */
public class SmallVarietyBean {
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
            /**
             * pname ties each entry to its parent variety by name, so grouping entries by pname
             * gives the sub-varieties of one variety.
             */
            private String pname;
            private String name;

            public String getPname() {
                return pname;
            }

            public String getName() {
                return name;
            }
        }
    }
}
