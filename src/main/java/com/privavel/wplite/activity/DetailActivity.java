/*
 * Shows one stored blog post together with its comment thread. The post is found in Realm by the
 * "id" intent extra and the comments come from a web service. onCreate runs getPost first, because
 * init reads the post right away to fill the featured image, title, date, categories and HTML
 * body; initAdmob then loads a banner ad. Reaching the bottom of the scroll view, or swiping to
 * refresh, calls wpGetComments. That method writes each fetched comment into Realm and then calls
 * getFromDb, which rebuilds the thread from Realm by walking replies recursively through
 * inflateComment. The methods share the post, the realm field (fetched again in several places),
 * the isLoading and isRefresh flags, and commentLevel.
 */
package com.privavel.wplite.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.privavel.wplite.R;
import com.privavel.wplite.utils.InetUtils;
import com.privavel.wplite.utils.StringUtils;
import com.privavel.wplite.webservice.WpClientAdapter;
import com.privavel.wplite.webservice.models.response.getCategories.CategoryList;
import com.privavel.wplite.webservice.models.response.getComments.CommentList;
import com.privavel.wplite.webservice.models.response.getPosts.Categ;
import com.privavel.wplite.webservice.models.response.getPosts.PostList;
import com.privavel.wplite.webservice.models.response.getPosts.WpFeaturedmedium;
import com.squareup.picasso.Picasso;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.nio.charset.StandardCharsets;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Tag used by every Log call in this class.
     */
    private static String TAG = "WpLite Detail";

    private Menu menu;
    /**
     * Read from the "id" extra and falls back to 0 when the extra is absent. onSavePressed uses it
     * again to find the post a second time.
     */
    private int postId;
    private Toolbar toolbar;
    private TextView dateTextView;
    private TextView titleTextView;
    private TextView categoryTextView;
    private WebView newsWebView;
    private ScrollView containerScrollView;
    /**
     * Set again by several methods through Realm.getDefaultInstance(). Each of those calls has a
     * fallback that runs Realm.init first.
     */
    private Realm realm;
    /**
     * Managed Realm object for the shown post. Most methods read it, and onSavePressed replaces it
     * inside its transaction.
     */
    private PostList post;
    private ImageView featuredImageView;
    private View searchMenuItem;
    private View saveMenuItem;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Page size passed to the comments request. Every caller asks for page 1, so one fetch brings
     * at most this many comments.
     */
    private int perPage = 100;
    private RealmResults<CommentList> commentList;
    private RealmResults<Categ> categoryList;
    /**
     * Once a fetch has started this stays set, so the bottom-of-scroll listener starts no further
     * fetch. Refresh and retry call wpGetComments directly and do not check it.
     */
    private boolean isLoading = false;
    private View progressBarOverlay;
    private ProgressBar progressBar;
    /**
     * Set by onRefresh so that wpGetComments shows the dim overlay without the spinner. It is
     * cleared again on response or failure.
     */
    private boolean isRefresh = false;
    /**
     * Depth of the comment being inflated. getFromDb resets it to 0 for each top-level comment,
     * and inflateComment multiplies it by 50 to get the indent.
     */
    private int commentLevel = 0;
    private AdView mAdView;

    /**
     * Callers must add an int "id" extra, or getPost looks up post id 0.
     */
    public static Intent newIntent(Context packageContext){
        return new Intent(packageContext, DetailActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_activity);
        // Must run before init, which dereferences post. If no post matches the id, post is null
        // and init fails.
        getPost();
        init();
        initAdmob();
    }

    private void initAdmob(){

        // The completion listener is empty, and the ad request is built straight after it without
        // waiting for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

    private void getPost(){
        this.postId = getIntent().getIntExtra("id", 0);

        // getDefaultInstance throws when Realm has not been initialized. In that case the catch
        // initializes Realm with the application context and asks again; the same pattern recurs
        // throughout this class.
        try{
            this.realm = Realm.getDefaultInstance();
        }catch (Exception e){
            Realm.init(getApplicationContext());
            this.realm = Realm.getDefaultInstance();
        }
        // findFirst returns null when no PostList has this id.
        this.post = this.realm.where(PostList.class).equalTo("id", this.postId).findFirst();
        Log.e(TAG, "Post: " + this.post);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.detail_activity_menu, menu);
        // Kept so that onSavePressed can change the saved icon after a toggle.
        this.menu = menu;
        //Change save menu item Image based on is_saved field using realm
        if(post.isSaved()){
            menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_saved_full));
        }else{
            menu.getItem(0).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_saved));
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        switch (item.getItemId()){
            case R.id.save_menu_item:
                onSavePressed();
                return true;
            case R.id.share_menu_item:
                onSharePressed();
                return true;
            // The Up arrow, enabled in setupToolbar, behaves like Back.
            case android.R.id.home:
                this.onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void init(){
        this.toolbar = this.findViewById(R.id.toolbar);
        this.containerScrollView = this.findViewById(R.id.container_scroll_view);
        this.newsWebView = this.findViewById(R.id.news_web_view);
        //News Feature Image
        this.featuredImageView = this.findViewById(R.id.featured_image_view);
        // Tries the image sizes in this order: medium, thumbnail, medium_large, large, full. An
        // exception while walking the chain, such as a NullPointerException for a missing size or
        // an empty media list, falls through to the next size. If every size fails, the image view
        // stays empty.
        try{
            Picasso.with(this).load(this.post.getEmbedded().getWpFeaturedmedia().get(0).getMediaDetails().getSizes().getMedium().getSourceUrl()).into(this.featuredImageView);
        }catch (Exception e){
            e.printStackTrace();
            try{
                Picasso.with(this).load(this.post.getEmbedded().getWpFeaturedmedia().get(0).getMediaDetails().getSizes().getThumbnail().getSourceUrl()).into(this.featuredImageView);
            }catch (Exception e2){
                e2.printStackTrace();
                try{
                    Picasso.with(this).load(this.post.getEmbedded().getWpFeaturedmedia().get(0).getMediaDetails().getSizes().getMediumLarge().getSourceUrl()).into(this.featuredImageView);
                }catch (Exception e3){
                    e3.printStackTrace();
                    try{
                        Picasso.with(this).load(this.post.getEmbedded().getWpFeaturedmedia().get(0).getMediaDetails().getSizes().getLarge().getSourceUrl()).into(this.featuredImageView);
                    }catch (Exception e4){
                        e4.printStackTrace();
                        try{
                            Picasso.with(this).load(this.post.getEmbedded().getWpFeaturedmedia().get(0).getMediaDetails().getSizes().getFull().getSourceUrl()).into(this.featuredImageView);
                        }catch (Exception e5){
                            e5.printStackTrace();
                        }
                    }
                }
            }
        }

        //News Title
        this.titleTextView = this.findViewById(R.id.title_text_view);
        // Html.fromHtml turns the rendered title's entities and tags into display text.
        this.titleTextView.setText(Html.fromHtml(this.post.getTitle().getRendered()));

        //News Date and Time
        this.dateTextView = this.findViewById(R.id.date_text_view);
        // Shows the post's modified date, not its publish date, formatted by StringUtils.
        this.dateTextView.setText(StringUtils.dateFormatFromRestToNewsDate(post.getModified()));

        //News Categories
        for (int i = 0; i < post.getCategs().size(); i++){
            Categ category = post.getCategs().get(i);
            inflateCategory(category);
        }

        //News Category
        this.categoryTextView = this.findViewById(R.id.category_text_view);
        // The single category label uses the first category id. An empty list throws
        // IndexOutOfBounds and an unmatched id gives a null category; the catch absorbs both and
        // leaves the label as laid out.
        try{
            Realm.init(this.getApplicationContext());
            try{
                this.realm = Realm.getDefaultInstance();
            }catch (Exception e){
                Realm.init(this.getApplicationContext());
                this.realm = Realm.getDefaultInstance();
            }
            CategoryList category = this.realm.where(CategoryList.class).equalTo("id", this.post.getCategories().get(0)).findFirst();
            this.categoryTextView.setText(Html.fromHtml(category.getName()));
        }catch (Exception e){
            e.printStackTrace();
        }

        // Called after the toolbar view has been found and before the options menu is created.
        this.setupToolbar();

        // CSS placed in front of the body makes images, figures and iframes shrink to the WebView
        // width.
        String head = "<style>img{max-width:100%;height:auto;} figure{max-width:100%;height:auto;} iframe{width:100%;}</style>";
        String html = head + this.post.getContent().getRendered();
        // JavaScript is enabled so that scripts and embeds inside the post body can run.
        this.newsWebView.getSettings().setJavaScriptEnabled(true);
        this.newsWebView.getSettings().setBuiltInZoomControls(true);
        this.newsWebView.setWebChromeClient(new WebChromeClient());
        this.newsWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https links open in another app through ACTION_VIEW. Returning true
                // stops the WebView from navigating. Any other scheme returns false, and the
                // WebView loads it itself.
                if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                    view.getContext().startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                } else {
                    return false;
                }
            }
        });
        // Passed as base64, so a '#' or '%' in the body is not read as part of a URL. The charset
        // comes from the MIME string.
        this.newsWebView.loadData(Base64.encodeToString(html.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP), "text/html; charset=UTF-8", "base64");

        this.containerScrollView = this.findViewById(R.id.container_scroll_view);
        // Runs on every scroll change, so the bottom test and the isLoading check keep it from
        // firing repeatedly.
        this.containerScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {

               // At the bottom when the content's bottom edge is within the viewport's lower edge.
               // For example, content 2000 px tall, viewport 800 px and scrollY 1200 gives 2000 ≤
               // 2000, so the fetch starts.
               if(containerScrollView.getChildAt(0).getBottom() <= (containerScrollView.getHeight() + containerScrollView.getScrollY())){
                   // scroll view is at bottom
                   Log.e(TAG, "end scrollview");
                   if(!isLoading){
                       // The first page of comments, with the spinner shown.
                       wpGetComments(1, perPage, true);
                   }

               }

            }
        });

        //SwipeRefreshLayout
        this.swipeRefreshLayout = this.findViewById(R.id.swipe_refresh_layout);
        // The activity is its own listener; see onRefresh.
        this.swipeRefreshLayout.setOnRefreshListener(this);

        //Activity Layout
        ConstraintLayout layout = this.findViewById(R.id.detail_constraint_layout);

        //Overlay View
        this.progressBarOverlay = new View(this);
        // Dim overlay built in code and constrained to all four parent edges. It stays hidden
        // until wpGetComments shows it, and black at 0.7 alpha darkens the content behind it.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        this.progressBarOverlay.setLayoutParams(params);
        this.progressBarOverlay.setVisibility(View.GONE);
        this.progressBarOverlay.setBackgroundColor(Color.parseColor("#000000")); // Black background
        this.progressBarOverlay.setAlpha(0.7F);
        layout.addView(this.progressBarOverlay);

        //ProgressBar
        this.progressBar = new ProgressBar(this,null,android.R.attr.progressBarStyleLarge);
        ConstraintLayout.LayoutParams paramsProgressBar = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsProgressBar.width = 100;
        paramsProgressBar.height = 100;
        paramsProgressBar.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        paramsProgressBar.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        paramsProgressBar.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        paramsProgressBar.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        this.progressBar.setLayoutParams(paramsProgressBar);
        this.progressBar.setVisibility(View.GONE);
        layout.addView(this.progressBar);
    }

    /**
     * Fetches one page of comments for the post if the device is online, otherwise shows a
     * no-connection dialog. Both the failure dialog and the offline dialog retry with the same
     * arguments.
     */
    private void wpGetComments(int page, int perpage, Boolean withProgressBar){
        if (InetUtils.isOnline(this)) {

            Log.e(TAG, "loading page: " + page);
            isLoading = true;

            // A scroll fetch shows the spinner and overlay. A refresh passes false and shows only
            // the overlay, because the swipe layout draws its own indicator.
            if(withProgressBar){
                this.progressBar.setVisibility(View.VISIBLE);
                this.progressBarOverlay.setVisibility(View.VISIBLE);
            }

            if(isRefresh){
                this.progressBarOverlay.setVisibility(View.VISIBLE);
            }

            // Retrofit's enqueue runs the request in the background and delivers the callbacks on
            // the main thread, so the views below can be touched directly.
            Call<List<CommentList>> callGetComments = WpClientAdapter.connect().getComments(this.post.getId(), page, perpage);
            callGetComments.enqueue(new Callback<List<CommentList>>() {
                @Override
                public void onResponse(Call<List<CommentList>> call, Response<List<CommentList>> response) {
                    Log.e(TAG, "callGetComments onResponse");
                    Log.e(TAG, "post: " + post.getId());
                    Log.e(TAG, "response.code(): " + response.code());

                    isRefresh = false;
                    progressBar.setVisibility(View.GONE);
                    progressBarOverlay.setVisibility(View.GONE);
                    // Stops the swipe-refresh indicator. Every caller passes page 1, so this
                    // always runs.
                    if(page == 1){
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    // An error status has no body, and then no comments are stored.
                    for (int i = 0; response.body() != null && i < response.body().size(); i++){
                        CommentList comment = response.body().get(i);
                        Log.e(TAG, "title: " + comment.getContent().getRendered());

                        // Each comment is written in its own transaction. copyToRealmOrUpdate
                        // matches on the primary key, so fetching a comment again updates its row
                        // instead of adding a second one.
                        try{
                        realm = Realm.getDefaultInstance();
                        }catch (Exception e){
                            Realm.init(getApplicationContext());
                            realm = Realm.getDefaultInstance();
                        }
                        realm.beginTransaction();
                        // lastUpdate is filled from the comment's date string, and getFromDb sorts
                        // by it.
                        realm.copyToRealmOrUpdate(comment).setLastUpdate(StringUtils.dateFromRestToDate(comment.getDate()));

                        realm.commitTransaction();


                    }
                    // Rebuilds the list from Realm even when the body was empty, so comments
                    // stored earlier are still shown.
                    getFromDb();
                }

                @Override
                public void onFailure(Call<List<CommentList>> call, Throwable t) {

                    Log.e(TAG, "callGetComments onFailure: " + t.getMessage());
                    // Failure clears the same flags as success, so the overlay disappears before
                    // the dialog opens.
                    isRefresh = false;
                    progressBar.setVisibility(View.GONE);
                    progressBarOverlay.setVisibility(View.GONE);

                    // Create the object of AlertDialog Builder class
                    AlertDialog.Builder builder = new AlertDialog.Builder(DetailActivity.this);
                    // Set the message show for the Alert time
                    builder.setMessage(getString(R.string.unable_to_connect_to_server));
                    // Set Alert Title
                    builder.setTitle(getString(R.string.app_name));
                    // Set Cancelable false for when the user clicks on the outside the Dialog Box then it will remain show
                    builder.setCancelable(false);
                    // Set the negative button that retries loading the comments
                    builder.setNegativeButton(getString(R.string.retry), (dialog, which) -> {
                        // Retry repeats the same page, size and progress choice.
                        wpGetComments(page, perpage, withProgressBar);
                    });

                    // Set the Icon for the Dialog Box
                    builder.setIcon(android.R.drawable.ic_dialog_alert);
                    // Create the Alert dialog
                    AlertDialog alertDialog = builder.create();
                    // Show the Alert Dialog box
                    alertDialog.show();

                }
            });
        }else {
            // Scroll events at the bottom ask again only through the dialog's retry.
            isLoading = true;
            // Create the object of AlertDialog Builder class
            AlertDialog.Builder builder = new AlertDialog.Builder(DetailActivity.this);
            // Set the message show for the Alert time
            builder.setMessage(getString(R.string.no_internet_connection));
            // Set Alert Title
            builder.setTitle(getString(R.string.app_name));
            // Set Cancelable false for when the user clicks on the outside the Dialog Box then it will remain show
            builder.setCancelable(false);
            // Set the negative button that retries loading the comments
            builder.setNegativeButton(getString(R.string.retry), (dialog, which) -> {
                // Retry runs the online check again with the same arguments.
                wpGetComments(page, perpage, withProgressBar);
            });

            // Set the Icon for the Dialog Box
            builder.setIcon(android.R.drawable.ic_dialog_alert);
            // Create the Alert dialog
            AlertDialog alertDialog = builder.create();
            // Show the Alert Dialog box
            alertDialog.show();
        }
    }

    /**
     * Reads this post's top-level comments (parent 0) from Realm, newest lastUpdate first. It
     * clears the container and adds each comment, and inflateComment adds the replies below each
     * one.
     */
    private void getFromDb(){

        try{
            this.realm = Realm.getDefaultInstance();
        }catch (Exception e){
            Realm.init(getApplicationContext());
            this.realm = Realm.getDefaultInstance();
        }

        this.commentList = this.realm.where(CommentList.class).equalTo("post", post.getId()).and().equalTo("parent", 0)
                .findAll()
                .sort("lastUpdate", Sort.DESCENDING);

        TextView commentHeaderTextView = this.findViewById(R.id.comment_header_text_view);

        // Emptied first, so that a refresh shows each comment once.
        LinearLayout commentContainer = this.findViewById(R.id.comment_container);
        commentContainer.removeAllViews();

        if(this.commentList.size() > 0){
            for (int i = 0; i < this.commentList.size(); i++){
                // Each top-level comment starts its subtree with no indent.
                this.commentLevel = 0;
                CommentList comment = this.commentList.get(i);
                inflateComment(comment);
            }

            // Only top-level comments are counted. For example, 3 top-level comments with 4
            // replies in total gives "There are 3 comments".
            if(this.commentList.size() == 1){
                commentHeaderTextView.setText("There is 1 comment");
            }else{
                commentHeaderTextView.setText("There are " + this.commentList.size() + " comments");
            }

        }else{
            commentHeaderTextView.setText("There is no any comments");
        }

    }

    /**
     * The title is empty, so the toolbar shows only the Up arrow and the menu items.
     */
    public void setupToolbar(){
        this.setSupportActionBar(this.toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setTitle("");
    }

    /**
     * Shares the plain-text title as the subject and the post link as the text, through a chooser.
     */
    public void onSharePressed(){
        Intent txtIntent = new Intent(android.content.Intent.ACTION_SEND);
        txtIntent.setType("text/plain");
        txtIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, Html.fromHtml(this.post.getTitle().getRendered()));
        txtIntent.putExtra(android.content.Intent.EXTRA_TEXT, this.post.getLink());
        startActivity(Intent.createChooser(txtIntent,"Share this post"));
    }

    /**
     * Toggles the post's saved flag in Realm and swaps the icon to match. The menu must already
     * exist because it uses the stored menu field.
     */
    private void onSavePressed(){
        try{
            this.realm = Realm.getDefaultInstance();
        }catch (Exception e){
            Realm.init(getApplicationContext());
            this.realm = Realm.getDefaultInstance();
        }
        this.realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The post is queried again inside the transaction, so the write goes to an object
                // read from the realm that the transaction belongs to.
                post = realm.where(PostList.class).equalTo("id", postId).findFirst();
                Log.e(TAG, "postId: " + postId + " post: " + post);
                if(post.isSaved()){
                    post.setSaved(false);
                    menu.getItem(0).setIcon(ContextCompat.getDrawable(DetailActivity.this, R.drawable.ic_saved));
                }else{
                    post.setSaved(true);
                    menu.getItem(0).setIcon(ContextCompat.getDrawable(DetailActivity.this, R.drawable.ic_saved_full));
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        Log.e(TAG, "setOnRefreshListener onRefresh");
        // isRefresh is set before the call so that wpGetComments shows the overlay without the
        // spinner.
        isRefresh = true;
        wpGetComments(1, this.perPage, false);
    }

    /**
     * Adds one comment row, then recurses depth-first into its replies, newest first. Indentation
     * comes from commentLevel. It rises by one before a comment's replies and falls back by one
     * after them.
     */
    private void inflateComment(CommentList comment){
        Log.e(TAG, "inflateComment level: " + this.commentLevel);
        //Comment Container
        LinearLayout layout = this.findViewById(R.id.comment_container);
        Log.e(TAG, "inflateComment author: " + comment.getAuthorName());
        // Inflated with no parent and added to the container only after its fields are filled.
        LinearLayout commentRepeater = (LinearLayout) View.inflate(this, R.layout.comment_repeater, null);

        //Comment Author Image
        ImageView authorImageView = commentRepeater.findViewById(R.id.author_image_view);
        try{
            // Loads the 48-pixel avatar. A missing avatar map throws, the catch absorbs it, and
            // the image stays empty.
            Picasso.with(this).load(comment.getAuthorAvatarUrls().get48()).into(authorImageView);
        }catch (Exception e){
            e.printStackTrace();
        }

        //Comment Author
        TextView authorNameTextView = commentRepeater.findViewById(R.id.author_name_text_view);
        authorNameTextView.setText(comment.getAuthorName());

        //Comment Content
        TextView commentTextView = commentRepeater.findViewById(R.id.comment_text_view);
        commentTextView.setText(Html.fromHtml(comment.getContent().getRendered()));

        //Comment Date and Time
        TextView dateTextView = commentRepeater.findViewById(R.id.date_text_view);
        dateTextView.setText(StringUtils.dateFormatFromRestToNewsDate(comment.getDate()));

        // Only the avatar's left margin indents the row. Level 2, a reply to a reply, gives 100
        // px.
        ViewGroup.MarginLayoutParams marginLeft = (ViewGroup.MarginLayoutParams) authorImageView.getLayoutParams();
        marginLeft.leftMargin = this.commentLevel * 50;

        authorImageView.setLayoutParams(marginLeft);

        // The parent row is added before its replies are visited, so each reply appears below its
        // parent in depth-first order.
        layout.addView(commentRepeater);

        try{
            this.realm = Realm.getDefaultInstance();
        }catch (Exception e){
            Realm.init(getApplicationContext());
            this.realm = Realm.getDefaultInstance();
        }

        RealmResults<CommentList> commentChildrenList;

        // Direct replies are comments of the same post whose parent is this comment's id, newest
        // first.
        commentChildrenList = this.realm.where(CommentList.class).equalTo("post", post.getId()).and().equalTo("parent", comment.getId())
                .findAll()
                .sort("lastUpdate", Sort.DESCENDING);

        if(commentChildrenList.size() > 0){
            Log.e(TAG, "inflateComment children");
            // Raised once around all the siblings and lowered once after them, so the level after
            // the loop equals the level on entry.
            this.commentLevel++;
            for (int i = 0; i < commentChildrenList.size(); i++){
                CommentList commentChild = commentChildrenList.get(i);
                inflateComment(commentChild);
            }
            this.commentLevel--;
        }
    }

    /**
     * Adds one category row. The name comes from the stored CategoryList with the same id, not
     * from the embedded Categ.
     */
    private void inflateCategory(Categ category){

        CategoryList categ = null;
        try{
            categ = Realm.getDefaultInstance().where(CategoryList.class).equalTo("id", category.getId()).findFirst();
        }catch (Exception e){
            e.printStackTrace();
        }

        //Category Container
        LinearLayout layout = this.findViewById(R.id.category_container);
        Log.e(TAG, "inflateCategory category: " + categ.getName());
        LinearLayout categoryRepeater = (LinearLayout) View.inflate(this, R.layout.category_repeater, null);

        //Category Name
        TextView categoryNameTextView = categoryRepeater.findViewById(R.id.category_text_view);
        categoryNameTextView.setText(Html.fromHtml(categ.getName()));

        // Rows are appended in the order init passes them, which is the post's category order.
        layout.addView(categoryRepeater);
    }
}
