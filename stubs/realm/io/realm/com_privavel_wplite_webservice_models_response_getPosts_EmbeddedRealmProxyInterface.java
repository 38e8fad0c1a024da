// Stand-in for the proxy interface Realm generates for Embedded (in-memory, for running the app on the JVM).
package io.realm;

import com.privavel.wplite.webservice.models.response.getPosts.WpFeaturedmedium;

public interface com_privavel_wplite_webservice_models_response_getPosts_EmbeddedRealmProxyInterface {
    RealmList<WpFeaturedmedium> realmGet$wpFeaturedmedia();
    void realmSet$wpFeaturedmedia(RealmList<WpFeaturedmedium> wpFeaturedmedia);
}
