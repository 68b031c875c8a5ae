/*
 * A RecyclerView adapter for the treats intro screen that turns one TreatsResponse into a flat
 * list of typed rows once, in the constructor, and hands the list to setData. Each row's type
 * picks both the holder that getViewHolderByType builds and the cast that onBindViewHolder
 * applies. Later, the public update methods change that same list in place: they find a row by
 * scanning for its type and then notify its position. They reuse state captured while the list was
 * built: the two renewal description texts and the renewal payment method row, which stays in a
 * field even when it is not in the list. setBuyTreatsRvAdapterListener must be called before the
 * user can tap or toggle any row.
 */
package com.library.zomato.ordering.nitro.treatsflow.treatsintro.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.Restaurant;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewholders.PaymentItemRvViewHolder;
import com.library.zomato.ordering.nitro.common.viewholder.ProgressViewHolder;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant.RestaurantHomeVH;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant.RestaurantHomeVHInterface;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.ImageProperties;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.RestaurantHomeVHData;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.TrackingData;
import com.library.zomato.ordering.nitro.treatsflow.treatsintro.TreatsResponse;
import com.library.zomato.ordering.nitro.treatsflow.treatsintro.recyclerview.viewholder.BuyTreatsActionLinkViewHolder;
import com.library.zomato.ordering.nitro.treatsflow.treatsintro.recyclerview.viewholder.BuyTreatsStepViewHolder;
import com.library.zomato.ordering.nitro.treatsflow.treatsintro.recyclerview.viewholder.MembershipViewHolder;
import com.library.zomato.ordering.nitro.treatsflow.treatsintro.recyclerview.viewholder.RenewViewHolder;
import com.library.zomato.ordering.nitro.treatsflow.treatsintro.recyclerview.viewmodel.BuyTreatsActionLinkViewModel;
import com.library.zomato.ordering.nitro.treatsflow.treatsintro.recyclerview.viewmodel.BuyTreatsHeaderViewModel;
import com.library.zomato.ordering.nitro.treatsflow.treatsintro.recyclerview.viewmodel.BuyTreatsStepViewModel;
import com.library.zomato.ordering.nitro.treatsflow.treatsintro.recyclerview.viewmodel.MembershipViewModel;
import com.library.zomato.ordering.nitro.treatsflow.treatsintro.recyclerview.viewmodel.RenewViewModel;
import com.library.zomato.ordering.nitro.treatsflow.treatsrenew.TreatsRenewalPaymentMethod;
import com.library.zomato.ordering.nitro.treatsflow.treatsrenew.TreatsRenewalPaymentMethodData;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.payments.banks.Bank;
import com.zomato.library.payments.cards.SavedCard;
import com.zomato.library.payments.paymentdetails.PaymentInstrument;
import com.zomato.library.payments.paymentdetails.UserPaymentOption;
import com.zomato.library.payments.paymentmethods.item.PaymentHeaderItem;
import com.zomato.library.payments.paymentmethods.viewholder.PageHeaderView;
import com.zomato.library.payments.wallets.Wallet;
import com.zomato.ui.android.CustomViews.ZProgressFooter;
import com.zomato.ui.android.analytics.AnalyticsHelper;
import com.zomato.ui.android.binding.PageHeaderBinding;
import com.zomato.ui.android.model.TypedAdapter;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.nitro.header.model.SectionHeaderData;
import com.zomato.ui.android.nitro.header.view.SectionHeaderViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BuyTreatsRvAdapter extends TypedAdapter {

    /**
     * Row types double as view types, so every TypedItem in the list must carry one of these
     * values for both switches to handle it.
     */
    public static final int ITEM_PAGE_HEADER = 1;
    public static final int ITEM_SECTION_HEADER = 2;
    public static final int ITEM_BUY_TREATS_STEP = 3;
    public static final int ITEM_TREATS_RESTAURANT = 4;
    public static final int ITEM_SEE_ALL_ACTION = 5;
    public static final int ITEM_DUMMY_SPACE = 6;
    public static final int ITEM_SEPARATOR = 7;
    public static final int ITEM_MEMBERSHIP = 8;
    public static final int ITEM_DUMMY_SPACE_SMALL = 9;
    public static final int ITEM_RENEWAL = 10;
    public static final int ITEM_PAYMENT_METHOD = 11;
    /**
     * Used only by the single loader row that getLoaderData creates for showPaymentLoader.
     */
    private static final int ITEM_RESTAURANT_LOADER = 12;

    private BuyTreatsRvAdapterListener buyTreatsRvAdapterListener;
    /**
     * Set in curateData whenever the preferred payment has an instrument, whether or not the row
     * was added to the list. It is also the exact object inserted by showRenewalPaymentMethod and
     * changed by updateRenewalPaymentMethod.
     */
    private TreatsRenewalPaymentMethodData treatsRenewalPaymentMethodData;
    /**
     * Renewal description texts for the switch-on and switch-off states, captured from the
     * subscription's renewal block. They stay empty strings when there is no such block.
     */
    String renewalTextTrue = "";
    String renewalTextFalse = "";

    /**
     * Created lazily by getLoaderData, so every showPaymentLoader(true) inserts this same item.
     */
    TypedItem loaderData;

    /**
     * A drawable URI built from the placeholder resource id; curateData falls back to it when a
     * restaurant has neither thumbnail.
     */
    public static final String PLACE_HOLDER_IMAGE = "drawable://"
            + R.drawable.icon_ads_place_holder;

    /**
     * Most inflated rows get only left and right padding set to nitro_side_padding. A type with no
     * case here returns null.
     */
    @Override
    public RecyclerView.ViewHolder getViewHolderByType(ViewGroup parent, int type) {
        switch (type) {
            case ITEM_PAGE_HEADER:
                PageHeaderBinding pageHeaderBinding =
                        PageHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new PageHeaderView(pageHeaderBinding);
            case ITEM_BUY_TREATS_STEP:
                View buyTreatsStep = inflateViewFromLayout(R.layout.buy_treat_step, parent);
                setSidePaddingOnly(buyTreatsStep);
                return new BuyTreatsStepViewHolder(buyTreatsStep);
            case ITEM_SECTION_HEADER:
                View layout = inflateViewFromLayout(R.layout.item_header_layout, parent);
                setSidePaddingOnly(layout);
                return new SectionHeaderViewHolder(layout);
            // A bare spacer of fixed height nitro_dummy_bottom_space with no binding. curateData
            // always appends one as the last row.
            case ITEM_DUMMY_SPACE:
                View view = new View(parent.getContext());
                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(LinearLayout
                        .LayoutParams.MATCH_PARENT, ResourceUtils.getDimensionOffset
                        (R.dimen.nitro_dummy_bottom_space));
                view.setLayoutParams(layoutParams);
                return new RecyclerView.ViewHolder(view) {
                };
            case ITEM_SEPARATOR:
                View separator = inflateViewFromLayout(R.layout.item_separator, parent);

                return new RecyclerView.ViewHolder(separator) {
                };
            case ITEM_MEMBERSHIP:
                View membershipItemView = inflateViewFromLayout(R.layout.treats_membership_item,
                        parent);
                setSidePaddingOnly(membershipItemView);
                return new MembershipViewHolder(membershipItemView);
            case ITEM_DUMMY_SPACE_SMALL:
                View dummyView = new View(parent.getContext());
                RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(LinearLayout
                        .LayoutParams.MATCH_PARENT, ResourceUtils.getDimensionOffset
                        (R.dimen.nitro_side_padding));
                dummyView.setLayoutParams(lp);
                return new RecyclerView.ViewHolder(dummyView) {
                };
            case ITEM_RENEWAL:
                View renewViewItem = inflateViewFromLayout(R.layout.treats_renew_item, parent);
                // Forwards every check change to the listener without a null check, so the
                // listener must be set before the switch can change.
                return new RenewViewHolder(renewViewItem, new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        buyTreatsRvAdapterListener.toggleRenewal(isChecked);
                    }
                });

            // The only row padded on all four sides. Its click reaches changePaymentClicked only
            // when a listener is set.
            case ITEM_PAYMENT_METHOD:
                View paymentItemView = inflateViewFromLayout(R.layout.item_delivery_details,
                        parent);
                setAllSidesPadding(paymentItemView);
                return new PaymentItemRvViewHolder(paymentItemView, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(buyTreatsRvAdapterListener != null)
                            buyTreatsRvAdapterListener.changePaymentClicked();
                    }
                });

            case ITEM_TREATS_RESTAURANT:
                View v = inflateViewFromLayout(R.layout.item_restaurant_tile_home, parent);

                // Reuses the home restaurant tile holder. A click passes on only the resId,
                // deeplink and imageProperties, and trackResClick does nothing here.
                RestaurantHomeVH restaurantHomeVH = new RestaurantHomeVH(v, new RestaurantHomeVHInterface() {
                    @Override
                    public void onRestaurantClickedViewHolder(int adapterPosition, int resId, String deeplink, int sectionType, int cardType, ArrayList<RestaurantHomeVHData> restaurantsDataList, RestaurantHomeVHData currentRestaurantData, TrackingData trackingData, String restCost, ImageProperties imageProperties, boolean isTreatsTile) {
                        buyTreatsRvAdapterListener.onRestaurantClicked(resId, deeplink, imageProperties);
                    }

                    @Override
                    public void trackResClick(int adapterPosition, RestaurantHomeVHData currentRestaurantData) {

                    }
                });

                // The tile is restyled once, at creation, so every bind reuses the treats look.
                setUpViewForTreats(v);
                restaurantHomeVH.adjustRestaurantImageForTreats();
                restaurantHomeVH.enlargeTreatsTextView();

                return restaurantHomeVH;

            case ITEM_SEE_ALL_ACTION:
                View buyTreatsActionView = inflateViewFromLayout(R.layout.buy_treats_action_view, parent);
                setSidePaddingOnly(buyTreatsActionView);
                return new BuyTreatsActionLinkViewHolder(buyTreatsActionView, new BuyTreatsActionLinkViewHolder.SeeAllActionClickListener() {
                    @Override
                    public void onSeeAllActionClicked(String deeplink) {
                        buyTreatsRvAdapterListener.onSeeAllActionClicked(deeplink);
                    }
                });


            // A white progress footer that spans the width at its natural height.
            case ITEM_RESTAURANT_LOADER:
                ZProgressFooter pf = new ZProgressFooter(parent.getContext());
                pf.setBackgroundColor(ResourceUtils.getColor(R.color.color_white));
                RecyclerView.LayoutParams pflp = new RecyclerView.LayoutParams(LinearLayout
                        .LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                pf.setLayoutParams(pflp);
                return new ProgressViewHolder(pf);
        }

        return null;
    }

    /**
     * Separator, spacer and loader rows have no case because there is nothing to bind on them. A
     * row whose model does not match its type would fail the cast here.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TypedItem data = recyclerViewData.get(position);
        switch (getItemViewType(position)) {
            case ITEM_PAGE_HEADER:
                BuyTreatsHeaderViewModel buyTreatsHeaderViewModel = (BuyTreatsHeaderViewModel) data;
                ((PageHeaderView) holder).bind(new PaymentHeaderItem(buyTreatsHeaderViewModel.getTitle(), buyTreatsHeaderViewModel.getSubtitle(),
                        buyTreatsHeaderViewModel.getImage()));
                break;
            case ITEM_BUY_TREATS_STEP:
                BuyTreatsStepViewModel buyTreatsStepViewModel = (BuyTreatsStepViewModel) data;
                ((BuyTreatsStepViewHolder) holder).bind(buyTreatsStepViewModel);
                break;
            case ITEM_SECTION_HEADER:
                SectionHeaderData sectionHeaderData = (SectionHeaderData) data;
                ((SectionHeaderViewHolder) holder).bind(sectionHeaderData);
                break;
            case ITEM_TREATS_RESTAURANT:
                RestaurantHomeVHData vhData = (RestaurantHomeVHData) data;
                ((RestaurantHomeVH) holder).bind(vhData);
                break;
            case ITEM_SEE_ALL_ACTION:
                BuyTreatsActionLinkViewModel buyTreatsActionLinkViewModel = (BuyTreatsActionLinkViewModel) data;
                ((BuyTreatsActionLinkViewHolder) holder).bind(buyTreatsActionLinkViewModel);
                break;
            case ITEM_MEMBERSHIP:
                MembershipViewModel membershipViewModel = (MembershipViewModel) data;
                ((MembershipViewHolder) holder).bind(membershipViewModel);
                break;
            case ITEM_RENEWAL:
                RenewViewModel renewViewModel = (RenewViewModel) data;
                ((RenewViewHolder) holder).bind(renewViewModel);

                break;

            // Binds the method held inside the wrapper, so after updateRenewalPaymentMethod swaps
            // that method, rebinding shows the new one.
            case ITEM_PAYMENT_METHOD:
                TreatsRenewalPaymentMethodData treatsRenewalPaymentMethodData = (TreatsRenewalPaymentMethodData)  data;
                ((PaymentItemRvViewHolder) holder).bind(treatsRenewalPaymentMethodData.getTreatsRenewalPaymentMethod());

        }
    }


    /**
     * The list is fixed at construction time. The response must have a non-null header and
     * treatsSteps, since curateData reads them without checks.
     */
    public BuyTreatsRvAdapter(TreatsResponse response) {
        curateData(response);
    }

    /**
     * Row order: header; then, for an active subscription, a separator, membership, renewal and
     * payment method; then the steps heading, a separator and the steps; then the optional partner
     * section with its see-all link; and the bottom spacer last.
     */
    private void curateData(TreatsResponse response) {
        List<TypedItem> buyTreatsRvData = new ArrayList<>();
        TreatsResponse.BuyTreatsHeader buyTreatsHeader = response.getHeader();
        BuyTreatsHeaderViewModel buyTreatsHeaderViewModel = new BuyTreatsHeaderViewModel(buyTreatsHeader.getHeading(),
                buyTreatsHeader.getDescription(), buyTreatsHeader.getTreat_icon());
        buyTreatsRvData.add(buyTreatsHeaderViewModel);

        // Only the first subscription is used, and only when its isActive is 1.
        if (response.getUserSubscription() != null && response.getUserSubscription().size() > 0) {
            List<TreatsResponse.UserSubscription> subscriptionList = response.getUserSubscription();
            TreatsResponse.UserSubscription subscription = subscriptionList.get(0);
            if (subscription.isActive == 1) {
                buyTreatsRvData.add(new TypedItem(ITEM_SEPARATOR));
                if (subscription != null && subscription.getIsActive() == 1) {
                    MembershipViewModel membershipViewModel = new MembershipViewModel(subscription.getMembership(),
                            subscription.getDuration(), subscription.getValidity(), subscription.getIsActive());
                    buyTreatsRvData.add(membershipViewModel);

                }

                // The renewal row appears only when showRenewalToggle is 1 and a renewal block
                // exists. For example, grantRenewal 0 gives renewalTextFalse as the description
                // and the switch off, while 1 gives renewalTextTrue and the switch on.
                if (subscription.showRenewalToggle == 1) {
                    if (subscription.getRenewal() != null) {
                        renewalTextTrue = subscription.getRenewal().getRenewalTextTrue();
                        renewalTextFalse = subscription.getRenewal().getRenewalTextFalse();


                        RenewViewModel renewViewModel = new RenewViewModel(subscription.getRenewal().getAutoRenewText(),
                                (subscription.getGrantRenewal() == 1) ? renewalTextTrue : renewalTextFalse,
                                (subscription.getGrantRenewal() == 1));
                        buyTreatsRvData.add(renewViewModel);

                        // The preferred payment becomes the payment method row. Without a user
                        // option or an instrument, the field stays null and
                        // showRenewalPaymentMethod has nothing to insert.
                        UserPaymentOption userPaymentOption = subscription.getRenewal().getPaymentObject().getUserPreferredPayment();
                        if (userPaymentOption != null) {
                            PaymentInstrument instrument = userPaymentOption.getPaymentInstrument();
                            if (instrument != null) {
                                SavedCard card = instrument.getSavedCard();
                                Bank bank = instrument.getBank();
                                Wallet wallet = instrument.getWallet();
                                // The payment method type string is carried as the row's id
                                // whichever instrument is chosen.
                                String id = userPaymentOption.getPaymentMethodType();
                                String title = "";
                                String subtitle = "";
                                int status = -1;

                                // Bank wins over card, and card over wallet. Title holds the
                                // instrument's image URL, subtitle its label, and status its id.
                                // For a wallet named W with balance 50, the subtitle is "W (50)".
                                // Status stays -1 when none of the three is present.
                                if (bank != null) {
                                    title = bank.getImageUrl();
                                    subtitle = bank.getName();
                                    status = bank.getBankId();
                                } else if (card != null) {
                                    title = card.getImageUrl();
                                    subtitle = card.getCardName();
                                    status = card.getCardId();
                                } else if (wallet != null) {
                                    title = wallet.getImageUrl();
                                    subtitle = wallet.getName() + " (" + wallet.getBalance() + ")";
                                    status = wallet.getId();
                                }

                                // Kept in the field even when not added below, so a later
                                // showRenewalPaymentMethod can insert it once the user turns
                                // renewal on.
                                treatsRenewalPaymentMethodData = new TreatsRenewalPaymentMethodData(new TreatsRenewalPaymentMethod(title, subtitle, status, id));

                                // Shown at first only when an instrument matched and renewal is
                                // already granted.
                                if (status != -1 && subscription.grantRenewal == 1)
                                    buyTreatsRvData.add(treatsRenewalPaymentMethodData);
                            }

                        }


                    }
                }

            }
        }


        // The steps section is always added, with its heading and a separator ahead of the steps.
        SectionHeaderData buyTreatSectionData = new SectionHeaderData(response.getTreatsSteps().getHeading());
        buyTreatSectionData.setType(ITEM_SECTION_HEADER);
        buyTreatsRvData.add(buyTreatSectionData);
        buyTreatsRvData.add(new TypedItem(ITEM_SEPARATOR));
        // Each step becomes one row with its text and 3x icon, in response order.
        for (TreatsResponse.BuyTreatsStep buyTreatsStep : response.getTreatsSteps().getSteps()) {
            BuyTreatsStepViewModel buyTreatsStepViewModel = new BuyTreatsStepViewModel(buyTreatsStep.getText(), buyTreatsStep.getIcon_3x());
            buyTreatsRvData.add(buyTreatsStepViewModel);
        }

        // The partner section, heading included, appears only when the partner list is non-empty.
        // Null entries inside it are skipped without leaving a gap.
        if (response.getPartnerRestaurants() != null && response.getPartnerRestaurants().getRestaurants_data() != null
                && !ListUtils.isNullOrEmpty(response.getPartnerRestaurants().getRestaurants_data().getPartner_restaurants())) {
            SectionHeaderData partnerSectionData = new SectionHeaderData(response.getPartnerRestaurants().getHeading());
            partnerSectionData.setType(ITEM_SECTION_HEADER);
            buyTreatsRvData.add(partnerSectionData);
            buyTreatsRvData.add(new TypedItem(ITEM_SEPARATOR));
            for (Restaurant restaurant : response.getPartnerRestaurants().getRestaurants_data().getPartner_restaurants()) {
                if (restaurant == null)
                    continue;

                RestaurantHomeVHData restaurantHomeVHData = new RestaurantHomeVHData();
                String restaurantImageUrl;

                // Image fallback order: O2 featured thumbnail, then plain thumbnail, then
                // PLACE_HOLDER_IMAGE.
                if (!TextUtils.isEmpty(restaurant.getO2FeaturedImageThumb())) {
                    restaurantImageUrl = restaurant.getO2FeaturedImageThumb();
                } else if (!TextUtils.isEmpty(restaurant.getThumbimage())) {
                    restaurantImageUrl = restaurant.getThumbimage();
                } else {
                    restaurantImageUrl = PLACE_HOLDER_IMAGE;
                }

                restaurantHomeVHData.setImageUrl(restaurantImageUrl);
                restaurantHomeVHData.setTitle(restaurant.getName());
                restaurantHomeVHData.setResId(restaurant.getId());
                restaurantHomeVHData.setRating(restaurant.getUserRating());
                restaurantHomeVHData.setCostPerPerson(restaurant.getCostPerPerson());
                restaurantHomeVHData.setCuisines(restaurant.getCuisines());
                restaurantHomeVHData.setTreatsText(restaurant.getTreatsText());
                restaurantHomeVHData.setOutlets(restaurant.getNumOutletsString());
                // Every partner tile is marked as delivering.
                restaurantHomeVHData.setRestaurantDelivering(true);
                restaurantHomeVHData.setTrackingData(new TrackingData(OrderSDK.getO2RestaurantDataSearchClick(restaurant), AnalyticsHelper.getRestaurantBasicInfo(restaurant)));
                restaurantHomeVHData.setBoostedAd(restaurant.isBoostedAd());
                restaurantHomeVHData.setBrandLogo(restaurant.getBrandLogo());
                // This type routes the row to the restaurant tile holder and its bind case.
                restaurantHomeVHData.setType(ITEM_TREATS_RESTAURANT);
                restaurantHomeVHData.setPiggyImage(restaurant.getLoyaltyImage());
                restaurantHomeVHData.setPiggyTopRowImage(restaurant.getLoyaltyTopImage());
                restaurantHomeVHData.setPiggyTopRowText(restaurant.getLoyaltyTopText());
                restaurantHomeVHData.setPiggyTopRowTextColor(restaurant.getLoyaltyTopTextColor());

                buyTreatsRvData.add(restaurantHomeVHData);

            }
            // The see-all link row is added only when both its text and its deeplink are
            // non-empty.
            if (!TextUtils.isEmpty(response.getPartnerRestaurants().getSearch_text()) && !TextUtils.isEmpty(response.getPartnerRestaurants().getSearch_text_deeplink())){
                BuyTreatsActionLinkViewModel actionViewModel = new BuyTreatsActionLinkViewModel(response.getPartnerRestaurants().getSearch_text(),
                        response.getPartnerRestaurants().getSearch_text_deeplink());
                buyTreatsRvData.add(actionViewModel);
            }
        }

        // The spacer goes last so the final real row is not flush with the bottom of the list.
        TypedItem dummySpaceData = new TypedItem();
        dummySpaceData.setType(ITEM_DUMMY_SPACE);
        buyTreatsRvData.add(dummySpaceData);
        setData(buyTreatsRvData);
    }

    /**
     * Keeps the view's existing top and bottom padding and replaces only the left and right
     * values.
     */
    private void setSidePaddingOnly(View view) {
        view.setPadding((int) getSidePadding(), view.getPaddingTop(), (int) getSidePadding(), view.getPaddingBottom());
    }

    private void setAllSidesPadding(View view) {
        view.setPadding((int) getSidePadding(), (int) getSidePadding(), (int) getSidePadding(), (int) getSidePadding());
    }


    private int getSidePadding() {
        return ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding);
    }

    public void setBuyTreatsRvAdapterListener(BuyTreatsRvAdapterListener buyTreatsRvAdapterListener) {
        this.buyTreatsRvAdapterListener = buyTreatsRvAdapterListener;
    }

    /**
     * Sets the switch state and matching description on the first renewal row and refreshes that
     * position. It does nothing when the list has no renewal row. The result is the same as
     * updateMembershipDescription.
     */
    public void updateRenewalToggle(boolean grantRenewal) {
        int i = 0;
        for (TypedItem data : getCurrentDataset()) {
            if (data.getType() == ITEM_RENEWAL) {
                RenewViewModel renewViewModel = (RenewViewModel) data;
                renewViewModel.setSwitchedOn(grantRenewal);
                renewViewModel.setDescription((grantRenewal) ? renewalTextTrue : renewalTextFalse);
                notifyItemChanged(i);
                break;
            }
            i++;
        }
    }

    /**
     * Removes the first payment method row. The index is counted before removal, so the
     * notification names the old position, and removing through the iterator avoids a
     * ConcurrentModificationException.
     */
    public void removeRenewalPaymentMethod() {
        int i = 0;
        Iterator<TypedItem> iterator = getCurrentDataset().iterator();
        while (iterator.hasNext()) {
            TypedItem data = iterator.next();
            if (data.getType() == ITEM_PAYMENT_METHOD) {
                iterator.remove();
                notifyItemRangeRemoved(i, 1);
                break;
            }
            i++;
        }
    }

    /**
     * i ends at the renewal row's index, or at size when there is none, which makes the guard
     * fail. For example, with header 0, separator 1, membership 2 and renewal 3, the stored row
     * goes to index 4 unless a payment method row is already there. The spacer that always ends
     * the list means index i+1 exists.
     */
    public void showRenewalPaymentMethod() {
        int i = 0;

        for (TypedItem data : getCurrentDataset()) {
            if (data.getType() == ITEM_RENEWAL) {
                break;
            }
            i++;
        }
        if (i < getCurrentDataset().size() && i > 0 && treatsRenewalPaymentMethodData != null) {
            if ((i + 1) > getCurrentDataset().size() || getCurrentDataset().get(i + 1).getType() != ITEM_PAYMENT_METHOD) {
                getCurrentDataset().add(i + 1, treatsRenewalPaymentMethodData);
                notifyItemInserted(i + 1);
            }
        }
    }

    /**
     * Hiding removes whatever sits right below the renewal row, so each hide must follow a
     * matching show. Otherwise it would remove the payment method row or another row instead of
     * the loader. While the loader is shown, it sits between the renewal row and any payment
     * method row.
     */
    public void showPaymentLoader(boolean show) {
        int i = 0;

        for (TypedItem data : getCurrentDataset()) {
            if (data.getType() == ITEM_RENEWAL) {
                // The loader sits right below the renewal item
                if (show) {
                    getCurrentDataset().add(i + 1, getLoaderData());
                    notifyItemInserted(i + 1);
                } else {
                    getCurrentDataset().remove(i + 1);
                    notifyItemRemoved(i + 1);
                }
                break;
            }
            i++;
        }
    }

    /**
     * Returns one shared loader item, created on first use with the loader type.
     */
    public TypedItem getLoaderData() {
        if (loaderData == null) {
            loaderData = new TypedItem();
            loaderData.setType(ITEM_RESTAURANT_LOADER);
        }
        return loaderData;
    }

    /**
     * The wrapper is the same object as the list row, so changing it and notifying that position
     * redraws the row. When no payment method row is in the list, the wrapper is left unchanged.
     */
    public void updateRenewalPaymentMethod(TreatsRenewalPaymentMethod treatsRenewalPaymentMethod) {
        int i = 0;

        for (TypedItem data : getCurrentDataset()) {
            if (data.getType() == ITEM_PAYMENT_METHOD) {
                treatsRenewalPaymentMethodData.setTreatsRenewalPaymentMethod(treatsRenewalPaymentMethod);
                notifyItemChanged(i);
                break;
            }
            i++;
        }
    }

    /**
     * i grows only for skipped rows, so when the renewal row is found it equals that row's index.
     * The result matches updateRenewalToggle.
     */
    public void updateMembershipDescription(boolean grantRenewal) {
        int i = 0;
        for (TypedItem data : getCurrentDataset()) {
            if (data.getType() != ITEM_RENEWAL) {
                i++;
                continue;
            }

            if (data instanceof RenewViewModel) {
                ((RenewViewModel) data).setDescription((grantRenewal) ? renewalTextTrue : renewalTextFalse);
                ((RenewViewModel) data).setSwitchedOn(grantRenewal);
            }
            notifyItemChanged(i);
            break;
        }
    }


    /**
     * Flattens the home tile for this list: white backgrounds, full width with zero margins, no
     * elevation or state animator, and the bottom separator made visible.
     */
    private void setUpViewForTreats(View view) {
        view.findViewById(R.id.main_layout).setBackgroundColor(ResourceUtils.getColor(R.color.color_white));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 0);
        view.findViewById(R.id.main_layout).setLayoutParams(params);
        view.findViewById(R.id.main_layout).setStateListAnimator(null);
        view.findViewById(R.id.main_layout).setElevation(0);
        view.findViewById(R.id.bottom_separator).setVisibility(View.VISIBLE);
        view.setBackgroundColor(ResourceUtils.getColor(R.color.color_white));
    }

}
