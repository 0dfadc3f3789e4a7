/*
 * Holds an id, an int yh_type, a yh_num String and a money String; three constructors allow
 * building it with or without money.
 */
package com.example.memoryproject.model;

public class TqBankCardBean {
    private int id;
    private int yh_type;
    private String yh_num;
    /**
     * money is a String, so amounts must be parsed before any arithmetic.
     */
    private String money;

    @Override
    public String toString() {
        return "TqBankCardBean{" +
                "id=" + id +
                ", yh_type=" + yh_type +
                ", yh_num='" + yh_num + '\'' +
                ", money='" + money + '\'' +
                '}';
    }

    public TqBankCardBean(int id, int yh_type, String yh_num, String money) {
        this.id = id;
        this.yh_type = yh_type;
        this.yh_num = yh_num;
        this.money = money;
    }

    /**
     * Leaves money null, so getMoney() returns null and toString prints money='null' until
     * setMoney is called.
     */
    public TqBankCardBean(int id, int yh_type, String yh_num) {
        this.id = id;
        this.yh_type = yh_type;
        this.yh_num = yh_num;
    }

    /**
     * All four fields keep their defaults: 0 for the ints, null for the Strings.
     */
    public TqBankCardBean() {
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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
