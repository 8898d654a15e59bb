package com.dorraren.watchanimefree.model;

/**
 * One genre: the id GenresListActivity requests and the title it shows.
 */
public class GenresModel {

    private final String id;
    private final String title;

    public GenresModel(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
