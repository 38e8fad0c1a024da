/*
 * Types keywords into SearchActivity's field, fires the search action through onEditorAction, and
 * waits for the result list to reach a set count. One test checks that a new search replaces the
 * rows and that clear_button empties the field. The other repeats a search that pages, and checks
 * that an error answer leaves the 13 results.
 */
package com.privavel.wplite;

import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.privavel.wplite.activity.SearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * SearchActivity: the keyboard's search action, a new search and the clear button.
 */
public class SearchTest extends AppTestCase {

    @Test
    public void searchActionListsMatchesAndANewSearchReplacesThem() throws Exception {
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText field = screen.findViewById(R.id.search_edit_text);
        RecyclerView list = screen.findViewById(R.id.news_recycler_view);

        search(field, "lighthouse");
        // Two matches for "lighthouse", then one for "avalanche": the second count shows that the
        // earlier rows were dropped, not kept.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Lighthouse Keepers Share Their Stories", text(row(list, 0), R.id.title_text_view));

        search(field, "avalanche");
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Avalanche Warning in the Mountains", text(row(list, 0), R.id.title_text_view));

        screen.findViewById(R.id.clear_button).performClick();
        assertEquals("", field.getText().toString());
        // An empty keyword is sent as it is, and the site answers it with its newest posts.
        search(field, "");
        waitFor(() -> list.getAdapter().getItemCount() == 10);
    }

    @Test
    public void aRepeatedSearchPagesAgainAndAnErrorKeepsItsResults() throws Exception {
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText field = screen.findViewById(R.id.search_edit_text);
        RecyclerView list = screen.findViewById(R.id.news_recycler_view);
        // The same keyword run twice must each time start from the first page of ten and page once
        // to 13, so a new search resets paging even when the keyword is unchanged.
        for (int i = 0; i < 2; i++) {
            search(field, "the");
            waitFor(() -> list.getAdapter().getItemCount() == 10);
            row(list, 0);
            list.scrollToPosition(9);
            waitFor(() -> list.getAdapter().getItemCount() == 13);
        }
        answerWithErrors();
        pullToRefresh(screen, screen);
        assertEquals(13, list.getAdapter().getItemCount());
    }

    private static void search(EditText field, String keyword) {
        field.setText(keyword);
        // onEditorAction hands IME_ACTION_SEARCH to the field's editor-action listener, as the
        // keyboard's search key would.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }
}
