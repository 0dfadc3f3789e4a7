/*
 * Friend record stored through Realm as a RealmObject, keyed by id. avatar, nickname and jobType
 * are persisted; create_time is marked @Ignore, so it exists only on the Java object and comes
 * back null from a Realm query. Realm needs the public no-argument constructor to create
 * instances.
 */
package com.example.memoryproject.model;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class FriendBean extends RealmObject {
    @Override
    public String toString() {
        return "FriendBean{" +
                "id=" + id +
                ", avatar='" + avatar + '\'' +
                ", nickname='" + nickname + '\'' +
                ", jobType=" + jobType +
                ", create_time='" + create_time + '\'' +
                '}';
    }

    public FriendBean(Integer id, String avatar, String nickname, int jobType, String create_time) {
        this.id = id;
        this.avatar = avatar;
        this.nickname = nickname;
        this.jobType = jobType;
        this.create_time = create_time;
    }

    public FriendBean() {
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    /**
     * Not saved to the database; only objects built in memory carry this value.
     */
    @Ignore
    private String create_time;

    public int getJobType() {
        return jobType;
    }

    /**
     * Realm keeps this key unique, so two FriendBean objects with the same id cannot both be
     * stored; it is a boxed Integer while the other numeric field, jobType, is a primitive.
     */
    @PrimaryKey
    private Integer id;
    private String avatar;
    private String nickname;
    private int jobType;


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setJobType(int jobType) {
        this.jobType = jobType;
    }
}
