package com.dorraren.watchanimefree.model;

import java.io.Serializable;

/**
 * One stream of an episode; the id is the episode's, so a played source marks its episode watched.
 */
public class SourceModel implements Serializable {

    private final String id;
    private final String url;
    private final String quality;

    public SourceModel(String id, String url, String quality) {
        this.id = id;
        this.url = url;
        this.quality = quality;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getQuality() {
        return quality;
    }
}
