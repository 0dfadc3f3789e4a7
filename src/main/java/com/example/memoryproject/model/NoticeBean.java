/*
 * Data holder for one notice: an id, its text content and its creation time, each with a plain
 * getter and setter.
 */
package com.example.memoryproject.model;

public class NoticeBean {
    private int id;
    private String content;
    /**
     * Stays a String; no date format is checked.
     */
    private String create_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
