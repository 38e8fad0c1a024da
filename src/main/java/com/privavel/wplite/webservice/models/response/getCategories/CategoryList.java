/*
 * One WordPress category, read from JSON by Gson and stored by Realm with its id as the key. Gson
 * maps JSON keys onto the private fields through @SerializedName. The public getters and setters
 * go through realmGet$ and realmSet$ methods, which on a plain instance just read or write the
 * field. When the instance is a RealmObjectProxy, each constructor calls realm$injectObjectContext
 * before any setter runs. It also implements java.io.Serializable, with a fixed serialVersionUID.
 */
package com.privavel.wplite.webservice.models.response.getCategories;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_privavel_wplite_webservice_models_response_getCategories_CategoryListRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class CategoryList extends RealmObject implements Serializable,
        com_privavel_wplite_webservice_models_response_getCategories_CategoryListRealmProxyInterface
{

    /**
     * Primary key, so no two categories stored in one Realm share an id.
     */
    @SerializedName("id")
    @Expose
    @PrimaryKey
    private Integer id;
    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("taxonomy")
    @Expose
    private String taxonomy;
    @SerializedName("parent")
    @Expose
    private Integer parent;
    /**
     * The JSON meta array, held as a Realm list of strings. It starts as null from either
     * constructor unless a list is supplied.
     */
    @SerializedName("meta")
    @Expose
    private RealmList<String> meta;
    /**
     * Fixed value, so serialized forms stay readable across builds as long as the fields do not
     * change.
     */
    private final static long serialVersionUID = 3178170847636458450L;

    /**
     * No-argument constructor used when an instance is created without data, for example by Gson
     * before it fills the fields. meta is explicitly null afterwards.
     */
    public CategoryList() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$meta(null);
    }

    /**
     * Sets each stored field through its realmSet$ method after the proxy context is injected, so
     * a managed instance records the values too.
     */
    public CategoryList(Integer id, Integer count, String description, String unused, String name, String slug, String taxonomy, Integer parent, RealmList<String> meta) {
        super();
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // meta is cleared first and set from the argument last, so passing null leaves it null.
        realmSet$meta(null);
        realmSet$id(id);
        realmSet$count(count);
        realmSet$description(description);
        realmSet$name(name);
        realmSet$slug(slug);
        realmSet$taxonomy(taxonomy);
        realmSet$parent(parent);
        realmSet$meta(meta);
    }

    /**
     * Accessors call realmGet$ and realmSet$ instead of touching fields directly, so a proxy
     * override of those methods takes effect for all callers.
     */
    public Integer getId() {
        return realmGet$id();
    }

    public void setId(Integer id) {
        realmSet$id(id);
    }

    public Integer getCount() {
        return realmGet$count();
    }

    public void setCount(Integer count) {
        realmSet$count(count);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getSlug() {
        return realmGet$slug();
    }

    public void setSlug(String slug) {
        realmSet$slug(slug);
    }

    public String getTaxonomy() {
        return realmGet$taxonomy();
    }

    public void setTaxonomy(String taxonomy) {
        realmSet$taxonomy(taxonomy);
    }

    public Integer getParent() {
        return realmGet$parent();
    }

    public void setParent(Integer parent) {
        realmSet$parent(parent);
    }

    public RealmList<String> getMeta() {
        return realmGet$meta();
    }

    public void setMeta(RealmList<String> meta) {
        realmSet$meta(meta);
    }

    /**
     * Plain field reads and writes. These are the methods a Realm proxy subclass can override to
     * work with stored data.
     */
    @Override
    public Integer realmGet$count() {
        return this.count;
    }

    @Override
    public String realmGet$description() {
        return this.description;
    }

    @Override
    public Integer realmGet$id() {
        return this.id;
    }

    @Override
    public RealmList realmGet$meta() {
        return this.meta;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public Integer realmGet$parent() {
        return this.parent;
    }

    @Override
    public String realmGet$slug() {
        return this.slug;
    }

    @Override
    public String realmGet$taxonomy() {
        return this.taxonomy;
    }

    @Override
    public void realmSet$count(Integer count) {
        this.count = count;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$id(Integer id) {
        this.id = id;
    }

    @Override
    public void realmSet$meta(RealmList meta) {
        this.meta = meta;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$parent(Integer parent) {
        this.parent = parent;
    }

    @Override
    public void realmSet$slug(String slug) {
        this.slug = slug;
    }

    @Override
    public void realmSet$taxonomy(String taxonomy) {
        this.taxonomy = taxonomy;
    }
}
