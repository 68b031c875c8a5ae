/*
 * Loads a list of restaurants through a pluggable RestaurantFetcher and turns it into adapter
 * rows. provideData starts a network fetch. The fetcher's callback stores the result in
 * restaurants and tells the inherited listener whether the fetch succeeded. The listener then
 * calls buildItems, which reads that stored list, so rows exist only after a callback has stored a
 * non-empty result. currentResId is passed unchanged into every RestaurantItem.
 */
package com.application.zomato.activities.recentRestaurants;

import com.application.zomato.newRestaurant.items.RestaurantItem;
import com.application.zomato.user.beenThere.item.BeenThereItem;
import com.application.zomato.user.beenThere.item.BeenThereRestaurantItem;
import com.zomato.commons.resources.ListUtils;
import com.zomato.ui.android.mvvm.viewmodel.BaseListViewModel;
import com.zomato.zdatakit.restaurantModals.Restaurant2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RecentRestaurantsDataSource extends BaseListViewModel {
	private RestaurantFetcher fetcher;
	private int currentResId = -1;
	private List<? extends Restaurant2> restaurants;

	public RecentRestaurantsDataSource(RestaurantFetcher fetcher, int currentResId) {
		this.fetcher = fetcher;
		this.currentResId = currentResId;
	}

	@Override
	public void provideData() {
		fetchFromNetwork("", null);
	}

	@Override
	public void fetchFromCache(String query, Map requestMap) {

	}

	@Override
	public void fetchFromNetwork(String query, Map requestMap) {
		// Without a fetcher nothing is requested and no listener callback fires.
		if (fetcher == null) {
			return;
		}

		fetcher.fetchRestaurants(new RestaurantFetcher.FetchCallback() {
			@Override
			public void onRestaurantsFetched(ArrayList<? extends Restaurant2> result) {
				// The result is stored before the listener check, so a later buildItems call can
				// still use it when no listener is attached.
				restaurants = result;
				if (listener == null) return;

				if (ListUtils.isNullOrEmpty(restaurants)) {
					listener.onDataFetchFailed();
				} else {
					listener.onDataFetchedFromNetwork();
				}
			}

			@Override
			public void onFetchDone() {
				if (listener != null) {
					listener.onDataFetchedFromNetwork();
				}
			}
		});
	}

	private BeenThereItem buildHeaderItem() {
		String headerText = "";
		if (fetcher != null) {
			headerText = fetcher.getHeaderText();
		}
		return new BeenThereRestaurantItem(headerText);
	}

	public ArrayList<BeenThereItem> buildItems() {
		if (ListUtils.isNullOrEmpty(restaurants)) {
			return null;
		}

		// Capacity is the restaurant count plus spare room for the header; for example, 5
		// restaurants give capacity 7 and produce 6 rows.
		ArrayList<BeenThereItem> items = new ArrayList<>(restaurants.size() + 2);
		items.add(buildHeaderItem());
		for (Restaurant2 restaurant : restaurants) {
			items.add(new RestaurantItem(restaurant, currentResId));
		}
		return items;
	}

	@Override
	public void onDestroy() {
		// The listener is cleared first, so fetcher callbacks that arrive after destruction find
		// it null and skip notification.
		listener = null;
		super.onDestroy();
	}

	public interface RestaurantFetcher {
		interface FetchCallback {
			void onRestaurantsFetched(ArrayList<? extends Restaurant2> restaurants);

			void onFetchDone();
		}

		void fetchRestaurants(FetchCallback callback);

		String getHeaderText();
	}
}
