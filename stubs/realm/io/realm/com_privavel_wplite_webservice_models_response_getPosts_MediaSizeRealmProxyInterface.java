// Stand-in for the proxy interface Realm generates for MediaSize (in-memory, for running the app on the JVM).
package io.realm;

public interface com_privavel_wplite_webservice_models_response_getPosts_MediaSizeRealmProxyInterface {
    String realmGet$sourceUrl();
    void realmSet$sourceUrl(String sourceUrl);
}
