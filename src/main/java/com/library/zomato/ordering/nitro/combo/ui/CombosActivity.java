/*
 * Reuses the OrderMenuActivity shell for a meals list. It supplies ComboPresenterImp as the
 * presenter and puts a CombosRVAdapter in a two-column grid in place of the menu list. setUpList
 * sends the adapter's taps, quantity changes and refetches to the presenter. Scrolling to the
 * bottom asks the presenter for more. The presenter answers through the ComboView methods, which
 * replace, append or clear the adapter's rows with its curated data.
 */
package com.library.zomato.ordering.nitro.combo.ui;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.library.zomato.ordering.data.ZMenuInfo;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.nitro.combo.ComboPresenterImp;
import com.library.zomato.ordering.nitro.combo.ComboView;
import com.library.zomato.ordering.nitro.combo.api.data.Favourite;
import com.library.zomato.ordering.nitro.combo.recyclerview.CombosRVAdapter;
import com.library.zomato.ordering.nitro.combo.recyclerview.data.ComboMenuItemVHData;
import com.library.zomato.ordering.nitro.combo.recyclerview.listener.ComboRVAdapterListener;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.ImageProperties;
import com.library.zomato.ordering.nitro.menu.orderingmenu.OrderMenuActivity;
import com.library.zomato.ordering.nitro.menu.orderingmenu.OrderMenuPresenter;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.OrderMenuRvAdapter;
import com.zomato.ui.android.model.TypedItem;

import java.util.ArrayList;

/**
 * Meals (combos) from the restaurants delivering here, opened from a combos deep link with its
 * query. ComboPresenterImp fetches them (order/combos) page by page; a tapped meal is added to the
 * order of its restaurant, and the menu button opens that cart, as on a menu.
 */
public class CombosActivity extends OrderMenuActivity implements ComboView {

    /**
     * The adapter attached to the list. Every data change on this screen goes through it.
     */
    private CombosRVAdapter combosAdapter;

    /**
     * comboPresenter casts the inherited presenter field to ComboPresenterImp, so that field must
     * hold the object returned here.
     */
    @Override
    protected OrderMenuPresenter createPresenter() {
        return new ComboPresenterImp(this);
    }

    private ComboPresenterImp comboPresenter() {
        return (ComboPresenterImp) presenter;
    }

    @Override
    protected void setUpList() {
        menuAdapter = new OrderMenuRvAdapter();
        combosAdapter = new CombosRVAdapter(new ArrayList<TypedItem>(), new ComboRVAdapterListener() {
            @Override
            public void onAddressChangeClicked() {
                presenter.openAddressSelection();
            }

            @Override
            public void onComboItemClicked(ComboMenuItemVHData data, ImageProperties imageProperties) {
                comboPresenter().onComboItemClicked(data, imageProperties);
            }

            @Override
            public void onItemQuantityAdded(ZMenuItem item, ZMenuInfo menuInfo) {
                // Goes through this activity's own onItemQuantityAdded, which sets the meal's menu
                // on the presenter before adding.
                CombosActivity.this.onItemQuantityAdded(item, menuInfo);
            }

            @Override
            public void onItemQuantityReduced(ZMenuItem item, ZMenuInfo menuInfo) {
                // The menu of the meal's restaurant is set first, then the reduction is reported.
                // This matches the order used when adding.
                comboPresenter().setMealsMenu(menuInfo);
                presenter.onItemQuantityReduced(item);
            }

            @Override
            public void refetchData() {
                comboPresenter().refetchData();
            }

            @Override
            public void showToolbar(boolean show) {
            }
        });
        // The grid has two spans. The adapter decides each row's width: a span size of 2 fills the
        // row, and 1 gives a half-width card.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return combosAdapter.getSpanCount(position);
            }
        });
        viewHolder.recyclerView.setLayoutManager(layoutManager);
        viewHolder.recyclerView.setAdapter(combosAdapter);
        viewHolder.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A positive dy with no room left to scroll down means the bottom has been
                // reached. This fires on every downward scroll event there, so loadMore can be
                // reached more than once for the same page.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    comboPresenter().loadMore();
                }
            }
        });
    }

    // region ComboView

    @Override
    public void initialDataFetched() {
        // The full loader is hidden and the list shown before the first data replaces whatever the
        // adapter held.
        showFullLoader(false);
        viewHolder.recyclerView.setVisibility(View.VISIBLE);
        combosAdapter.setData(comboPresenter().getCuratedData());
    }

    @Override
    public void moreDataFetched() {
        // Appends whatever getCuratedData now returns, after the rows already shown.
        combosAdapter.addDataList(comboPresenter().getCuratedData());
    }

    @Override
    public void onSavedCartFetched() {
    }

    @Override
    public void clearData() {
        combosAdapter.clearData();
    }

    @Override
    public void noComboAvailable(boolean isEmpty, String message, boolean isReOrder) {
        showFullLoader(false);
        // Only an empty result replaces the rows with no-content data. showNoContentView gets the
        // flag and message in both cases.
        if (isEmpty) {
            combosAdapter.setData(comboPresenter().curateNoContentData());
        }
        combosAdapter.showNoContentView(isEmpty, message);
    }

    @Override
    public void setFavourite(Favourite favourite) {
        // The toolbar title changes only for a non-empty page title. Otherwise the current title
        // stays.
        if (favourite != null && !TextUtils.isEmpty(favourite.getPageTopTitle())) {
            setToolbarTitle(favourite.getPageTopTitle());
        }
    }

    @Override
    public void onItemQuantityAdded(ZMenuItem data, ZMenuInfo menuInfo) {
        comboPresenter().setMealsMenu(menuInfo);
        presenter.onItemQuantityAdded(data);
    }

    @Override
    public void showItemLoader() {
    }

    @Override
    public void showProgress(boolean show) {
        showFullLoader(show);
    }

    // endregion

    @Override
    public void updateMenuItemQuantity(ZMenuItem data) {
        // The adapter's own dataset is handed to the presenter to update, and then every row is
        // redrawn.
        comboPresenter().curateUpdatedQuantity(data, combosAdapter.getCurrentDataset(), false);
        combosAdapter.notifyDataSetChanged();
    }

    @Override
    public void clearItems() {
        // Same effect as clearData: all rows are removed from the adapter.
        combosAdapter.clearData();
    }
}
