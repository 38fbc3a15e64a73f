/*
 * Carries a reply whose repData lists plots, each as an int id and a name; the list and names stay
 * null and the id 0 when not filled in, since nothing here assigns them.
 */
package com.example.administrator.teagarden.entity.bean;

import java.util.List;

/**
 * The user's plots (山场) of one status.
 */
public class FieldBean {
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
        private List<PlotMcVosBean> plotMcVos;

        public List<PlotMcVosBean> getPlotMcVos() {
            return plotMcVos;
        }

        public static class PlotMcVosBean {
            /**
             * A primitive int, so a plot with no id reads as 0, which looks the same as a real id
             * of 0.
             */
            private int plot_id;
            private String plot_name;

            public int getPlot_id() {
                return plot_id;
            }

            public String getPlot_name() {
                return plot_name;
            }
        }
    }
}
