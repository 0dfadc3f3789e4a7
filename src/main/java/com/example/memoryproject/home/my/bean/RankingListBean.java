/*
 * Holds one ranking row with an avatar, a clan name and a member count, filled by its only
 * constructor and exposed through getters and setters.
 */
package com.example.memoryproject.home.my.bean;

public class RankingListBean {
    /**
     * avatar : icon2.png
     * clan_name : 封神榜1组
     * user_num : 13
     */

    private String avatar;
    private String clan_name;
    /**
     * user_num is a String here, unlike the int in ClanBean and OtherClanBean, so the sample value
     * 13 is kept as the text "13".
     */
    private String user_num;

    public RankingListBean(String avatar, String clan_name, String user_num) {
        this.avatar = avatar;
        this.clan_name = clan_name;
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

    public String getUser_num() {
        return user_num;
    }

    public void setUser_num(String user_num) {
        this.user_num = user_num;
    }
}
