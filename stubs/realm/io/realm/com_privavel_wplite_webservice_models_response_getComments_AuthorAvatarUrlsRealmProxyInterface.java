// Stand-in for the proxy interface Realm generates for AuthorAvatarUrls (in-memory, for running the app on the JVM).
package io.realm;

public interface com_privavel_wplite_webservice_models_response_getComments_AuthorAvatarUrlsRealmProxyInterface {
    String realmGet$_24();
    String realmGet$_48();
    String realmGet$_96();
    void realmSet$_24(String _24);
    void realmSet$_48(String _48);
    void realmSet$_96(String _96);
}
