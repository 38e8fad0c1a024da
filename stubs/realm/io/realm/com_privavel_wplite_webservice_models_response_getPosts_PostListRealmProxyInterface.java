// Stand-in for the proxy interface Realm generates for PostList (in-memory, for running the app on the JVM).
package io.realm;

import com.privavel.wplite.webservice.models.response.getPosts.Categ;
import com.privavel.wplite.webservice.models.response.getPosts.Embedded;
import com.privavel.wplite.webservice.models.response.getPosts.Rendered;
import com.privavel.wplite.webservice.models.response.getPosts.SearchTerm;
import java.util.Date;

public interface com_privavel_wplite_webservice_models_response_getPosts_PostListRealmProxyInterface {
    Integer realmGet$id();
    String realmGet$date();
    String realmGet$modified();
    String realmGet$link();
    Rendered realmGet$title();
    Rendered realmGet$excerpt();
    Rendered realmGet$content();
    RealmList<Integer> realmGet$categories();
    Embedded realmGet$embedded();
    Date realmGet$lastUpdate();
    boolean realmGet$saved();
    int realmGet$screen();
    RealmList<Categ> realmGet$categs();
    RealmList<SearchTerm> realmGet$searchTerms();
    void realmSet$id(Integer num);
    void realmSet$date(String str);
    void realmSet$modified(String str);
    void realmSet$link(String str);
    void realmSet$title(Rendered rendered);
    void realmSet$excerpt(Rendered rendered);
    void realmSet$content(Rendered rendered);
    void realmSet$categories(RealmList<Integer> realmList);
    void realmSet$embedded(Embedded embedded2);
    void realmSet$lastUpdate(Date date2);
    void realmSet$saved(boolean z);
    void realmSet$screen(int i);
    void realmSet$categs(RealmList<Categ> realmList);
    void realmSet$searchTerms(RealmList<SearchTerm> realmList);
}
