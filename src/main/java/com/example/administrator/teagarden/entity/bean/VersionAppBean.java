/*
 * Holds one app-version entry under the same code, msg and repData layout as the other beans, with
 * RepDataBean wrapping a single AppVersionVoBean. Each field is stored and returned as is, and no
 * getter or setter converts or checks anything.
 */
package com.example.administrator.teagarden.entity.bean;

public class VersionAppBean {

    private String code;
    private String msg;
    /**
     * Null until setRepData is called, so getRepData().getAppVersionVo() needs a null check at
     * both steps.
     */
    private RepDataBean repData;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public RepDataBean getRepData() {
        return repData;
    }

    public void setRepData(RepDataBean repData) {
        this.repData = repData;
    }

    public static class RepDataBean {

        /**
         * The single version entry; null when unset, even if repData is present.
         */
        private AppVersionVoBean appVersionVo;

        public AppVersionVoBean getAppVersionVo() {
            return appVersionVo;
        }

        public void setAppVersionVo(AppVersionVoBean appVersionVo) {
            this.appVersionVo = appVersionVo;
        }

        public static class AppVersionVoBean {

            private int appv_id;
            private String appv_type;
            private String appv_describe;
            /**
             * The version number is a String, so nothing here parses it or orders two versions.
             * Callers comparing them must do so themselves.
             */
            private String appv_num;
            /**
             * appv_path and appv_url are separate strings, and neither is built from the other.
             */
            private String appv_path;
            private String appv_url;
            /**
             * A double that defaults to 0.0 when unset; this class records no unit for it.
             */
            private double appv_size;

            public int getAppv_id() {
                return appv_id;
            }

            public void setAppv_id(int appv_id) {
                this.appv_id = appv_id;
            }

            public String getAppv_type() {
                return appv_type;
            }

            public void setAppv_type(String appv_type) {
                this.appv_type = appv_type;
            }

            public String getAppv_describe() {
                return appv_describe;
            }

            public void setAppv_describe(String appv_describe) {
                this.appv_describe = appv_describe;
            }

            public String getAppv_num() {
                return appv_num;
            }

            public void setAppv_num(String appv_num) {
                this.appv_num = appv_num;
            }

            public String getAppv_path() {
                return appv_path;
            }

            public void setAppv_path(String appv_path) {
                this.appv_path = appv_path;
            }

            public String getAppv_url() {
                return appv_url;
            }

            public void setAppv_url(String appv_url) {
                this.appv_url = appv_url;
            }

            public double getAppv_size() {
                return appv_size;
            }

            public void setAppv_size(double appv_size) {
                this.appv_size = appv_size;
            }
        }
    }
}
