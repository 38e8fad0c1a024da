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
    void realmSet$count(Integer num);
    void realmSet$description(String str);
    void realmSet$id(Integer num);
    void realmSet$meta(RealmList realmList);
    void realmSet$name(String str);
    void realmSet$parent(Integer num);
    void realmSet$slug(String str);
    void realmSet$taxonomy(String str);
}
