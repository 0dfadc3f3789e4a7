/*
 * Holds one clan's summary: an id, an avatar file name, a clan name, a clan number and a member
 * count. All five are set through one constructor and read or changed through plain getters and
 * setters.
 */
package com.example.memoryproject.home.my.bean;

public class ClanBean {
    /**
     * id : 1
     * avatar : log13.png
     * clan_name : Order
     * clan_num : ee
     * user_num : 10
     */

    private String avatar;
    private String clan_name;
    private String clan_num;
    private int user_num;
    private int id;

    /**
     * Arguments run avatar, clan_name, clan_num, user_num, id, with id last even though the sample
     * lists it first. There is no no-argument constructor.
     */
    public ClanBean(String avatar, String clan_name, String clan_num, int user_num, int id) {
        this.avatar = avatar;
        this.clan_name = clan_name;
        this.clan_num = clan_num;
        this.user_num = user_num;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getUser_num() {
        return user_num;
    }

    public void setUser_num(int user_num) {
        this.user_num = user_num;
    }
}
