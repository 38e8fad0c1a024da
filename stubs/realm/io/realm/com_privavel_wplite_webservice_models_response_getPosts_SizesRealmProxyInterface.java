// Stand-in for the proxy interface Realm generates for Sizes (in-memory, for running the app on the JVM).
package io.realm;

import com.privavel.wplite.webservice.models.response.getPosts.MediaSize;

public interface com_privavel_wplite_webservice_models_response_getPosts_SizesRealmProxyInterface {
    MediaSize realmGet$thumbnail();
    MediaSize realmGet$medium();
    MediaSize realmGet$mediumLarge();
    MediaSize realmGet$large();
    MediaSize realmGet$full();
    void realmSet$thumbnail(MediaSize thumbnail);
    void realmSet$medium(MediaSize medium);
    void realmSet$mediumLarge(MediaSize mediumLarge);
    void realmSet$large(MediaSize large);
    void realmSet$full(MediaSize full);
}
