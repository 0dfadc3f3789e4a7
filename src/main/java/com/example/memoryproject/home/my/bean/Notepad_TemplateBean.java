/*
 * Fixes a thumbnail string and an int id in the constructor; with no setters, changing either one
 * means building a new instance.
 */
package com.example.memoryproject.home.my.bean;

public class Notepad_TemplateBean {
    private String thumb;
    private int id;

    public Notepad_TemplateBean(String thumb, int id) {
        this.thumb = thumb;
        this.id = id;
    }

    public String getThumb() {
        return thumb;
    }

    public int getId() {
        return id;
    }
}
