/*
 * Shows the categories stored in Realm as a single-column list of title rows. The owner passes a
 * live query result through updateData, which redraws the whole list, and getItemCount reports
 * zero until then. Every position uses one row type, so onCreateViewHolder always inflates the
 * category cell and onBindViewHolder casts to its holder without a check.
 */
package com.privavel.wplite.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privavel.wplite.R;
import com.privavel.wplite.webservice.models.response.getCategories.CategoryList;

import io.realm.RealmResults;

public class CategoryRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static String TAG = "Category Adapter";

    /**
     * The only value getItemViewType returns; any other type reaching onCreateViewHolder throws.
     */
    public static final int CATEGORY_CELL_VIEW_HOLDER_VIEW_TYPE = 1;

    RealmResults<CategoryList> categoryList;

    public static class CategoryCellViewHolder extends RecyclerView.ViewHolder {
        private TextView titleTextView;

        public CategoryCellViewHolder(View itemView) {
            super(itemView);
            init();
        }

        /**
         * Looks up the title view once per holder, so binding does not search the layout again.
         */
        public void init() {
            titleTextView = itemView.findViewById(R.id.title_text_view);
        }
    }

    public void updateData(RealmResults<CategoryList> categoryList) {
        this.categoryList = categoryList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case CATEGORY_CELL_VIEW_HOLDER_VIEW_TYPE:
                return new CategoryCellViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.category_cell_view_holder, parent, false));
            default:
                throw new RuntimeException("Unsupported view type");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Positions follow the order of the result passed to updateData; CategoryFragment sorts it
        // by name.
        CategoryList categ = categoryList.get(position);
        CategoryCellViewHolder categoryCellViewHolder = (CategoryCellViewHolder) holder;
        // Names arrive as HTML, so entities and tags are turned into text before display.
        categoryCellViewHolder.titleTextView.setText(Html.fromHtml(categ.getName()));
    }

    @Override
    public int getItemCount() {
        if ( categoryList != null ) {
            return categoryList.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return CATEGORY_CELL_VIEW_HOLDER_VIEW_TYPE;
    }

}
