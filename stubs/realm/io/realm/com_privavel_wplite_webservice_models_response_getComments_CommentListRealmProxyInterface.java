// Stand-in for the proxy interface Realm generates for CommentList (in-memory, for running the app on the JVM).
package io.realm;

import com.privavel.wplite.webservice.models.response.getComments.AuthorAvatarUrls;
import com.privavel.wplite.webservice.models.response.getComments.CommentContent;
import java.util.Date;

public interface com_privavel_wplite_webservice_models_response_getComments_CommentListRealmProxyInterface {
    Integer realmGet$author();
    AuthorAvatarUrls realmGet$authorAvatarUrls();
    String realmGet$authorName();
    String realmGet$authorUrl();
    CommentContent realmGet$content();
    String realmGet$date();
    String realmGet$dateGmt();
    Integer realmGet$id();
    Date realmGet$lastUpdate();
    String realmGet$link();
    Integer realmGet$parent();
    Integer realmGet$post();
    String realmGet$status();
    String realmGet$type();
    void realmSet$author(Integer num);
    void realmSet$authorAvatarUrls(AuthorAvatarUrls authorAvatarUrls2);
    void realmSet$authorName(String str);
    void realmSet$authorUrl(String str);
    void realmSet$content(CommentContent commentContent);
    void realmSet$date(String str);
    void realmSet$dateGmt(String str);
    void realmSet$id(Integer num);
    void realmSet$lastUpdate(Date date);
    void realmSet$link(String str);
    void realmSet$parent(Integer num);
    void realmSet$post(Integer num);
    void realmSet$status(String str);
    void realmSet$type(String str);
}
