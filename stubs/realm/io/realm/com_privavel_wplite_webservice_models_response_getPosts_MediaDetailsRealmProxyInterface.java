// Stand-in for the proxy interface Realm generates for MediaDetails (in-memory, for running the app on the JVM).
package io.realm;

import com.privavel.wplite.webservice.models.response.getPosts.Sizes;

public interface com_privavel_wplite_webservice_models_response_getPosts_MediaDetailsRealmProxyInterface {
    Sizes realmGet$sizes();
    void realmSet$sizes(Sizes sizes);
}
