/*
 * Displays a feed item header made of a restaurant snippet and a user snippet, inflated through a
 * data binding and driven by a SnippetViewModel. Callers push content with setSnippetData, which
 * stores a SnippetData in the view model and calls notifyChange so the binding re-reads its
 * getters. They register a single SnippetClickListener with setSnippetOnClick. Click, follow and
 * wishlist events reach the view model's listener fields, which forward them to that callback
 * together with the current restaurant or user data.
 */
package com.zomato.ui.android.snippets.feed;

import android.content.Context;
import android.databinding.BaseObservable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zomato.ui.android.R;
import com.zomato.ui.android.binding.FeedHeaderSnippetBinding;
import com.zomato.ui.android.buttons.FollowButton;
import com.zomato.ui.android.nitro.snippets.restaurant.model.RestaurantSnippetData;
import com.zomato.ui.android.nitro.snippets.restaurant.model.RestaurantSnippetModel;
import com.zomato.ui.android.nitro.snippets.user.model.UserSnippetData;

public class FeedHeaderSnippet extends LinearLayout {

    FeedHeaderSnippetBinding binding;

    /**
     * Selects what SnippetViewModel reports as present: RESTAURANT_ONLY allows only the restaurant
     * snippet, RESTAURANT_USER allows both, NONE allows neither.
     */
    public enum SnippetType {
        RESTAURANT_ONLY,
        RESTAURANT_USER,
        NONE
    }

    public FeedHeaderSnippet(Context context) {
        super(context);
        bindViews(context);
    }

    public FeedHeaderSnippet(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        bindViews(context);
    }

    public FeedHeaderSnippet(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindViews(context);
    }

    /**
     * Inflates the layout attached to this view, wires the two snippet views to the view model's
     * click listeners, then hands the model to the binding. The listeners read data and listener
     * from the model at click time, so later setSnippetData or setSnippetOnClick calls take effect
     * without rewiring.
     */
    private void bindViews(Context context) {
        binding = FeedHeaderSnippetBinding.inflate(LayoutInflater.from(context), this, true);
        SnippetViewModel viewModel = new SnippetViewModel();
        binding.getRoot().findViewById(R.id.restaurant_snippet).setOnClickListener(viewModel.restaurantClickListener);
        binding.getRoot().findViewById(R.id.user_snippet).setOnClickListener(viewModel.userClickListener);
        binding.setViewModel(viewModel);
    }

    /**
     * Ignored if the binding holds no view model. notifyChange marks every bindable property as
     * changed, so the layout re-evaluates all getters against the new data.
     */
    public void setSnippetData(SnippetData data) {
        SnippetViewModel viewModel = binding.getViewModel();
        if(viewModel != null) {
            viewModel.setData(data);
            viewModel.notifyChange();
        }
    }

    /**
     * Does nothing when the binding or view model is missing; otherwise replaces the previous
     * listener.
     */
    public void setSnippetOnClick(SnippetClickListener listener) {
        if(binding == null || binding.getViewModel() == null)
            return;

        binding.getViewModel().setListener(listener);
    }

    /**
     * Holds the current SnippetData and callback. Every getter tolerates missing data by returning
     * null or false, so the layout can bind before setSnippetData is called.
     */
    public static class SnippetViewModel extends BaseObservable {

        public SnippetData data;
        public SnippetClickListener listener;

        public OnClickListener restaurantClickListener = new OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no data set the callback still fires, with a null restaurant; with no
                // listener set the click is dropped.
                RestaurantSnippetData restaurantData = data == null ? null : data.restaurant;
                if(listener != null)
                    listener.onRestaurantClicked(restaurantData);
            }
        };

        public OnClickListener userClickListener = new OnClickListener() {
            @Override
            public void onClick(View view) {
                UserSnippetData userData = data == null ? null : data.user;
                if(listener != null)
                    listener.onUserClicked(userData);
            }
        };

        public FollowButton.FollowButtonClickInterface followListener = new FollowButton.FollowButtonClickInterface() {
            @Override
            public void onFollowChanged(boolean follow) {
                UserSnippetData userData = data == null ? null : data.user;
                if(listener != null)
                    listener.onUserFollowChanged(userData, follow);
            }
        };

        public RestaurantSnippetModel.SnippetWishlistListener restaurantFollowListener = new RestaurantSnippetModel.SnippetWishlistListener() {
            @Override
            public void onWishlistChanged(boolean isWishlisted) {
                if(listener != null)
                    listener.onRestaurantWishlistChanged(getRestaurant(), isWishlisted);
            }
        };

        public void setData(SnippetData newData) {
            this.data = newData;
        }

        public void setListener(SnippetClickListener newListener) {
            this.listener = newListener;
        }

        public FeedTypeView.FeedTypeData getFeedType() {
            if(data == null)
                return null;

            return data.feedType;
        }

        public RestaurantSnippetData getRestaurant() {
            if(data == null)
                return null;

            return data.restaurant;
        }

        public UserSnippetData getUser() {
            if(data == null)
                return null;

            return data.user;
        }

        public boolean isFollowed() {
            if(data == null)
                return false;

            return data.followed;
        }

        /**
         * True only with data, a user and type RESTAURANT_USER; for example, a RESTAURANT_ONLY
         * item that carries a user still reports no user snippet.
         */
        public boolean hasUserSnippet() {
            if(data == null || data.user == null)
                return false;

            if(data.type == SnippetType.RESTAURANT_USER) {
                return true;
            }

            return false;
        }

        /**
         * Requires a restaurant whose getSnippetType() is above zero and a type of RESTAURANT_ONLY
         * or RESTAURANT_USER. A restaurant with snippet type 0, or an item typed NONE or with a
         * null type, returns false.
         */
        public boolean hasRestaurantSnippet() {
            if(data == null || data.restaurant == null || data.restaurant.getSnippetType() <= 0)
                return false;

            if(data.type == SnippetType.RESTAURANT_USER
                    || data.type == SnippetType.RESTAURANT_ONLY) {
                return true;
            }

            return false;
        }

    }

    /**
     * Data arguments are null when no SnippetData is set; the follow argument of
     * onRestaurantWishlistChanged carries the new wishlist state.
     */
    public interface SnippetClickListener {
        void onUserClicked(UserSnippetData data);
        void onRestaurantClicked(RestaurantSnippetData data);
        void onUserFollowChanged(UserSnippetData data, boolean follow);
        void onRestaurantWishlistChanged(RestaurantSnippetData data, boolean follow);
    }

    public static class SnippetData {
        public SnippetType type;
        public RestaurantSnippetData restaurant;
        public UserSnippetData user;
        public FeedTypeView.FeedTypeData feedType;
        public boolean followed;
    }
}
