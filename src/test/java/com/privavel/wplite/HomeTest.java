/*
 * Drives HomeActivity's home list against the test site: the first page of posts, recycled rows,
 * one extra page on scrolling, and the retry dialogs for no network and a stopped server. Tests
 * that stop the site start it again on the port read from site.url(), so the address the app uses
 * keeps working. leaveBeforeTheAnswer times a request against a tab switch while its answer is
 * still queued.
 */
package com.privavel.wplite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privavel.wplite.activity.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;

import wordpress.WordPressStandIn;

/**
 * The home list in HomeActivity: first load, paging, refresh and its error dialogs.
 */
public class HomeTest extends AppTestCase {

    @Test
    public void listsNewestPostsWithDateCategoryAndImage() throws Exception {
        RecyclerView list = startHome().findViewById(R.id.news_recycler_view);
        View first = row(list, 0);
        assertEquals("Lighthouse Keepers Share Their Stories", text(first, R.id.title_text_view));
        assertEquals("13 Mar 2026, 11:00", text(first, R.id.date_text_view));
        assertEquals("News", text(first, R.id.category_text_view));
        ImageView image = first.findViewById(R.id.featured_image_view);
        // The featured image loads after the row is bound, so the test waits for a drawable
        // instead of asserting at once.
        waitFor(() -> image.getDrawable() != null);
        assertEquals("Avalanche Warning in the Mountains", text(row(list, 1), R.id.title_text_view));
    }

    @Test
    public void reboundRowsShowOnlyTheirOwnPostsImageAndCategory() throws Exception {
        HomeActivity home = startHome();
        RecyclerView list = home.findViewById(R.id.news_recycler_view);
        // Each image in rows 4 to 7 must finish loading before the next row is read, so no load is
        // still pending when row 3 is checked below.
        for (int i = 4; i < 8; i++) {
            ImageView image = row(list, i).findViewById(R.id.featured_image_view);
            waitFor(() -> image.getDrawable() != null);
        }
        // Post 110 has no featured media, and its row is one of those above, rebound.
        assertNull(((ImageView) row(list, 3).findViewById(R.id.featured_image_view)).getDrawable());

        // The site now files post 112 under a category that the list has not stored.
        String url = site.url();
        site.stop();
        Path changed = Files.createTempFile("site", ".json");
        // replace matches the exact text of one post's categories and featured_media, so an edit
        // to that text in site.json must be mirrored here.
        Files.writeString(changed, Files.readString(Path.of("stubs/wordpress/site/site.json"))
                .replace("\"categories\": [2, 4], \"featured_media\": 201", "\"categories\": [7], \"featured_media\": 201"));
        site = WordPressStandIn.start(URI.create(url).getPort(), changed.toString());
        pullToRefresh(home, homeList(home));
        // Row 1 is post 112 (the Avalanche Warning row), and its category text must come out
        // empty, not left over from the row's earlier binding.
        assertEquals("", text(row(list, 1), R.id.category_text_view));
    }

    @Test
    public void scrollingToTheLastRowLoadsTheNextPageOnce() throws Exception {
        RecyclerView list = startHome().findViewById(R.id.news_recycler_view);
        // Row 9 is the last of the first page of ten. Scrolling to it fetches one more page,
        // giving 13, and binding row 12 afterwards must neither fetch again nor raise a dialog.
        list.scrollToPosition(9);
        waitFor(() -> list.getAdapter().getItemCount() == 13);
        row(list, 12);
        assertEquals(13, list.getAdapter().getItemCount());
        assertNull(dialogMessage());
    }

    @Test
    public void noNetworkAsksToRetry() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // The network is cleared on the shadow ConnectivityManager before the activity starts, so
        // the first load finds none and shows no_internet_connection. The saved info is put back
        // before the retry.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(home.getString(R.string.no_internet_connection), dialogMessage());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        RecyclerView list = home.findViewById(R.id.news_recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void refreshWithTheServerDownAsksToRetryAndRetryReloads() throws Exception {
        HomeActivity home = startHome();
        String url = site.url();
        site.stop();
        SwipeRefreshLayout swipe = home.findViewById(R.id.swipe_refresh_layout);
        // setRefreshing(true) stands in for the swipe gesture before onRefresh is called, so the
        // later wait for the spinner to stop has something to observe.
        swipe.setRefreshing(true);
        homeList(home).onRefresh();
        waitFor(() -> home.getString(R.string.unable_to_connect_to_server).equals(dialogMessage()));

        // The site returns on the same port before the retry button is pressed, so the retried
        // load succeeds, stops the spinner and leaves no dialog.
        site = WordPressStandIn.start(URI.create(url).getPort(), "stubs/wordpress/site/site.json");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> !swipe.isRefreshing());
        assertNull(dialogMessage());
    }

    @Test
    public void errorStatusesKeepTheStoredPosts() throws Exception {
        HomeActivity home = startHome();
        answerWithErrors();
        // A new home list asks for the categories, then for the posts, and both answer with an error.
        home.findViewById(R.id.home_button).performClick();
        waitFor(() -> ((RecyclerView) home.findViewById(R.id.news_recycler_view)).getAdapter().getItemCount() == 10);
        assertNull(dialogMessage());
    }

    @Test
    public void leavingTheListBeforeAnAnswerShowsNoDialog() throws Exception {
        HomeActivity home = startHome();
        String url = site.url();
        site.stop();
        // A refresh that fails, a new list whose categories fail, and one whose categories arrive.
        leaveBeforeTheAnswer(home, () -> homeList(home).onRefresh());
        leaveBeforeTheAnswer(home, () -> home.findViewById(R.id.home_button).performClick());
        site = WordPressStandIn.start(URI.create(url).getPort(), "stubs/wordpress/site/site.json");
        leaveBeforeTheAnswer(home, () -> home.findViewById(R.id.home_button).performClick());
        assertNull(dialogMessage());
    }

    /** Sends a request, and moves to the categories while its answer waits on the main looper. */
    private static void leaveBeforeTheAnswer(HomeActivity home, Runnable request) throws InterruptedException {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Draining the main looper first keeps earlier leftovers from being taken for this
        // request's answer.
        main.idle();
        request.run();
        home.getSupportFragmentManager().executePendingTransactions();
        // Polls up to 500 times at 20 ms, about ten seconds, until the answer has been queued on
        // the main looper. The looper is not run, so the callback is still pending when the tab
        // changes.
        for (int i = 0; i < 500 && main.isIdle(); i++) {
            Thread.sleep(20);
        }
        // The categories tab is committed before idle() delivers the queued answer, so the answer
        // reaches a list no longer shown; the caller asserts that no dialog results.
        home.findViewById(R.id.category_button).performClick();
        home.getSupportFragmentManager().executePendingTransactions();
        main.idle();
    }

    /** The home list that HomeActivity shows at the moment. */
    private static SwipeRefreshLayout.OnRefreshListener homeList(HomeActivity home) {
        // The fragment is looked up on each call because a home-button click puts a new list in
        // fragment_container.
        return (SwipeRefreshLayout.OnRefreshListener) home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }
}
