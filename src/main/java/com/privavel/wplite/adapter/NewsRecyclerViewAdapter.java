/*
 * Shows posts stored in Realm as rows with featured image, title, excerpt, date and category.
 * HomeFragment hands over a sorted live query through updateData. Each bind reads the post at that
 * position, loads its image with Picasso and looks up its first category in the default Realm.
 * Five layouts can be inflated, all bound through the same holder, so each layout needs every view
 * id that init looks up. getItemViewType picks the layout from the position alone.
 */
package com.privavel.wplite.adapter;

import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privavel.wplite.R;
import com.privavel.wplite.utils.Constant;
import com.privavel.wplite.utils.StringUtils;
import com.privavel.wplite.webservice.models.response.getCategories.CategoryList;
import com.privavel.wplite.webservice.models.response.getPosts.PostList;
import com.squareup.picasso.Picasso;

import io.realm.Realm;
import io.realm.RealmResults;

public class NewsRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static String TAG = "News Adapter";

    /**
     * Null until updateData is first called; until then getItemCount reports no rows.
     */
    RealmResults<PostList> newsList;

    /**
     * One holder class serves every layout, so binding code never needs to know which layout was
     * inflated.
     */
    public static class NewsCellViewHolder extends RecyclerView.ViewHolder {
        private ImageView featuredImageView;
        private TextView titleTextView;
        private TextView descriptionTextView;
        private TextView dateTextView;
        private TextView categoryTextView;
        private TextView commentTextView;

        public NewsCellViewHolder(View itemView) {
            super(itemView);
            init();
        }

        /**
         * findViewById returns null for an id that is absent from the inflated layout, and binding
         * then fails when it sets that view.
         */
        public void init() {
            featuredImageView = itemView.findViewById(R.id.featured_image_view);
            titleTextView = itemView.findViewById(R.id.title_text_view);
            descriptionTextView = itemView.findViewById(R.id.description_text_view);
            dateTextView = itemView.findViewById(R.id.date_text_view);
            commentTextView = itemView.findViewById(R.id.comment_text_view);
            categoryTextView = itemView.findViewById(R.id.category_text_view);
        }
    }

    /**
     * Replaces the whole list and redraws every row; no per-item change is reported, so rows are
     * not animated.
     */
    public void updateData(RealmResults<PostList> newsList) {
        this.newsList = newsList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each known type maps to one layout, and an unknown type throws, so any type that
        // getItemViewType returns must appear among these cases.
        switch (viewType) {
            case Constant.NEWS_CELL_VIEW_HOLDER_VIEW_TYPE:
                return new NewsCellViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_cell_view_holder, parent, false));
            case Constant.NEWS_CARD_CELL_VIEW_HOLDER_VIEW_TYPE:
                return new NewsCellViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_card_cell_view_holder, parent, false));
            case Constant.NEWS_CARD_IMAGE_TOP_CELL_VIEW_HOLDER_VIEW_TYPE:
                return new NewsCellViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_card_image_top_cell_view_holder, parent, false));
            case Constant.NEWS_FULL_IMAGE_TITLE_TOP_CELL_VIEW_HOLDER_VIEW_TYPE:
                return new NewsCellViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_full_image_title_top_cell_view_holder, parent, false));
            case Constant.NEWS_FULL_IMAGE_DATE_TOP_CELL_VIEW_HOLDER_VIEW_TYPE:
                return new NewsCellViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_full_image_date_top_cell_view_holder, parent, false));
            default:
                throw new RuntimeException("Unsupported view type");
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Positions follow the order of the list passed in; HomeFragment sorts it by lastUpdate,
        // newest first.
        PostList news = newsList.get(position);
        NewsCellViewHolder newsCellViewHolder = (NewsCellViewHolder) holder;
        // Title and excerpt come as rendered HTML, and Html.fromHtml turns tags and entities into
        // styled text. A missing title or excerpt object throws here, outside any catch.
        newsCellViewHolder.titleTextView.setText(Html.fromHtml(news.getTitle().getRendered()));
        newsCellViewHolder.descriptionTextView.setText(Html.fromHtml(news.getExcerpt().getRendered()));

        // Try the image sizes in turn until one is available
        try {
            // The order is medium, thumbnail, medium_large, large, full. Only an exception raised
            // while building the request moves on to the next size. A download that fails later
            // inside Picasso does not. If all five throw, for example when a post has no featured
            // media, the image view is emptied.
            Picasso.with(newsCellViewHolder.itemView.getContext())
                    .load(
                        news.getEmbedded().getWpFeaturedmedia().get(0).getMediaDetails().getSizes().getMedium().getSourceUrl()
                    )
                    .into(newsCellViewHolder.featuredImageView);
        } catch (Exception e) {
            e.printStackTrace();

            try {
                Picasso.with(newsCellViewHolder.itemView.getContext())
                        .load(
                            news.getEmbedded().getWpFeaturedmedia().get(0).getMediaDetails().getSizes().getThumbnail().getSourceUrl()
                        )
                        .into(newsCellViewHolder.featuredImageView);
            } catch (Exception e1) {
                e1.printStackTrace();

                try {
                    Picasso.with(newsCellViewHolder.itemView.getContext())
                            .load(
                                news.getEmbedded().getWpFeaturedmedia().get(0).getMediaDetails().getSizes().getMediumLarge().getSourceUrl()
                            )
                            .into(newsCellViewHolder.featuredImageView);
                } catch (Exception e2) {
                    e2.printStackTrace();

                    try {
                        Picasso.with(newsCellViewHolder.itemView.getContext())
                                .load(
                                    news.getEmbedded().getWpFeaturedmedia().get(0).getMediaDetails().getSizes().getLarge().getSourceUrl()
                                )
                                .into(newsCellViewHolder.featuredImageView);
                    } catch (Exception e3) {
                        e3.printStackTrace();

                        try {
                            Picasso.with(newsCellViewHolder.itemView.getContext())
                                    .load(
                                        news.getEmbedded().getWpFeaturedmedia().get(0).getMediaDetails().getSizes().getFull().getSourceUrl()
                                    )
                                    .into(newsCellViewHolder.featuredImageView);
                        } catch (Exception e4) {
                            e4.printStackTrace();
                            // A recycled row must not keep, or still receive, another post's image.
                            Picasso.with(newsCellViewHolder.itemView.getContext()).cancelRequest(newsCellViewHolder.featuredImageView);
                            newsCellViewHolder.featuredImageView.setImageDrawable(null);
                        }
                    }
                }
            }
        }

        // The row shows the post's modified time, reformatted by StringUtils, not its publish
        // time.
        newsCellViewHolder.dateTextView.setText(StringUtils.dateFormatFromRestToNewsDate(news.getModified()));

        // Emptied first, so that a recycled row shows no other post's category.
        newsCellViewHolder.categoryTextView.setText("");
        try {
            // Only the first category id is shown. It is looked up among the categories
            // HomeFragment stored. If that id is not stored yet, the null result throws, the
            // exception is caught, and the label stays empty.
            CategoryList categ = Realm.getDefaultInstance().where(CategoryList.class).equalTo("id", news.getCategories().get(0)).findFirst();
            newsCellViewHolder.categoryTextView.setText(Html.fromHtml(categ.getName()));
            // Reached only when the lookup found a category, so both values logged here belong to
            // the match.
            Log.e(TAG, "news categ id: " + news.getCategories().get(0));
            Log.e(TAG, "categ name: " + categ.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // Zero before the first updateData, so the list starts empty rather than failing on a null
        // list.
        if ( newsList != null ) {
            return newsList.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Row 0 gets the featured type and every other row the normal type, whatever the post
        // holds. With ten posts, position 0 is featured and positions 1 to 9 are normal.
        if ( position == 0 ) {
            return Constant.NEWS_CELL_FEATURED;
        }
        return Constant.NEWS_CELL_NORMAL;
    }

}
