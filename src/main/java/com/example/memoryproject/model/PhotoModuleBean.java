/*
 * Data holder for one photo module: a name and a thumbnail, both Strings with plain getters and
 * setters and no checks.
 */
package com.example.memoryproject.model;

public class PhotoModuleBean {
    private String name;
    private String thumb;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
