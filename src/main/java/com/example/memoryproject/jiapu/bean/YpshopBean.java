/*
 * A read-only record with no setters, so only reflection-based filling such as JSON parsing can
 * set it. An absent hd_type reads 0.
 */
package com.example.memoryproject.jiapu.bean;

public class YpshopBean {
    private String id;
    private String shop_name;
    private String shop_address;
    private String shop_img;
    private int hd_type;

    public String getId() {
        return id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getShop_address() {
        return shop_address;
    }

    public String getShop_img() {
        return shop_img;
    }

    public int getHd_type() {
        return hd_type;
    }
}
