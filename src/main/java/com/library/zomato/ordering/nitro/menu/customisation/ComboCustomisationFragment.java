/*
 * Shows one group of the parent combo item as a list of menu-item rows, and turns quantity taps
 * into pick events for the host activity. The group index comes from the arguments that
 * newInstance stores. The combo item, currency and discount come from the host through
 * ComboCustomizationFragmentCallbacks, which is read once the view is created. Add and reduce taps
 * go to itemAdded and itemRemoved with that group index. The host pushes changed items back
 * through updateMenuItemQuantity, which refreshes the affected rows in place.
 */
package com.library.zomato.ordering.nitro.menu.customisation;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.ZMenuGroup;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.interfaces.MenuPageMenuItemListener;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewholder.MenuItemRvVH;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuPageMenuItemRvData;
import com.zomato.ui.android.model.TypedAdapter;
import com.zomato.ui.android.model.TypedItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of one group of a combo (one tab of the combo customisation screen). Adding an item
 * picks it for the group and removing it drops the pick; the host activity decides what follows.
 */
public class ComboCustomisationFragment extends Fragment implements ComboCustomizationFragmentInteraction {

    /**
     * What the fragment needs from its host: the combo item and how to price and report a pick.
     */
    public interface ComboCustomizationFragmentCallbacks {
        ZMenuItem getParentMenuItem();

        void itemRemoved(int position, ZMenuItem removedItem);

        void itemAdded(int position, ZMenuItem addedItem);

        double getDiscountPercentage();

        String getCurrency();

        boolean isCurrencySuffix();
    }

    private static final String ARG_POSITION = "position";
    private static final int ITEM_MENU_ITEM = 1;

    private ComboCustomizationFragmentCallbacks callbacks;
    private ItemsAdapter adapter;

    public static ComboCustomisationFragment newInstance(int position) {
        ComboCustomisationFragment fragment = new ComboCustomisationFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    private int getPosition() {
        // Falls back to group 0 when no arguments were set, so a fragment built without
        // newInstance shows the first group.
        return getArguments() != null ? getArguments().getInt(ARG_POSITION, 0) : 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The host activity must implement the callbacks, or this cast throws ClassCastException.
        // Because adapter is assigned after callbacks, the adapter null check in
        // updateMenuItemQuantity also ensures callbacks is set.
        callbacks = (ComboCustomizationFragmentCallbacks) getActivity();
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new ItemsAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setData(getRows());
        return recyclerView;
    }

    private List<TypedItem> getRows() {
        List<TypedItem> rows = new ArrayList<>();
        ZMenuItem parent = callbacks.getParentMenuItem();
        // A missing combo item, missing groups or an index past the end gives an empty list
        // instead of an exception; for example, position 3 with 3 groups returns no rows.
        if (parent == null || parent.getGroups() == null || getPosition() >= parent.getGroups().size()) {
            return rows;
        }
        ZMenuGroup group = parent.getGroups().get(getPosition());
        for (ZMenuItem item : group.getItems()) {
            MenuPageMenuItemRvData row = new MenuPageMenuItemRvData();
            // Currency and discount are copied into each row when the list is built, so rows show
            // whatever the host returned at that moment.
            row.setCurrency(callbacks.getCurrency());
            row.setCurrencySuffix(callbacks.isCurrencySuffix());
            row.setData(item, callbacks.getDiscountPercentage());
            // Every row gets the same view type, and getViewHolderByType ignores viewType and
            // always builds a menu-item holder.
            row.setType(ITEM_MENU_ITEM);
            rows.add(row);
        }
        return rows;
    }

    @Override
    public void updateMenuItemQuantity(ZMenuItem zMenuItem) {
        if (adapter == null) {
            return;
        }
        List<TypedItem> rows = adapter.getCurrentDataset();
        for (int i = 0; i < rows.size(); i++) {
            // The cast relies on getRows adding only MenuPageMenuItemRvData rows.
            MenuPageMenuItemRvData row = (MenuPageMenuItemRvData) rows.get(i);
            // A row whose item id matches takes the new item. Any other row whose shown quantity
            // differs from its item's current quantity is rebuilt from that same item, so rows
            // whose items changed without being passed in are redrawn as well.
            if (row.getData() != null && row.getData().getId().equals(zMenuItem.getId())) {
                row.setData(zMenuItem, callbacks.getDiscountPercentage());
                adapter.notifyItemChanged(i);
            } else if (row.getData() != null && row.getQuantity() != row.getData().getQuantity()) {
                row.setData(row.getData(), callbacks.getDiscountPercentage());
                adapter.notifyItemChanged(i);
            }
        }
    }

    private class ItemsAdapter extends TypedAdapter {
        @Override
        public RecyclerView.ViewHolder getViewHolderByType(ViewGroup parent, int viewType) {
            View view = inflateViewFromLayout(R.layout.item_menu_item_menu_page, parent);
            return new MenuItemRvVH(view, new MenuPageMenuItemListener() {
                @Override
                public void onItemQuantityAdded(ZMenuItem zMenuItem) {
                    // The group index, not the row position, tells the host which group the pick
                    // belongs to.
                    callbacks.itemAdded(getPosition(), zMenuItem);
                }

                @Override
                public void onItemQuantityReduced(ZMenuItem zMenuItem) {
                    callbacks.itemRemoved(getPosition(), zMenuItem);
                }

                @Override
                public void onDescriptionTextChanged(int id, Object newDescription) {
                    // The new description is sent as a payload for the position given as id, so
                    // only that row is rebound.
                    notifyItemChanged(id, newDescription);
                }

                // Image taps and impressions have no effect on this screen.
                @Override
                public void onItemImageClicked(String dishId, int adapterPosition) {
                }

                @Override
                public void onMenuItemImpression(String data) {
                }
            });
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((MenuItemRvVH) holder).bind((MenuPageMenuItemRvData) getCurrentDataset().get(position));
        }
    }
}
