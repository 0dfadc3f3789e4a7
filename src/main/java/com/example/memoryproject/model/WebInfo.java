/*
 * Data holder for one piece of web content kept as a String.
 */
package com.example.memoryproject.model;

public class WebInfo {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
