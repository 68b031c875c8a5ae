/*
 * Builds a bottom sheet that lists a chain's outlets and converts a Restaurant into the row data
 * shown in that sheet. showBottomSheet puts the given data item first as a header and the outlet
 * rows after it, in a vertical list. When an outlet is tapped, the sheet is dismissed. The click
 * reaches the caller's listener only after the sheet reports that it is hidden, with the position
 * shifted to skip the header. getChainData copies display, offer, loyalty and tracking fields from
 * a Restaurant into a RestaurantHomeVHData typed as an outlet row, which is what the sheet's rows
 * hold.
 */
package com.library.zomato.ordering.nitro.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.Restaurant;
import com.library.zomato.ordering.data.Vendor;
import com.library.zomato.ordering.nitro.home.fragments.CustomItemAnimator;
import com.library.zomato.ordering.nitro.home.recyclerview.ChainOutletsRvAdapter;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant.RestaurantHomeVHInterface;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.RestaurantHomeVHData;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.TrackingData;
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.commons.resources.ListUtils;
import com.zomato.ui.android.CollectionViews.ZBottomSheetHouse;
import com.zomato.ui.android.internal.bottomsheet.internal.BottomSheetLayout;
import com.zomato.ui.android.analytics.AnalyticsHelper;
import com.zomato.zdatakit.restaurantModals.Offer2;

import java.util.ArrayList;
import java.util.List;

public class ChainOutletsHelper {

