/*
 * Models a result with an int code, a message and one nested DataBean. DataBean carries an id, the
 * yh_num and yh_type values and a money amount, with getters, setters and a toString.
 */
package com.example.memoryproject.home.my.bean;

public class ShouRuTx {
    /**
     * code : 1
     * msg : ok
     */

    private int code;
    private String msg;
    private DataBean data;

    public static class DataBean {
        /**
         * id : 1
         * yh_type : 2
         * money : 500000.00
         */

        private int id;
        private String yh_num;
        private int yh_type;
        /**
         * money is kept as text such as "500000.00", so its decimal places pass through unchanged
         * and any parsing is left to the caller.
         */
        private String money;

        @Override
        public String toString() {
            // String fields are quoted and ints are not, e.g. DataBean{id=1, yh_num='…',
            // yh_type=2, money='500000.00'}.
            return "DataBean{" +
                    "id=" + id +
                    ", yh_num='" + yh_num + '\'' +
                    ", yh_type=" + yh_type +
                    ", money='" + money + '\'' +
                    '}';
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getYh_num() {
            return yh_num;
        }

        public void setYh_num(String yh_num) {
            this.yh_num = yh_num;
        }

        public int getYh_type() {
            return yh_type;
        }

        public void setYh_type(int yh_type) {
            this.yh_type = yh_type;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }

}
