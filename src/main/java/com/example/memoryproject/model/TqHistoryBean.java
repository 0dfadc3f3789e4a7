/*
 * Data holder for one history record: an id, an amount and a creation time.
 */
package com.example.memoryproject.model;

public class TqHistoryBean {
    private int id;
    /**
     * The amount is a String, so it keeps whatever text it was given; no numeric parsing or
     * rounding happens here.
     */
    private String money;
    private String create_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
