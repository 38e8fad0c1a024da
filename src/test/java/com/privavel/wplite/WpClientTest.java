/*
 * Calls the Retrofit service from WpClientAdapter.connect() directly, with no screen involved. It
 * checks a single post fetched by id, and the round trip of login, posting a comment and listing
 * comments.
 */
package com.privavel.wplite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.privavel.wplite.webservice.WpClientAdapter;
import com.privavel.wplite.webservice.WpClientService;
import com.privavel.wplite.webservice.models.response.getComments.CommentList;
import com.privavel.wplite.webservice.models.response.login.LoginResult;
import com.privavel.wplite.webservice.models.response.postComment.PostCommentResult;

import org.junit.Test;

import java.util.List;

import retrofit2.Response;

/**
 * The client calls that no screen makes yet.
 */
public class WpClientTest extends AppTestCase {

    @Test
    public void getPostDetailsReturnsThePostAskedFor() throws Exception {
        assertEquals("Marathon Draws Record Crowd", WpClientAdapter.connect().getPostDetails(103).execute().body().getTitle().getRendered());
    }

    @Test
    public void loginTokenLetsACommentBePosted() throws Exception {
        WpClientService client = WpClientAdapter.connect();
        assertFalse(client.login("editor", "wrong").execute().isSuccessful());
        LoginResult login = client.login("editor", "wplite-pass").execute().body();
        assertEquals("Site Editor", login.getUserDisplayName());

        // A bearer value that is not the login token must be refused before the real token is
        // tried, so the one comment listed below can only come from the accepted post.
        assertFalse(client.postComment(110, "Well played", "Bearer not-a-token").execute().isSuccessful());
        Response<PostCommentResult> posted = client.postComment(110, "Well played", "Bearer " + login.getToken()).execute();
        // 201 is HTTP Created; post 110 must then list exactly that comment, matched by the id the
        // post call returned.
        assertEquals(201, posted.code());
        List<CommentList> comments = client.getComments(110, 1, 100).execute().body();
        assertEquals(1, comments.size());
        assertEquals(posted.body().getId(), comments.get(0).getId());
        assertTrue(comments.get(0).getContent().getRendered().contains("Well played"));
    }
}
