/*
 * Response shape for the towns below an address level: a code, a message and, nested in repData,
 * the towns name list; with no setters, every field stays null unless set by reflection.
 */
package com.gartania.addresschoose.bean;

import java.util.List;

/**
 * Names of the next address level.
 */
public class TownBean {
    private String code;
    private String msg;
    private RepData repData;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Null unless repData was set, so check it before calling getTowns.
     */
    public RepData getRepData() {
        return repData;
    }

    public static class RepData {
        private List<String> towns;

        public List<String> getTowns() {
            return towns;
        }
    }
}
