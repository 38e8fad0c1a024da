package com.privavel.wplite.webservice.models.response.getPosts;

import io.realm.RealmObject;
import io.realm.com_privavel_wplite_webservice_models_response_getPosts_SearchTermRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * A search keyword a post was returned for, so that stored results can be queried as
 * searchTerms.keyword. Not from JSON.
 */
public class SearchTerm extends RealmObject implements Serializable,
        com_privavel_wplite_webservice_models_response_getPosts_SearchTermRealmProxyInterface
{

    private String keyword;
    private final static long serialVersionUID = -1529804467213540893L;

    public SearchTerm() {
        // A Realm-created proxy must attach its Realm context before any field is used.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public void setKeyword(String keyword) {
        realmSet$keyword(keyword);
    }

    @Override
    public String realmGet$keyword() {
        return this.keyword;
    }

    @Override
    public void realmSet$keyword(String keyword) {
        this.keyword = keyword;
    }
}
