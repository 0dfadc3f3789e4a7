/*
 * Holds account profile values as strings, each with a plain getter and setter: avatar,
 * user_phone, user_email, clan_name and four yh_ fields. No accessor validates, trims or converts,
 * so null and empty values pass through unchanged. The accessor names keep the underscores, such
 * as getUser_phone, so any mapping by bean property name uses those exact names.
 */
package com.example.memoryproject.model;

public class AccountBean {
    private String avatar;
    private String user_phone;
    private String user_email;
    private String clan_name;
    /**
     * The four yh_ fields are read and set independently. Nothing ties them together, so setting
     * one leaves the others as they were.
     */
    private String yh_payee;
    private String yh_num;
    private String yh_name;
    private String yh_img;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public String getUser_email() {
        return user_email;
    }

    public void setUser_email(String user_email) {
        this.user_email = user_email;
    }

    public String getClan_name() {
        return clan_name;
    }

    public void setClan_name(String clan_name) {
        this.clan_name = clan_name;
    }

    public String getYh_payee() {
        return yh_payee;
    }

    public void setYh_payee(String yh_payee) {
        this.yh_payee = yh_payee;
    }

    public String getYh_num() {
        return yh_num;
    }

    public void setYh_num(String yh_num) {
        this.yh_num = yh_num;
    }

    public String getYh_name() {
        return yh_name;
    }

    public void setYh_name(String yh_name) {
        this.yh_name = yh_name;
    }

    public String getYh_img() {
        return yh_img;
    }

    public void setYh_img(String yh_img) {
        this.yh_img = yh_img;
    }
}
