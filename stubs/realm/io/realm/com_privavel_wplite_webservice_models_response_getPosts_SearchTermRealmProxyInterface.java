// Stand-in for the proxy interface Realm generates for SearchTerm (in-memory, for running the app on the JVM).
package io.realm;

public interface com_privavel_wplite_webservice_models_response_getPosts_SearchTermRealmProxyInterface {
    String realmGet$keyword();
    void realmSet$keyword(String keyword);
}
