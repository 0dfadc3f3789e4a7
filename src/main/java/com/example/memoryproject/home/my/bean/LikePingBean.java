/*
 * Holds one row of a per-user list: the poster's user_id, avatar and nickname, plus content and
 * img text and the z_id and type numbers. The outer classes are empty, so only the inner DataBean
 * carries data. Field and accessor names keep the snake_case keys as they are, with no mapping
 * annotations. A bean-property JSON mapper therefore binds each key by name, and renaming a field
 * or accessor changes which key it reads.
 */
package com.example.memoryproject.home.my.bean;

public class LikePingBean {
    public static class DataBeanX {
        /**
         * A static nested class, so it can be built on its own without any LikePingBean or
         * DataBeanX instance.
         */
        public static class DataBean {
            private int user_id;
            private int z_id;
            private int type;
            private String avatar;
            private String nickname;
            /**
             * content and img are plain strings; nothing here checks that img is a usable address
             * or that content is non-empty, so both are null until set.
             */
            private String content;
            private String img;

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public int getZ_id() {
                return z_id;
            }

            public void setZ_id(int z_id) {
                this.z_id = z_id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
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

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
