/*
 * Starts NewsByCategoryActivity with the extras a category tap supplies, id 4 and a title, and
 * checks the title bar and that the category's four posts are newest first. It then checks that a
 * refresh answered with errors leaves the rows in place, and where a row tap, the search item and
 * the home item lead.
 */
package com.privavel.wplite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.privavel.wplite.activity.DetailActivity;
import com.privavel.wplite.activity.NewsByCategoryActivity;
import com.privavel.wplite.activity.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * NewsByCategoryActivity as a tap on a category opens it.
 */
public class CategoryPostsTest extends AppTestCase {

    @Test
    public void listsTheCategoryPostsNewestFirstAndOpensOne() throws Exception {
        Intent intent = new Intent().putExtra("id", 4).putExtra("title", "Travel");
        NewsByCategoryActivity screen = Robolectric.buildActivity(NewsByCategoryActivity.class, intent).setup().get();
        assertEquals("Travel", screen.getSupportActionBar().getTitle().toString());
        RecyclerView list = screen.findViewById(R.id.news_recycler_view);
        // The posts arrive asynchronously, so the test polls until exactly four rows are bound
        // before it reads any title.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        String[] titles = {"Avalanche Warning in the Mountains", "Night Trains Across the Alps",
                "Old Lighthouse Reopens to Visitors", "Hidden Beaches of the North Coast"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], text(row(list, i), R.id.title_text_view));
        }
        // An error status in place of the page keeps the stored posts.
        answerWithErrors();
        pullToRefresh(screen, screen);
        assertEquals(4, list.getAdapter().getItemCount());

        // Row 0 is the newest post in the category, so the detail Intent must carry its id, 112,
        // under the "id" extra.
        tap(list, 0);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(112, detail.getIntExtra("id", 0));

        shadowOf(screen).clickMenuItem(R.id.search_menu_item);
        assertEquals(SearchActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // android.R.id.home is the toolbar's up arrow, and the screen must answer it by finishing
        // itself.
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }
}
