// Stand-in for the proxy interface Realm generates for Rendered (in-memory, for running the app on the JVM).
package io.realm;

public interface com_privavel_wplite_webservice_models_response_getPosts_RenderedRealmProxyInterface {
    String realmGet$rendered();
    void realmSet$rendered(String rendered);
}
