package com.privavel.wplite.webservice.models.response.getPosts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_privavel_wplite_webservice_models_response_getPosts_RenderedRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * Rendered HTML of a post's title, excerpt or content. The JSON gives each of them as an object
 * with a rendered key rather than as a plain string, so one class serves all three.
 */
public class Rendered extends RealmObject implements Serializable,
        com_privavel_wplite_webservice_models_response_getPosts_RenderedRealmProxyInterface
{

    @SerializedName("rendered")
    @Expose
    private String rendered;
    private final static long serialVersionUID = -3318464107905717046L;

    public Rendered() {
        // A Realm-created proxy must attach its Realm context before any field is used.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getRendered() {
        return realmGet$rendered();
    }

    @Override
    public String realmGet$rendered() {
        return this.rendered;
    }

    @Override
    public void realmSet$rendered(String rendered) {
        this.rendered = rendered;
    }
}
