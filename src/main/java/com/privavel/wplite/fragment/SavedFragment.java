/*
 * Shows the posts stored in Realm whose saved flag is true as a vertical list, with the newest
 * lastUpdate first, and opens a detail screen for the row the user taps. onCreateView inflates the
 * layout, then init sets up the RecyclerView, adapter and touch listener, and then getFromDb fills
 * the adapter. The order matters because getFromDb hands its result to the adapter that init
 * creates. onResume runs the query again, so posts saved or unsaved on other screens show up when
 * the user returns. The adapter and the click handler both read the same newsList, so a row
 * position is also an index into that list.
 */
package com.privavel.wplite.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privavel.wplite.R;
import com.privavel.wplite.activity.DetailActivity;
import com.privavel.wplite.adapter.NewsRecyclerViewAdapter;
import com.privavel.wplite.listener.RecyclerTouchListener;
import com.privavel.wplite.webservice.models.response.getPosts.PostList;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public class SavedFragment extends Fragment {

    private NewsRecyclerViewAdapter newsRecyclerViewAdapter;
    private RecyclerView newsRecyclerView;
    /**
     * Query result shared by the adapter and the click handler. Each getFromDb call replaces it,
     * so a tap always resolves against the list the adapter was last given.
     */
    private RealmResults<PostList> newsList;

    private Realm realm;

    private View containerView;

    private static String TAG = "WpLite Fragment Saved";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        containerView = inflater.inflate(R.layout.fragment_saved, container, false);
        init();
        getFromDb();
        return containerView;
    }

    private void init() {
        newsRecyclerView = containerView.findViewById(R.id.news_recycler_view);
        newsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        newsRecyclerViewAdapter = new NewsRecyclerViewAdapter();
        newsRecyclerView.setAdapter(newsRecyclerViewAdapter);

        // The touch listener turns taps into adapter positions, and each position indexes newsList
        // directly. For example, position 0 is the saved post with the latest lastUpdate. Long
        // presses do nothing.
        newsRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity().getApplicationContext(), newsRecyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                Log.e(TAG, "getFromDb newsList size: " + newsList.size());
                PostList news = newsList.get(position);
                startDetailActivity(news.getId());
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
    }

    /**
     * Only the post id goes into the intent, under the key "id", so the receiving activity has to
     * read that same key.
     */
    private void startDetailActivity(int id) {
        Intent detailIntent = new Intent(getActivity().getBaseContext(), DetailActivity.class);
        detailIntent.putExtra("id", id);
        startActivity(detailIntent);
    }

    private void getFromDb() {
        try {
            // getDefaultInstance throws if Realm.init has not yet run in this process. The catch
            // then initialises Realm with the application context and tries exactly once more.
            realm = Realm.getDefaultInstance();
        } catch (Exception ignored) {
            // Realm was not initialised yet
            Realm.init(getActivity().getApplicationContext());
            realm = Realm.getDefaultInstance();
        }

        // Filters on the saved flag and sorts descending by lastUpdate. If nothing is saved, the
        // adapter gets an empty result and the list shows no rows.
        newsList = realm.where(PostList.class).equalTo("saved", true).findAll().sort("lastUpdate", Sort.DESCENDING);
        newsRecyclerViewAdapter.updateData(newsList);
        Log.e(TAG, "getFromDb newsList size: " + newsList.size());
    }

    @Override
    public void onResume() {
        super.onResume();
        getFromDb();
    }
}
