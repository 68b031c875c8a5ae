package com.zomato.ui.android.nitro.snippets.restaurant.model;

import android.view.View;

import android.databinding.BaseObservable;

import com.zomato.zdatakit.restaurant.Rating;

/**
 * Observable model of a restaurant snippet, and the layout binding adapters that bindings of the
 * restaurant kit call through it. Written from the restaurant kit's callers only (the UI kit left it
 * out: its other callers use other names for some of these members); other parts add theirs.
 */
public class RestaurantSnippetModel extends BaseObservable {

    /** Called when the user toggles a restaurant's wishlist state on a snippet. */
    public interface SnippetWishlistListener {
        void onWishlistChanged(boolean isWishlisted);
    }

    private String title;
    private String address;
    private Rating rating;
    private int snippetType;
    private boolean showBorder = true;
    private boolean showSeparator = true;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyChange();
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        notifyChange();
    }

    public Rating getRating() {
        return rating;
    }

    public void setRating(Rating rating) {
        this.rating = rating;
        notifyChange();
    }

    public int getSnippetType() {
        return snippetType;
    }

    public void setSnippetType(int snippetType) {
        this.snippetType = snippetType;
        notifyChange();
    }

    public boolean isShowBorder() {
        return showBorder;
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        notifyChange();
    }

    public boolean isShowSeparator() {
        return showSeparator;
    }

    public void setShowSeparator(boolean showSeparator) {
        this.showSeparator = showSeparator;
        notifyChange();
    }

    public static void bindTopPadding(View view, float topPadding) {
        view.setPadding(view.getPaddingLeft(), (int) topPadding, view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void setTopSpacing(View view, float topSpacing) {
        bindTopPadding(view, topSpacing);
    }

    public static void setPadding(View view, int padding) {
        view.setPadding(padding, padding, padding, padding);
    }

    public static void setLeftPadding(View view, int leftPadding) {
        view.setPadding(leftPadding, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
    }

    public static void setIconSpacing(View view, float spacing) {
        view.setPadding((int) spacing, view.getPaddingTop(), (int) spacing, view.getPaddingBottom());
    }

    public static void bindMinHeight(View view, int minHeight) {
        view.setMinimumHeight(minHeight);
    }
}
