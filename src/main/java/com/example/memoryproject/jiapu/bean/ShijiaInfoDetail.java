/*
 * Detail answer for one tree that carries its own code, msg and data fields instead of using
 * BaseResponse. With getters only, its values can come in only through direct field access, such
 * as reflective JSON parsing.
 */
package com.example.memoryproject.jiapu.bean;

public class ShijiaInfoDetail {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Describes the tree: its title, picture and introduction, plus nickname fields and an avatar.
     */
    public static class DataBean {
        private String title;
        private String nickname;
        private String nicknames;
        private String avatar;
        private String jp_img;
        private String jp_desc;

        public String getTitle() {
            return title;
        }

        public String getNickname() {
            return nickname;
        }

        public String getNicknames() {
            return nicknames;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getJp_img() {
            return jp_img;
        }

        public String getJp_desc() {
            return jp_desc;
        }
    }
}
