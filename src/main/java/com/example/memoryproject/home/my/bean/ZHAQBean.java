/*
 * Holds a nickname and a mobile string; mobile is text, so leading zeros and a plus sign survive,
 * and its format is never checked here.
 */
package com.example.memoryproject.home.my.bean;

public class ZHAQBean {
    public static class DataBean {
        private String nickname;
        private String mobile;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
