/*
 * Holds the one kept part of a post's _embedded object, the featured-media list, and hands it out
 * through the realmGet$/realmSet$ pair so that a Realm proxy subclass can serve the value in place
 * of the plain field.
 */
package com.privavel.wplite.webservice.models.response.getPosts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_privavel_wplite_webservice_models_response_getPosts_EmbeddedRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * The _embedded object of a post fetched with _embed. Only the featured media is kept; it is
 * null when the post has no featured image.
 */
public class Embedded extends RealmObject implements Serializable,
        com_privavel_wplite_webservice_models_response_getPosts_EmbeddedRealmProxyInterface
{

    /**
     * The JSON key contains a colon, so it cannot be a Java name and is mapped here; a post whose
     * JSON has no such key leaves this null rather than empty.
     */
    @SerializedName("wp:featuredmedia")
    @Expose
    private RealmList<WpFeaturedmedium> wpFeaturedmedia;
    private final static long serialVersionUID = 2402950722213853630L;

    public Embedded() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmList<WpFeaturedmedium> getWpFeaturedmedia() {
        return realmGet$wpFeaturedmedia();
    }

    @Override
    public RealmList<WpFeaturedmedium> realmGet$wpFeaturedmedia() {
        return this.wpFeaturedmedia;
    }

    @Override
    public void realmSet$wpFeaturedmedia(RealmList<WpFeaturedmedium> wpFeaturedmedia) {
        this.wpFeaturedmedia = wpFeaturedmedia;
    }
}
