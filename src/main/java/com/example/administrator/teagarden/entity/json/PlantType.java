/*
 * Models the whole plant type reply: code and msg as strings, and repData whose codes list holds
 * each Plant. There are only getters, so callers read these values and never change them.
 */
package com.example.administrator.teagarden.entity.json;

import java.util.List;

/**
 * Plant types (PLANT_TYPE): name, under the variety pname.
 */
public class PlantType {
    private String code;
    private String msg;
    private RepData repData;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public RepData getRepData() {
        return repData;
    }

    public static class RepData {
        private List<Plant> codes;

        public List<Plant> getCodes() {
            return codes;
        }
    }

    /**
     * Each plant pairs its own name with pname, the variety it sits under.
     */
    public static class Plant {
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
