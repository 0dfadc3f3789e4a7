/*
 * Data holder for one topic: a title String and an icon int, each with a plain getter and setter.
 */
package com.example.memoryproject.model;

public class TopicBean {
    private String title;
    private int icon;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
