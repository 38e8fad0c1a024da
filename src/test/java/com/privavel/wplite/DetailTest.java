/*
 * Exercises DetailActivity, opened either from a tap on the home list or straight from
 * DetailActivity.newIntent with a post id. The tests cover the post's header and body, how its
 * WebViewClient routes links, and the nested comment list across repeated refreshes and an error
 * answer. They also cover the save toggle as seen from the saved tab of the same HomeActivity, and
 * the share chooser.
 */
package com.privavel.wplite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.privavel.wplite.activity.DetailActivity;
import com.privavel.wplite.activity.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import java.nio.charset.StandardCharsets;

/**
 * DetailActivity opened from the home list: the post, its comments, save and share.
 */
public class DetailTest extends AppTestCase {

    /**
     * One string is both looked for in the decoded body and handed to shouldOverrideUrlLoading, so
     * the rendered markup and the outgoing Intent are checked against the same link.
     */
    private static final String LINK_IN_BODY = "https://example.org/keepers/#storms";

    @Test
    public void showsThePostAndOpensWebLinksOutside() throws Exception {
        DetailActivity detail = openPost(startHome(), 0);
        View screen = detail.getWindow().getDecorView();
        assertEquals("Lighthouse Keepers Share Their Stories", text(screen, R.id.title_text_view));
        assertEquals("13 Mar 2026, 11:00", text(screen, R.id.date_text_view));
        assertEquals("News", text(screen, R.id.category_text_view));
        assertEquals("News", text(((ViewGroup) detail.findViewById(R.id.category_container)).getChildAt(0), R.id.category_text_view));

        WebView body = detail.findViewById(R.id.news_web_view);
        ShadowWebView shadowBody = shadowOf(body);
        // Sent as base64, so the WebView reads the body past the link's '#' too.
        assertEquals("base64", shadowBody.getLastLoadData().encoding);
        assertTrue(new String(Base64.decode(shadowBody.getLastLoadData().data, Base64.DEFAULT), StandardCharsets.UTF_8).contains(LINK_IN_BODY + "\">the keepers' archive</a>"));
        // true means the client takes the URL itself, and the activity then starts an ACTION_VIEW
        // Intent for it; about:blank gets false, so the WebView loads it.
        assertTrue(shadowBody.getWebViewClient().shouldOverrideUrlLoading(body, LINK_IN_BODY));
        Intent view = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(LINK_IN_BODY, view.getDataString());
        assertFalse(shadowBody.getWebViewClient().shouldOverrideUrlLoading(body, "about:blank"));

        DetailActivity entityCategory = openPost(detail, 106);
        assertEquals("Food & Drink", text(((ViewGroup) entityCategory.findViewById(R.id.category_container)).getChildAt(0), R.id.category_text_view));
    }

    @Test
    public void refreshShowsEachCommentOnceUnderItsParent() throws Exception {
        DetailActivity detail = openPost(startHome(), 0);
        LinearLayout comments = detail.findViewById(R.id.comment_container);
        String[] authors = {"Ben Walker", "Anna Reader", "Carla Mendes", "Site Editor", "Anna Reader"};
        // indents are each row's avatar left margin: 0 for a top-level comment and 50 more per
        // reply level, so the fifth row answers a reply. The two rows at 0 match the header's
        // count of 2.
        int[] indents = {0, 0, 50, 50, 100};
        // Refreshing twice and still finding five rows shows that the container is rebuilt on each
        // refresh, not appended to.
        for (int refresh = 0; refresh < 2; refresh++) {
            pullToRefresh(detail, detail);
            assertEquals(authors.length, comments.getChildCount());
            for (int i = 0; i < authors.length; i++) {
                View row = comments.getChildAt(i);
                assertEquals(authors[i], text(row, R.id.author_name_text_view));
                assertEquals(indents[i], ((ViewGroup.MarginLayoutParams) row.findViewById(R.id.author_image_view).getLayoutParams()).leftMargin);
            }
        }
        assertEquals("There are 2 comments", text(detail.getWindow().getDecorView(), R.id.comment_header_text_view));

        // Post 112 is opened by id and has no comments, so after a refresh its header shows the
        // empty-state text.
        DetailActivity withoutComments = openPost(detail, 112);
        pullToRefresh(withoutComments, withoutComments);
        assertEquals("There is no any comments", text(withoutComments.getWindow().getDecorView(), R.id.comment_header_text_view));

        // An error status in place of the comments keeps the stored ones on screen.
        answerWithErrors();
        pullToRefresh(detail, detail);
        assertEquals(authors.length, comments.getChildCount());
    }

    @Test
    public void saveListsThePostUnderSavedUntilItIsUnsaved() throws Exception {
        HomeActivity home = startHome();
        DetailActivity detail = openPost(home, 0);
        // The save state is read from the first toolbar item's icon resource: ic_saved when
        // unsaved, ic_saved_full when saved.
        MenuItem save = ((Toolbar) detail.findViewById(R.id.toolbar)).getMenu().getItem(0);
        assertEquals(R.drawable.ic_saved, shadowOf(save.getIcon()).getCreatedFromResId());
        shadowOf(detail).clickMenuItem(R.id.save_menu_item);
        assertEquals(R.drawable.ic_saved_full, shadowOf(save.getIcon()).getCreatedFromResId());

        // The saved tab reuses the news_recycler_view id, so the wait covers both the fragment
        // swap and the binding of its one row.
        home.findViewById(R.id.saved_button).performClick();
        waitFor(() -> home.findViewById(R.id.news_recycler_view) != null
                && ((RecyclerView) home.findViewById(R.id.news_recycler_view)).getChildCount() == 1);
        RecyclerView saved = home.findViewById(R.id.news_recycler_view);
        assertEquals("Lighthouse Keepers Share Their Stories", text(saved.getChildAt(0), R.id.title_text_view));

        shadowOf(detail).clickMenuItem(R.id.save_menu_item);
        assertEquals(R.drawable.ic_saved, shadowOf(save.getIcon()).getCreatedFromResId());
        // The count is read only after the home activity is paused and resumed, the point at which
        // the saved list must reflect the unsave.
        homeController.pause().resume();
        assertEquals(0, saved.getAdapter().getItemCount());
    }

    @Test
    public void shareOffersTheTitleAndLink() throws Exception {
        DetailActivity detail = openPost(startHome(), 0);
        shadowOf(detail).clickMenuItem(R.id.share_menu_item);
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND Intent in EXTRA_INTENT; that inner Intent holds the
        // title as subject and, as text, the post's permalink built on the site's base URL.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Lighthouse Keepers Share Their Stories", send.getCharSequenceExtra(Intent.EXTRA_SUBJECT).toString());
        assertEquals(site.url() + "2026/03/13/lighthouse-keepers-share-their-stories/", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Opens the post in the given row of the home list, as a tap does. */
    private static DetailActivity openPost(HomeActivity home, int row) throws InterruptedException {
        // The Intent that the tap started is read back from the shadow and used to build
        // DetailActivity, so the screen runs with the extras the app itself put there.
        tap(home.findViewById(R.id.news_recycler_view), row);
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    private static DetailActivity openPost(DetailActivity from, int postId) {
        // newIntent names the target screen, and the post id goes under the same "id" extra that
        // the list taps carry.
        return Robolectric.buildActivity(DetailActivity.class, DetailActivity.newIntent(from).putExtra("id", postId)).setup().get();
    }
}
