// Stand-in for the proxy interface Realm generates for WpFeaturedmedium (in-memory, for running the app on the JVM).
package io.realm;

import com.privavel.wplite.webservice.models.response.getPosts.MediaDetails;

public interface com_privavel_wplite_webservice_models_response_getPosts_WpFeaturedmediumRealmProxyInterface {
    MediaDetails realmGet$mediaDetails();
    void realmSet$mediaDetails(MediaDetails mediaDetails);
}
