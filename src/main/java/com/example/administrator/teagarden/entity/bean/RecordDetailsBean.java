/*
 * Holds one record as a three-level tree of plain data holders: the outer object carries code and
 * msg strings plus a RepDataBean, which wraps a single QrcodeVoBean with the record's fields.
 * Nothing here computes or validates anything. Every getter returns the field as last set, and
 * every setter overwrites it. A reader walks getRepData().getQrcodeVo() and must handle null at
 * each step, because the nested objects stay null until a setter fills them.
 */
package com.example.administrator.teagarden.entity.bean;

public class RecordDetailsBean {

    private String code;
    private String msg;
    /**
     * Stays null until setRepData is called, so any chain into getQrcodeVo must check it first.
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

    /**
     * Exists only to wrap the single qrcodeVo entry, so reaching any record field takes two hops.
     */
    public static class RepDataBean {

        /**
         * This can still be null when repData itself is present, because the two levels are set
         * separately.
         */
        private QrcodeVoBean qrcodeVo;

        public QrcodeVoBean getQrcodeVo() {
            return qrcodeVo;
        }

        public void setQrcodeVo(QrcodeVoBean qrcodeVo) {
            this.qrcodeVo = qrcodeVo;
        }

        public static class QrcodeVoBean {

            /**
             * The identifiers are primitives, so an unset id reads as 0 rather than null and
             * cannot be told apart from a real id of 0.
             */
            private int qrcode_id;
            private int plot_id;
            private int plant_id;
            /**
             * The weight is a double that defaults to 0.0 when unset; no range or unit is enforced
             * here.
             */
            private double qrcode_weight;
            private String qrcode_breed;
            private String qrcode_sbreed;
            private String qrcode_craftlevel;
            /**
             * qrcode_apply is an int while qrcode_status is a String; the two are stored
             * independently and nothing keeps them consistent.
             */
            private int qrcode_apply;
            private String qrcode_status;
            /**
             * create_time is a long and its companion create_timeStr is a separate Object. Setting
             * one leaves the other unchanged, so the two can disagree.
             */
            private long create_time;
            private Object create_timeStr;
            /**
             * From here down to garden_name the fields are typed Object, so callers must cast or
             * call toString and guard against null. Each getter returns whatever instance was set,
             * with no conversion.
             */
            private Object plot_name;
            private Object plant_ptime;
            private Object plant_area;
            private Object plant_quality;
            private Object user_name;
            private Object user_phone;
            private Object garden_id;
            private Object garden_name;
            /**
             * craft_id, like plot_id and plant_id, shares its name with a field of the craft
             * records in TeaMakingBean and TwocodeMoreBean. Nothing here links the values.
             */
            private int craft_id;

            public int getQrcode_id() {
                return qrcode_id;
            }

            public void setQrcode_id(int qrcode_id) {
                this.qrcode_id = qrcode_id;
            }

            public int getPlot_id() {
                return plot_id;
            }

            public void setPlot_id(int plot_id) {
                this.plot_id = plot_id;
            }

            public int getPlant_id() {
                return plant_id;
            }

            public void setPlant_id(int plant_id) {
                this.plant_id = plant_id;
            }

            public double getQrcode_weight() {
                return qrcode_weight;
            }

            public void setQrcode_weight(double qrcode_weight) {
                this.qrcode_weight = qrcode_weight;
            }

            public String getQrcode_breed() {
                return qrcode_breed;
            }

            public void setQrcode_breed(String qrcode_breed) {
                this.qrcode_breed = qrcode_breed;
            }

            public String getQrcode_sbreed() {
                return qrcode_sbreed;
            }

            public void setQrcode_sbreed(String qrcode_sbreed) {
                this.qrcode_sbreed = qrcode_sbreed;
            }

            public String getQrcode_craftlevel() {
                return qrcode_craftlevel;
            }

            public void setQrcode_craftlevel(String qrcode_craftlevel) {
                this.qrcode_craftlevel = qrcode_craftlevel;
            }

            public int getQrcode_apply() {
                return qrcode_apply;
            }

            public void setQrcode_apply(int qrcode_apply) {
                this.qrcode_apply = qrcode_apply;
            }

            public String getQrcode_status() {
                return qrcode_status;
            }

            public void setQrcode_status(String qrcode_status) {
                this.qrcode_status = qrcode_status;
            }

            public long getCreate_time() {
                return create_time;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }

            /**
             * Returns Object rather than String, so a caller formatting it must not assume a type.
             */
            public Object getCreate_timeStr() {
                return create_timeStr;
            }

            public void setCreate_timeStr(Object create_timeStr) {
                this.create_timeStr = create_timeStr;
            }

            public Object getPlot_name() {
                return plot_name;
            }

            public void setPlot_name(Object plot_name) {
                this.plot_name = plot_name;
            }

            public Object getPlant_ptime() {
                return plant_ptime;
            }

            public void setPlant_ptime(Object plant_ptime) {
                this.plant_ptime = plant_ptime;
            }

            public Object getPlant_area() {
                return plant_area;
            }

            public void setPlant_area(Object plant_area) {
                this.plant_area = plant_area;
            }

            public Object getPlant_quality() {
                return plant_quality;
            }

            public void setPlant_quality(Object plant_quality) {
                this.plant_quality = plant_quality;
            }

            public Object getUser_name() {
                return user_name;
            }

            public void setUser_name(Object user_name) {
                this.user_name = user_name;
            }

            public Object getUser_phone() {
                return user_phone;
            }

            public void setUser_phone(Object user_phone) {
                this.user_phone = user_phone;
            }

            public Object getGarden_id() {
                return garden_id;
            }

            public void setGarden_id(Object garden_id) {
                this.garden_id = garden_id;
            }

            public Object getGarden_name() {
                return garden_name;
            }

            public void setGarden_name(Object garden_name) {
                this.garden_name = garden_name;
            }

            public int getCraft_id() {
                return craft_id;
            }

            public void setCraft_id(int craft_id) {
                this.craft_id = craft_id;
            }
        }
    }
}
