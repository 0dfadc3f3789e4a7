/*
 * The nested DataBean holds one bank entry: a numeric yh_type and the number yh_num kept as text,
 * with plain getters and setters. The outer class declares nothing else.
 */
package com.example.memoryproject.home.my.bean;

public class BankLisitBean {
    public static class DataBean {
        private int yh_type;
        private String yh_num;

        public int getYh_type() {
            return yh_type;
        }

        public void setYh_type(int yh_type) {
            this.yh_type = yh_type;
        }

        public String getYh_num() {
            return yh_num;
        }

        public void setYh_num(String yh_num) {
            this.yh_num = yh_num;
        }
    }
}
