/*
 * Turns a list of typed items into the rows of a combo page and routes user actions back to a
 * ComboRVAdapterListener. getViewHolderByType builds one holder per ComboRVItemType code.
 * onBindViewHolder reads the item at the same position and casts it to the data class that matches
 * that code, so an item's getType and its class must agree or the cast throws. getSpanCount lets a
 * grid put menu items side by side while every other row fills the width. showNoContentView
 * appends or strips overlay rows in the current dataset and then redraws the whole list.
 */
package com.library.zomato.ordering.nitro.combo.recyclerview;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.ZMenuInfo;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.nitro.combo.recyclerview.data.ComboDeliveryData;
import com.library.zomato.ordering.nitro.combo.recyclerview.data.ComboHeaderData;
import com.library.zomato.ordering.nitro.combo.recyclerview.data.ComboMenuItemVHData;
import com.library.zomato.ordering.nitro.combo.recyclerview.data.ComboTextHeader;
import com.library.zomato.ordering.nitro.combo.recyclerview.holders.ComboDeliveryInfoVH;
import com.library.zomato.ordering.nitro.combo.recyclerview.holders.ComboDummyViewHolder;
import com.library.zomato.ordering.nitro.combo.recyclerview.holders.ComboHeaderViewHolder;
import com.library.zomato.ordering.nitro.combo.recyclerview.holders.ComboMenuViewHolder;
import com.library.zomato.ordering.nitro.combo.recyclerview.holders.ComboRestaurantVH;
import com.library.zomato.ordering.nitro.combo.recyclerview.listener.ComboRVAdapterListener;
import com.library.zomato.ordering.nitro.common.viewholder.ProgressViewHolder;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.ImageProperties;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.RestaurantHomeVHData;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.interfaces.RestPageMenuItemListener;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewholder.MenuGridItemRvVH;
import com.library.zomato.ordering.order.menucustomization.viewholders.HeaderViewHolder;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.CustomViews.ZProgressFooter;
import com.zomato.ui.android.EmptyStates.EmptyStateData;
import com.zomato.ui.android.model.TypedAdapter;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.overlay.NitroOverlayData;
import com.zomato.ui.android.overlay.NitroOverlayViewHolder;
import com.zomato.ui.android.util.EmptyStateIcons;
import com.zomato.zdatakit.interfaces.ClickHandler;

import java.util.ArrayList;
import java.util.List;

public class CombosRVAdapter extends TypedAdapter {

    /**
     * Receives address, quantity, combo-click, refetch and toolbar events; the holder callbacks
     * built in getViewHolderByType check it for null before forwarding.
     */
    ComboRVAdapterListener listener;
    int descriptionLength;

    /**
     * The listener is stored before the initial items go to the inherited setData.
     */
    public CombosRVAdapter(List<TypedItem> items, ComboRVAdapterListener listener){
        this.listener = listener;
        setData(items);
    }

    /**
     * Both setDataList and setList end in the inherited setByAddingDataList; setList only adds a
     * second name for the same call.
     */
    public void setDataList(List<TypedItem> items){
        setByAddingDataList(items);
    }

