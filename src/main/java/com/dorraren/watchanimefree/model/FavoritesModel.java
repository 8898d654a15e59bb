/*
 * Holds one stored favourite in plain mutable fields. Setters fill it field by field, so a reader
 * can build it from a stored row.
 */
package com.dorraren.watchanimefree.model;

/**
 * One stored favourite: id is the row id, myid the title's id.
 */
public class FavoritesModel {

    /**
     * Set through setId but never read, since the class has no getter for it; the title's own id
     * is kept in myid.
     */
    private long id;
    private String myid;
    private String title;
    private String image;

    public void setId(long id) {
        this.id = id;
    }

    public String getMyid() {
        return myid;
    }

    public void setMyid(String myid) {
        this.myid = myid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
