/*
 * Lists every stored category sorted by name and opens a post list for the one tapped. The
 * categories are not fetched here; the view reads what HomeFragment has already written to the
 * default Realm. The query result is kept in a field so that the tap handler maps a position back
 * to the same category the adapter shows.
 */
package com.privavel.wplite.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privavel.wplite.R;
import com.privavel.wplite.activity.NewsByCategoryActivity;
import com.privavel.wplite.adapter.CategoryRecyclerViewAdapter;
import com.privavel.wplite.listener.RecyclerTouchListener;
import com.privavel.wplite.webservice.models.response.getCategories.CategoryList;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public class CategoryFragment extends Fragment {
    private View containerView;

    private Realm realm;

    private RecyclerView categoryRecyclerView;
    private CategoryRecyclerViewAdapter categoryRecyclerViewAdapter;

    private RealmResults<CategoryList> categoryList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        containerView = inflater.inflate(R.layout.fragment_category, container, false);
        // init needs the inflated view, so it runs after inflation and before the view is
        // returned.
        init();
        return containerView;
    }

    private void init() {
        categoryRecyclerView = containerView.findViewById(R.id.category_recycler_view);
        categoryRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        categoryRecyclerViewAdapter = new CategoryRecyclerViewAdapter();
        categoryRecyclerView.setAdapter(categoryRecyclerViewAdapter);
        // The listener reports the tapped position; a long press does nothing.
        categoryRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity().getApplicationContext(), categoryRecyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Reads the same sorted result given to the adapter, so the position matches the
                // row on screen.
                CategoryList category = categoryList.get(position);
                startNewsByCategoryActivity(category.getId(), category.getName());
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        getFromDb();

    }

    private void getFromDb() {
        // getDefaultInstance throws when Realm has not been initialised in this process; the catch
        // initialises it with the application context and asks again.
        try {
            realm = Realm.getDefaultInstance();
        } catch (Exception e) {
            Realm.init(getActivity().getApplicationContext());
            realm = Realm.getDefaultInstance();
        }
        // Sorted by name in ascending order; an empty table gives an empty list and no rows.
        categoryList = realm.where(CategoryList.class).findAll().sort("name", Sort.ASCENDING);
        categoryRecyclerViewAdapter.updateData( categoryList );
    }

    private void startNewsByCategoryActivity(int id, String title) {
        Intent intent = new Intent(getActivity().getBaseContext(), NewsByCategoryActivity.class);
        // The category's id and name travel to the next screen under the keys "id" and "title".
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        startActivity(intent);
    }

}
