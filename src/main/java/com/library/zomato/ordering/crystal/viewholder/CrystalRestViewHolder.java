/*
 * Binds one restaurant card. The name, cuisines and user rating go into a NitroRestaurantSnippet,
 * and the featured image goes into a rounded image view. A tap on the parent layout hands the
 * Restaurant to the RestSuggestionListener declared in CrystalSuggestedRestViewHolder, so this
 * holder and that one report restaurant taps through one callback type.
 */
package com.library.zomato.ordering.crystal.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.Restaurant;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.commons.image.ImageLoader;
import com.zomato.ui.android.nitro.snippets.restaurant.NitroRestaurantSnippet;

public class CrystalRestViewHolder extends RecyclerView.ViewHolder {

    View root;
    NitroRestaurantSnippet restaurantSnippet;
    LinearLayout parentLayout;
    RoundedImageView restImage;
    private CrystalSuggestedRestViewHolder.RestSuggestionListener restSuggestionListener;

    public CrystalRestViewHolder(View itemView, CrystalSuggestedRestViewHolder.RestSuggestionListener restSuggestionListener) {
        super(itemView);
        // root is the child view with id root, not the item view itself, and getRoot returns that
        // child.
        root = itemView.findViewById(R.id.root);
        parentLayout = (LinearLayout) itemView.findViewById(R.id.parent_layout);
        restImage = (RoundedImageView) itemView.findViewById(R.id.rest_image);
        restaurantSnippet = (NitroRestaurantSnippet) itemView.findViewById(R.id.restaurantSnippet);
        this.restSuggestionListener = restSuggestionListener;
    }

    public void bind(final Restaurant restaurant) {
        restaurantSnippet.setRestaurantName(restaurant.getName());
        // The cuisines string is shown in the snippet's address slot.
        restaurantSnippet.setRestaurantAddress(restaurant.getCuisines());
        restaurantSnippet.setRestaurantRating(restaurant.getUserRating());
        restaurantSnippet.resetBackground();
        restaurantSnippet.setWishlistVisible(false);
        showImage(restImage, restaurant.getO2FeaturedImage());

        parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null, in which case taps are ignored.
                if (restSuggestionListener != null) {
                    restSuggestionListener.restaurantClicked(restaurant);
                }
            }
        });

    }

    private void showImage(ImageView imageView, String url) {
        // The trim check also hides the image for blank URLs. For example, "  " is not empty to
        // TextUtils but trims to length 0, so the view goes GONE.
        if (!TextUtils.isEmpty(url) && url.trim().length() > 0) {
            imageView.setVisibility(View.VISIBLE);
            ImageLoader.load(imageView, null, url);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    public View getRoot() {
        return root;
    }
}
