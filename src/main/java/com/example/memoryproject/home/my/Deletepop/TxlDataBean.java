/*
 * Member records for the selection list. id, avatar and nickname are fixed at construction. xuanze
 * is the only mutable field and starts at 0.
 */
package com.example.memoryproject.home.my.Deletepop;

public class TxlDataBean {
    public static class DataBean {
        public static class DataBeanX {
            private int id;
            private String avatar;
            private String nickname;
            /**
             * 1 means checked in SelectorAdapter, and 0 means unchecked.
             */
            private int xuanze;

            public DataBeanX(int id, String avatar, String nickname) {
                this.id = id;
                this.avatar = avatar;
                this.nickname = nickname;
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

            public int getXuanze() {
                return xuanze;
            }

            public void setXuanze(int xuanze) {
                this.xuanze = xuanze;
            }
        }
    }
}
