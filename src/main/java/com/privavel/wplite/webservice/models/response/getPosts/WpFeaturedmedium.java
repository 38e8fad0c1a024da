/*
 * Represents one featured image as one entry of Embedded's wp:featuredmedia list, keeping just its
 * media_details, through which MediaDetails and Sizes lead to the image URLs.
 */
package com.privavel.wplite.webservice.models.response.getPosts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_privavel_wplite_webservice_models_response_getPosts_WpFeaturedmediumRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * One entry of wp:featuredmedia: the featured image. Only its media_details are kept.
 */
public class WpFeaturedmedium extends RealmObject implements Serializable,
        com_privavel_wplite_webservice_models_response_getPosts_WpFeaturedmediumRealmProxyInterface
{

    @SerializedName("media_details")
    @Expose
    private MediaDetails mediaDetails;
    private final static long serialVersionUID = -6012367240470419147L;

    public WpFeaturedmedium() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * No public setter exists: the value comes only from parsing or from realmSet$mediaDetails,
     * and the getter goes through realmGet$ so that a proxy can answer instead of the field.
     */
    public MediaDetails getMediaDetails() {
        return realmGet$mediaDetails();
    }

    @Override
    public MediaDetails realmGet$mediaDetails() {
        return this.mediaDetails;
    }

    @Override
    public void realmSet$mediaDetails(MediaDetails mediaDetails) {
        this.mediaDetails = mediaDetails;
    }
}
