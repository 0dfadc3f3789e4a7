/*
 * Like ClanBean but without an id: it holds an avatar, a clan name, a member count and a clan
 * number, all set by its single constructor and read or changed through getters and setters.
 */
package com.example.memoryproject.home.my.bean;

public class OtherClanBean {
    /**
     * avatar : log12.png
     * clan_name : Year
     * user_num : 11
     * clan_num : ee
     */

    private String avatar;
    private String clan_name;
    private int user_num;
    private String clan_num;

    /**
     * The order is avatar, clan_name, user_num, clan_num, which differs from ClanBean, where
     * clan_num comes before user_num. One is an int and the other a String, so swapping them fails
     * to compile.
     */
    public OtherClanBean(String avatar, String clan_name, int user_num, String clan_num) {
        this.avatar = avatar;
        this.clan_name = clan_name;
        this.user_num = user_num;
        this.clan_num = clan_num;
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

    public int getUser_num() {
        return user_num;
    }

    public void setUser_num(int user_num) {
        this.user_num = user_num;
    }

    public String getClan_num() {
        return clan_num;
    }

    public void setClan_num(String clan_num) {
        this.clan_num = clan_num;
    }
}
