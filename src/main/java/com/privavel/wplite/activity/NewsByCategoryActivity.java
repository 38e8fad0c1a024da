/*
 * Shows a scrolling list of posts for the one category named in the launching intent. Pages are
 * fetched from the REST client, written into Realm, and the list is then rebuilt from whatever
 * Realm holds for that category. onCreate builds the views and requests page 1, scrolling to the
 * end requests the next page, and pull-to-refresh requests page 1 again. The fields isLoading,
 * isRefresh and pageLoaded are shared by the scroll listener, the refresh handler and the network
 * callbacks, and they decide which requests go out.
 */
package com.privavel.wplite.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.privavel.wplite.R;
import com.privavel.wplite.adapter.NewsRecyclerViewAdapter;
import com.privavel.wplite.listener.RecyclerTouchListener;
import com.privavel.wplite.utils.InetUtils;
import com.privavel.wplite.utils.StringUtils;
import com.privavel.wplite.webservice.WpClientAdapter;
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

public class NewsByCategoryActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener{

    private static String TAG = "WpLite Home";

    private AdView mAdView;

    private Toolbar toolbar;
    private RecyclerView newsRecyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ProgressBar progressBar;
    private View progressBarOverlay;

    private NewsRecyclerViewAdapter newsRecyclerViewAdapter;
    /**
     * Live query result the adapter displays; it is replaced on every getFromDb call, and click
     * positions index into it, so it must be the same list the adapter was given.
     */
    private RealmResults<PostList> newsList;


    private Realm realm;

    /**
     * Read from the "id" extra, defaulting to 0 when absent; used both in the server query and in
     * the Realm filter on categs.id.
     */
    private int categoryId;
    private String categoryTitle;
    private int currentPage = 1;
    private int perPage = 10;
    /**
     * True while a request is in flight or while the offline dialog is waiting; the scroll
     * listener sends nothing while it is set.
     */
    private boolean isLoading = false;
    /**
     * Set only by onRefresh so the dim overlay appears even though a refresh passes
     * withProgressBar false; cleared on response or failure.
     */
    private boolean isRefresh = false;
    /**
     * Page numbers requested while online; entries are never removed, so a page that failed stays
     * marked and can only be asked for again through a dialog's retry.
     */
    private List<Integer> pageLoaded = new ArrayList<>();


