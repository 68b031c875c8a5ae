/*
 * Shows a restaurant card through a data-bound layout backed by a mutable RestaurantSnippetModel.
 * Each public setter writes one field into the model and then calls refresh, which rebinds and
 * flushes pending bindings straight away, so the change shows without waiting for the next frame.
 * setSnippetData swaps in a whole new model, and later setters then change that object. The
 * secondary button forwards clicks to an optional OnRestaurantClickListener that is looked up at
 * click time, so it can be set or replaced after inflation.
 */
package com.zomato.ui.android.nitro.snippets.restaurant;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.R;
import com.zomato.ui.android.binding.NitroRestaurantSnippetBinding;
import com.zomato.ui.android.nitro.snippets.restaurant.model.RestaurantSnippetData;
import com.zomato.ui.android.nitro.snippets.restaurant.model.RestaurantSnippetModel;
import com.zomato.zdatakit.restaurant.Rating;

public class NitroRestaurantSnippet extends FrameLayout {

    /**
     * Created in initBinding from both constructors; every method that touches the views assumes
     * it is non-null.
     */
    private NitroRestaurantSnippetBinding binding;

    /**
     * Replaced wholesale by setSnippetData and otherwise changed in place by the setters.
     */
    private RestaurantSnippetModel snippetData;

    private OnRestaurantClickListener listener;

    public NitroRestaurantSnippet(Context context) {
        super(context);
        snippetData = new RestaurantSnippetModel();
        initBinding(context);
    }

    public NitroRestaurantSnippet(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        snippetData = new RestaurantSnippetModel();
        // The binding is built before the attributes are read, so a model with empty fields is
        // bound first. The refresh inside the try block then shows the XML values.
        initBinding(context);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.NitroRestaurantSnippet, 0, 0);

        try {
            snippetData.setTitle(a.getString(R.styleable.NitroRestaurantSnippet_restaurant_name));
            snippetData.setAddress(a.getString(R.styleable.NitroRestaurantSnippet_restaurant_address));
            snippetData.setRestaurantReviews(a.getString(R.styleable.NitroRestaurantSnippet_restaurant_reviews));
            snippetData.setRestaurantPhotos(a.getString(R.styleable.NitroRestaurantSnippet_restaurant_photos));
            // When the XML sets no snippet type, it defaults to 1.
            snippetData.setSnippetType(a.getInt(R.styleable.NitroRestaurantSnippet_restaurant_snippet_type, 1));
            refresh();
        } finally {
            a.recycle();
        }
    }

    public void resetBackground() {
        // Sets a white background on the inflated root only, not on this FrameLayout.
        binding.root.setBackgroundColor(ResourceUtils.getColor(R.color.color_white));
    }


    /* Listeners */
    public void setNitroRestaurantSnippetListener(OnRestaurantClickListener listener) {
        // Stored instead of attached directly; the button's click handler reads this field on each
        // click.
        this.listener = listener;
    }

    /* Set restaurant snippet layout type */
    private void setRestaurantSnippetType(int type) {
        snippetData.setSnippetType(type);
        refresh();
    }

    // GETTER SETTER
    public String getRestaurantName() {
        return snippetData.getTitle();
    }

    public String getRestaurantAddress() {
        return snippetData.getAddress();
    }

    public String getRestaurantReviews() {
        return snippetData.getRestaurantReviews();
    }

    public Rating getRestaurantRating() {
        return snippetData.getRating();
    }

    public String getRestaurantPhotos() {
        return snippetData.getRestaurantPhotos();
    }

    public void setRestaurantName(String name) {
        snippetData.setTitle(name);
        refresh();
    }

    public void setRestaurantAddress(String address) {
        snippetData.setAddress(address);
        refresh();
    }

    public void setRestaurantReviews(String value) {
        snippetData.setRestaurantReviews(value);
        refresh();
    }

    public void setRestaurantRating(Rating rating) {
        snippetData.setRating(rating);
        refresh();
    }

    public void setRestaurantPhotos(String value) {
        snippetData.setRestaurantPhotos(value);
        refresh();
    }

    public void setRestaurantLogoUrl(String url) {
        snippetData.setLogoUrl(url);
        refresh();
    }

    public void setRestaurantLoyaltyImg(String url) {
        snippetData.setLoyaltyImage(url);
        refresh();
    }

    public void setWishlistVisible(boolean visible) {
        snippetData.setShowWishlist(visible);
        refresh();
    }

    public void setAddBackground(boolean show) {
        snippetData.setShowAddBackground(show);
        refresh();
    }

    /**
     * Keeps the caller's model by reference, so later setters on this view change the caller's
     * object. It rebinds inline, which has the same effect as refresh.
     */
    public void setSnippetData(RestaurantSnippetModel snippetData) {
        this.snippetData = snippetData;
        binding.setRestaurantModel(snippetData);
        binding.executePendingBindings();
    }

    public void setRestaurantSnippetData(RestaurantSnippetData restaurantSnippetModel) {
        snippetData.setData(restaurantSnippetModel);
        refresh();
    }

    public void setWishlistClickListener(RestaurantSnippetModel.SnippetWishlistListener listener) {
        // Skips the call when the model is null, for example after setSnippetData(null), instead
        // of throwing.
        if (snippetData == null) return;
        snippetData.setWishlistListener(listener);
    }

    public void refresh() {
        binding.setRestaurantModel(snippetData);
        // Forces the bound values onto the views synchronously, so a setter's change is visible as
        // soon as it returns.
        binding.executePendingBindings();
    }

    public void setPhotosClickListener(View.OnClickListener clickListener) {
        snippetData.setPhotosClickListener(clickListener);
        binding.setRestaurantModel(snippetData);
        binding.executePendingBindings();
    }

    public interface OnRestaurantClickListener {
        void onSecondaryButtonClick();
    }

    private void initBinding(Context context) {
        binding = NitroRestaurantSnippetBinding.inflate(LayoutInflater.from(context), this, true);
        binding.setRestaurantModel(snippetData);
        // Registered once at inflation. The null check inside lets clicks before
        // setNitroRestaurantSnippetListener do nothing.
        binding.secondaryButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSecondaryButtonClick();
                }
            }
        });

    }

    public void setContentPadding(final int left, final int top, final int right, final int bottom) {
        // Pads the inflated root, so the card's content moves inside this view while this view's
        // own padding stays unchanged.
        binding.root.setPadding(left, top, right, bottom);
    }
}
