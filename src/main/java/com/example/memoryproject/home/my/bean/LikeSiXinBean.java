/*
 * Holds one row of a message-style list: its id, the xinxi_ren_id of the other party, that party's
 * avatar and nickname, the text content and a create_time. The time stays a string, so sorting or
 * formatting it is left to the caller. The outer classes have no members; only DataBean carries
 * data. Accessor names follow the snake_case keys, so a reflective JSON mapper binds them by name.
 */
package com.example.memoryproject.home.my.bean;

public class LikeSiXinBean {
    public static class DataBeanX {
        public static class DataBean {
            private int id;
            private int xinxi_ren_id;
            private String avatar;
            private String nickname;
            private String content;
            /**
             * Kept as text rather than a date type, so its format is whatever was stored;
             * comparing two values as strings only orders them correctly if they share one
             * fixed-width format.
             */
            private String create_time;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getXinxi_ren_id() {
                return xinxi_ren_id;
            }

            public void setXinxi_ren_id(int xinxi_ren_id) {
                this.xinxi_ren_id = xinxi_ren_id;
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

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }
    }
}
