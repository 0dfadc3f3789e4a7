/*
 * Holds one group record (id, js_name, deng_ji, ren_num, status) with constructors, accessors and
 * toString. Serializable lets an instance be written whole, for example as a Serializable extra in
 * a Bundle or Intent, and every field is a primitive or a String, so the whole object can be
 * serialized.
 */
package com.example.memoryproject.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure; adding or
 * renaming fields changes it, and data written by the old form will then fail to read back.
 */
public class GroupBean implements Serializable {

    private int id;
    private String js_name;
    private int deng_ji;
    private int ren_num;
    /**
     * A plain int with no named values here; the empty constructor leaves it at 0.
     */
    private int status;

    @Override
    public String toString() {
        return "GroupBean{" +
                "id=" + id +
                ", js_name='" + js_name + '\'' +
                ", deng_ji=" + deng_ji +
                ", ren_num=" + ren_num +
                ", status=" + status +
                '}';
    }

    public GroupBean(int id, String js_name, int deng_ji, int ren_num, int status) {
        this.id = id;
        this.js_name = js_name;
        this.deng_ji = deng_ji;
        this.ren_num = ren_num;
        this.status = status;
    }

    public GroupBean() {
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getJs_name() {
        return js_name;
    }

    public void setJs_name(String js_name) {
        this.js_name = js_name;
    }

    public int getDeng_ji() {
        return deng_ji;
    }

    public void setDeng_ji(int deng_ji) {
        this.deng_ji = deng_ji;
    }

    public int getRen_num() {
        return ren_num;
    }

    public void setRen_num(int ren_num) {
        this.ren_num = ren_num;
    }
}
