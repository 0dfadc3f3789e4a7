/*
 * One chat record that also serves as a multi-type list item: getItemType returns itemType, which
 * the list adapter from the com.chad library uses to pick a row layout. SEIF and OTHER are the two
 * values the type is compared against. The two-way split is carried only by itemType; nothing here
 * compares send_id with the current user. The shorter constructor fills only the fields needed for
 * a row, and the rest stay at their defaults.
 */
package com.example.memoryproject.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

//聊天记录
public class ChatMessage implements MultiItemEntity {

    @Override
    public String toString() {
        return "ChatMessage{" +
                "id=" + id +
                ", receive_id=" + receive_id +
                ", send_id=" + send_id +
                ", content='" + content + '\'' +
                ", send_avatar='" + send_avatar + '\'' +
                ", receive_avatar='" + receive_avatar + '\'' +
                ", create_time='" + create_time + '\'' +
                ", send_nickname='" + send_nickname + '\'' +
                ", itemType=" + itemType +
                '}';
    }


    /**
     * itemType 1 自己 的消息
     * itemType 2 别人的消息
     */
    public static final int SEIF = 1;
    /**
     * Paired with SEIF; getItemType returns whichever value the constructor or setItemType stored,
     * so a record built without either one reports 0 and matches neither.
     */
    public static final int OTHER = 2;

    private int id;
    /**
     * receive_id and send_id are boxed Integer so they can be null, while id is a primitive that
     * defaults to 0.
     */
    private Integer receive_id;
    private Integer send_id;
    private String content;
    private String send_avatar;
    private String receive_avatar;
    private String create_time;
    private String send_nickname;
    /**
     * Defaults to 0 when the no-argument constructor is used and setItemType is never called.
     */
    private int itemType;

    /**
     * Sets only sender id, content, sender avatar and type; id stays 0 and receive_id,
     * receive_avatar, create_time and send_nickname stay null.
     */
    public ChatMessage(Integer send_id, String content, String send_avatar, int itemType) {
        this.send_id = send_id;
        this.content = content;
        this.send_avatar = send_avatar;
        this.itemType = itemType;
    }

    /**
     * Fills everything except create_time and send_nickname, which stay null until their setters
     * are called.
     */
    public ChatMessage(int id, Integer receive_id, Integer send_id, String content, String send_avatar, String receive_avatar, int itemType) {
        this.id = id;
        this.receive_id = receive_id;
        this.send_id = send_id;
        this.content = content;
        this.send_avatar = send_avatar;
        this.receive_avatar = receive_avatar;
        this.itemType = itemType;
    }

    public ChatMessage() {
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getSend_nickname() {
        return send_nickname;
    }

    public void setSend_nickname(String send_nickname) {
        this.send_nickname = send_nickname;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Integer getReceive_id() {
        return receive_id;
    }

    public void setReceive_id(Integer receive_id) {
        this.receive_id = receive_id;
    }

    public Integer getSend_id() {
        return send_id;
    }

    public void setSend_id(Integer send_id) {
        this.send_id = send_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSend_avatar() {
        return send_avatar;
    }

    public void setSend_avatar(String send_avatar) {
        this.send_avatar = send_avatar;
    }

    public String getReceive_avatar() {
        return receive_avatar;
    }

    public void setReceive_avatar(String receive_avatar) {
        this.receive_avatar = receive_avatar;
    }


    /**
     * The adapter's layout choice depends only on this value, so it must be set to SEIF or OTHER
     * before the item is shown.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
