/*
 * Immutable value for one search result, set entirely by its constructor. Only id and imageUrl
 * have getters; title, url, releaseDate and subOrDub are stored but not readable from outside.
 */
package com.dorraren.watchanimefree.model;

/**
 * One search result.
 */
public class SearchModel {

    private final String id;
    private final String title;
    private final String imageUrl;
    private final String url;
    private final String releaseDate;
    private final String subOrDub;

    public SearchModel(String id, String title, String imageUrl, String url, String releaseDate, String subOrDub) {
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
        this.url = url;
        this.releaseDate = releaseDate;
        this.subOrDub = subOrDub;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
