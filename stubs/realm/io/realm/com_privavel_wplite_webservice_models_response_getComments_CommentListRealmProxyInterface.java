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
    void realmSet$author(Integer author);
    void realmSet$authorAvatarUrls(AuthorAvatarUrls authorAvatarUrls);
    void realmSet$authorName(String authorName);
    void realmSet$authorUrl(String authorUrl);
    void realmSet$content(CommentContent content);
    void realmSet$date(String date);
    void realmSet$dateGmt(String dateGmt);
    void realmSet$id(Integer id);
    void realmSet$lastUpdate(Date lastUpdate);
    void realmSet$link(String link);
    void realmSet$parent(Integer parent);
    void realmSet$post(Integer post);
    void realmSet$status(String status);
    void realmSet$type(String type);
}
