/*
 * Holds the source_url of one generated image size; callers reach it from a post through embedded,
 * wpFeaturedmedia, mediaDetails and sizes, and each link on that path can be null when its key is
 * absent from the JSON.
 */
package com.privavel.wplite.webservice.models.response.getPosts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_privavel_wplite_webservice_models_response_getPosts_MediaSizeRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * One generated size of a featured image; one class serves all five sizes. Only the URL is kept.
 */
public class MediaSize extends RealmObject implements Serializable,
        com_privavel_wplite_webservice_models_response_getPosts_MediaSizeRealmProxyInterface
{

    @SerializedName("source_url")
    @Expose
    private String sourceUrl;
    /**
     * Fixes the Java serialization identity; changing it makes copies serialized with the old
     * value fail to read back.
     */
    private final static long serialVersionUID = 1963518904751623780L;

    public MediaSize() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads through realmGet$ so that a proxy returns its stored value rather than this field.
     */
    public String getSourceUrl() {
        return realmGet$sourceUrl();
    }

    @Override
    public String realmGet$sourceUrl() {
        return this.sourceUrl;
    }

    @Override
    public void realmSet$sourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }
}
