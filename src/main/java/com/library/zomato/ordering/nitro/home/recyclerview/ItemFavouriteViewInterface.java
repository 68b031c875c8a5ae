package com.library.zomato.ordering.nitro.home.recyclerview;

import android.databinding.Observable;

/**
 * Implementers also provide every method of Observable, besides title and image URL.
 */
public interface ItemFavouriteViewInterface extends Observable {

    String getTitle();

    String getImageUrl();

}
