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
    void realmSet$id(Integer id);
    void realmSet$date(String date);
    void realmSet$modified(String modified);
    void realmSet$link(String link);
    void realmSet$title(Rendered title);
    void realmSet$excerpt(Rendered excerpt);
    void realmSet$content(Rendered content);
    void realmSet$categories(RealmList<Integer> categories);
    void realmSet$embedded(Embedded embedded);
    void realmSet$lastUpdate(Date lastUpdate);
    void realmSet$saved(boolean saved);
    void realmSet$screen(int screen);
    void realmSet$categs(RealmList<Categ> categs);
    void realmSet$searchTerms(RealmList<SearchTerm> searchTerms);
}
