/*
 * One WordPress comment as returned by the comments endpoint. Gson fills the annotated fields from
 * their JSON keys, and Realm stores the comment with id as its key. content and authorAvatarUrls
 * are links to other RealmObject classes rather than plain strings, so the comment text and avatar
 * URLs are separate objects reached through this one. lastUpdate is the only field without a JSON
 * mapping. All accessors go through realmGet$ and realmSet$, and both constructors inject the
 * proxy context before any setter runs.
 */
package com.privavel.wplite.webservice.models.response.getComments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_privavel_wplite_webservice_models_response_getComments_CommentListRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;
import java.util.Date;

public class CommentList extends RealmObject implements Serializable,
        com_privavel_wplite_webservice_models_response_getComments_CommentListRealmProxyInterface
{

    /**
     * Primary key, so no two stored comments share an id.
     */
    @SerializedName("id")
    @Expose
    @PrimaryKey
    private Integer id;
    /**
     * Id of the post this comment belongs to. It is the same value getComments sends as its "post"
     * query parameter.
     */
    @SerializedName("post")
    @Expose
    private Integer post;
    /**
     * Id of another comment that this one replies to.
     */
    @SerializedName("parent")
    @Expose
    private Integer parent;
    /**
     * Numeric author id. authorName and authorUrl carry the displayable author details separately.
     */
    @SerializedName("author")
    @Expose
    private Integer author;
    @SerializedName("author_name")
    @Expose
    private String authorName;
    @SerializedName("author_url")
    @Expose
    private String authorUrl;
    /**
     * date and dateGmt are kept as the raw strings from the JSON and are not parsed into Date
     * objects.
     */
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("date_gmt")
    @Expose
    private String dateGmt;
    /**
     * Nested object holding the rendered comment text. A comment whose JSON lacks "content" leaves
     * this null, so readers should check before calling getRendered.
     */
    @SerializedName("content")
    @Expose
    private CommentContent content;
    @SerializedName("link")
    @Expose
    private String link;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Nested object with the avatar URLs by size. It can be null in the same way as content.
     */
    @SerializedName("author_avatar_urls")
    @Expose
    private AuthorAvatarUrls authorAvatarUrls;
    private Date lastUpdate ;
    /**
     * Fixed value, so serialized forms stay compatible while the fields stay the same.
     */
    private final static long serialVersionUID = 2966801053134066954L;

    public CommentList() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Sets every JSON-mapped field through its realmSet$ method. lastUpdate is not a parameter and
     * stays null.
     */
    public CommentList(Integer id, Integer post, Integer parent, Integer author, String authorName, String authorUrl, String date, String dateGmt, CommentContent content, String link, String status, String type, AuthorAvatarUrls authorAvatarUrls) {
        super();
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(id);
        realmSet$post(post);
        realmSet$parent(parent);
        realmSet$author(author);
        realmSet$authorName(authorName);
        realmSet$authorUrl(authorUrl);
        realmSet$date(date);
        realmSet$dateGmt(dateGmt);
        realmSet$content(content);
        realmSet$link(link);
        realmSet$status(status);
        realmSet$type(type);
        realmSet$authorAvatarUrls(authorAvatarUrls);
    }

    /**
     * Each accessor calls realmGet$ or realmSet$ rather than touching the field, so a proxy
     * override applies to every caller.
     */
    public Integer getId() {
        return realmGet$id();
    }

    public void setId(Integer id) {
        realmSet$id(id);
    }

    public Integer getPost() {
        return realmGet$post();
    }

    public void setPost(Integer post) {
        realmSet$post(post);
    }

    public Integer getParent() {
        return realmGet$parent();
    }

    public void setParent(Integer parent) {
        realmSet$parent(parent);
    }

    public Integer getAuthor() {
        return realmGet$author();
    }

    public void setAuthor(Integer author) {
        realmSet$author(author);
    }

    public String getAuthorName() {
        return realmGet$authorName();
    }

    public void setAuthorName(String authorName) {
        realmSet$authorName(authorName);
    }

    public String getAuthorUrl() {
        return realmGet$authorUrl();
    }

    public void setAuthorUrl(String authorUrl) {
        realmSet$authorUrl(authorUrl);
    }

    public String getDate() {
        return realmGet$date();
    }

    public void setDate(String date) {
        realmSet$date(date);
    }

    public String getDateGmt() {
        return realmGet$dateGmt();
    }

    public void setDateGmt(String dateGmt) {
        realmSet$dateGmt(dateGmt);
    }

    public CommentContent getContent() {
        return realmGet$content();
    }

    public void setContent(CommentContent content) {
        realmSet$content(content);
    }

    public String getLink() {
        return realmGet$link();
    }

    public void setLink(String link) {
        realmSet$link(link);
    }

    public String getStatus() {
        return realmGet$status();
    }

    public void setStatus(String status) {
        realmSet$status(status);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public AuthorAvatarUrls getAuthorAvatarUrls() {
        return realmGet$authorAvatarUrls();
    }

    public void setAuthorAvatarUrls(AuthorAvatarUrls authorAvatarUrls) {
        realmSet$authorAvatarUrls(authorAvatarUrls);
    }
    /**
     * lastUpdate is exposed as a java.util.Date, unlike the two string date fields.
     */
    public Date getLastUpdate() {
        return realmGet$lastUpdate();
    }

    public void setLastUpdate(Date lastUpdate) {
        realmSet$lastUpdate(lastUpdate);
    }
    /**
     * Plain field reads and writes. These are the hooks a Realm proxy subclass can override for
     * stored instances.
     */
    @Override
    public Integer realmGet$author() {
        return this.author;
    }

    @Override
    public AuthorAvatarUrls realmGet$authorAvatarUrls() {
        return this.authorAvatarUrls;
    }

    @Override
    public String realmGet$authorName() {
        return this.authorName;
    }

    @Override
    public String realmGet$authorUrl() {
        return this.authorUrl;
    }

    @Override
    public CommentContent realmGet$content() {
        return this.content;
    }

    @Override
    public String realmGet$date() {
        return this.date;
    }

    @Override
    public String realmGet$dateGmt() {
        return this.dateGmt;
    }

    @Override
    public Integer realmGet$id() {
        return this.id;
    }

    @Override
    public Date realmGet$lastUpdate() {
        return this.lastUpdate;
    }

    @Override
    public String realmGet$link() {
        return this.link;
    }

    @Override
    public Integer realmGet$parent() {
        return this.parent;
    }

    @Override
    public Integer realmGet$post() {
        return this.post;
    }

    @Override
    public String realmGet$status() {
        return this.status;
    }

    @Override
    public String realmGet$type() {
        return this.type;
    }

    @Override
    public void realmSet$author(Integer author) {
        this.author = author;
    }

    @Override
    public void realmSet$authorAvatarUrls(AuthorAvatarUrls authorAvatarUrls) {
        this.authorAvatarUrls = authorAvatarUrls;
    }

    @Override
    public void realmSet$authorName(String authorName) {
        this.authorName = authorName;
    }

    @Override
    public void realmSet$authorUrl(String authorUrl) {
        this.authorUrl = authorUrl;
    }

    @Override
    public void realmSet$content(CommentContent content) {
        this.content = content;
    }

    @Override
    public void realmSet$date(String date) {
        this.date = date;
    }

    @Override
    public void realmSet$dateGmt(String dateGmt) {
        this.dateGmt = dateGmt;
    }

    @Override
    public void realmSet$id(Integer id) {
        this.id = id;
    }

    /**
     * This is the only setter for the field outside direct field access, since neither constructor
     * touches lastUpdate.
     */
    @Override
    public void realmSet$lastUpdate(Date lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    @Override
    public void realmSet$link(String link) {
        this.link = link;
    }

    @Override
    public void realmSet$parent(Integer parent) {
        this.parent = parent;
    }

    @Override
    public void realmSet$post(Integer post) {
        this.post = post;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }
}
