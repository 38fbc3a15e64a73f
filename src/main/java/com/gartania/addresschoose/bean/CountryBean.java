/*
 * Response shape for the countries below an address level: a code, a message and, nested in
 * repData, the countrys name list; with no setters, every field stays null unless set by
 * reflection.
 */
package com.gartania.addresschoose.bean;

import java.util.List;

/**
 * Names of the next address level.
 */
public class CountryBean {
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
     * Null unless repData was set, so check it before calling getCountrys.
     */
    public RepData getRepData() {
        return repData;
    }

    public static class RepData {
        private List<String> countrys;

        public List<String> getCountrys() {
            return countrys;
        }
    }
}
