/*
 * Groups an id, status, name, music, two int counters and a list of PhotoTempBean entries, built
 * through the seven-argument constructor or setters; nothing is derived.
 */
package com.example.memoryproject.model;

import java.util.List;

public class PDBean {
    private int id;
    private int status;
    private String name;
    private String music;
    private int zan;
    private int ping_lun;
    /**
     * The constructor and setImgs store the caller's list reference directly, so later changes to
     * that list show here, and getImgs hands out the same list.
     */
    private List<PhotoTempBean> imgs;

    @Override
    public String toString() {
        // Printing imgs calls List.toString, which prints every PhotoTempBean in full, so output
        // grows with the list; a null list prints as imgs=null.
        return "PDBean{" +
                "id=" + id +
                ", status=" + status +
                ", name='" + name + '\'' +
                ", music='" + music + '\'' +
                ", zan=" + zan +
                ", ping_lun=" + ping_lun +
                ", imgs=" + imgs +
                '}';
    }

    public PDBean(int id, int status, String name, String music, int zan, int ping_lun, List<PhotoTempBean> imgs) {
        this.id = id;
        this.status = status;
        this.name = name;
        this.music = music;
        this.zan = zan;
        this.ping_lun = ping_lun;
        this.imgs = imgs;
    }

    /**
     * imgs stays null here, so callers iterating getImgs() must check for null first.
     */
    public PDBean() {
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMusic() {
        return music;
    }

    public void setMusic(String music) {
        this.music = music;
    }

    public int getZan() {
        return zan;
    }

    public void setZan(int zan) {
        this.zan = zan;
    }

    public int getPing_lun() {
        return ping_lun;
    }

    public void setPing_lun(int ping_lun) {
        this.ping_lun = ping_lun;
    }

    public List<PhotoTempBean> getImgs() {
        return imgs;
    }

    public void setImgs(List<PhotoTempBean> imgs) {
        this.imgs = imgs;
    }
}
