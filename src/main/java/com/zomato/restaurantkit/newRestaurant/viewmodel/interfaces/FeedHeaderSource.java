/*
 * Observable source of a feed header snippet's data and of the listener for its clicks.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces;

import android.databinding.Observable;

import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;

public interface FeedHeaderSource extends Observable {
    FeedHeaderSnippet.SnippetData getHeaderModel();
    FeedHeaderSnippet.SnippetClickListener getListener();
}
