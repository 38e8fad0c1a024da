// Stand-in for the proxy interface Realm generates for Categ (in-memory, for running the app on the JVM).
package io.realm;

public interface com_privavel_wplite_webservice_models_response_getPosts_CategRealmProxyInterface {
    Integer realmGet$id();
    void realmSet$id(Integer id);
}
