/*
 * Immutable value filled by a single constructor call. Only id and imageUrl can be read back;
 * episodeId, episodeNumber, title and url are stored but have no getters.
 */
package com.dorraren.watchanimefree.model;

/**
 * One recent episode, or one title of a genre list (episode fields left blank).
 */
public class LatestModel {

    private final String id;
    private final String episodeId;
    /**
     * Kept as a String rather than an int, so it holds whatever text the caller passes, including
     * a blank one for genre-list titles.
     */
    private final String episodeNumber;
    private final String title;
    private final String imageUrl;
    private final String url;

    public LatestModel(String id, String episodeId, String episodeNumber, String title, String imageUrl, String url) {
        this.id = id;
        this.episodeId = episodeId;
        this.episodeNumber = episodeNumber;
        this.title = title;
        this.imageUrl = imageUrl;
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
