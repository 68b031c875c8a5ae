package com.application.zomato.collections.nitro

import com.zomato.ui.android.mvvm.view.ListItem

/**
 * A row of a collection's page: the count of places with the filter button ([places.PlacesData]),
 * a restaurant ([CollectionRestaurantItem]) or a brand with several outlets ([card.CollectionCardData]).
 */
interface CollectionItem : ListItem