    /**
     * The returned intent has no "id" or "title" extras; onCreate reads both, so callers must add
     * them.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, NewsByCategoryActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_by_category_activity);
        categoryId = this.getIntent().getIntExtra("id", 0);
        categoryTitle = this.getIntent().getStringExtra("title");
        // init must run before wpGetPosts, because wpGetPosts shows progressBar and its callback
        // fills the adapter that init creates.
        init();
        initAdmob();
        wpGetPosts(1, perPage, true);
    }

    /**
     * Starts the Mobile Ads SDK with an empty completion listener and loads the banner at once,
     * without waiting for initialization to finish.
     */
    private void initAdmob() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }



    /**
     * If getDefaultInstance throws, Realm is initialized with the application context and the call
     * is tried again.
     */
    private void getFromDb() {
        try {
            realm = Realm.getDefaultInstance();
        } catch (Exception e) {
            Realm.init(getApplicationContext());
            realm = Realm.getDefaultInstance();
        }
        // Matches posts whose categs list has an entry with this id, newest modification time
        // first. The server is asked to order by publish date, so the two orders can differ.
        newsList = realm.where(PostList.class).equalTo("categs.id", categoryId)
                .findAll().sort("lastUpdate", Sort.DESCENDING);
        // The whole result set is passed each time; after pages 1 and 2 load, the adapter gets 20
        // rows, plus any posts of this category stored earlier.
        newsRecyclerViewAdapter.updateData(newsList);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.home_activity_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case R.id.search_menu_item:
                onSearchPressed();
                return true;
            // This is the toolbar up arrow enabled in setupToolbar.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    private void init() {
        toolbar = findViewById(R.id.toolbar);

        newsRecyclerView = findViewById(R.id.news_recycler_view);
        // set the layout manager to be LinearLayoutManager in the vertical orientation
        newsRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        newsRecyclerViewAdapter = new NewsRecyclerViewAdapter();
        newsRecyclerView.setAdapter(newsRecyclerViewAdapter);

        newsRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), newsRecyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                PostList post = newsList.get(position);
                startDetailActivity(post.getId());
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        newsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                LinearLayoutManager layoutManager =
                        (LinearLayoutManager) recyclerView.getLayoutManager();

                int totalItemCount = layoutManager.getItemCount();
                // With 10 items and the last visible index 9, 9 + 1 >= 10, so the end is reached.
                boolean isLastVisible = (layoutManager.findLastVisibleItemPosition() + 1) >= totalItemCount;

                if (totalItemCount > 0 && isLastVisible && !isLoading) {
                    // The count comes from the Realm results, which can include posts cached in
                    // earlier sessions. With 23 stored posts the next request is page 3.
                    int recyclerCount = newsRecyclerView.getAdapter().getItemCount();
                    // Integer division: 10 items give page 2, and 15 items also give page 2.
                    int page = recyclerCount/perPage + 1;
                    // onScrolled fires on every scroll step, so without this check the same page
                    // would be requested many times.
                    if (!pageLoaded.contains(page)) {
                        wpGetPosts(page, perPage,true);
                    }
                }
            }
        });

        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);

        setupToolbar();


        // A black view at 70% opacity is added after the layout's existing children, so it draws
        // over them while loading.
        ConstraintLayout mainView = findViewById(R.id.home_constraint_layout);
        progressBarOverlay = new View(this);
        ConstraintLayout.LayoutParams progressBarOverlayParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        progressBarOverlayParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        progressBarOverlayParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        progressBarOverlayParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        progressBarOverlayParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        progressBarOverlay.setLayoutParams(progressBarOverlayParams);
        progressBarOverlay.setVisibility(View.GONE);
        progressBarOverlay.setBackgroundColor(Color.parseColor("#000000"));
        progressBarOverlay.setAlpha(0.7f);
        mainView.addView(progressBarOverlay);

        // The 100 by 100 pixel spinner is centred in the parent and added after the overlay, so it
        // sits above it.
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleLarge);
        ConstraintLayout.LayoutParams progressBarParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        progressBarParams.width = 100;
        progressBarParams.height = 100;
        progressBarParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        progressBarParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        progressBarParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        progressBarParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        progressBar.setLayoutParams(progressBarParams);
        progressBar.setVisibility(View.GONE);
        mainView.addView(progressBar);


    }

    @Override
    public void onRefresh() {
        Log.e(TAG, "setOnRefreshListener onRefresh");
        isRefresh = true;
        wpGetPosts(1, perPage, false);
    }

    public void setupToolbar(){
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true); /* enable back button*/
        actionBar.setHomeButtonEnabled(true);

        // The category title may contain HTML entities, so it is rendered through Html.fromHtml
        // before it is shown.
        actionBar.setTitle(Html.fromHtml(categoryTitle));

    }

    public void onSearchPressed() {
        startSearchActivity();
    }

    /**
     * Only when the device is online does this record the page, set isLoading, show the loading
     * views and queue an asynchronous request for this category, ordered by date descending.
     */
    private void wpGetPosts(final int page, final int perpage, final Boolean withProgressBar) {
        if (InetUtils.isOnline(this)) {
            pageLoaded.add(page);
            Log.e(TAG, "loading page: " + page);
            isLoading = true;
            if (withProgressBar) {
                progressBar.setVisibility(View.VISIBLE);
                progressBarOverlay.setVisibility(View.VISIBLE);
            }
            if (isRefresh) {
                progressBarOverlay.setVisibility(View.VISIBLE);
            }
            final Call<List<PostList>> call = WpClientAdapter.connect()
                    .getPostsByCategory(categoryId, page, perpage, "date", "desc", "");
        call.enqueue(new Callback<List<PostList>>() {
            @Override
            public void onResponse(Call<List<PostList>> call, Response<List<PostList>> response) {
                Log.e(TAG, "callGetPosts onResponse categoryId: " + categoryId + " : " + categoryTitle);
                // Retrofit on Android delivers callbacks on the main thread, so views and Realm
                // are touched here directly.
                currentPage = page + 1;
                isLoading = false;
                isRefresh = false;
                progressBar.setVisibility(View.GONE);
                progressBarOverlay.setVisibility(View.GONE);
                // Refreshes always request page 1, so only that page stops the swipe indicator.
                if (page == 1) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // An error status has no body, such as a page past the last one, and then no posts
                // are stored.
                for (int i = 0; response.body() != null && i < response.body().size(); i++) {
                    PostList tmpPost = response.body().get(i);
                    try {
                        realm = Realm.getDefaultInstance();
                    } catch (Exception e) {
                        Realm.init(getApplicationContext());
                        realm = Realm.getDefaultInstance();
                    }
                    realm.beginTransaction();
                    // The saved flag must be read before copyToRealmOrUpdate replaces the stored
                    // post with the server copy. A post not yet stored gives false.
                    boolean isSaved  = getSavedFromPostId(tmpPost.getId());
                    PostList post = realm.copyToRealmOrUpdate(tmpPost);
                    // lastUpdate is parsed from the modified string and is the sort key used in
                    // getFromDb.
                    post.setLastUpdate(StringUtils.dateFromRestToDate(tmpPost.getModified()));
                    post.setSaved(isSaved);
                    // Category ids from the server become new Categ objects, and these replace the
                    // post's link list; the getFromDb filter matches on this list.
                    RealmList<Categ> categs = new RealmList<>();
                    for (int j = 0; j < post.getCategories().size(); j++) {
                        Categ categ = realm.createObject(Categ.class);
                        categ.setId(post.getCategories().get(j));
                        categs.add(categ);
                    }
                    post.setCategs(categs);
                    realm.commitTransaction();
                }
                // It also runs when the body is null, so the list still shows the cached posts.
                getFromDb();
            }

            @Override
            public void onFailure(Call<List<PostList>> call, Throwable t) {
                Log.e(TAG, "callGetPosts onFailure: " + t.getMessage());
                isLoading = false;
                isRefresh = false;
                progressBar.setVisibility(View.GONE);
                progressBarOverlay.setVisibility(View.GONE);
                new AlertDialog.Builder(NewsByCategoryActivity.this)
                        .setTitle(getString(R.string.app_name))
                        .setMessage(getString(R.string.unable_to_connect_to_server))
                        .setNegativeButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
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
            // Retry runs the online check again, so while still offline another dialog appears.
            new AlertDialog.Builder(this).setTitle(getString(R.string.app_name)).setMessage(getString(R.string.no_internet_connection)).setNegativeButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    wpGetPosts(page, perpage, withProgressBar);
                }
            }).setCancelable(false).setIcon(android.R.drawable.ic_dialog_alert).show();
        }

    }

    /**
     * DetailActivity receives the post id as the "id" extra.
     */
    private void startDetailActivity(int id) {
        Intent intent = new Intent(this.getBaseContext(), DetailActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    private void startSearchActivity() {
        Intent intent = new Intent(this.getBaseContext(), SearchActivity.class);
        startActivity(intent);
    }

    /**
     * Uses the realm field set just before the call, inside the open transaction. Returns false
     * when no post has this id or the lookup throws.
     */
    private boolean getSavedFromPostId(int id) {
        try {
            PostList tmp = realm.where(PostList.class).equalTo("id", id).findFirst();
            return tmp.isSaved();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
