/*
 * The outer class has no fields; only the nested RepData carries the garden list.
 */
package com.example.administrator.teagarden.entity.json;

import java.util.List;

/**
 * repData of the garden list (BaseResponse<GardenVos.RepData>).
 */
public class GardenVos {

    public static class RepData {
        private List<GardenVo> gardenVos;

        public List<GardenVo> getGardenVos() {
            return gardenVos;
        }
    }
}
