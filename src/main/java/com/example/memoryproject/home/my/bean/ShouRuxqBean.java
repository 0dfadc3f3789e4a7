/*
 * Holds an income summary: DataBean carries zong_money as a string, and the static nested
 * DataBeanx describes one entry with c_type, money, content and create_time. DataBean holds no
 * list of DataBeanx, so entries are kept separately by whatever code uses them. Money values stay
 * strings, which avoids float rounding here; any arithmetic requires parsing them first.
 */
package com.example.memoryproject.home.my.bean;

public class ShouRuxqBean {
    public static class DataBean {
        private String zong_money;

        public String getZong_money() {
            return zong_money;
        }

        public void setZong_money(String zong_money) {
            this.zong_money = zong_money;
        }

        /**
         * Spelled DataBeanx with a lowercase x, unlike the DataBeanX classes in the other beans,
         * so references must match this exact name.
         */
        public static class DataBeanx {
            private int c_type;
            private String money;
            private String content;
            private String create_time;

            public int getC_type() {
                return c_type;
            }

            public void setC_type(int c_type) {
                this.c_type = c_type;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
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
