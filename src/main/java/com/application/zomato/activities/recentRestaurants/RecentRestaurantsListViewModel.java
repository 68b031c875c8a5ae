/*
 * Drives a recycler screen of restaurants by listening to a RecentRestaurantsDataSource and
 * switching the overlay between loader, empty state and list. The constructor binds the listener
 * before calling provideData, so the first fetch result already has somewhere to go. A refresh
 * click on the overlay calls provideData again. On a network result it asks the data source for
 * rows and hands them to a BeenThereAdapter. Item taps go to the RestaurantSelectionListener,
 * which also decides the empty-state type.
 */
package com.application.zomato.activities.recentRestaurants;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zomato.commons.resources.ListUtils;
import com.zomato.ui.android.mvvm.viewmodel.BaseListViewModel;
import com.zomato.ui.android.mvvm.view.ItemAdapter;
import com.zomato.ui.android.simpleRvActivity.AbstractRecyclerViewModel;
import com.zomato.zdatakit.interfaces.ClickHandler;
import com.zomato.zdatakit.restaurantModals.Restaurant2;
import com.application.zomato.user.beenThere.adapter.BeenThereAdapter;
import com.application.zomato.user.beenThere.item.BeenThereItem;

import java.util.ArrayList;

public class RecentRestaurantsListViewModel extends AbstractRecyclerViewModel {
	private RecentRestaurantsDataSource dataSource;
	private ClickHandler refreshListener;
	private RestaurantSelectionListener clickListener;

	public RecentRestaurantsListViewModel(@NonNull RecentRestaurantsDataSource dataSource, @NonNull RestaurantSelectionListener clickListener) {
		this.clickListener = clickListener;
		// refreshListener must exist before it is handed to the overlay data, so it is created
		// first.
		createRefreshListener();
		getOverlayData().setRefreshListener(refreshListener);
		bindDataSource(dataSource);
		dataSource.provideData();
	}

	@Override
	protected ItemAdapter createAdapter() {
		return buildAdapter();
	}

	private void createRefreshListener() {
		refreshListener = new ClickHandler() {
			@Override
			public void onClick(@Nullable View v) {
				dataSource.provideData();
			}
		};
	}

	private void bindDataSource(@NonNull RecentRestaurantsDataSource dataSource) {
		this.dataSource = dataSource;
		this.dataSource.setListener(new BaseListViewModel.ListListener() {
			@Override
			public void onDataFetchedFromNetwork() {
				setLoadingState(false);
				// buildItems returns null when no restaurants were stored, which leads to the
				// empty state instead of an adapter update.
				ArrayList<BeenThereItem> items = RecentRestaurantsListViewModel.this.dataSource.buildItems();
				if (ListUtils.isNullOrEmpty(items)) {
					setEmptyState(true);
				} else {
					((BeenThereAdapter) getAdapter()).setData(items);
				}
			}

			@Override
			public void onDataFetchedFromCache() {

			}

			@Override
			public void onDataFetchStarted() {
				setEmptyState(false);
				setLoadingState(true);
			}

			@Override
			public void onDataFetchFailed() {
				setLoadingState(false);
				setEmptyState(true);
			}
		});
	}

	// Overlay types: 0 shows the list, 1 the empty state, 2 the loader
	private void setEmptyState(boolean val) {
		if (val) {
			// The empty-state type is 1 in similar-page mode and 0 otherwise; it is set before the
			// overlay is switched to its empty visibility.
			if (isSimilarPageMode()) {
				getOverlayData().setEmptyStateType(1);
			} else {
				getOverlayData().setEmptyStateType(0);
			}
			getOverlayData().setVisibilityState(1);
		} else {
			getOverlayData().setVisibilityState(0);
		}
		// The overlay object is changed in place and then passed back through setOverlayData so
		// the change is applied.
		setOverlayData(getOverlayData());
	}

	private void setLoadingState(boolean val) {
		if (val) {
			getOverlayData().setVisibilityState(2);
		} else {
			// Turning loading off resets visibility to the list even if an empty state was
			// showing. Callers therefore clear loading before setting the empty state, as
			// onDataFetchFailed does.
			getOverlayData().setVisibilityState(0);
		}
		setOverlayData(getOverlayData());
	}

	protected BeenThereAdapter buildAdapter() {
		return new BeenThereAdapter(createItemClickListener());
	}

	private BeenThereAdapter.ItemClickListener createItemClickListener() {
		return new BeenThereAdapter.ItemClickListener() {
			@Override
			public void onItemClick(Restaurant2 restaurant, int position) {
				if (clickListener != null) {
					clickListener.onRestaurantClicked(restaurant, position);
				}
			}
		};
	}

	private boolean isSimilarPageMode() {
		// Without a selection listener the page is never in similar-page mode.
		if (null != clickListener) {
			return clickListener.isSimilarPage();
		}
		return false;
	}

	@Override
	public void onDestroy() {
		// The data source clears its own listener on destroy, so a fetch still in flight no longer
		// calls back into this view model.
		dataSource.onDestroy();
		dataSource = null;
		super.onDestroy();
	}

	public interface RestaurantSelectionListener {
		void onRestaurantClicked(Restaurant2 restaurant, int position);

		boolean isSimilarPage();
	}
}
