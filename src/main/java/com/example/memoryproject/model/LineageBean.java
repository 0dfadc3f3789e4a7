/*
 * Holds one record of ten fields, each set either all at once through the full constructor or one
 * by one through setters after the no-arg constructor. No field is checked or derived; every
 * getter returns exactly what was last stored, and toString prints all ten in declaration order.
 */
package com.example.memoryproject.model;

public class LineageBean {
    private int id;
    private int user_num;
    private int clan_type;
    private String avatar;
    private String clan_name;
    private String clan_num;
    /**
     * clan_num, clan_money and ru_money are kept as Strings, so any sum or comparison must parse
     * them first; an empty or non-numeric value passes through unchanged.
     */
    private String clan_money;
    private String ru_money;
    private int status;
    private int ru_status;

    /**
     * Leaves every int field at 0 and every String at null until setters run, so toString would
     * print, for example, avatar='null'.
     */
    public LineageBean() {
    }

    @Override
    public String toString() {
        return "LineageBean{" +
                "id=" + id +
                ", user_num=" + user_num +
                ", clan_type=" + clan_type +
                ", avatar='" + avatar + '\'' +
                ", clan_name='" + clan_name + '\'' +
                ", clan_num='" + clan_num + '\'' +
                ", clan_money='" + clan_money + '\'' +
                ", ru_money='" + ru_money + '\'' +
                ", status=" + status +
                ", ru_status=" + ru_status +
                '}';
    }

    /**
     * Parameter order matches field order; because clan_num, clan_money and ru_money are three
     * adjacent String parameters, swapping any of them compiles without warning and only shows up
     * at runtime.
     */
    public LineageBean(int id, int user_num, int clan_type, String avatar, String clan_name, String clan_num, String clan_money, String ru_money, int status, int ru_status) {
        this.id = id;
        this.user_num = user_num;
        this.clan_type = clan_type;
        this.avatar = avatar;
        this.clan_name = clan_name;
        this.clan_num = clan_num;
        this.clan_money = clan_money;
        this.ru_money = ru_money;
        this.status = status;
        this.ru_status = ru_status;
    }

    public int getRu_status() {
        return ru_status;
    }

    public void setRu_status(int ru_status) {
        this.ru_status = ru_status;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRu_money() {
        return ru_money;
    }

    public void setRu_money(String ru_money) {
        this.ru_money = ru_money;
    }

    public int getClan_type() {
        return clan_type;
    }

    public void setClan_type(int clan_type) {
        this.clan_type = clan_type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_num() {
        return user_num;
    }

    public void setUser_num(int user_num) {
        this.user_num = user_num;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getClan_name() {
        return clan_name;
    }

    public void setClan_name(String clan_name) {
        this.clan_name = clan_name;
    }

    public String getClan_num() {
        return clan_num;
    }

    public void setClan_num(String clan_num) {
        this.clan_num = clan_num;
    }

    public String getClan_money() {
        return clan_money;
    }

    public void setClan_money(String clan_money) {
        this.clan_money = clan_money;
    }
}
