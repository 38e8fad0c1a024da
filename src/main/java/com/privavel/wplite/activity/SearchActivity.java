/*
 * Runs a keyword search screen whose results pass through the local Realm store instead of going
 * straight from the network to the list. Submitting a keyword from the keyboard unmarks the
 * previous search rows, clears the page record and requests page 1. Each response is written to
 * Realm, tagged with the search screen and the keyword. getFromDb then re-queries those rows and
 * hands them to the adapter. Scrolling to the end requests the next unrecorded page, and
 * swipe-to-refresh reloads page 1. The callbacks share isLoading, isRefresh, pageLoaded, keyword,
 * newsList and realm.
 */
package com.privavel.wplite.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import com.privavel.wplite.utils.Constant;
import com.privavel.wplite.utils.InetUtils;
import com.privavel.wplite.utils.StringUtils;
import com.privavel.wplite.webservice.WpClientAdapter;
import com.privavel.wplite.webservice.models.response.getPosts.Categ;
import com.privavel.wplite.webservice.models.response.getPosts.PostList;
import com.privavel.wplite.webservice.models.response.getPosts.SearchTerm;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    private static String TAG = "WpLite Search";

    private Toolbar toolbar;
    private RecyclerView newsRecyclerView;
    private NewsRecyclerViewAdapter newsRecyclerViewAdapter;
    /**
     * Live query result from the latest getFromDb call, or from the cleanup step of a new search.
     * Click positions are resolved against it, so it must be the same list the adapter was given.
     */
    private RealmResults<PostList> newsList;
    private Realm realm;
    private AdView mAdView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private EditText searchEditText;
    private ImageButton clearButton;
    /**
     * Keyword of the latest submitted search. It is passed to refresh and scroll requests and used
     * as the filter in getFromDb.
     */
    private String keyword;
    private int perPage=10;
    /**
     * Set when a request is sent and cleared in both network callbacks. While it is true, the
     * scroll listener requests no further page.
     */
    private boolean isLoading=false;
    /**
     * Set only by onRefresh, so the dim overlay shows during a swipe refresh even though that
     * request asks for no progress bar.
     */
    private boolean isRefresh=false;
    /**
     * Page numbers already requested for the current search. A page is added before its request
     * completes, so a failed page is not requested again by scrolling, only by the Retry button.
     */
    private List<Integer> pageLoaded = new ArrayList<>();
    private ProgressBar progressBar;
    private View progressBarOverlay;

    public static Intent newIntent(Context context) {
        return new Intent(context, SearchActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_activity);

        init();
        initAdmob();
    }

    private void initAdmob() {
        // The completion listener is empty, and the ad request below is built and loaded without
        // waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });


        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    private void init() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setTitle("");


        // recycle view
        newsRecyclerView = findViewById(R.id.news_recycler_view);
        newsRecyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        newsRecyclerViewAdapter = new NewsRecyclerViewAdapter();
        newsRecyclerView.setAdapter(newsRecyclerViewAdapter);
        // A tap looks up the post at the tapped position in newsList and opens its detail screen
        // by id. Long presses are ignored.
        newsRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), newsRecyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                PostList postList = newsList.get(position);
                startDetailActivity(postList.getId());
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        newsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled( final RecyclerView recyclerView, int dx, int dy) {
                final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                final int totalItemCount = layoutManager.getItemCount();
                final int lastVisible = layoutManager.findLastVisibleItemPosition();
                // The end counts as reached once the last item is visible. For example, with 10
                // items and last visible position 9, 9 + 1 >= 10 holds.
                final boolean endHasBeenReached = lastVisible + 1 >= totalItemCount;
                if (totalItemCount > 0 && endHasBeenReached && !isLoading) {
                    // The next page comes from the shown item count by integer division. For
                    // example, 10 items gives 10 / 10 + 1 = 2, and 15 items also gives 2, which is
                    // skipped if page 2 is already in pageLoaded.
                    int page = newsRecyclerView.getAdapter().getItemCount() / perPage + 1;
                    if(!pageLoaded.contains(page))
                        wpGetPosts(page,perPage,true, keyword);
                }
            }
        });



        // swipe layout
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(this);
        clearButton = findViewById(R.id.clear_button);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the text is emptied; the shown results and the stored keyword stay until a
                // new search is submitted.
                searchEditText.setText("");
            }
        });

        searchEditText = findViewById(R.id.search_edit_text);
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the keyboard search action is handled and consumed. Any other action
                // returns false so the default editor handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    View view = SearchActivity.this.getCurrentFocus();
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    keyword = searchEditText.getText().toString();

                    try{
                        // If getting the default Realm throws, Realm is initialised with the
                        // application context and asked again. The same fallback is repeated
                        // before every database access in this class.
                        realm = Realm.getDefaultInstance();
                    }catch(Exception e){
                        Realm.init(getApplicationContext());
                        realm = Realm.getDefaultInstance();
                    }
                    // Screen 3 marks rows that belong to the current search. Setting them back to
                    // 0 drops the previous results before the new query runs. Each row is updated
                    // in its own transaction, from the last, so the rows not yet updated keep
                    // their places while the results shrink.
                    newsList = realm.where(PostList.class).equalTo("screen", Constant.SEARCH_SCREEN).findAll(); // clean db
                    for(int i=newsList.size()-1;i>=0;i--){
                        realm.beginTransaction();
                        newsList.get(i).setScreen(0);
                        realm.commitTransaction();
                    }
                    // A new search always starts at page 1 with 10 posts per page, and pages
                    // again from there.
                    pageLoaded.clear();
                    wpGetPosts(1,perPage,true,keyword);

                    return true;
                }

                return false;
            }
        });


        // The overlay and spinner are created in code and added last to the root layout, so they
        // draw above the list. Constraining all four edges to the parent centres them.
        ConstraintLayout constraintLayout = findViewById(R.id.search_constraint_layout);

        // progressBar overlay
        progressBarOverlay = new View(this);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomToBottom=ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.endToEnd=ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.startToStart=ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.topToTop=ConstraintLayout.LayoutParams.PARENT_ID;
        progressBarOverlay.setLayoutParams(layoutParams);
        progressBarOverlay.setVisibility(View.GONE);
        progressBarOverlay.setBackgroundColor(Color.parseColor("#000000"));
        // A 0.70 alpha over black dims the screen behind the spinner while a load runs.
        progressBarOverlay.setAlpha(0.70f);
        constraintLayout.addView(progressBarOverlay);

        // progress bar
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleLarge);
        ConstraintLayout.LayoutParams progressBarLayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        progressBarLayoutParams.width=100;
        progressBarLayoutParams.height=100;
        progressBarLayoutParams.bottomToBottom=ConstraintLayout.LayoutParams.PARENT_ID;
        progressBarLayoutParams.endToEnd=ConstraintLayout.LayoutParams.PARENT_ID;
        progressBarLayoutParams.startToStart=ConstraintLayout.LayoutParams.PARENT_ID;
        progressBarLayoutParams.topToTop=ConstraintLayout.LayoutParams.PARENT_ID;
        progressBar.setLayoutParams(progressBarLayoutParams);
        progressBar.setVisibility(View.GONE);
        constraintLayout.addView(progressBar);

    }

    @Override
    public void onRefresh() {
        Log.e(TAG,"setOnRefreshListener onRefresh");
        isRefresh=true;
        wpGetPosts(1,perPage,false, keyword);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow behaves like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Records the page and marks loading, then sends an asynchronous request sorted by date,
     * newest first. The keyword filters the posts and the last argument is an empty string. Both
     * callbacks clear the loading flags and hide the progress views.
     */
    private void wpGetPosts(int page, final int perpage, final Boolean withProgressBar, final String keyword) {
        if(InetUtils.isOnline(this)) {
            pageLoaded.add(page);
            Log.e(TAG, "loading page: " + page);
            isLoading = true;
            if(withProgressBar) {
                progressBar.setVisibility(View.VISIBLE);
                progressBarOverlay.setVisibility(View.VISIBLE);
            }
            if(isRefresh){
                progressBarOverlay.setVisibility(View.VISIBLE);
            }


            WpClientAdapter.connect().getPosts(page, perpage, "date", "desc", keyword, "").enqueue(new Callback<List<PostList>>() {
                @Override
                public void onResponse(Call<List<PostList>> call, Response<List<PostList>> response) {
                    Log.e(TAG, "callGetPosts onResponse");
                    // Clearing isLoading here lets the scroll listener request the next page once
                    // this one is stored.
                    isLoading = false;
                    isRefresh = false;
                    progressBar.setVisibility(View.GONE);
                    progressBarOverlay.setVisibility(View.GONE);
                    if (page == 1)
                        swipeRefreshLayout.setRefreshing(false);

                    // save to db. An error status has no body, such as a page past the last one,
                    // and then no posts are stored.
                    for (int i = 0; response.body() != null && i < response.body().size(); i++) {
                        PostList item = response.body().get(i);
                        try{
                            realm = Realm.getDefaultInstance();
                        }catch(Exception e){
                            Realm.init(getApplicationContext());
                            realm = Realm.getDefaultInstance();
                        }
                        realm.beginTransaction();
                        // The saved flag is read before copyToRealmOrUpdate, because that call
                        // overwrites the stored row with the downloaded post. Reading it first
                        // keeps a post the user saved marked as saved.
                        boolean isSaved = getSavedFromPostId(item.getId());
                        PostList obj = realm.copyToRealmOrUpdate(item);
                        // The list is later sorted by this value, which is taken from the post's
                        // modified date. Shown order therefore follows the last edit, not the
                        // publish date used by the request.
                        obj.setLastUpdate(StringUtils.dateFromRestToDate(item.getModified()));
                        obj.setScreen(Constant.SEARCH_SCREEN);
                        obj.setSaved(isSaved);


                        // Each category id in the post becomes a new Categ object in this
                        // transaction, and the list replaces the post's previous categories.
                        RealmList<Categ> categList = new RealmList<>();
                        for (int j = 0; j < obj.getCategories().size(); j++) {
                            Categ categ = realm.createObject(Categ.class);
                            categ.setId(obj.getCategories().get(j));
                            categList.add(categ);
                        }
                        obj.setCategs(categList);

                        SearchTerm searchTerm = realm.createObject(SearchTerm.class);
                        RealmList<SearchTerm> searchTermRealmList= new RealmList<>();
                        // The keyword the request was sent with, so a late answer to an earlier
                        // search stays out of the current one.
                        searchTerm.setKeyword(keyword);
                        searchTermRealmList.add(searchTerm);
                        // The search term list is replaced, not appended to. A post returned by
                        // several searches stays tagged only with the keyword of the latest
                        // response that included it.
                        obj.setSearchTerms(searchTermRealmList);

                        realm.commitTransaction();

                    }

                    // The list is rebuilt from Realm even when the body was empty, so the view
                    // always shows what is stored for the current keyword.
                    getFromDb();
                }


                @Override
                public void onFailure(Call<List<PostList>> call, Throwable t) {
                    Log.e(TAG, "callGetPosts onFailure: " + t.getMessage());
                    isLoading = false;
                    isRefresh = false;
                    progressBar.setVisibility(View.GONE);
                    progressBarOverlay.setVisibility(View.GONE);
                    // The dialog cannot be dismissed by tapping outside or pressing back. Its
                    // Retry button sends the same page, page size, progress choice and keyword
                    // again.
                    new AlertDialog.Builder(SearchActivity.this)
                            .setTitle(getString(R.string.app_name))
                            .setMessage(getString(R.string.unable_to_connect_to_server))
                            .setNegativeButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    wpGetPosts(page, perpage, withProgressBar, keyword);
                                }
                            })
                            .setCancelable(false)
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                }
            });
        }else{
            // When offline nothing is sent and the page is not recorded. Scrolling asks again
            // only through Retry, which checks the connection again.
            isLoading = true;
            // Retry runs the whole method again, so the connection is checked again before
            // anything is sent.
            new AlertDialog.Builder(SearchActivity.this)
                    .setTitle(getString(R.string.app_name))
                    .setMessage(getString(R.string.no_internet_connection))
                    .setNegativeButton(getString(R.string.retry), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            wpGetPosts(page, perpage, withProgressBar, keyword);
                        }
                    })
                    .setCancelable(false)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }
    }

    private void getFromDb() {
        try{
            realm = Realm.getDefaultInstance();
        }catch(Exception e){
            Realm.init(getApplicationContext());
            realm = Realm.getDefaultInstance();
        }

        // Only rows tagged with the current keyword and still marked for the search screen are
        // shown, newest lastUpdate first. Rows cleared by a new search drop out because their
        // screen is reset.
        newsList = realm.where(PostList.class).equalTo("searchTerms.keyword", keyword).and().equalTo("screen",Constant.SEARCH_SCREEN).findAll().sort("lastUpdate", Sort.DESCENDING);
        newsRecyclerViewAdapter.updateData(newsList);

    }

    private void startDetailActivity(int id){
        // The detail screen gets the post id under the "id" extra.
        Intent intent = new Intent(getBaseContext(), DetailActivity.class);
        intent.putExtra("id", id);
        startActivity(intent);
    }


    /**
     * Returns the stored saved flag for the post id. For a post not yet in Realm, findFirst gives
     * null, the call on it throws, and the catch returns false.
     */
    private boolean getSavedFromPostId(int id){
        try {
            PostList retrievedPostList = realm.where(PostList.class).equalTo("id", id).findFirst();
            return retrievedPostList.isSaved();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
