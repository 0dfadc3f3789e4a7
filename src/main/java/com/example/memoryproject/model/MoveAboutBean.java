/*
 * Holds one record of eight fields: an int id and ren_num, a title, four time values and a money
 * amount. All times and the amount are Strings stored as given, so no order between create_time
 * and stop_time, or between b_create_time and b_stop_time, is checked, and no date parsing happens
 * here; callers that compare or sort must parse them.
 */
package com.example.memoryproject.model;

public class MoveAboutBean {
    private int id;
    private String title;
    /**
     * ren_num is an int here, defaulting to 0 with the no-arg constructor, whereas
     * MembershipFeeBean keeps a field of the same name as a String.
     */
    private int ren_num;
    private String create_time;
    private String stop_time;
    /**
     * The b_ pair is independent of create_time and stop_time; setting one pair never touches the
     * other.
     */
    private String b_create_time;
    private String b_stop_time;
    private String money;

    @Override
    public String toString() {
        return "MoveAboutBean{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", ren_num=" + ren_num +
                ", create_time='" + create_time + '\'' +
                ", stop_time='" + stop_time + '\'' +
                ", b_create_time='" + b_create_time + '\'' +
                ", b_stop_time='" + b_stop_time + '\'' +
                ", money='" + money + '\'' +
                '}';
    }

    public MoveAboutBean(int id, String title, int ren_num, String create_time, String stop_time, String b_create_time, String b_stop_time, String money) {
        this.id = id;
        this.title = title;
        this.ren_num = ren_num;
        this.create_time = create_time;
        this.stop_time = stop_time;
        this.b_create_time = b_create_time;
        this.b_stop_time = b_stop_time;
        this.money = money;
    }

    /**
     * Leaves id and ren_num at 0 and the six String fields at null.
     */
    public MoveAboutBean() {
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getRen_num() {
        return ren_num;
    }

    public void setRen_num(int ren_num) {
        this.ren_num = ren_num;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getStop_time() {
        return stop_time;
    }

    public void setStop_time(String stop_time) {
        this.stop_time = stop_time;
    }

    public String getB_create_time() {
        return b_create_time;
    }

    public void setB_create_time(String b_create_time) {
        this.b_create_time = b_create_time;
    }

    public String getB_stop_time() {
        return b_stop_time;
    }

    public void setB_stop_time(String b_stop_time) {
        this.b_stop_time = b_stop_time;
    }
}
