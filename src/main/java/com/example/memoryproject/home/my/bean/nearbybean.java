/*
 * Holds one nearby post: its type, a zan count, the author's nickname and avatar, a body, a bj_img
 * string and a zuser list of users attached to the post. The nested ZuserBean gives each listed
 * user an id, a nickname and an avatar. Note the lowercase class name, which any reference must
 * match exactly. All accessors pass values through, so the list getter returns the same list
 * object that was set.
 */
package com.example.memoryproject.home.my.bean;

import java.util.List;

public class nearbybean {
    public static class DataBean {
        private int type;
        /**
         * An int count, so it defaults to 0 and is not kept in step with the size of zuser by
         * anything here.
         */
        private int zan;
        private String nickname;
        private String avatar;
        private String body;
        private String bj_img;
        /**
         * Has no initializer, so it is null until set; callers iterating it must check for null.
         * setZuser stores the given list itself, so later changes to that list show through
         * getZuser.
         */
        private List<ZuserBean> zuser;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getZan() {
            return zan;
        }

        public void setZan(int zan) {
            this.zan = zan;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public String getBj_img() {
            return bj_img;
        }

        public void setBj_img(String bj_img) {
            this.bj_img = bj_img;
        }

        public List<ZuserBean> getZuser() {
            return zuser;
        }

        public void setZuser(List<ZuserBean> zuser) {
            this.zuser = zuser;
        }

        /**
         * Static, so instances exist independently of a DataBean; an empty zuser list and a null
         * one are different states.
         */
        public static class ZuserBean {
            private int user_id;
            private String nickname;
            private String avatar;

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }
    }
}
