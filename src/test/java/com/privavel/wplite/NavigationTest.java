/*
 * Checks how HomeActivity moves between its three lists and out to other screens. The category,
 * saved and home buttons each put a different fragment into fragment_container, and the search
 * item starts SearchActivity. A category tap starts NewsByCategoryActivity with the category's id
 * and title. Each screen is also built from its newIntent helper and must lay out an AdView
 * banner.
 */
package com.privavel.wplite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.privavel.wplite.activity.DetailActivity;
import com.privavel.wplite.activity.HomeActivity;
import com.privavel.wplite.activity.NewsByCategoryActivity;
import com.privavel.wplite.activity.SearchActivity;
import com.privavel.wplite.fragment.CategoryFragment;
import com.privavel.wplite.fragment.HomeFragment;
import com.privavel.wplite.fragment.SavedFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * HomeActivity's tabs and search item, the category list, and the screens' Intent helpers.
 */
public class NavigationTest extends AppTestCase {

    @Test
    public void buttonsSwitchListsAndSearchItemOpensSearch() throws Exception {
        HomeActivity home = startHome();
        home.findViewById(R.id.category_button).performClick();
        // The fragment swap is not in place when performClick returns, so each check waits for the
        // expected class.
        waitFor(() -> shown(home) instanceof CategoryFragment);
        home.findViewById(R.id.saved_button).performClick();
        waitFor(() -> shown(home) instanceof SavedFragment);
        home.findViewById(R.id.home_button).performClick();
        waitFor(() -> shown(home) instanceof HomeFragment);

        shadowOf(home).clickMenuItem(R.id.search_menu_item);
        assertEquals(SearchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void categoriesAreSortedByNameAndOpenTheirPosts() throws Exception {
        HomeActivity home = startHome();
        home.findViewById(R.id.category_button).performClick();
        waitFor(() -> home.findViewById(R.id.category_recycler_view) != null);
        RecyclerView list = home.findViewById(R.id.category_recycler_view);
        // Five bound rows means the categories have arrived; the expected names are in
        // alphabetical order.
        waitFor(() -> list.getChildCount() == 5);
        String[] names = {"Food & Drink", "News", "Sports", "Technology", "Travel"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], text(row(list, i), R.id.title_text_view));
        }

        // Row 4 is Travel, the last name in that order, so its Intent must carry id 4 and that
        // title, the same pair CategoryPostsTest starts its screen with.
        tap(list, 4);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(NewsByCategoryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(4, intent.getIntExtra("id", 0));
        assertEquals("Travel", intent.getStringExtra("title"));
    }

    @Test
    public void intentHelpersOpenTheirOwnScreensWithAnAdBanner() throws Exception {
        Context context = startHome();
        // Extras are added after newIntent, so each helper only has to name its target screen.
        Intent detail = DetailActivity.newIntent(context).putExtra("id", 113);
        Intent category = NewsByCategoryActivity.newIntent(context).putExtra("id", 2).putExtra("title", "News");
        Intent search = SearchActivity.newIntent(context);
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());

        assertBanner(Robolectric.buildActivity(DetailActivity.class, detail).setup().get());
        assertBanner(Robolectric.buildActivity(NewsByCategoryActivity.class, category).setup().get());
        assertBanner(Robolectric.buildActivity(SearchActivity.class, search).setup().get());
    }

    private static Object shown(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static void assertBanner(Activity activity) {
        // instanceof is false for null too, so a missing adView fails here as well as a view of
        // another type.
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
    }
}
