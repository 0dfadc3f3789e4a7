/*
 * Plain holder for a user profile of fifteen fields: six ints (id, sex, jie_hun, name_auth,
 * chakan_status, pai_hang) and nine strings (uname, xing, shengri, zi_bei, ji_guan, phone, nhom,
 * content, money). It can be built empty and filled through setters, or built at once through the
 * full constructor. toString prints every field, and every field has a getter and a setter that
 * stores the value without checks.
 */
package com.example.memoryproject.home.my.bean;

public class UserInfo {

    /**
     * id : 1
     * uname : ceshi1
     * xing :
     * shengri : 2018-09-18
     * zi_bei : jj
     * sex : 1
     * jie_hun : 1
     * ji_guan :
     * name_auth : 1
     * content : fvdfvdsrtg
     * money : 1
     * chakan_status : 1
     * pai_hang : 14
     */


    private int id;
    private String uname;
    private String xing;
    /**
     * Held as text; the sample shows a year-month-day form, but nothing here parses or validates
     * it.
     */
    private String shengri;
    private String zi_bei;
    private int sex;
    private int jie_hun;
    private String ji_guan;
    /**
     * phone does not appear in the sample above, yet it is set by the constructor and printed by
     * toString like the rest.
     */
    private String phone;
    /**
     * name_auth, like the other int fields, accepts any value; no range is enforced in this class.
     */
    private int name_auth;
    /**
     * nhom is also absent from the sample but is handled the same way as every other String field.
     */
    private String nhom;
    private String content;
    /**
     * A String even though the sample shows 1, so any arithmetic needs the caller to parse it
     * first.
     */
    private String money;
    private int chakan_status;
    private int pai_hang;

    /**
     * Leaves every int at 0 and every string null until setters run.
     */
    public UserInfo() {
    }

    /**
     * Parameters follow the field order exactly. Several String parameters sit side by side (xing,
     * shengri, zi_bei), so swapping two of them still compiles but stores each value in the wrong
     * field.
     */
    public UserInfo(int id, String uname, String xing, String shengri, String zi_bei,
                    int sex, int jie_hun, String ji_guan, String phone, int name_auth,
                    String nhom, String content, String money, int chakan_status, int pai_hang) {
        this.id = id;
        this.uname = uname;
        this.xing = xing;
        this.shengri = shengri;
        this.zi_bei = zi_bei;
        this.sex = sex;
        this.jie_hun = jie_hun;
        this.ji_guan = ji_guan;
        this.phone = phone;
        this.name_auth = name_auth;
        this.nhom = nhom;
        this.content = content;
        this.money = money;
        this.chakan_status = chakan_status;
        this.pai_hang = pai_hang;
    }

    @Override
    public String toString() {
        return "UserInfo{" +
                "id=" + id +
                ", uname='" + uname + '\'' +
                ", xing='" + xing + '\'' +
                ", shengri='" + shengri + '\'' +
                ", zi_bei='" + zi_bei + '\'' +
                ", sex=" + sex +
                ", jie_hun=" + jie_hun +
                ", ji_guan='" + ji_guan + '\'' +
                ", phone='" + phone + '\'' +
                ", name_auth=" + name_auth +
                ", nhom='" + nhom + '\'' +
                ", content='" + content + '\'' +
                ", money='" + money + '\'' +
                ", chakan_status=" + chakan_status +
                ", pai_hang=" + pai_hang +
                '}';
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getXing() {
        return xing;
    }

    public void setXing(String xing) {
        this.xing = xing;
    }

    public String getShengri() {
        return shengri;
    }

    public void setShengri(String shengri) {
        this.shengri = shengri;
    }

    public String getZi_bei() {
        return zi_bei;
    }

    public void setZi_bei(String zi_bei) {
        this.zi_bei = zi_bei;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getJie_hun() {
        return jie_hun;
    }

    public void setJie_hun(int jie_hun) {
        this.jie_hun = jie_hun;
    }

    public String getJi_guan() {
        return ji_guan;
    }

    public void setJi_guan(String ji_guan) {
        this.ji_guan = ji_guan;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getName_auth() {
        return name_auth;
    }

    public void setName_auth(int name_auth) {
        this.name_auth = name_auth;
    }

    public String getNhom() {
        return nhom;
    }

    public void setNhom(String nhom) {
        this.nhom = nhom;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getChakan_status() {
        return chakan_status;
    }

    public void setChakan_status(int chakan_status) {
        this.chakan_status = chakan_status;
    }

    public int getPai_hang() {
        return pai_hang;
    }

    public void setPai_hang(int pai_hang) {
        // Like every setter here, it stores the value as given, so a rank of 0 or less is kept
        // unchanged.
        this.pai_hang = pai_hang;
    }
}
