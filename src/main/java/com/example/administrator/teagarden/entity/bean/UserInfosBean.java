/*
 * Holds the user's profile reply: repData.userInfo gives the account, name, portrait address and a
 * six-part address. Unlike the other reply classes here, it has setters for code, repData and
 * every profile field, but not for msg, so a profile object can be built or edited in memory
 * without a new reply.
 */
package com.example.administrator.teagarden.entity.bean;

/**
 * The user's profile.
 */
public class UserInfosBean {
    private String code;
    private String msg;
    private RepDataBean repData;

    public String getCode() {
        return code;
    }

    /**
     * There is no setter for msg, so msg stays as received, or null on an instance built by hand.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public RepDataBean getRepData() {
        return repData;
    }

    /**
     * Replacing repData swaps the whole profile; setting it to null makes
     * getRepData().getUserInfo() throw NullPointerException.
     */
    public void setRepData(RepDataBean repData) {
        this.repData = repData;
    }

    public static class RepDataBean {
        private UserInfoBean userInfo;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        public static class UserInfoBean {
            private String user_account;
            private String user_name;
            /**
             * The portrait address as a String; setting it changes only this object.
             */
            private String portrait_url;
            /**
             * The address is kept in six separate Strings, prov, city, county, town, village and
             * info. Any of them may be null, so a caller joining them must skip nulls; otherwise
             * string concatenation inserts the text "null", as in "A" + null giving "Anull".
             */
            private String address_prov;
            private String address_city;
            private String address_county;
            private String address_town;
            private String address_village;
            private String address_info;

            public String getUser_account() {
                return user_account;
            }

            public void setUser_account(String user_account) {
                this.user_account = user_account;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getPortrait_url() {
                return portrait_url;
            }

            public void setPortrait_url(String portrait_url) {
                this.portrait_url = portrait_url;
            }

            public String getAddress_prov() {
                return address_prov;
            }

            public void setAddress_prov(String address_prov) {
                this.address_prov = address_prov;
            }

            public String getAddress_city() {
                return address_city;
            }

            public void setAddress_city(String address_city) {
                this.address_city = address_city;
            }

            public String getAddress_county() {
                return address_county;
            }

            public void setAddress_county(String address_county) {
                this.address_county = address_county;
            }

            public String getAddress_town() {
                return address_town;
            }

            public void setAddress_town(String address_town) {
                this.address_town = address_town;
            }

            public String getAddress_village() {
                return address_village;
            }

            public void setAddress_village(String address_village) {
                this.address_village = address_village;
            }

            public String getAddress_info() {
                return address_info;
            }

            public void setAddress_info(String address_info) {
                this.address_info = address_info;
            }
        }
    }
}
