/*
 * Carries five String values as one unit, built either through the five-argument constructor or
 * field by field via setters; nothing is parsed, validated or computed here.
 */
package com.example.memoryproject.model;

public class MembershipFeeBean {
    /**
     * Every field, including ren_num, is a String, unlike MoveAboutBean where ren_num is an int,
     * so values copied between the two need conversion.
     */
    private String ren_num;
    private String ren_money;
    private String zong_money;
    private String pt_money;
    private String kx_money;

    @Override
    public String toString() {
        // Wraps each value in single quotes, so an empty string prints as '' and stays
        // distinguishable from a null, which prints as 'null'.
        return "MembershipFeeBean{" +
                "ren_num='" + ren_num + '\'' +
                ", ren_money='" + ren_money + '\'' +
                ", zong_money='" + zong_money + '\'' +
                ", pt_money='" + pt_money + '\'' +
                ", kx_money='" + kx_money + '\'' +
                '}';
    }

    public MembershipFeeBean(String ren_num, String ren_money, String zong_money, String pt_money, String kx_money) {
        this.ren_num = ren_num;
        this.ren_money = ren_money;
        this.zong_money = zong_money;
        this.pt_money = pt_money;
        this.kx_money = kx_money;
    }

    /**
     * All five fields stay null until set.
     */
    public MembershipFeeBean() {
    }

    public String getRen_num() {
        return ren_num;
    }

    public void setRen_num(String ren_num) {
        this.ren_num = ren_num;
    }

    public String getRen_money() {
        return ren_money;
    }

    public void setRen_money(String ren_money) {
        this.ren_money = ren_money;
    }

    public String getZong_money() {
        return zong_money;
    }

    public void setZong_money(String zong_money) {
        this.zong_money = zong_money;
    }

    public String getPt_money() {
        return pt_money;
    }

    public void setPt_money(String pt_money) {
        this.pt_money = pt_money;
    }

    public String getKx_money() {
        return kx_money;
    }

    public void setKx_money(String kx_money) {
        this.kx_money = kx_money;
    }
}
