/*
 * Holds one row of a list of users tied to an item: the row id, z_id and type, the user's avatar
 * and nickname, create_time and img. Unlike LikePingBean, DataBean sits directly inside the outer
 * class with no DataBeanX layer. All accessors are plain pass-throughs, so every default is 0 or
 * null until set.
 */
package com.example.memoryproject.home.my.bean;

public class LikezanBean {
    public static class DataBean {
        private int id;
        private int z_id;
        private int type;
        private String avatar;
        private String nickname;
        private String create_time;
        private String img;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
