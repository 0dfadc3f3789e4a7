/*
 * Holds a status code, a message and one nested record of shop fields, each reachable only through
 * a getter and setter pair. YpshopDetail is the outer holder and DataBean is the record it points
 * to. Neither class runs any logic, validation or copying, so every value read back is exactly the
 * last one stored.
 */
package com.example.memoryproject.jiapu.bean;

public class YpshopDetail {

    /**
     * Primitive int, so an unset code reads as 0 rather than null.
     */
    private int code;
    private String msg;
    /**
     * Null until setData is called; callers reading nested fields through getData must handle that
     * case.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so a DataBean can be built and filled on its own and then attached with
     * setData.
     */
    public static class DataBean {

        private int id;
        private int u_id;
        private String shop_name;
        private String shop_xm;
        private String shop_address;
        /**
         * An int holding a type code; the values it may take are not checked here.
         */
        private int hd_type;
        private String hd_info;
        private String shop_city;
        private String shop_img;
        private String lx_xing_one;
        private String lx_ming_one;
        private String lx_phone_one;
        /**
         * Declared as Object, unlike the String trio of the first contact set, so any value type,
         * including null, can be stored; callers must test the type before casting.
         */
        private Object lx_xing_two;
        private Object lx_ming_two;
        private Object lx_phone_two;
        private String shop_yy_img;
        /**
         * The three time fields are int, so each defaults to 0 when unset and cannot exceed
         * 2147483647.
         */
        private int create_time;
        private int update_time;
        private int delete_time;
        /**
         * An int flag with no range check; any value, not only 0 or 1, is accepted.
         */
        private int is_show;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getU_id() {
            return u_id;
        }

        public void setU_id(int u_id) {
            this.u_id = u_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getShop_xm() {
            return shop_xm;
        }

        public void setShop_xm(String shop_xm) {
            this.shop_xm = shop_xm;
        }

        public String getShop_address() {
            return shop_address;
        }

        public void setShop_address(String shop_address) {
            this.shop_address = shop_address;
        }

        public int getHd_type() {
            return hd_type;
        }

        public void setHd_type(int hd_type) {
            this.hd_type = hd_type;
        }

        public String getHd_info() {
            return hd_info;
        }

        public void setHd_info(String hd_info) {
            this.hd_info = hd_info;
        }

        public String getShop_city() {
            return shop_city;
        }

        public void setShop_city(String shop_city) {
            this.shop_city = shop_city;
        }

        public String getShop_img() {
            return shop_img;
        }

        /**
         * Stored as given; no path or format check is made.
         */
        public void setShop_img(String shop_img) {
            this.shop_img = shop_img;
        }

        public String getLx_xing_one() {
            return lx_xing_one;
        }

        public void setLx_xing_one(String lx_xing_one) {
            this.lx_xing_one = lx_xing_one;
        }

        public String getLx_ming_one() {
            return lx_ming_one;
        }

        public void setLx_ming_one(String lx_ming_one) {
            this.lx_ming_one = lx_ming_one;
        }

        public String getLx_phone_one() {
            return lx_phone_one;
        }

        public void setLx_phone_one(String lx_phone_one) {
            this.lx_phone_one = lx_phone_one;
        }

        /**
         * Returns the raw Object; a String cast can fail with ClassCastException if another type
         * was stored.
         */
        public Object getLx_xing_two() {
            return lx_xing_two;
        }

        public void setLx_xing_two(Object lx_xing_two) {
            this.lx_xing_two = lx_xing_two;
        }

        public Object getLx_ming_two() {
            return lx_ming_two;
        }

        public void setLx_ming_two(Object lx_ming_two) {
            this.lx_ming_two = lx_ming_two;
        }

        public Object getLx_phone_two() {
            return lx_phone_two;
        }

        public void setLx_phone_two(Object lx_phone_two) {
            this.lx_phone_two = lx_phone_two;
        }

        public String getShop_yy_img() {
            return shop_yy_img;
        }

        public void setShop_yy_img(String shop_yy_img) {
            this.shop_yy_img = shop_yy_img;
        }

        public int getCreate_time() {
            return create_time;
        }

        /**
         * Overwrites the value with no ordering check against update_time or delete_time.
         */
        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public int getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(int update_time) {
            this.update_time = update_time;
        }

        public int getDelete_time() {
            return delete_time;
        }

        public void setDelete_time(int delete_time) {
            this.delete_time = delete_time;
        }

        public int getIs_show() {
            return is_show;
        }

        /**
         * Stores the flag as given; nothing here reads it to hide or show data.
         */
        public void setIs_show(int is_show) {
            this.is_show = is_show;
        }
    }
}
