/*
 * Holds one post as Gson builds it from the single-post response. Fields are set only by Gson
 * through their SerializedName keys and read through the getters, with no setters, so a key
 * missing from the JSON leaves its field null.
 */
package com.privavel.wplite.webservice.models.response.getPostDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.privavel.wplite.webservice.models.response.getPosts.Rendered;

import java.util.List;

/**
 * One post as returned by wp-json/wp/v2/posts/{id}. Not stored in Realm.
 */
public class PostDetails {

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Both dates are the raw site-local strings from the JSON.
     */
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("modified")
    @Expose
    private String modified;
    @SerializedName("link")
    @Expose
    private String link;
    /**
     * title, excerpt and content reuse the list model's Rendered class, so each getter returns an
     * object whose getRendered() holds the HTML, or null when the key is absent.
     */
    @SerializedName("title")
    @Expose
    private Rendered title;
    @SerializedName("excerpt")
    @Expose
    private Rendered excerpt;
    @SerializedName("content")
    @Expose
    private Rendered content;
    /**
     * A plain List rather than the RealmList that the stored post uses.
     */
    @SerializedName("categories")
    @Expose
    private List<Integer> categories;

    public Integer getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public String getModified() {
        return modified;
    }

    public String getLink() {
        return link;
    }

    public Rendered getTitle() {
        return title;
    }

    public Rendered getExcerpt() {
        return excerpt;
    }

    public Rendered getContent() {
        return content;
    }

    public List<Integer> getCategories() {
        return categories;
    }
}
