package com.dorraren.watchanimefree.model;

/**
 * One episode. EpisodesManager fills only the id when it reads the watched ones back.
 */
public class EpisodesModel {

    private String id;
    private int number;
    private String url;

    public EpisodesModel() {
    }

    public EpisodesModel(String id, int number, String url) {
        this.id = id;
        this.number = number;
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getNumber() {
        return number;
    }

    public String getUrl() {
        return url;
    }
}
