package com.privavel.wplite.webservice.models.response.getPosts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_privavel_wplite_webservice_models_response_getPosts_PostListRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;
import java.util.Date;

/**
 * One post from the posts endpoint (requested with _embed for the featured image), stored in
 * Realm with id as the primary key. The fields after embedded are not in the JSON: the app fills
 * them after storing the post, and its Realm queries use their names.
 */
public class PostList extends RealmObject implements Serializable,
        com_privavel_wplite_webservice_models_response_getPosts_PostListRealmProxyInterface
{

    @SerializedName("id")
    @Expose
    @PrimaryKey
    private Integer id;
    /**
     * Both dates are the raw site-local strings from the JSON, such as 2026-03-01T09:30:00.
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
     * Ids of the post's categories.
     */
    @SerializedName("categories")
    @Expose
    private RealmList<Integer> categories;
    /**
     * Present only when the request asked for _embed.
     */
    @SerializedName("_embedded")
    @Expose
    private Embedded embedded;
    /**
     * The modified date parsed, used as the sort key of the lists.
     */
    private Date lastUpdate;
    /**
     * Whether the user saved the post for later. A fresh copy from the server has false, so
     * callers read the stored value before storing the fresh copy.
     */
    private boolean saved;
    /**
     * Which screen the post was last fetched for; 3 marks the current search results.
     */
    private int screen;
    /**
     * The category ids again, as objects, so that a query can match on categs.id.
     */
    private RealmList<Categ> categs;
    /**
     * The search keywords the post was returned for, matched by searchTerms.keyword.
     */
    private RealmList<SearchTerm> searchTerms;
    private final static long serialVersionUID = 7145032918846126318L;

    public PostList() {
        // A Realm-created proxy must attach its Realm context before any field is used.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Accessors go through realmGet$ and realmSet$ so that a managed proxy reads and writes the
     * database instead of the plain fields.
     */
    public Integer getId() {
        return realmGet$id();
    }

    public String getModified() {
        return realmGet$modified();
    }

    public String getLink() {
        return realmGet$link();
    }

    public Rendered getTitle() {
        return realmGet$title();
    }

    public Rendered getExcerpt() {
        return realmGet$excerpt();
    }

    public Rendered getContent() {
        return realmGet$content();
    }

    public RealmList<Integer> getCategories() {
        return realmGet$categories();
    }

    public Embedded getEmbedded() {
        return realmGet$embedded();
    }

    public void setLastUpdate(Date lastUpdate) {
        realmSet$lastUpdate(lastUpdate);
    }

    public boolean isSaved() {
        return realmGet$saved();
    }

    public void setSaved(boolean saved) {
        realmSet$saved(saved);
    }

    public void setScreen(int screen) {
        realmSet$screen(screen);
    }

    public RealmList<Categ> getCategs() {
        return realmGet$categs();
    }

    public void setCategs(RealmList<Categ> categs) {
        realmSet$categs(categs);
    }

    public void setSearchTerms(RealmList<SearchTerm> searchTerms) {
        realmSet$searchTerms(searchTerms);
    }

    /**
     * These touch the fields directly only on unmanaged instances. A managed proxy overrides them.
     */
    @Override
    public Integer realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$date() {
        return this.date;
    }

    @Override
    public String realmGet$modified() {
        return this.modified;
    }

    @Override
    public String realmGet$link() {
        return this.link;
    }

    @Override
    public Rendered realmGet$title() {
        return this.title;
    }

    @Override
    public Rendered realmGet$excerpt() {
        return this.excerpt;
    }

    @Override
    public Rendered realmGet$content() {
        return this.content;
    }

    @Override
    public RealmList<Integer> realmGet$categories() {
        return this.categories;
    }

    @Override
    public Embedded realmGet$embedded() {
        return this.embedded;
    }

    @Override
    public Date realmGet$lastUpdate() {
        return this.lastUpdate;
    }

    @Override
    public boolean realmGet$saved() {
        return this.saved;
    }

    @Override
    public int realmGet$screen() {
        return this.screen;
    }

    @Override
    public RealmList<Categ> realmGet$categs() {
        return this.categs;
    }

    @Override
    public RealmList<SearchTerm> realmGet$searchTerms() {
        return this.searchTerms;
    }

    @Override
    public void realmSet$id(Integer id) {
        this.id = id;
    }

    @Override
    public void realmSet$date(String date) {
        this.date = date;
    }

    @Override
    public void realmSet$modified(String modified) {
        this.modified = modified;
    }

    @Override
    public void realmSet$link(String link) {
        this.link = link;
    }

    @Override
    public void realmSet$title(Rendered title) {
        this.title = title;
    }

    @Override
    public void realmSet$excerpt(Rendered excerpt) {
        this.excerpt = excerpt;
    }

    @Override
    public void realmSet$content(Rendered content) {
        this.content = content;
    }

    @Override
    public void realmSet$categories(RealmList<Integer> categories) {
        this.categories = categories;
    }

    @Override
    public void realmSet$embedded(Embedded embedded) {
        this.embedded = embedded;
    }

    @Override
    public void realmSet$lastUpdate(Date lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    @Override
    public void realmSet$saved(boolean saved) {
        this.saved = saved;
    }

    @Override
    public void realmSet$screen(int screen) {
        this.screen = screen;
    }

    @Override
    public void realmSet$categs(RealmList<Categ> categs) {
        this.categs = categs;
    }

    @Override
    public void realmSet$searchTerms(RealmList<SearchTerm> searchTerms) {
        this.searchTerms = searchTerms;
    }
}
