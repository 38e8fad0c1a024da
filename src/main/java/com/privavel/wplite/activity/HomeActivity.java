/*
 * Sets up the toolbar and three buttons, each of which swaps a new instance of its list fragment
 * into one container, while the options menu opens the search screen. The first creation shows the
 * home list, and the fragment manager restores the shown list after recreation.
 */
package com.privavel.wplite.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.privavel.wplite.R;
import com.privavel.wplite.fragment.CategoryFragment;
import com.privavel.wplite.fragment.HomeFragment;
import com.privavel.wplite.fragment.SavedFragment;

/**
 * The start screen. Hosts the home, category and saved lists, one at a time, switched by the
 * buttons below them.
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity);
        setSupportActionBar(findViewById(R.id.toolbar));
        // Each tap builds a fresh fragment, so tapping the button of the list already shown
        // replaces it and drops that instance's view state.
        findViewById(R.id.home_button).setOnClickListener(v -> showFragment(new HomeFragment()));
        findViewById(R.id.category_button).setOnClickListener(v -> showFragment(new CategoryFragment()));
        findViewById(R.id.saved_button).setOnClickListener(v -> showFragment(new SavedFragment()));
        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            showFragment(new HomeFragment());
        }
    }

    private void showFragment(Fragment fragment) {
        // replace detaches whatever the container holds, so only one list is attached at a time;
        // nothing is added to the back stack, so Back leaves the activity instead of returning to
        // the previous list.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_activity_menu, menu);
        // Returning true is what makes the inflated menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.search_menu_item) {
            startActivity(new Intent(this, SearchActivity.class));
            return true;
        }
        // Any other item goes to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
