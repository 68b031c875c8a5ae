/*
 * Base activity for restaurant list screens. Subclasses supply the fetcher and the trigger
 * strings, and createViewModel wires them into a RecentRestaurantsDataSource and a
 * RecentRestaurantsListViewModel. Tapping a row records a tracking event when the trigger page is
 * the similar-restaurant page, then opens TabbedRestaurantActivity for that restaurant.
 */
package com.application.zomato.activities.recentRestaurants;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.application.zomato.newRestaurant.i.ShopfrontEvents;
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel;
import com.zomato.ui.android.simpleRvActivity.RecyclerViewViewModelActivity;
import com.zomato.zdatakit.restaurantModals.Restaurant2;

public abstract class RestaurantListActivity extends RecyclerViewViewModelActivity {
	@Override
	@NonNull
	protected BaseViewModel createViewModel(Bundle savedViewModelState) {
		int currentResId = -1;
		// The current restaurant id is read only for the similar-restaurant trigger page and stays
		// -1 otherwise. getTriggerPage must not return null, because equals is called on its
		// result.
		if (getIntent() != null && getIntent().getExtras() != null && getTriggerPage().equals("similar_restaurant_page")) {
			currentResId = getIntent().getExtras().getInt("current_res_id_bundle_key", -1);
		}
		RecentRestaurantsDataSource dataSource = new RecentRestaurantsDataSource(getRestaurantFetcher(), currentResId);
		return new RecentRestaurantsListViewModel(dataSource, new RecentRestaurantsListViewModel.RestaurantSelectionListener() {
			@Override
			public void onRestaurantClicked(Restaurant2 restaurant, int position) {
				if(getIntent() != null && getIntent().getExtras() != null && getTriggerPage().equals("similar_restaurant_page")) {
					// Here a missing id falls back to 0, not -1, and is sent along with the tapped
					// restaurant's id and its list position.
					ShopfrontEvents.tracker.trackSimilarRestaurantTapped("similar_restaurant_page", getIntent().getExtras().getInt("current_res_id_bundle_key", 0), restaurant.getId(), position);
				}
				Bundle extras = new Bundle();
				extras.putInt("res_id", restaurant.getId());
				extras.putSerializable("Restaurant", restaurant.getStrippedDownRestaurantObject());
				Intent intent = new Intent(RestaurantListActivity.this, TabbedRestaurantActivity.class);
				intent.putExtra("Init", extras);
				extras.putString("Source", RestaurantListActivity.this.getClass().getSimpleName());
				extras.putString("trigger_identifier", getTriggerIdentifier());
				extras.putString("event_type", "button_tap");
				extras.putString("trigger_page", getTriggerPage());
				startActivity(intent);
			}

			@Override
			public boolean isSimilarPage() {
				// Similar-page mode reports network connectivity, so the empty-state type depends
				// on whether the device is online.
				return NetworkUtils.isNetworkConnected(RestaurantListActivity.this);
			}
		});
	}

	protected abstract RecentRestaurantsDataSource.RestaurantFetcher getRestaurantFetcher();

	protected abstract String getTriggerPage();

	protected abstract String getTriggerIdentifier();
}
