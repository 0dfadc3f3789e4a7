/*
 * Entry of an id, a name and a URL, all three set only by the constructor; the class has getters
 * and no setters.
 */
package com.example.memoryproject.model;

public class MixtedBean {
    private int id;
    private String name;
    private String url;

    public MixtedBean(int id, String name, String url) {
        this.id = id;
        this.name = name;
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
