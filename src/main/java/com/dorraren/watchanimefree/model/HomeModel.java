/*
 * Immutable value for one home-row title. All five fields are set once by the constructor and read
 * through getters; url has no getter.
 */
package com.dorraren.watchanimefree.model;

import java.util.List;

/**
 * One title in a home row. Genres are null for rows other than trending.
 */
public class HomeModel {

    private final String id;
    private final String title;
    private final String imageUrl;
    private final String url;
    /**
     * Kept as the same list reference the caller passed, so later changes to that list show here.
     * It may be null, so readers must check before iterating.
     */
    private final List<String> genres;

    public HomeModel(String id, String title, String imageUrl, String url, List<String> genres) {
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
        this.url = url;
        this.genres = genres;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<String> getGenres() {
        return genres;
    }
}
