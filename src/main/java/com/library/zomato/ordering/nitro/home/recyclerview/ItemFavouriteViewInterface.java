package com.library.zomato.ordering.nitro.home.recyclerview;

import android.databinding.h;

/**
 * Implementers also provide every method of h, besides title and image URL.
 */
public interface ItemFavouriteViewInterface extends h {

    String getTitle();

    String getImageUrl();

}
