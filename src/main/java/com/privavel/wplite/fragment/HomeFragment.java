/*
 * Fetches posts page by page from a web service, stores them and the categories in the default
 * Realm, and shows the stored posts newest first. On creation it fetches categories, and their
 * callback requests page 1. Every posts response writes its items and then queries Realm again, so
 * the adapter shows all stored posts, not only the latest page. Scrolling to the end asks for the
 * next page, and pull-to-refresh asks for page 1 again. isLoading and pageLoaded keep a page from
 * being requested again while one is in flight or after it was asked for.
 */
package com.privavel.wplite.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privavel.wplite.R;
import com.privavel.wplite.activity.DetailActivity;
import com.privavel.wplite.adapter.NewsRecyclerViewAdapter;
import com.privavel.wplite.listener.RecyclerTouchListener;
import com.privavel.wplite.utils.InetUtils;
import com.privavel.wplite.utils.StringUtils;
import com.privavel.wplite.webservice.WpClientAdapter;
import com.privavel.wplite.webservice.models.response.getCategories.CategoryList;
import com.privavel.wplite.webservice.models.response.getPosts.Categ;
import com.privavel.wplite.webservice.models.response.getPosts.PostList;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    private static String TAG = "WpLite Fragment Home";
    private View containerView;

    private Realm realm;

    private int currentPage = 1;
    /**
     * Page size for every request; the scroll listener divides the row count by it to find the
     * next page.
     */
    private int perPage = 10;
    /**
     * True from the moment a page request is sent until it answers or fails, so the scroll
     * listener sends no second request meanwhile.
     */
    private boolean isLoading = false;
    /**
     * Set by pull-to-refresh so that the overlay is shown even though the spinner is not.
     */
    private boolean isRefresh = false;
    /**
     * Every page number requested so far, including ones whose request failed; the scroll listener
     * skips any page found here.
     */
    private List<Integer> pageLoaded = new ArrayList<>();

    private RecyclerView newsRecyclerView;
    private NewsRecyclerViewAdapter newsRecyclerViewAdapter;

    private SwipeRefreshLayout swipeRefreshLayout;

    private ProgressBar progressBar;
    private View progressBarOverlay;

    /**
     * The live sorted result the adapter shows; the tap handler reads positions from it.
     */
    private RealmResults<PostList> newsList;

    private View searchMenuItem;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        containerView = inflater.inflate(R.layout.fragment_home, container, false);
        init();
        wpGetCategories();
        return containerView;
    }

    private void init() {
        newsRecyclerView = containerView.findViewById(R.id.news_recycler_view);
        newsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        newsRecyclerViewAdapter = new NewsRecyclerViewAdapter();
        newsRecyclerView.setAdapter(newsRecyclerViewAdapter);
        // A tap opens the detail screen for the post at that row; a long press does nothing.
        newsRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity().getApplicationContext(), newsRecyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                PostList news = newsList.get(position);
                startDetailActivity(news.getId());
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        // Load the next page once the last item becomes visible
        newsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int totalItemCount = layoutManager.getItemCount();
                // True when the last row is on screen. With 10 rows and row 9 the last visible, 9
                // + 1 >= 10 holds.
                boolean isLastVisible = layoutManager.findLastVisibleItemPosition() + 1 >= totalItemCount;
                if (totalItemCount > 0 && isLastVisible && !isLoading) {
                    // Pages count from 1, so a row count that fills whole pages points at the next
                    // page: 20 rows at 10 per page gives 20/10 + 1 = 3. A part-filled last page,
                    // such as 25 rows, gives 25/10 + 1 = 3 again, which is already in pageLoaded,
                    // so no further request goes out.
                    int pageToLoad = newsRecyclerView.getAdapter().getItemCount()/perPage + 1;
                    if ( !pageLoaded.contains(pageToLoad) ) {
                        wpGetPosts(pageToLoad, perPage, true);
                    }
                }
            }
        });

        swipeRefreshLayout = containerView.findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);

        // The overlay and spinner are built in code and added after the layout's own children, so
        // they draw above the list.
        ConstraintLayout constraintLayout = containerView.findViewById(R.id.home_constraint_layout);
        // The overlay is black at 70% opacity, constrained to all four sides of the parent, and
        // hidden until a load starts.
        progressBarOverlay = new View(getActivity());
        ConstraintLayout.LayoutParams overlayLayoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        overlayLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        overlayLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        overlayLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        overlayLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        progressBarOverlay.setLayoutParams(overlayLayoutParams);
        progressBarOverlay.setVisibility(View.GONE);
        progressBarOverlay.setBackgroundColor(Color.parseColor("#000000"));
        progressBarOverlay.setAlpha(0.7F);
        constraintLayout.addView(progressBarOverlay);

        progressBar = new ProgressBar(getActivity(), null, android.R.attr.progressBarStyleLarge);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The spinner is fixed at 100 by 100 pixels, replacing the wrap-content size given to the
        // constructor, and centred by the same four constraints.
        layoutParams.width = 100;
        layoutParams.height = 100;
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        progressBar.setLayoutParams(layoutParams);
        progressBar.setVisibility(View.GONE);
        constraintLayout.addView(progressBar);
    }

    /**
     * The post id is passed to the detail screen under the key "id".
     */
    private void startDetailActivity(int postId) {
        Intent intent = new Intent(getActivity().getBaseContext(), DetailActivity.class);
        intent.putExtra("id", postId);
        startActivity(intent);
    }

    /**
     * Page 1 is fetched again without the spinner, because the refresh layout shows its own
     * indicator; isRefresh makes wpGetPosts still show the overlay. This path does not check
     * pageLoaded, so page 1 can be fetched any number of times.
     */
    @Override
    public void onRefresh() {
        Log.e(TAG, "setOnRefreshListener onRefresh");
        isRefresh = true;
        wpGetPosts(1, perPage, false);
    }

    /**
     * Shows the spinner and overlay, then fetches all categories. When offline no request is made,
     * and a dialog that cannot be dismissed offers only a retry, which runs this method again.
     */
    private void wpGetCategories() {
        if ( InetUtils.isOnline(getActivity()) ) {
            Log.e(TAG, "wpGetCategories");
            progressBar.setVisibility(View.VISIBLE);
            progressBarOverlay.setVisibility(View.VISIBLE);

            WpClientAdapter.connect().getCategories().enqueue(new Callback<List<CategoryList>>() {
                @Override
                public void onResponse(Call<List<CategoryList>> call, Response<List<CategoryList>> response) {
                    Log.e(TAG, "callGetCategories onResponse");
                    // The spinner shown above stays up until the posts callback hides it. Retrofit
                    // runs callbacks on the main thread, so this loop stores the categories before
                    // the posts response is handled. A list the user has left asks for no posts.
                    if (isAdded()) {
                        wpGetPosts(1, perPage, true);
                    }

                    // An error status has no body, and then no categories are stored.
                    for (int i = 0; response.body() != null && i < response.body().size(); i++) {
                        CategoryList categ = response.body().get(i);
                        Log.e(TAG, "category: (" + categ.getId() + ") " + categ.getName());
                        // Each category opens the default Realm, initialising Realm first if
                        // getDefaultInstance throws, and is written in its own transaction.
                        // copyToRealmOrUpdate replaces a stored category with the same primary key
                        // instead of adding a second one.
                        try {
                            realm = Realm.getDefaultInstance();
                        } catch (Exception e) {
                            Realm.init( getActivity().getApplicationContext() );
                            realm = Realm.getDefaultInstance();
                        }
                        realm.beginTransaction();
                        categ = realm.copyToRealmOrUpdate(categ);
                        realm.commitTransaction();
                    }
                }

                @Override
                public void onFailure(Call<List<CategoryList>> call, Throwable t) {
                    Log.e(TAG, "callGetCategories onFailure: " + t.getMessage());
                    // The spinner is hidden here, because no posts request follows a failed
                    // categories fetch.
                    progressBar.setVisibility(View.GONE);
                    progressBarOverlay.setVisibility(View.GONE);
                    // A list the user has left has no activity to show the dialog in.
                    if (!isAdded()) {
                        return;
                    }
                    new AlertDialog.Builder(getActivity())
                            .setTitle(getString(R.string.app_name))
                            .setMessage(getString(R.string.unable_to_connect_to_server))
                            .setNegativeButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Retry repeats the whole categories fetch, which on success
                                    // requests page 1 again.
                                    wpGetCategories();
                                }
                            })
                            .setCancelable(false)
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                }
            });
        } else {
            new AlertDialog.Builder(getActivity())
                    .setTitle(getString(R.string.app_name))
                    .setMessage(getString(R.string.no_internet_connection))
                    .setNegativeButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            wpGetCategories();
                        }
                    })
                    .setCancelable(false)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }
    }

    /**
     * Requests one page of posts ordered by date, newest first, and stores each one in Realm. The
     * page is recorded in pageLoaded and isLoading is set before the call goes out, so the scroll
     * listener cannot ask for that page twice.
     */
    private void wpGetPosts(final int page, final int perpage, final Boolean withProgressBar) {
        if (InetUtils.isOnline(getActivity())) {
            pageLoaded.add(page);
            Log.e(TAG, "loading page: " + page);
            isLoading = true;
            // The first load and scroll loads pass true; pull-to-refresh passes false and relies
            // on isRefresh to show the overlay alone.
            if ( withProgressBar ) {
                progressBar.setVisibility(View.VISIBLE);
                progressBarOverlay.setVisibility(View.VISIBLE);
            }
            if ( isRefresh ) {
                progressBarOverlay.setVisibility(View.VISIBLE);
            }

            WpClientAdapter.connect().getPosts(page, perpage, "date", "desc", "", "").enqueue(new Callback<List<PostList>>() {
                @Override
                public void onResponse(Call<List<PostList>> call, Response<List<PostList>> response) {
                    Log.e(TAG, "callGetPosts onResponse");

                    // Any answer, even an error status, ends the load and hides both indicators.
                    currentPage = page + 1;
                    isLoading = false;
                    isRefresh = false;
                    progressBar.setVisibility(View.GONE);
                    progressBarOverlay.setVisibility(View.GONE);
                    // Only a page 1 request can come from pull-to-refresh, so only then is the
                    // refresh indicator stopped.
                    if ( page == 1 ) {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    // An error status has no body, such as a page past the last one, and then no
                    // posts are stored.
                    for (int i = 0; response.body() != null && i < response.body().size(); i++) {
                        PostList news = response.body().get(i);

                        try {
                            realm = Realm.getDefaultInstance();
                        } catch (Exception e) {
                            Realm.init( getActivity().getApplicationContext() );
                            realm = Realm.getDefaultInstance();
                        }

                        realm.beginTransaction();
                        // copyToRealmOrUpdate overwrites every field with the downloaded values,
                        // so the stored saved flag is read first and written back afterwards; a
                        // post the user saved stays saved across updates.
                        Boolean isPostSaved = getSavedFromPostId(news.getId());
                        news = realm.copyToRealmOrUpdate(news);
                        // lastUpdate is parsed from the modified time so that getFromDb can sort
                        // on it.
                        news.setLastUpdate( StringUtils.dateFromRestToDate(news.getModified()) );
                        news.setSaved( isPostSaved );

                        // The plain category ids are wrapped in Categ objects, one per id, created
                        // inside the same transaction so they can be stored as a Realm list on the
                        // post. Each update creates new Categ objects for that post.
                        RealmList<Categ> realmList = new RealmList<>();
                        for ( int j=0; j<news.getCategories().size(); j++ ) {
                            final Categ categ = realm.createObject(Categ.class);
                            categ.setId( news.getCategories().get(j) );
                            realmList.add( categ );
                        }
                        news.setCategs(realmList);

                        realm.commitTransaction();
                    }

                    // Queries all stored posts again, not only this page, so rows from earlier
                    // pages stay in the list. This also runs when the body was null.
                    getFromDb();
                }

                @Override
                public void onFailure(Call<List<PostList>> call, Throwable t) {
                    // The page stays in pageLoaded, so scrolling will not ask for it again; only
                    // the dialog's retry does.
                    Log.e(TAG, "callGetPosts onFailure: " + t.getMessage());
                    isLoading = false;
                    isRefresh = false;
                    progressBar.setVisibility(View.GONE);
                    progressBarOverlay.setVisibility(View.GONE);
                    // A list the user has left has no activity to show the dialog in.
                    if (!isAdded()) {
                        return;
                    }
                    new AlertDialog.Builder(getActivity())
                            .setTitle(getString(R.string.app_name))
                            .setMessage(getString(R.string.unable_to_connect_to_server))
                            .setNegativeButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    wpGetPosts(page, perpage, withProgressBar);
                                }
                            })
                            .setCancelable(false)
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                }
            });
        } else {
            // Scrolling asks again only through the dialog's retry.
            isLoading = true;
            new AlertDialog.Builder(getActivity())
                    .setTitle(getString(R.string.app_name))
                    .setMessage(getString(R.string.no_internet_connection))
                    .setNegativeButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            wpGetPosts(page, perpage, withProgressBar);
                        }
                    })
                    .setCancelable(false)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }
    }

    /**
     * Sorts by lastUpdate, newest first, so posts from different pages are ordered by modified
     * time, not by page. newsList and the adapter data are replaced together, so taps and rows
     * stay in step.
     */
    private void getFromDb() {
        try {
            realm = Realm.getDefaultInstance();
        } catch (Exception e) {
            Realm.init(getActivity().getApplicationContext());
            realm = Realm.getDefaultInstance();
        }
        newsList = realm.where(PostList.class).findAll().sort("lastUpdate", Sort.DESCENDING);
        newsRecyclerViewAdapter.updateData( newsList );
    }

    /**
     * Called inside the open transaction, before the update, and uses the realm field the caller
     * has just set. A post not stored yet gives null from findFirst, the call on it throws, and
     * the catch returns false.
     */
    private boolean getSavedFromPostId(final int postId) {
        try {
            PostList news = realm.where(PostList.class).equalTo("id", postId).findFirst();
            return news.isSaved();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

}
