/*
 * The avatar image URLs of a comment author, one per size key, held as a Realm-storable object
 * that CommentList links to. Gson maps the JSON keys "24", "48" and "96" onto fields with a
 * leading underscore, because a Java identifier cannot start with a digit. Accessors go through
 * realmGet$ and realmSet$, as in the other models, and the constructors inject the proxy context
 * first.
 */
package com.privavel.wplite.webservice.models.response.getComments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_privavel_wplite_webservice_models_response_getComments_AuthorAvatarUrlsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class AuthorAvatarUrls extends RealmObject implements Serializable,
        com_privavel_wplite_webservice_models_response_getComments_AuthorAvatarUrlsRealmProxyInterface
{

    @SerializedName("24")
    @Expose
    private String _24;
    @SerializedName("48")
    @Expose
    private String _48;
    @SerializedName("96")
    @Expose
    private String _96;
    /**
     * Fixed value, so serialized forms stay compatible while the fields stay the same.
     */
    private final static long serialVersionUID = 5292541968739909427L;

    /**
     * Leaves all three URLs null until Gson or a setter fills them.
     */
    public AuthorAvatarUrls() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The proxy context is injected before the three setters run, so a managed instance stores the
     * values as well.
     */
    public AuthorAvatarUrls(String _24, String _48, String _96) {
        super();
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$_24(_24);
        realmSet$_48(_48);
        realmSet$_96(_96);
    }

    /**
     * Getter and setter names drop the underscore but keep the size number.
     */
    public String get24() {
        return realmGet$_24();
    }

    public void set24(String _24) {
        realmSet$_24(_24);
    }

    public String get48() {
        return realmGet$_48();
    }

    public void set48(String _48) {
        realmSet$_48(_48);
    }

    public String get96() {
        return realmGet$_96();
    }

    public void set96(String _96) {
        realmSet$_96(_96);
    }

    @Override
    public String realmGet$_24() {
        return this._24;
    }

    @Override
    public String realmGet$_48() {
        return this._48;
    }

    @Override
    public String realmGet$_96() {
        return this._96;
    }

    @Override
    public void realmSet$_24(String _24) {
        this._24 = _24;
    }

    @Override
    public void realmSet$_48(String _48) {
        this._48 = _48;
    }

    @Override
    public void realmSet$_96(String _96) {
        this._96 = _96;
    }
}
