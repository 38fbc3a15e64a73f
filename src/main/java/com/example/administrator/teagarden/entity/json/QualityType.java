/*
 * Has the same reply shape as the plant type list, with code, msg and repData.codes, but each
 * Quality carries only a name. Its code is a String, unlike the int code of BaseResponse.
 */
package com.example.administrator.teagarden.entity.json;

import java.util.List;

/**
 * Plant qualities (PLANT_QUALITY).
 */
public class QualityType {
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
        private List<Quality> codes;

        public List<Quality> getCodes() {
            return codes;
        }
    }

    public static class Quality {
        private String name;

        public String getName() {
            return name;
        }
    }
}
