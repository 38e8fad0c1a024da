/*
 * Gson fills the five fields from the sizes object of a featured image's media_details, keyed by
 * WordPress's size names, and the object is reached through MediaDetails.getSizes(). Each public
 * getter reads through its realmGet$ method, so the same call works on an unmanaged instance
 * parsed from JSON and on a managed proxy read from the database. There are no public setters, and
 * only the realmSet$ methods write the fields.
 */
package com.privavel.wplite.webservice.models.response.getPosts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_privavel_wplite_webservice_models_response_getPosts_SizesRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * The generated sizes of a featured image. WordPress leaves out a size that the upload was too
 * small for, so any of them may be null.
 */
public class Sizes extends RealmObject implements Serializable,
        com_privavel_wplite_webservice_models_response_getPosts_SizesRealmProxyInterface
{

    @SerializedName("thumbnail")
    @Expose
    private MediaSize thumbnail;
    @SerializedName("medium")
    @Expose
    private MediaSize medium;
    /**
     * The JSON key medium_large maps to this camel-case field, and the realmGet$ and realmSet$
     * pair is named after the field, not the key.
     */
    @SerializedName("medium_large")
    @Expose
    private MediaSize mediumLarge;
    @SerializedName("large")
    @Expose
    private MediaSize large;
    @SerializedName("full")
    @Expose
    private MediaSize full;
    private final static long serialVersionUID = -4473260587092385415L;

    public Sizes() {
        // A Realm-created proxy must attach its Realm context before any field is used.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * For an upload too small for a thumbnail, this returns null, so getThumbnail().getSourceUrl()
     * would throw a NullPointerException.
     */
    public MediaSize getThumbnail() {
        return realmGet$thumbnail();
    }

    public MediaSize getMedium() {
        return realmGet$medium();
    }

    public MediaSize getMediumLarge() {
        return realmGet$mediumLarge();
    }

    public MediaSize getLarge() {
        return realmGet$large();
    }

    public MediaSize getFull() {
        return realmGet$full();
    }

    /**
     * These bodies read the plain fields, which hold data only on an unmanaged instance, and a
     * managed proxy overrides them to read the stored row.
     */
    @Override
    public MediaSize realmGet$thumbnail() {
        return this.thumbnail;
    }

    @Override
    public MediaSize realmGet$medium() {
        return this.medium;
    }

    @Override
    public MediaSize realmGet$mediumLarge() {
        return this.mediumLarge;
    }

    @Override
    public MediaSize realmGet$large() {
        return this.large;
    }

    @Override
    public MediaSize realmGet$full() {
        return this.full;
    }

    /**
     * Each setter swaps the reference only.
     */
    @Override
    public void realmSet$thumbnail(MediaSize thumbnail) {
        this.thumbnail = thumbnail;
    }

    @Override
    public void realmSet$medium(MediaSize medium) {
        this.medium = medium;
    }

    @Override
    public void realmSet$mediumLarge(MediaSize mediumLarge) {
        this.mediumLarge = mediumLarge;
    }

    @Override
    public void realmSet$large(MediaSize large) {
        this.large = large;
    }

    @Override
    public void realmSet$full(MediaSize full) {
        this.full = full;
    }
}
