// Stand-in for the proxy interface Realm generates for CategoryList (in-memory, for running the app on the JVM).
package io.realm;

public interface com_privavel_wplite_webservice_models_response_getCategories_CategoryListRealmProxyInterface {
    Integer realmGet$count();
    String realmGet$description();
    Integer realmGet$id();
    RealmList realmGet$meta();
    String realmGet$name();
    Integer realmGet$parent();
    String realmGet$slug();
    String realmGet$taxonomy();
    void realmSet$count(Integer count);
    void realmSet$description(String description);
    void realmSet$id(Integer id);
    void realmSet$meta(RealmList meta);
    void realmSet$name(String name);
    void realmSet$parent(Integer parent);
    void realmSet$slug(String slug);
    void realmSet$taxonomy(String taxonomy);
}
