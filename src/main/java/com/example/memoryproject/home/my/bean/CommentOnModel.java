/*
 * Immutable record of one comment: int id, the commenter's avatar and nickname, creation time,
 * content, like count zan, and the author's user_id. user_id is held as a String while id is an
 * int. All values come from the seven-argument constructor and there are no setters.
 */
package com.example.memoryproject.home.my.bean;

public class CommentOnModel {
    private int id;
    private String avatar;
    private String nickname;
    private String create_time;
    private String content;
    private int zan;
    private String user_id;

    /**
     * Parameter order matters: avatar, nickname, create_time and content are all Strings and would
     * compile even if swapped.
     */
    public CommentOnModel(int id, String avatar, String nickname, String create_time, String content, int zan, String user_id) {
        this.id = id;
        this.avatar = avatar;
        this.nickname = nickname;
        this.create_time = create_time;
        this.content = content;
        this.zan = zan;
        this.user_id = user_id;
    }

    public int getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getContent() {
        return content;
    }

    public int getZan() {
        return zan;
    }

    public String getUser_id() {
        return user_id;
    }
}