    public static void showBottomSheet(final ZBottomSheetHouse bottomSheetHouse, ArrayList<RestaurantHomeVHData> dataList,
                                       RestaurantHomeVHData data, final RestaurantHomeVHInterface listener) {
        final int size = dataList.size();

        // The capacity is size + 1 because the list holds the header followed by every outlet, so
        // it fills without growing.
        final ArrayList<RestaurantHomeVHData> chainDataList = new ArrayList<>(size + 1);

        // This changes the caller's own data object in place, so after this call it is typed as
        // the chain header, not as its earlier type.
        data.setType(ChainOutletsRvAdapter.CHAINS_HEADER_ITEM);
        chainDataList.add(data);
        chainDataList.addAll(dataList);

        final View contentView = LayoutInflater.from(bottomSheetHouse.getContext())
                .inflate(R.layout.bottom_sheet_chain_outlets, bottomSheetHouse, false);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.rv_chain_outlets);
        recyclerView.setLayoutManager(new LinearLayoutManager(bottomSheetHouse.getContext(), LinearLayoutManager.VERTICAL, false));
        final ChainOutletsRvAdapter adapter = new ChainOutletsRvAdapter();
        adapter.setByAddingDataList(chainDataList);
        adapter.setListener(new ChainOutletsRvAdapter.ChainItemClickListener() {
            @Override
            public void onRestaurantClicked(final int resPosition, final int resId, final String queryParams,
                                            final int isPreAddress, final int vendorID, final TrackingData trackingData,
                                            final boolean pickUp) {
                // The click is not forwarded at once: a state listener is registered first and the
                // sheet is then dismissed, so the forward runs only on a later change to HIDDEN.
                bottomSheetHouse.setOnSheetStateChangeListener(new BottomSheetLayout.OnSheetStateChangeListener() {
                    @Override
                    public void onSheetStateChanged(BottomSheetLayout.State state) {
                        if (state == BottomSheetLayout.State.HIDDEN) {
                            // Adapter positions count the header at 0, so an outlet at adapter
                            // position 3 is reported as 2, its index in dataList; no switched
                            // list, item data, image properties or click mode are passed.
                            listener.onRestaurantClickedViewHolder(resPosition - 1, resId, queryParams, isPreAddress, vendorID,
                                    null, null, trackingData, "", null, pickUp);
                        }
                    }
                });
                bottomSheetHouse.dismiss();
            }

            @Override
            public void trackResClick(int position, RestaurantHomeVHData data) {
                // Tracking is forwarded unchanged, with the adapter position not shifted, unlike
                // the click path above.
                listener.trackResClick(position, data);
            }
        });
        recyclerView.setItemAnimator(new CustomItemAnimator());
        recyclerView.setAdapter(adapter);
        // Touches outside the sheet reach the list below, as in the cart's sheet.
        bottomSheetHouse.setInterceptContentTouch(false);
        // The sheet is added only after the adapter, animator and touch setting are in place, so
        // it opens fully configured.
        bottomSheetHouse.addSheet(contentView);
    }

    public static RestaurantHomeVHData getChainData(Restaurant res) {
        RestaurantHomeVHData data = new RestaurantHomeVHData();
        data.setType(ChainOutletsRvAdapter.CHAIN_OUTLET_ITEM);
        data.setResId(res.getId());
        // The ad parameter is added only when isO2Ad is exactly 1; any other value gives an empty
        // query string.
        data.setQueryParams(res.getIsO2Ad() == 1 ? ZUtil.IS_O2_AD_PARAM : "");
        data.setPreAddress(res.getIsPreAddress());
        data.setVendorID(res.getVendorId());
        data.setRestaurantDelivering(res.isDeliveringNow());
        data.setDeliveryClosingInfo(res.getDeliveryClosingInfo());
        data.setOpenTimings(res.getOpenTimingString());
        data.setShouldShowShimmer(res.isShouldShowShimmer());

        // The discount comes from the restaurant's own offer sub text. Only when that is null or
        // empty is the first vendor offer container's sub text used. With no vendor or no
        // containers, the empty value is kept.
        String discountText = res.getOffer().getSubText();
        if (TextUtils.isEmpty(discountText)) {
            Vendor vendor = res.getVendor();
            if (vendor != null) {
                List<Offer2.OfferWrapper> offerContainers = vendor.getOfferContainers();
                if (!ListUtils.isNullOrEmpty(offerContainers)) {
                    discountText = offerContainers.get(0).getOffer().getSubText();
                }
            }
        }
        data.setDiscount(discountText);
        // A restaurant counts as exclusive when it has any non-empty exclusive text; the text
        // itself is not stored here.
        data.setZomatoExclusive(!TextUtils.isEmpty(res.getExclusiveZomatoText()));
        data.setLocation(res.getLocalityVerbose());
        data.setRating(res.getUserRating());
        data.setCostPerPerson(res.getCostPerPerson());
        data.setDeliveyTime(res.getAverageDeliveryTimeDisplay());
        data.setCft(res.getCostDisplay());
        data.setDeliveryEstimationInfo(res.getDeliveryEstimationInfo());
        data.setTreatsText(res.getTreatsText());
        data.setDeliveredByZomato(res.getRunnrText());
        // The tracking data pairs the search-click payload with the restaurant's basic analytics
        // info, and both are computed now from res.
        data.setTrackingData(new TrackingData(OrderSDK.getO2RestaurantDataSearchClick(res),
                AnalyticsHelper.getRestaurantBasicInfo(res)));
        data.setBoostedAd(res.isBoostedAd());
        data.setPiggyImage(res.getLoyaltyImage());
        data.setPiggyTopRowImage(res.getLoyaltyTopImage());
        data.setPiggyTopRowText(res.getLoyaltyTopText());
        data.setPiggyTopRowTextColor(res.getLoyaltyTopTextColor());
        data.setLoyaltyObj(res.getO2ZLoyaltyObject());
        data.setResPromoObject(res.getResPromoObject());
        data.setDdtObject(res.getO2DdtObject());
        data.setCftObject(res.getO2CftObject());
        data.setRunnerObject(res.getO2Runnerobject());
        data.setO2InfoString(res.getO2InfoString());
        data.setTakeawayPickupTime(res.getTakeawayPickupTime());
        data.setTakeawayDistance(res.getTakeawayDistance());
        data.setTitle(res.getName());
        return data;
    }
}
