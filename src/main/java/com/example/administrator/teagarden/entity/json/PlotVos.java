/*
 * The outer class has no fields; only the nested RepData carries the plot list.
 */
package com.example.administrator.teagarden.entity.json;

import java.util.List;

/**
 * repData of a garden's plots (BaseResponse<PlotVos.RepData>).
 */
public class PlotVos {

    public static class RepData {
        private List<PlotVo> plotVos;

        public List<PlotVo> getPlotVos() {
            return plotVos;
        }
    }
}
