/*
 * Holds one clan record (id, clan_name, avatar, user_num, clan_money, clan_type) with full and
 * empty constructors, accessors and toString. The class does no validation or conversion, so every
 * value keeps whatever form the caller or mapper supplies. No constants are defined for clan_type,
 * so its meaning lies entirely with the callers.
 */
package com.example.memoryproject.model;

/**
 * 宗亲关系
 */
public class ClanRelatives {

    @Override
    public String toString() {
        return "ClanRelatives{" +
                "id=" + id +
                ", clan_name='" + clan_name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", user_num=" + user_num +
                ", clan_money='" + clan_money + '\'' +
                ", clan_type=" + clan_type +
                '}';
    }

    /**
     * Arguments follow the field order: id, clan_name, avatar, user_num, clan_money, clan_type.
     */
    public ClanRelatives(int id, String clan_name, String avatar, int user_num, String clan_money, int clan_type) {
        this.id = id;
        this.clan_name = clan_name;
        this.avatar = avatar;
        this.user_num = user_num;
        this.clan_money = clan_money;
        this.clan_type = clan_type;
    }

    public ClanRelatives() {
    }

    private int id;
    private String clan_name;
    private String avatar;
    /**
     * An int count, while clan_money below is kept as text.
     */
    private int user_num;
    /**
     * Stored as a String, so any sum or comparison needs the caller to parse it first; toString
     * prints it quoted.
     */
    private String clan_money;
    /**
     * A plain int code with no named values in this class; the empty constructor leaves it at 0.
     */
    private int clan_type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getClan_name() {
        return clan_name;
    }

    public void setClan_name(String clan_name) {
        this.clan_name = clan_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getUser_num() {
        return user_num;
    }

    public void setUser_num(int user_num) {
        this.user_num = user_num;
    }

    public String getClan_money() {
        return clan_money;
    }

    public void setClan_money(String clan_money) {
        this.clan_money = clan_money;
    }

    public int getClan_type() {
        return clan_type;
    }

    public void setClan_type(int clan_type) {
        this.clan_type = clan_type;
    }
}
