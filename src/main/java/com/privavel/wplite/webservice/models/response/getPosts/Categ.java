package com.privavel.wplite.webservice.models.response.getPosts;

import io.realm.RealmObject;
import io.realm.com_privavel_wplite_webservice_models_response_getPosts_CategRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * A category id of a post, wrapped as an object so that a post's categories can be queried as
 * categs.id. Not from JSON: the app builds these from PostList.getCategories(). It has no
 * primary key, so the same id may be stored many times.
 */
public class Categ extends RealmObject implements Serializable,
        com_privavel_wplite_webservice_models_response_getPosts_CategRealmProxyInterface
{

    private Integer id;
    private final static long serialVersionUID = 5810977473160429281L;

    public Categ() {
        // A Realm-created proxy must attach its Realm context before any field is used.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Integer getId() {
        return realmGet$id();
    }

    public void setId(Integer id) {
        realmSet$id(id);
    }

    @Override
    public Integer realmGet$id() {
        return this.id;
    }

    @Override
    public void realmSet$id(Integer id) {
        this.id = id;
    }
}
