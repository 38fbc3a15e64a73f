/*
 * Holds a reply whose repData is a list of GardenVo objects from the json package, so the garden
 * fields themselves live in that class, while code and msg carry the status.
 */
package com.example.administrator.teagarden.entity.bean;

import java.util.List;
import com.example.administrator.teagarden.entity.json.GardenVo;

/**
 * The user's gardens of one status.
 */
public class GardenBean {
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
        /**
         * Null when not filled in, since no code here assigns it.
         */
        private List<GardenVo> gardenVos;

        public List<GardenVo> getGardenVos() {
            return gardenVos;
        }
    }
}
