/*
 * Holds the rendered text of a WordPress comment, the object found under the JSON "content" key,
 * as a Realm-storable value that CommentList links to. Its single field is read and written
 * through realmGet$ and realmSet$.
 */
package com.privavel.wplite.webservice.models.response.getComments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.com_privavel_wplite_webservice_models_response_getComments_CommentContentRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class CommentContent extends RealmObject implements Serializable,
        com_privavel_wplite_webservice_models_response_getComments_CommentContentRealmProxyInterface {

/**
 * Maps the JSON "rendered" key, which WordPress fills with the server-rendered HTML of the
 * comment.
 */
@SerializedName("rendered")
@Expose
private String rendered;
private final static long serialVersionUID = 4902374806049485838L;

/**
 * No args constructor for use in serialization
 * 
 */
public CommentContent() {
if (this instanceof RealmObjectProxy) {
    ((RealmObjectProxy) this).realm$injectObjectContext();
}
}

/**
 * The proxy context is injected before the setter runs, so a managed instance stores the value.
 */
public CommentContent(String rendered) {
super();
if (this instanceof RealmObjectProxy) {
    ((RealmObjectProxy) this).realm$injectObjectContext();
}
realmSet$rendered(rendered);
}

public String getRendered() {
return realmGet$rendered();
}

public void setRendered(String rendered) {
realmSet$rendered(rendered);
}

/**
 * Plain field access, which a Realm proxy subclass can override.
 */
@Override
public String realmGet$rendered() {
    return this.rendered;
}

@Override
public void realmSet$rendered(String rendered) {
    this.rendered = rendered;
}

}
