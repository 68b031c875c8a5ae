/*
 * Adapter for the saved-address list with three row kinds: type 0 is an address, type 1 a header
 * and type 2 a footer. getViewHolderByType inflates the holder for a type, and onBindViewHolder
 * casts the item and holder to the matching classes. Address and footer holders get
 * adapterInterface, so their taps go back to the owner. Footer rows carry no data to bind.
 */
package com.library.zomato.ordering.order.address.ui;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.order.address.ui.items.UserAddressItem;
import com.library.zomato.ordering.order.address.ui.viewholder.UserAddressItemAddressViewHolder;
import com.library.zomato.ordering.order.address.ui.viewholder.UserAddressItemFooterViewHolder;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.payments.paymentmethods.item.PaymentHeaderItem;
import com.zomato.library.payments.wallets.model.PaymentMethodItem;
import com.zomato.library.payments.paymentmethods.viewholder.PageHeaderView;
import com.zomato.ui.android.binding.PageHeaderBinding;
import com.zomato.ui.android.model.TypedAdapter;
import com.zomato.ui.android.model.TypedItem;

public class UserAddressRecyclerViewAdapter extends TypedAdapter {

    /**
     * Passed to the address and footer holders; the header holder is built without it.
     */
    UserAddressRecyclerViewAdapter.UserAddressesAdapterInterface adapterInterface;

    UserAddressRecyclerViewAdapter(
            UserAddressRecyclerViewAdapter.UserAddressesAdapterInterface adapterInterface) {
        this.adapterInterface = adapterInterface;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type codes must match those in getViewHolderByType; any other type is left unbound.
        switch (getItemViewType(position)) {
            case 0:
                bindAddressItem(holder, (recyclerViewData.get(position)));
                break;
            case 1:
                bindHeaderItem(holder, (recyclerViewData.get(position)));
                break;
            case 2:
                bindFooterItem(holder, (recyclerViewData.get(position)));
                break;
        }
    }

    /**
     * Assumes a type-0 row holds a UserAddressItem; a different item class throws
     * ClassCastException, while a null item is let through the cast and returns early.
     */
    private void bindAddressItem(RecyclerView.ViewHolder holder, TypedItem item) {
        UserAddressItemAddressViewHolder typeAddressViewHolder = (UserAddressItemAddressViewHolder) holder;
        UserAddressItem userAddressItem = (UserAddressItem) item;
        if (userAddressItem == null)
            return;

        typeAddressViewHolder.setZListItemTitleText(userAddressItem.getAlias());
        // With null, empty or whitespace-only address text, only the title is set; subtitle and
        // icon are cleared.
        if (TextUtils.isEmpty(userAddressItem.getAddressText()) || userAddressItem.getAddressText().trim().length() == 0) {
            typeAddressViewHolder.setZListItemSecondaryDescriptionText("");
            typeAddressViewHolder.setFontIcon("");
            return;
        }
        // The subtitle is the address text, then ", " and the subzone, then a space and the
        // pincode, skipping blank parts; for example "Flat 4", "Sector 5" and "110001" give "Flat
        // 4, Sector 5 110001".
        String subtitleText = userAddressItem.getAddressText();
        if (userAddressItem.getDeliverySubzoneName() != null && userAddressItem.getDeliverySubzoneName().trim().length() > 0) {
            subtitleText = subtitleText + ", " + userAddressItem.getDeliverySubzoneName();
        }
        if (userAddressItem.getPincode() != null && userAddressItem.getPincode().trim().length() > 0) {
            subtitleText = subtitleText + " " + userAddressItem.getPincode();
        }
        typeAddressViewHolder.setZListItemSecondaryDescriptionText(subtitleText);
        // The menu icon appears only on rows that have address text.
        typeAddressViewHolder.setFontIcon(ResourceUtils.getString(R.string.iconfont_three_dots_vertical));
    }

    private void bindHeaderItem(RecyclerView.ViewHolder holder, TypedItem item) {
        PageHeaderView headerView = (PageHeaderView) holder;
        // A header row must hold a PaymentMethodItem, which is wrapped in a PaymentHeaderItem for
        // the shared page-header view.
        PaymentMethodItem headerItem = (PaymentMethodItem) item;
        headerView.bind(new PaymentHeaderItem(headerItem));

    }

    /**
     * Nothing is bound; the footer's tap handling comes from the holder built with
     * adapterInterface.
     */
    private void bindFooterItem(RecyclerView.ViewHolder holder, TypedItem item) {

    }

    @Override
    public RecyclerView.ViewHolder getViewHolderByType(ViewGroup parent, int viewType) {

        // Stays null for any type other than 0, 1 or 2.
        RecyclerView.ViewHolder holder = null;

        switch (viewType) {

            case 0:
                holder = getTypeAddressViewHolder(parent);
                break;

            case 1:
                holder = getTypeHeaderViewHolder(parent);
                break;

            case 2:
                holder = getTypeFooterViewHolder(parent);
                break;

            default:
                break;
        }
        return holder;
    }

    private RecyclerView.ViewHolder getTypeAddressViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.ordering_user_addresses_recylerview_row, parent, false);
        return new UserAddressItemAddressViewHolder(view, adapterInterface);
    }

    private RecyclerView.ViewHolder getTypeHeaderViewHolder(ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // The header is built through data binding rather than a plain inflated layout.
        PageHeaderBinding binding = PageHeaderBinding.inflate(layoutInflater, parent, false);
        return new PageHeaderView(binding);

    }

    private RecyclerView.ViewHolder getTypeFooterViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.ordering_user_addresses_recyclerview_footer, parent, false);
        return new UserAddressItemFooterViewHolder(view, adapterInterface);


    }

    /**
     * Implemented by the screen that owns the list; addressPressed receives the tapped view and
     * its adapter position.
     */
    public interface UserAddressesAdapterInterface {
        void addressPressed(View view, final int position);
        void headerPressed();
        void footerPressed();
    }
}
