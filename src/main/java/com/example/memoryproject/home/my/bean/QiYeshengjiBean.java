/*
 * Holds one record with an int id and eight string fields covering an order number, contact and
 * identity details, a site and a license. Every value except id is a string, so nothing here
 * checks format or length; any validation has to happen before setting or after reading. Accessors
 * are plain pass-throughs named after snake_case keys.
 */
package com.example.memoryproject.home.my.bean;

public class QiYeshengjiBean {
    public static class DataBean {
        private int id;
        /**
         * A string, so leading zeros or letters in the order number are kept exactly as set.
         */
        private String order_sn;
        private String avatar;
        private String user_name;
        private String site;
        private String user_legal;
        private String user_sfz;
        /**
         * Stored as text, not a number, so formatting characters and leading zeros are preserved.
         */
        private String user_phone;
        /**
         * Only a string reference; whether it holds a path, an address or other text is up to the
         * code that sets it.
         */
        private String license;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getSite() {
            return site;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public String getUser_legal() {
            return user_legal;
        }

        public void setUser_legal(String user_legal) {
            this.user_legal = user_legal;
        }

        public String getUser_sfz() {
            return user_sfz;
        }

        public void setUser_sfz(String user_sfz) {
            this.user_sfz = user_sfz;
        }

        public String getUser_phone() {
            return user_phone;
        }

        public void setUser_phone(String user_phone) {
            this.user_phone = user_phone;
        }

        public String getLicense() {
            return license;
        }

        public void setLicense(String license) {
            this.license = license;
        }
    }
}