    public void setList(List<TypedItem> items){
        setDataList(items);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolderByType(ViewGroup parent, int viewType) {
        View view = null;
        switch(viewType) {
            case ComboRVItemType.COMBO_HEADER: {
                // attachToRoot is false so the row gets layout params from the parent without
                // being attached; RecyclerView attaches it itself.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_combo_header, parent, false);
                return new ComboHeaderViewHolder(view);
            }

            case ComboRVItemType.COMBO_DELIVERY: {
                view = inflateViewFromLayout(R.layout.item_delivery_details, parent);
                // The first click listener forwards address-change taps to the adapter listener,
                // the second does nothing, and the trailing false is handed to ComboDeliveryInfoVH
                // unchanged.
                return new ComboDeliveryInfoVH(view,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null){
                                    listener.onAddressChangeClicked();
                                }
                            }
                        },
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }, false);
            }

            case ComboRVItemType.COMBO_MENU_ITEM:
                // Of the menu-item callbacks, only the quantity overloads that carry ZMenuInfo and
                // the combo-item click are forwarded; image clicks, description changes,
                // impressions and the single-argument quantity calls are left empty.
                return new ComboMenuViewHolder(inflateViewFromLayout(R.layout.item_menu_page_grid_menu_item_meals,parent), new RestPageMenuItemListener() {
                    @Override
                    public void onItemImageClicked(String imageUrl, int position) {

                    }

                    @Override
                    public void onDescriptionTextChanged(int position, Object object) {

                    }

                    @Override
                    public void onItemQuantityAdded(ZMenuItem item) {

                    }

                    @Override
                    public void onItemQuantityAdded(ZMenuItem item, ZMenuInfo info) {
                        if (listener != null){
                            listener.onItemQuantityAdded(item, info);
                        }
                    }

                    @Override
                    public void onItemQuantityReduced(ZMenuItem item) {

                    }

                    @Override
                    public void onItemQuantityReduced(ZMenuItem item, ZMenuInfo info) {
                        if (listener != null){
                            listener.onItemQuantityReduced(item, info);
                        }
                    }


                    @Override
                    public void onComboItemClicked(ComboMenuItemVHData comboMenuItemVHData, ImageProperties imageProperties) {
                        if (listener != null){
                            listener.onComboItemClicked(comboMenuItemVHData, imageProperties);
                        }
                    }

                    @Override
                    public void onMenuItemImpression(String menuItemId) {

                    }
                });

            case ComboRVItemType.COMBO_RES_ITEM:
                // Restaurant tiles always show a top separator and have their ripple removed
                // before the holder is returned.
                View layout = inflateViewFromLayout(R.layout.item_restaurant_tile_home_combo, parent);
                ComboRestaurantVH comboRestaurantVH =  new ComboRestaurantVH(layout);
                comboRestaurantVH.showTopSeparator(true);
                comboRestaurantVH.removeRipple();
                return comboRestaurantVH;

            case ComboRVItemType.COMBO_NO_CONTENT_VIEW:
                // Holds the overlay rows that showNoContentView appends; its data is bound in
                // onBindViewHolder.
                return new NitroOverlayViewHolder(parent.getContext(), 3);

            case ComboRVItemType.HEADER_TEXT:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_combo_section_header, parent
                        , false);
                return new HeaderViewHolder(view);
            case ComboRVItemType.ITEM_MENU_DUMMY_SPACE:
                // The spacer is a bare View, full width and as tall as
                // nitro_menu_dummy_bottom_space; onBindViewHolder has no case for it, so nothing
                // is bound.
                view = new View(parent.getContext());
                view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        ResourceUtils.getDimensionOffset(R.dimen.nitro_menu_dummy_bottom_space)));
                return new ComboDummyViewHolder(view);


            case ComboRVItemType.ITEM_MENU_PROGRESS:
                ZProgressFooter progressFooter = new ZProgressFooter(parent.getContext());
                // A colour value of 0 is fully transparent, so the footer shows no background
                // behind the spinner.
                progressFooter.findViewById(R.id.progress_footer_view).setBackgroundColor(0);
                // WRAP_CONTENT height keeps the footer only as tall as its content; like the
                // spacer, it has no bind case.
                progressFooter.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT));

                return new ProgressViewHolder(progressFooter);

            default:
                // An unknown code returns null rather than a holder.
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (getItemViewType(position)){
            case ComboRVItemType.COMBO_HEADER:
                ((ComboHeaderViewHolder)viewHolder).bind((ComboHeaderData) getItemAtPosition(position));
                break;

            case ComboRVItemType.COMBO_DELIVERY:
                ComboDeliveryData deliveryInfo = (ComboDeliveryData) getItemAtPosition(position);
                ((ComboDeliveryInfoVH)viewHolder).bindData(deliveryInfo);
                break;

            case ComboRVItemType.COMBO_MENU_ITEM:
                // The holder built for COMBO_MENU_ITEM is a ComboMenuViewHolder; this cast needs
                // it to be a MenuGridItemRvVH.
                MenuGridItemRvVH restPageMenuItemRvVH = (MenuGridItemRvVH) viewHolder;
                restPageMenuItemRvVH.bind(getItemAtPosition(position));
                // Parity is taken over the whole dataset, headers included. Even and odd positions
                // swap the second and third margins. The bottom margin uses isLast for both
                // parities. With 6 items, positions 4 and 5 both get side padding.
                if (position % 2 == 0){
                    restPageMenuItemRvVH.setGridMargin((int)ResourceUtils.getDimension(R.dimen.nitro_side_padding),
                            (int) ResourceUtils.getDimension(R.dimen.nitro_vertical_padding_6),
                            (int)ResourceUtils.getDimension(R.dimen.nitro_side_padding),
                            (isLast(position))? (int)ResourceUtils.getDimension(R.dimen.nitro_side_padding) : 0);
                }
                else {
                    restPageMenuItemRvVH.setGridMargin((int)ResourceUtils.getDimension(R.dimen.nitro_side_padding),
                            (int)ResourceUtils.getDimension(R.dimen.nitro_side_padding),
                            (int) ResourceUtils.getDimension(R.dimen.nitro_vertical_padding_6),
                            (isLast(position))? (int)ResourceUtils.getDimension(R.dimen.nitro_side_padding) : 0);
                }
                break;

            case ComboRVItemType.COMBO_RES_ITEM:
                RestaurantHomeVHData restaurantHomeVHData = (RestaurantHomeVHData) getItemAtPosition(position);
                ((ComboRestaurantVH)viewHolder).bind(restaurantHomeVHData);
                break;

            case ComboRVItemType.COMBO_NO_CONTENT_VIEW:
                NitroOverlayData nitroOverlayData = (NitroOverlayData) getItemAtPosition(position);
                ((NitroOverlayViewHolder)viewHolder).bindOverlayData(nitroOverlayData);
                break;

            case ComboRVItemType.HEADER_TEXT:
                ComboTextHeader comboTextHeader = (ComboTextHeader) getItemAtPosition(position);
                ((HeaderViewHolder)viewHolder).bindData(comboTextHeader);
                break;
        }
    }

    /**
     * True for the last two positions of the dataset, so both cells of a final two-item row get a
     * bottom margin. With a single item, size minus one is 0, so that item counts as last.
     */
    private boolean isLast(int pos){
        return pos == getCurrentDataset().size() - 1 ||  pos == getCurrentDataset().size() - 2;
    }

    private int getSidePadding(){
        // Gives nitro_side_padding as an integer offset, whereas onBindViewHolder casts the float
        // from getDimension.
        return ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding);
    }

    /**
     * Menu items take one span and every other row takes two, so in a two-span grid menu items
     * pair up while headers, delivery details and overlays fill the row. A null item falls back to
     * one span.
     */
    public int getSpanCount(int pos) {
        if(getItemAtPosition(pos) != null)
            return getItemAtPosition(pos).getType() == ComboRVItemType.COMBO_MENU_ITEM ? 1 : 2;
        return 1;
    }

    /**
     * With show true, appends one overlay row at the end of the current dataset. The row is built
     * from errorText and the SOMETHING_WENT_WRONG image, and connectivity picks the variant. When
     * connected, EmptyStateData gets -1 and the toolbar is shown. When offline, it gets 0 and the
     * toolbar is hidden. Calling with true twice adds two overlays. With show false, every
     * COMBO_NO_CONTENT_VIEW row is removed. Both paths end with a full redraw.
     */
    public void showNoContentView(boolean show, String errorText){

        // Tapping refresh on either overlay asks the listener to fetch the data again.
        ClickHandler clickHandler = new ClickHandler() {
            @Override
            public void onClick(@Nullable View view) {
                listener.refetchData();
            }
        };


        if(show) {
            if (NetworkUtils.isNetworkConnected(OrderSDK.getInstance().getMainApplicationContext())) {
                NitroOverlayData nitroOverlayData = new NitroOverlayData(5);
                EmptyStateData fullPageErrorData = new EmptyStateData(-1);
                fullPageErrorData.setTitle(errorText);
                fullPageErrorData.setImageRes(EmptyStateIcons.SOMETHING_WENT_WRONG);
                nitroOverlayData.setVisibilityState(1);
                nitroOverlayData.setSizeType(3);
                nitroOverlayData.setNoContentViewData(fullPageErrorData);
                nitroOverlayData.setRefreshListener(clickHandler);
                // The overlay is appended straight to the backing list; the notifyDataSetChanged
                // at the end of the method is what makes it appear.
                getCurrentDataset().add(nitroOverlayData);
                listener.showToolbar(true);

            } else {
                //adding no internet view
                NitroOverlayData noNetworkViewData = new NitroOverlayData(5);
                EmptyStateData data = new EmptyStateData(0);
                data.setTitle(errorText);
                data.setImageRes(EmptyStateIcons.SOMETHING_WENT_WRONG);
                noNetworkViewData.setNoContentViewData(data);
                noNetworkViewData.setVisibilityState(1);
                noNetworkViewData.setSizeType(3);
                noNetworkViewData.setRefreshListener(clickHandler);
                getCurrentDataset().add(noNetworkViewData);
                listener.showToolbar(false);
            }
        }
        else {
            // Matches are gathered first and removed in a second loop, because removing from the
            // list inside its own for-each loop would throw ConcurrentModificationException.
            List<TypedItem> tempList = new ArrayList<TypedItem>();
            for (TypedItem item : getCurrentDataset()) {
                if (item.getType() == ComboRVItemType.COMBO_NO_CONTENT_VIEW) {
                    tempList.add(item);
                }
            }
            for (TypedItem temp : tempList) {
                removeItem(temp);
            }
        }
        // Runs for both show and hide, so every visible row is rebound, not just the overlay rows.
        notifyDataSetChanged();
    }

}
