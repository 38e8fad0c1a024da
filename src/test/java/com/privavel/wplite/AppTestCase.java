package com.privavel.wplite;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privavel.wplite.activity.HomeActivity;
import com.privavel.wplite.webservice.WpClientAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import io.realm.Realm;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import wordpress.WordPressStandIn;

/**
 * Starts the WordPress stand-in with the sample site and points the app at it, as a run here does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected WordPressStandIn site;
    protected ActivityController<HomeActivity> homeController;

    @Before
    public void startSite() throws Exception {
        // Each test has its own application, and so starts with an empty store.
        Realm.init(RuntimeEnvironment.getApplication());
        site = WordPressStandIn.start(0, "stubs/wordpress/site/site.json");
        System.setProperty(WpClientAdapter.WEBSITE_URL_PROPERTY, site.url());
    }

    @After
    public void stopSite() {
        site.stop();
    }

    /** Runs the main looper, where the app's callbacks land, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** From now on the app asks a path where the site has no route, so every answer is an error status. */
    protected void answerWithErrors() {
        System.setProperty(WpClientAdapter.WEBSITE_URL_PROPERTY, site.url() + "missing/");
    }

    /** Pulls the screen's list down, as a swipe does, and waits until the refresh ends. */
    protected static void pullToRefresh(Activity screen, SwipeRefreshLayout.OnRefreshListener list) throws InterruptedException {
        SwipeRefreshLayout swipe = screen.findViewById(R.id.swipe_refresh_layout);
        swipe.setRefreshing(true);
        list.onRefresh();
        waitFor(() -> !swipe.isRefreshing());
    }

    protected HomeActivity startHome() throws InterruptedException {
        homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeController.get();
        RecyclerView list = home.findViewById(R.id.news_recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        return home;
    }

    /** Scrolls the row into view, and returns it once it is laid out. */
    protected static View row(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        waitFor(() -> list.getLayoutManager().findViewByPosition(position) != null);
        return list.getLayoutManager().findViewByPosition(position);
    }

    protected static void tap(RecyclerView list, int position) throws InterruptedException {
        View row = row(list, position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : text(dialog.getWindow().getDecorView(), android.R.id.message);
    }
}
