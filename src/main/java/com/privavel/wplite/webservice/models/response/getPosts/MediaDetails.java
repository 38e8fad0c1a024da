/*
 * Carries the sizes object of a featured image's media_details, read through realmGet$sizes so
 * that a proxy's override takes the place of the plain field.
 */
package com.privavel.wplite.webservice.models.response.getPosts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_privavel_wplite_webservice_models_response_getPosts_MediaDetailsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * The media_details of a featured image. Only the generated sizes are kept.
 */
public class MediaDetails extends RealmObject implements Serializable,
        com_privavel_wplite_webservice_models_response_getPosts_MediaDetailsRealmProxyInterface
{

    @SerializedName("sizes")
    @Expose
    private Sizes sizes;
    private final static long serialVersionUID = 8817216470374906733L;

    /**
     * Only a Realm proxy subclass is a RealmObjectProxy, so a plain instance, as Gson builds one,
     * skips the context injection and keeps its values in its own fields.
     */
    public MediaDetails() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Sizes getSizes() {
        return realmGet$sizes();
    }

    @Override
    public Sizes realmGet$sizes() {
        return this.sizes;
    }

    @Override
    public void realmSet$sizes(Sizes sizes) {
        this.sizes = sizes;
    }
}
