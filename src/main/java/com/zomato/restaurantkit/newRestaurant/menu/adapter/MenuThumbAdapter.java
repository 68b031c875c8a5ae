/*
 * Builds rows for a menu thumbnail list. The single supported view type becomes a
 * ResMenuThumbHolder whose ResMenuThumbsViewModel carries this adapter's MenuThumbListener, so a
 * tap on a thumbnail reaches onMenuThumbClick with the item's labels, the tapped position and the
 * label values.
 */
package com.zomato.restaurantkit.newRestaurant.menu.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zomato.restaurantkit.R;
import com.zomato.restaurantkit.databinding.ItemResMenuThumbBinding;
import com.zomato.restaurantkit.newRestaurant.items.NitroItem;
import com.zomato.restaurantkit.newRestaurant.menu.holder.ResMenuThumbHolder;
import com.zomato.restaurantkit.newRestaurant.viewmodel.ResMenuThumbsViewModel;
import com.zomato.ui.android.mvvm.view.ItemAdapter;
import com.zomato.ui.android.mvvm.view.ItemViewHolder;

public class MenuThumbAdapter extends ItemAdapter<NitroItem> {

    public interface MenuThumbListener {
        void onMenuThumbClick(String[] labels, int position, String[] labelValues);
    }

    /**
     * Read each time a holder is created, so replacing it later affects only holders built
     * afterwards.
     */
    MenuThumbListener listener;

    public MenuThumbAdapter(MenuThumbListener listener) {
        this.listener = listener;
    }

    @Override
    protected ItemViewHolder getViewHolderByType(ViewGroup parent, int viewType) {
        switch (viewType) {
            // view type of the menu thumbnail strip
            case 104:
                return createMenuThumbHolder(parent);
        }
        // Any other view type yields no holder.
        return null;
    }

    private ItemViewHolder createMenuThumbHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_res_menu_thumb, parent, false);
        ResMenuThumbsViewModel vm = new ResMenuThumbsViewModel(listener);
        ItemResMenuThumbBinding binding = ItemResMenuThumbBinding.bind(view);
        binding.setItem(vm);
        return new ResMenuThumbHolder(view, binding, vm);
    }
}
