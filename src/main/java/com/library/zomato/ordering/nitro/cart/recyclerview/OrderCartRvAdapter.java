/*
 * Builds the flat list of typed rows for an order cart screen and keeps that list in step with
 * cart changes. populateOrderItem and updateDataOnCalculateCart store cart, bill, payment, promo
 * and recommendation state in adapter fields. Both then call curateData, which rebuilds every row
 * from that state and passes the finished list to setData. The smaller update methods instead edit
 * rows of recyclerViewData in place and send the matching notify calls. Because they find rows by
 * scanning for a view type, they depend on the row order curateData produces.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.CalculateCartExtra;
import com.library.zomato.ordering.data.CartRecommendation;
import com.library.zomato.ordering.data.NonAvailableOrderItem;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.data.PromoCodeDetails;
import com.library.zomato.ordering.data.SpecialInstructions;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.data.loyalty.ZLoyaltyLedger;
import com.library.zomato.ordering.data.tips.RunnrTip;
import com.library.zomato.ordering.nitro.cart.cartBase.BaseCartAdapter;
import com.library.zomato.ordering.nitro.cart.cartBase.BaseCartRvInterface;
import com.library.zomato.ordering.nitro.cart.recommendations.models.CartHorizontalItemList;
import com.library.zomato.ordering.nitro.cart.recommendations.models.CartRecommendationItem;
import com.library.zomato.ordering.nitro.cart.recommendations.viewmodels.CartRecommendationViewModel;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.ApplyPromoRVData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.BillItemData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.CartInfoData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.DeliveryDetailsRvData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.PersonalDetailsRvData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.PickupDetailsRVData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.PromoAppliedRvData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.PromoDisabledRVData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.PromoErrorData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.PromoRvData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.RestaurantCellData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.SpecialInstructionRvData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.TipData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewholders.PromoViewHolder;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.CartPageOrderItemData;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.payments.cart.PromoCoupon;
import com.zomato.library.payments.paymentdetails.BillInfo;
import com.zomato.library.payments.paymentmethods.data.model.PaymentSubtype;
import com.zomato.library.payments.wallets.Wallet;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.util.ViewUtils;
import com.zomato.ui.android.util.font.FontLoader;
import com.zomato.ui.android.identifier.StringIdentifierProvider;
import com.zomato.ui.android.nitro.header.model.SectionHeaderData;
import com.library.zomato.ordering.data.TakeawayInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Two update styles live side by side here. curateData replaces the whole row list, while the
 * update, add and remove methods edit recyclerViewData directly. Those direct edits must keep the
 * index they notify equal to the row's adapter position.
 */
public abstract class OrderCartRvAdapter extends BaseCartAdapter {

    /**
     * getPromoData compares this text, ignoring case, with a selected PaymentSubtype's display
     * text to decide whether the promo row shows its default message.
     */
    public static final String CASH_ON_DELIVERY = "Cash on delivery";

    /**
     * Replaced on every updateDataOnCalculateCart call with the map passed in.
     */
    HashMap<Integer, Boolean> extraMap;

    /**
     * Starts as true and is overwritten by each populateOrderItem call.
     */
    protected boolean showSpecialInstructions = true;
    protected boolean isJokerMenu;
    /**
     * Source of the recommendation block; null or an empty list means no recommendation rows.
     * removeRecommendationItem removes entries from this object's list, so it must be the same
     * list the rows were built from.
     */
    protected CartRecommendation recommendedItems;
    /**
     * Gates the special-instruction row. When this is null or its cart title is empty, curateData
     * adds no instruction row, even if instruction text has been entered.
     */
    protected SpecialInstructions specialInstructionsObject;


    /**
     * Rebuilds every row in a fixed order: restaurant, pickup or delivery, order items, special
     * instruction, item total, recommendations, tip, credits, promo, bill sections, personal
     * details, cart info, grey space. The methods that search rows by type depend on this order.
     * Reordering blocks here can change which row they patch or where addOrderItem inserts.
     */
    @Override
    public void curateData() {

        // Placeholder for the plan card. It is shown only if a plan item below replaces it with
        // one that carries order data; with several plan items, the last one wins.
        CartPageOrderItemData billCardData = getOrderItemRvData();
        ArrayList<TypedItem> data = new ArrayList<>();

        if (!TextUtils.isEmpty(restaurantName)) {
            data.add(new RestaurantCellData(restaurantName, restaurantAddress, restaurantImage));
        }

        // If isPickup is true but pickupAddress is null, neither branch runs. The cart then has no
        // location row, and updateAddressData later falls back to a full rebuild.
        if (isPickup && pickupAddress != null) {

            PickupDetailsRVData pickupDetailsRVData;
            // A missing directions object becomes an empty string here instead of being
            // dereferenced.
            pickupDetailsRVData = new PickupDetailsRVData(pickupAddress.getTitle(), pickupAddress
                    .getSubtitle(), pickupAddress.getAddress(), pickupAddress.getDistance(),pickupAddress.getDirections() == null ? "" : pickupAddress
                    .getDirections().getText(),"");
            pickupDetailsRVData.setBackgroundColor(pickupAddress.getBackgroundColor());
            pickupDetailsRVData.setSeparatorColor(pickupAddress.getSeparatorColor());
            pickupDetailsRVData.setTitleColor(pickupAddress.getTitleColor());
            pickupDetailsRVData.setType(ITEM_PICKUP);
            data.add(pickupDetailsRVData);
            data.add(new TypedItem(ITEM_SEPARATOR));
        } else if (!isPickup) {
            // a delivery's address in its place, the row that changes it (updateAddressData patches it)
            DeliveryDetailsRvData deliveryDetailsRvData = new DeliveryDetailsRvData(address, addressSubtext, addressCorrect, subzone, buttonText);
            deliveryDetailsRvData.setType(ITEM_DELIVERY_AREA);
            data.add(deliveryDetailsRvData);
            data.add(new TypedItem(ITEM_SEPARATOR));
        }

        if (!ListUtils.isNullOrEmpty(orderItems)) {

            Iterator<OrderItem> iterator = orderItems.iterator();

            while (iterator.hasNext()) {

                OrderItem item = iterator.next();
                CartPageOrderItemData billCardData1 = getOrderItemRvData();
                // The discount flag uses the same threshold test as the rest of the class. With
                // minimumDiscountOrder 200, a subtotal of 200 counts as eligible and 199.5 does
                // not.
                billCardData1.setOrderData(item, discountPercentage, subtotal >= minimumDiscountOrder);

                // Plan items are kept out of the item list. Each one gets its price display text
                // and is shown later among the bill rows.
                if (!item.isPlanItem()) {
                    data.add(billCardData1);
                } else {
                    billCardData1.setPriceDisplayText(item.getPrice_display_text());
                    billCardData = billCardData1;
                }

            }
        }

        // Text that is only spaces counts as no text, so the row shows the cart title. Otherwise
        // the row shows the entered instruction.
        if (TextUtils.isEmpty(specialInstruction) || TextUtils.isEmpty(specialInstruction.trim())) {
            if (specialInstructionsObject != null && !TextUtils.isEmpty(specialInstructionsObject.getCartTitle
                    ())) {
                SpecialInstructionRvData specialInstructionRvData = getSpecialInstructionRvData();
                specialInstructionRvData.setTitle(specialInstructionsObject.getCartTitle());
                data.add(specialInstructionRvData);
            }
        } else {
            if (specialInstructionsObject != null && !TextUtils.isEmpty(specialInstructionsObject.getCartTitle
                    ())) {
                SpecialInstructionRvData specialInstructionRvData = getSpecialInstructionRvData();
                specialInstructionRvData.setSpecialIntruction(specialInstruction);
                data.add(specialInstructionRvData);
            }
        }

        // Sum of per-item discounts taken from the menu singleton. When it is positive, it is used
        // instead of discountPercentage for every discounted amount below.
        double totalDiscount = MenuSingleton.getInstance().getTotalIndividualDiscounts();

        if (subTotalTotalRvData != null && subTotalTotalRvData.getItemTotal() != null) {

            // The discounted figure is derived in one of three ways. Below the threshold it is an
            // empty string. With individual discounts it is the amount minus their sum, so 500 -
            // 50 passes 450 to getDiscountString. Otherwise getDiscountPrice applies
            // discountPercentage to the amount.
            if (subtotal >= minimumDiscountOrder) {


                data.add(new TypedItem(ITEM_SEPARATOR_SIDE_PADDING));

                if (totalDiscount > 0) {
                    BillItemData rvBillItemData = new BillItemData(subTotalTotalRvData.getItemTotal(), getDiscountString
                            (subTotalTotalRvData.getItemTotal().getAmount() - totalDiscount));
                    rvBillItemData.setType(ITEM_ITEM_TOTAL);
                    data.add(rvBillItemData);
                } else {
                    BillItemData rvBillItemData = new BillItemData(subTotalTotalRvData.getItemTotal(), getDiscountPrice
                            (subTotalTotalRvData.getItemTotal().getAmount(), discountPercentage));
                    rvBillItemData.setType(ITEM_ITEM_TOTAL);
                    data.add(rvBillItemData);
                }

            } else {

                data.add(new TypedItem(ITEM_SEPARATOR_SIDE_PADDING));

                BillItemData rvBillItemData = new BillItemData(subTotalTotalRvData.getItemTotal(),"");
                rvBillItemData.setType(ITEM_ITEM_TOTAL);
                data.add(rvBillItemData);

            }
        }

        // hasRecommendations is checked first because getRecommendationsData dereferences
        // recommendedItems without a null test.
        if (hasRecommendations()) {
            data.add(new TypedItem(ITEM_BROAD_SEPARATOR));
            List<TypedItem> recommendationData = getRecommendationsData();
            data.addAll(recommendationData);
        }

        // The tip row depends only on tip options being present, not on the wallet or promo rows.
        if (runnrTip != null) {
            data.add(new TypedItem(ITEM_BROAD_SEPARATOR));
            data.add(getTipData(runnrTip));
        }

        // Added unconditionally, so the credits and promo blocks start below a broad separator.
        data.add(new TypedItem(ITEM_BROAD_SEPARATOR));

        // The credits row appears only for a positive balance. Its enabled state mirrors
        // shouldUseZomatoCredits, and the row object is also kept in zCreditViewHolderData.
        if (zWallet != null && zWallet.getBalance() > 0) {
            zCreditViewHolderData = getzCreditViewHolderData();
            zCreditViewHolderData.setCreditEnabled(shouldUseZomatoCredits);
            zCreditViewHolderData.setCreditInfo(ResourceUtils.getFormattedString(R.string.payemnt_use_zomato_credits_amount,
                    zWallet.getBalanceText()));
            data.add(zCreditViewHolderData);
            data.add(new TypedItem(ITEM_BROAD_SEPARATOR));
        }

        // Adds the promo block only when canShowPromo is set; see setUpPromo.
        setUpPromo(data);

        boolean showBillDetails = true;
        // The loyalty row only counts as first when there is no total saving row before it.
        boolean loyaltyFirst = false;

        // Bill rows are built only when bill data is present. Without it, the list goes straight
        // from the promo block to personal details.
        if (subTotalTotalRvData != null) {

            if (!ListUtils.isNullOrEmpty(subTotalTotalRvData.getTopSection())) {

                // showBillDetails marks the first bill row of the whole bill. It is cleared after
                // each row, so only the first row across the top, middle and bottom sections gets
                // setFirst(true).
                showBillDetails = true;
                Iterator<BillInfo> iterator = subTotalTotalRvData.getTopSection().iterator();
                while (iterator.hasNext()) {
                    BillInfo billInfo = iterator.next();
                    BillItemData rvBillItemData;

                    if (subtotal >= minimumDiscountOrder) {
                        if (totalDiscount > 0) {
                            rvBillItemData = new BillItemData(billInfo, getDiscountString(billInfo.getAmount()
                                    - totalDiscount));
                            rvBillItemData.setFirst(showBillDetails);
                            rvBillItemData.setCart(true);
                            data.add(rvBillItemData);
                        } else {
                            rvBillItemData = new BillItemData(billInfo, getDiscountPrice(billInfo.getAmount(),
                                    discountPercentage));
                            rvBillItemData.setFirst(showBillDetails);
                            rvBillItemData.setCart(true);
                            data.add(rvBillItemData);
                        }
                    } else {

                        rvBillItemData = new BillItemData(billInfo,"");
                        rvBillItemData.setFirst(showBillDetails);
                        rvBillItemData.setCart(true);
                        data.add(rvBillItemData);
                    }

                    showBillDetails = false;
                }
            }

            // The padded separator closes the middle section only when that section had rows.
            if (!ListUtils.isNullOrEmpty(subTotalTotalRvData.getMiddleSection())) {
                Iterator<BillInfo> iterator = subTotalTotalRvData.getMiddleSection().iterator();
                while (iterator.hasNext()) {
                    BillInfo billInfo = iterator.next();
                    BillItemData rvBillItemData;

                    if (subtotal >= minimumDiscountOrder) {
                        if (totalDiscount > 0) {
                            rvBillItemData = new BillItemData(billInfo, getDiscountString(billInfo.getAmount()
                                    - totalDiscount));
                            rvBillItemData.setFirst(showBillDetails);
                            rvBillItemData.setCart(true);
                            data.add(rvBillItemData);
                        } else {
                            rvBillItemData = new BillItemData(billInfo, getDiscountPrice(billInfo.getAmount(),
                                    discountPercentage));
                            rvBillItemData.setFirst(showBillDetails);
                            rvBillItemData.setCart(true);
                            data.add(rvBillItemData);
                        }
                    } else {

                        rvBillItemData = new BillItemData(billInfo,"");
                        rvBillItemData.setFirst(showBillDetails);
                        rvBillItemData.setCart(true);
                        data.add(rvBillItemData);
                    }

                    showBillDetails = false;
                }
                data.add(new TypedItem(ITEM_SEPARATOR_WITH_PADDING));
            }

            // The plan card sits between the middle and bottom sections and does not clear
            // showBillDetails. A bottom row after it can therefore still be marked first.
            if (billCardData != null && billCardData.getOrderData() != null) {
                data.add(billCardData);
            }

            // The bottom rows follow the same three amount rules as the top and middle sections.
            Iterator<BillInfo> iterator = subTotalTotalRvData.getBottomSection().iterator();
            while (iterator.hasNext()) {
                BillInfo billInfo = iterator.next();
                BillItemData rvBillItemData;

                if (subtotal >= minimumDiscountOrder) {
                    if (totalDiscount > 0) {

                        rvBillItemData = new BillItemData(billInfo, getDiscountString(billInfo.getAmount() -
                                totalDiscount));
                        rvBillItemData.setFirst(showBillDetails);
                        rvBillItemData.setCart(true);
                        data.add(rvBillItemData);
                    } else {
                        rvBillItemData = new BillItemData(billInfo, getDiscountPrice(billInfo.getAmount(),
                                discountPercentage));
                        rvBillItemData.setFirst(showBillDetails);
                        rvBillItemData.setCart(true);
                        data.add(rvBillItemData);
                    }
                } else {

                    rvBillItemData = new BillItemData(billInfo,"");
                    rvBillItemData.setFirst(showBillDetails);
                    rvBillItemData.setCart(true);
                    data.add(rvBillItemData);
                }

                showBillDetails = false;
            }

            // The total-saving row uses the same three amount rules. When it is absent,
            // loyaltyFirst takes on whether any bill row has been added yet.
            if (subTotalTotalRvData.getTotalSaving() != null) {
                BillItemData rvBillItemData;
                BillInfo billInfo = subTotalTotalRvData.getTotalSaving();

                if (subtotal >= minimumDiscountOrder) {
                    if (totalDiscount > 0) {
                        rvBillItemData = new BillItemData(billInfo, getDiscountString(billInfo.getAmount() - totalDiscount));
                        rvBillItemData.setFirst(showBillDetails);
                        rvBillItemData.setCart(true);
                        data.add(rvBillItemData);
                    } else {
                        rvBillItemData = new BillItemData(billInfo, getDiscountPrice(billInfo.getAmount(), discountPercentage));
                        rvBillItemData.setCart(true);
                        rvBillItemData.setFirst(showBillDetails);
                        data.add(rvBillItemData);
                    }

                } else {
                    rvBillItemData = new BillItemData(billInfo, "");
                    rvBillItemData.setCart(true);
                    rvBillItemData.setFirst(showBillDetails);
                    data.add(rvBillItemData);
                }
            } else {
                loyaltyFirst = showBillDetails;
            }

            // The loyalty row never shows a discounted figure. With no earlier bill rows and no
            // saving row it is marked first; any earlier bill row leaves it unmarked.
            if (subTotalTotalRvData.getLoyaltyEarned() != null) {
                BillItemData rvBillItemData;
                BillInfo billInfo = subTotalTotalRvData.getLoyaltyEarned();

                rvBillItemData = new BillItemData(billInfo, "");
                rvBillItemData.setCart(true);
                rvBillItemData.setFirst(loyaltyFirst);
                data.add(rvBillItemData);

            }

            // Only a final row of type ITEM_BILL_ITEM is marked last. If the final row has another
            // type, for example the plan card, no row gets the last marker.
            if (data.size() > 0 && data.get(data.size() - 1).getType() == ITEM_BILL_ITEM) {
                ((BillItemData) data.get(data.size() - 1)).setLast(true);
            }

        }

        // Personal details appear when the phone is verified or the address is correct. The row
        // object is also kept in personalDetailsRvData.
        if (isPhoneVerfied || addressCorrect) {
            data.add(new TypedItem(ITEM_VERY_BROAD_SEPARATOR));
            personalDetailsRvData = new PersonalDetailsRvData(deliveryAlias, deliveryAliasVerified, phone, isPhoneVerfied);
            data.add(personalDetailsRvData);
        }


        if (subTotalTotalRvData != null && subTotalTotalRvData.getCartInfoText() != null && !TextUtils.isEmpty
                (subTotalTotalRvData.getCartInfoText().getTitle())) {
            data.add(new CartInfoData(subTotalTotalRvData.getCartInfoText().getTitle()));
        }

        // The grey spacer is added unconditionally as the last row of every rebuild.
        TypedItem typedItem = new TypedItem();

        typedItem.setType(ITEM_DUMMY_SPACE_GREY);
        data.add(typedItem);

        // None of the rows built above is shown until setData receives the finished list.
        setData(data);
    }

    /**
     * Returns an empty list when there are no recommendations. Otherwise it returns two rows: a
     * section header and one container holding every recommendation as a horizontal list. The
     * header falls back to a string resource when the response title is empty.
     */
    private List<TypedItem> getRecommendationsData() {
        ArrayList<TypedItem> data = new ArrayList<>(2);
        if (!ListUtils.isNullOrEmpty(recommendedItems.getRecommendations())) {
            String title = TextUtils.isEmpty(recommendedItems.getTitle()) ? ResourceUtils.getString
                    (R.string.ordersdk_cart_recommendation_title) : recommendedItems.getTitle();
            SectionHeaderData headerData = new SectionHeaderData(title);
            headerData.setType(ITEM_SECTION_HEADER_WITH_BACKGROUND);
            data.add(headerData);

            int recommendationCount = recommendedItems.getRecommendations() != null ? recommendedItems.getRecommendations().size() : 0;
            List<CartRecommendationItem> recommendations = new ArrayList<>(recommendationCount);

            // Measured once and passed to every item, so all cards receive the same reference
            // text.
            String nameWithYourChoiceText = getRecommendationLengthiestText(recommendedItems.getRecommendations());

            for (ZMenuItem zMenuItem : recommendedItems.getRecommendations()) {
                // isPickup and discountPercentage are copied into each item. A later change to
                // either reaches the cards only through a rebuild.
                recommendations.add(new CartRecommendationItem(recommendedItems.getResId(), zMenuItem, discountPercentage, nameWithYourChoiceText, isPickup));
            }
            CartHorizontalItemList.Container container = new CartHorizontalItemList.Container(new CartHorizontalItemList
                    (recommendations));
            data.add(container);
        }
        return data;
    }

    /**
     * Copies the menu items into a list of StringIdentifierProvider, which requires ZMenuItem to
     * implement that interface. It then asks ViewUtils for the longest identifier at the
     * recommendation card width, using the given padding, text size and semibold font.
     */
    private String getRecommendationLengthiestText(ArrayList<ZMenuItem> recommendations) {
        List<StringIdentifierProvider> items = new ArrayList<>(recommendations.size());
        items.addAll(recommendations);
        return ViewUtils.getLongestIdentifier(items, CartRecommendationViewModel.RECOMMENDATION_WIDTH, R.dimen.nitro_vertical_padding_8,
                R.dimen.textview_basebody, FontLoader.FontType.Semibold);
    }

    /**
     * True only for a non-null recommendation object whose list is non-empty.
     */
    private boolean hasRecommendations() {
        return recommendedItems != null && !ListUtils.isNullOrEmpty(recommendedItems.getRecommendations());
    }

    /**
     * Builds the tip selector. Each preset amount becomes a TipAmount with the currency symbol and
     * isSuffix's result for the currency affix. currentTipAmount becomes the selected amount in
     * the same form. Presets 10, 20 and 30 give three option entries plus one entry for the
     * current tip.
     */
    protected TipData getTipData(RunnrTip runnrTip) {
        ArrayList<TipData.TipAmount> amountList = new ArrayList<>();
        for (Integer amount : runnrTip.getTipAmount()) {
            amountList.add(new TipData.TipAmount(amount, runnrTip.getCurrency().getSymbol(), isSuffix(runnrTip
                    .getCurrency().getAffix())));
        }

        TipData.TipAmount tipAmount = new TipData.TipAmount(currentTipAmount, runnrTip.getCurrency().
                getSymbol(), isSuffix(runnrTip.getCurrency().getAffix()));
        TipData tipData = new TipData(runnrTip.getTitle(), runnrTip.getSubTitle(), amountList, tipAmount,
                null, true);
        tipData.setBackgroundImage(runnrTip.getImage());
        return tipData;
    }

    /**
     * Must be called before updateDataOnCalculateCart receives a valid promo, because that path
     * calls onPromoApply on this interface.
     */
    @Override
    public void setOrderCartRvInterface(BaseCartRvInterface baseCartRvInterface) {
        this.baseCartRvInterface = baseCartRvInterface;
    }

    /**
     * Stores the cart's base state and rebuilds all rows. The takeaway info is stored as
     * pickupAddress, which curateData reads only when isPickup is true.
     */
    public void populateOrderItem(ArrayList<OrderItem> orderItems, String phone,
                                  boolean isPhoneVerfied, String deliveryAlias,
                                  boolean deliveryAliasVerified, String address,
                                  String addressSubtext, boolean addressCorrect,
                                  String subzone, double discountPercentage,
                                  double minimumDiscountOrder, double subtotal,
                                  boolean isPreAddress, String buttonText,
                                  boolean codOnly, boolean showSpecialInstructions,
                                  String currency, boolean isCurrencySuffix, boolean isJokerMenu,
                                  boolean isPickup, TakeawayInfo traTakeawayInfo, String restaurantName, String
                                          restaurantAddress, String restaurantImage) {

        this.orderItems = orderItems;
        this.phone = phone;
        this.isPhoneVerfied = isPhoneVerfied;
        this.deliveryAlias = deliveryAlias;
        this.deliveryAliasVerified = deliveryAliasVerified;
        this.address = address;
        this.addressSubtext = addressSubtext;
        this.addressCorrect = addressCorrect;
        this.subzone = subzone;
        this.discountPercentage = discountPercentage;
        this.minimumDiscountOrder = minimumDiscountOrder;
        this.subtotal = subtotal;
        this.isPreAddress = isPreAddress;
        this.buttonText = buttonText;
        this.codOnly = codOnly;
        this.showSpecialInstructions = showSpecialInstructions;
        this.currency = currency;
        this.isCurrencySuffix = isCurrencySuffix;
        this.isJokerMenu = isJokerMenu;
        this.isPickup = isPickup;
        this.pickupAddress = traTakeawayInfo;
        this.restaurantName = restaurantName;
        this.restaurantAddress = restaurantAddress;
        this.restaurantImage = restaurantImage;
        curateData();
    }

    public void updateDataOnCalculateCart(List<BillInfo> billInfo, List<CalculateCartExtra>
            calculateCartExtraList, Wallet zWallet,
                                          Object selectedPayment, String selectedPaymentType, List<ZMenuItem> items, PromoCoupon
                                                  zPromoCodeData, String address, Boolean
                                                  shouldUseZomatoCredits, boolean
                                                  shouldDisablePromoField,
                                          boolean canUseZomatoCredits, double discountPercentage,
                                          boolean isTreatsApplicable, boolean
                                                  isTreatsSubscriptionAddedToCart, ArrayList<OrderItem>
                                                  orderItems, boolean canShowPromo, HashMap<Integer,
            Boolean> extraMap, RunnrTip runnrTip,
                                          int currentTipAmount, ZLoyaltyLedger zLoyaltyLedger,
                                          SpecialInstructions specialInstructionsObject, PromoCodeDetails promoCodeDetails,
                                          CartRecommendation recommendations) {
        // These two calls run before curateData, which reads the bill rows they prepare from this
        // response.
        initSubTotalItem();
        addValuesToSubTotalObject(billInfo);

        this.orderItems = orderItems;
        this.zWallet = zWallet;
        this.selectedPaymentMethod = selectedPayment;
        this.selectedPaymentType = selectedPaymentType;
        this.extras = calculateCartExtraList;
        this.extraMap = extraMap;
        this.suggestedItems = items;
        this.recommendedItems = recommendations;
        // The address argument updates only addressSubtext; address keeps its previous value.
        this.addressSubtext = address;
        this.shouldUseZomatoCredits = shouldUseZomatoCredits;
        this.discountPercentage = discountPercentage;
        this.isTreatsSubscriptionAddedToCart = isTreatsSubscriptionAddedToCart;
        this.isTreatsApplicable = isTreatsApplicable;
        this.shouldDisablePromoField = shouldDisablePromoField;
        this.canUseZomatoCredits = canUseZomatoCredits;
        this.canShowPromo = canShowPromo;
        this.runnrTip = runnrTip;
        this.currentTipAmount = currentTipAmount;
        this.zVoucher = zPromoCodeData;
        this.promoCodeDetails = promoCodeDetails;
        // A valid voucher notifies the listener and clears any earlier error message. A null or
        // invalid voucher leaves errorMessage unchanged.
        if (zPromoCodeData != null && zPromoCodeData.isValid()) {
            baseCartRvInterface.onPromoApply();
            errorMessage = "";
        }
        this.zLoyaltyLedger = zLoyaltyLedger;
        this.specialInstructionsObject = specialInstructionsObject;

        curateData();
    }


    /**
     * Stores the message and drops the voucher without rebuilding. The promo row reflects this
     * only at the next curateData.
     */
    @Override
    public void promoApplyError(String errorMessage) {
        this.errorMessage = errorMessage;
        this.zVoucher = null;
    }

    /**
     * Patches the delivery row in place when one exists and notifies only that position.
     */
    public void updateAddressData(String address, String addressSubtext,
                                  boolean addressCorrect, String subzone, String buttonText) {
        this.address = address;
        this.addressSubtext = addressSubtext;
        this.addressCorrect = addressCorrect;
        this.subzone = subzone;
        this.buttonText = buttonText;

        Iterator<TypedItem> iterator = recyclerViewData.iterator();
        int index = 0;
        // If no delivery row exists, the loop runs to the end and index equals the list size. A
        // 7-row pickup cart leaves index at 7, which sends control to the full rebuild.
        while (iterator.hasNext()) {
            TypedItem data = iterator.next();
            if (data.getType() == ITEM_DELIVERY_AREA) {
                break;
            }
            index++;
        }

        if (index >= 0 && index < recyclerViewData.size()) {
            DeliveryDetailsRvData data = (DeliveryDetailsRvData) recyclerViewData.get(index);

            data.updateDeliveryDetailsRvData(address, addressSubtext,
                    addressCorrect, subzone, buttonText);
            notifyItemChanged(index);
        } else {
            curateData();
        }
    }

    /**
     * True only when the subtotal crosses minimumDiscountOrder in either direction. With a
     * threshold of 200, moving from 150 to 250 or from 250 to 150 returns true. Moving from 250 to
     * 300 or from 100 to 150 returns false.
     */
    boolean shouldRefreshAll(double oldSubtotal, double newSubtotal) {
        return (oldSubtotal < minimumDiscountOrder && newSubtotal >= minimumDiscountOrder) ||
                (oldSubtotal >= minimumDiscountOrder && newSubtotal < minimumDiscountOrder);
    }

    /**
     * Updates the cart row for one changed item without rebuilding. Bill rows are not touched, and
     * an item with no matching row is not added.
     */
    public void updateOrderItemInCart(OrderItem item, double subtotal) {
        boolean refreshAll = shouldRefreshAll(this.subtotal, subtotal);
        this.subtotal = subtotal;

        Iterator<TypedItem> iterator = recyclerViewData.iterator();
        int index = 0;
        boolean itemUpdated = false;
        while (iterator.hasNext()) {
            TypedItem data = iterator.next();
            if (data.getType() == ITEM_ORDER_ITEM) {
                CartPageOrderItemData orderItemData = (CartPageOrderItemData) data;
                // On a threshold crossing, every order row is re-flagged and notified, not just
                // the changed one.
                if (refreshAll) {
                    orderItemData.setDiscountApplicable(subtotal >= minimumDiscountOrder);
                    notifyItemChanged(index);
                }
                OrderItem orderData = orderItemData.getOrderData();
                MenuSingleton menuSingleton = MenuSingleton.getInstance();
                // Only the first matching row is updated; itemUpdated stops later rows from
                // matching again.
                if (!itemUpdated && menuSingleton.areTwoOrderItemsSame(item, orderData)) {
                    orderItemData.setOrderData(item, discountPercentage, subtotal >= minimumDiscountOrder);
                    // A quantity of zero removes the row, unless the item is marked to always show
                    // on checkout. In that case the row stays and is redrawn.
                    if (item.getQuantity() == 0 &&  ! item.isAlways_show_on_checkout()) {
                        iterator.remove();
                        notifyItemRemoved(index);
                        // Removal shifts later rows up by one. Decrementing here lets the
                        // increment at the end of the loop land on the next row's new adapter
                        // position.
                        index--;
                    } else {
                        notifyItemChanged(index);
                    }
                    itemUpdated = true;
                } else if (item.isBogoActive() &&  item.getItem_id().equals(orderData.getItem_id())) {
                    // An active BOGO update also refreshes cart rows with the same item id.
                    notifyItemChanged(index);
                }

            }
            index++;
        }
    }

    /**
     * Removes every order row whose item id equals the unavailable item's id. A null item only
     * applies the threshold refresh.
     */
    public void updateOrderItemInCart(NonAvailableOrderItem nonAvailableOrderItem, double newSubTotal) {

        boolean refreshAll = shouldRefreshAll(this.subtotal, newSubTotal);
        this.subtotal = newSubTotal;

        if (!ListUtils.isNullOrEmpty(recyclerViewData)) {
            Iterator<TypedItem> iterator = recyclerViewData.iterator();

            int index = 0;
            while (iterator.hasNext()) {
                TypedItem data = iterator.next();
                if (data.getType() == ITEM_ORDER_ITEM) {
                    CartPageOrderItemData orderItemData = (CartPageOrderItemData) data;
                    if (refreshAll) {
                        orderItemData.setDiscountApplicable(newSubTotal >= minimumDiscountOrder);
                        notifyItemChanged(index);
                    }
                    OrderItem orderData = orderItemData.getOrderData();
                    if (nonAvailableOrderItem != null && orderData.getItem_id().equals(nonAvailableOrderItem.getId())) {
                        // The row's own OrderItem object is set to quantity zero before removal,
                        // so every holder of that same reference sees the change.
                        orderData.setQuantity(0);
                        orderItemData.setOrderData(orderData, discountPercentage, newSubTotal >= minimumDiscountOrder);
                        iterator.remove();
                        notifyItemRemoved(index);
                        index--;
                    }
                }
                index++;
            }

        }
    }

    /**
     * Promo holders are destroyed as soon as their view is detached from the window.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof PromoViewHolder) {
            ((PromoViewHolder) holder).destroy();
        }
    }

    /**
     * Marks the promo data as coming from an order. The default message shows when no payment is
     * selected, or when the selected PaymentSubtype's display text matches the cash-on-delivery
     * constant; "CASH ON DELIVERY" matches. Any other selection hides it, including an object that
     * is not a PaymentSubtype.
     */
    @NonNull
    @Override
    protected PromoRvData getPromoData() {
        PromoRvData promoRvData = super.getPromoData();

        promoRvData.setFromOrder(true);

        if (selectedPaymentMethod == null) {
            promoRvData.setShowDefaultMessage(true);
        } else if (selectedPaymentMethod instanceof PaymentSubtype &&
                ! TextUtils.isEmpty(((PaymentSubtype) selectedPaymentMethod).getDisplayText()) && ((PaymentSubtype)
                selectedPaymentMethod).getDisplayText().equalsIgnoreCase(CASH_ON_DELIVERY)) {
            promoRvData.setShowDefaultMessage(true);
        } else {
            promoRvData.setShowDefaultMessage(false);
        }
        return promoRvData;
    }

    /**
     * Updates the stored text and the first special-instruction row, if there is one. Without such
     * a row, the text is used only at the next rebuild.
     */
    public void updateSpecialInstructionsData(String instructions) {
        this.specialInstruction = instructions;
        int index = 0;
        for (TypedItem item : recyclerViewData) {
            if (item.getType() == ITEM_SPECIAL_INSTRUCTION) {
                ((SpecialInstructionRvData) item).setSpecialIntruction(instructions);
                notifyItemChanged(index);
                break;
            }
            index++;
        }
    }


    /**
     * The trailing separator is added whenever canShowPromo is true, even if addPromoData added no
     * row.
     */
    protected void setUpPromo(ArrayList<TypedItem> data) {
        if (canShowPromo) {
            addPromoData(data);
            data.add(new TypedItem(ITEM_BROAD_SEPARATOR));
        }
    }

    /**
     * Chooses one promo row by an exact, case-sensitive state string. A null details object, an
     * empty state or any other state adds nothing.
     */
    @Override
    protected void addPromoData(ArrayList<TypedItem> data) {
        if (promoCodeDetails != null && ! TextUtils.isEmpty(promoCodeDetails.getState())) {

            if (promoCodeDetails.getState().equals("apply")) {
                data.add(new ApplyPromoRVData(promoCodeDetails.getTitle(), promoCodeDetails.getIcon()));
            } else if (promoCodeDetails.getState().equals("disabled")) {
                data.add(new PromoDisabledRVData(promoCodeDetails.getTitle()));
            } else if (promoCodeDetails.getState().equals("applied")) {
                data.add(new PromoAppliedRvData(promoCodeDetails.getTitle(), promoCodeDetails.getSubtitle(),
                        promoCodeDetails.getRightTitle(), promoCodeDetails.getRightButtonTitle(),
                        promoCodeDetails.getIcon()));
            } else if (promoCodeDetails.getState().equals("error")) {
                data.add(new PromoErrorData(promoCodeDetails.getTitle(), promoCodeDetails.getSubtitle(),
                        promoCodeDetails.getButtonTitle(), promoCodeDetails.getIcon()));
            }

        }

    }

    /**
     * Replaces the bill rows with a loading row. Nothing happens if a progress row is already
     * present.
     */
    @Override
    public void addProgressViewAndRemoveBillInfoItems() {
        if(!recyclerViewDataHasBillProgressView()) {
            showLoaderOnItemTotal();
            // The position is read before removeBillItems, so the loading row takes the place of
            // the first bill row. A result of -1, meaning no bill row, or 0 inserts nothing.
            int position = getTopBillItemPosition();
            removeBillItems();
            if(position > 0) {
                recyclerViewData.add(position, new TypedItem(ITEM_UPDATE_BILL_PROGRESS));
                notifyItemInserted(position);
            }
        }
    }

    /**
     * Returns the position of the first bill row, or -1 when there is none. indexOf returns the
     * first equal element, which is the current row unless an earlier row is equal to it.
     */
    protected int getTopBillItemPosition() {
        int position;
        for (TypedItem data : recyclerViewData) {
            position = recyclerViewData.indexOf(data);
            if (data.getType() == ITEM_BILL_ITEM) {
                return position;
            }
        }
        return -1;
    }

    /**
     * Replaces the row of an item that is already in the cart. Otherwise it inserts a new row so
     * the item becomes the order row at the given position among order rows.
     */
    public void addOrderItem(OrderItem orderItem, int position) {
        CartPageOrderItemData orderItemData = getOrderItemRvData();
        orderItemData.setOrderData(orderItem, discountPercentage, subtotal >= minimumDiscountOrder);

        boolean itemFound = false;
        int index = 0,orderIndex = 0;
        // Trace with rows restaurant, delivery, separator, A, B and position 1. A is counted, so
        // orderIndex becomes 1. At B the third branch stops the loop with index 4, so the new row
        // goes in before B. If position is larger than the number of order rows, orderIndex never
        // reaches it and nothing is inserted.
        for (TypedItem data : recyclerViewData) {
            if (data.getType() == ITEM_ORDER_ITEM && ((CartPageOrderItemData) data).getOrderData().getItem_id().equals(orderItem.getItem_id())) {
                itemFound = true;
                break;
            } else if(data.getType() == ITEM_ORDER_ITEM && orderIndex != position) {
                orderIndex++;
            } else if(orderIndex == position) {
                break;
            }
            index++;
        }

        if (itemFound && index < recyclerViewData.size()) {
            TypedItem data = recyclerViewData.get(index);
            if (data.getType() == ITEM_ORDER_ITEM && ((CartPageOrderItemData) data).getOrderData().getItem_id().equals(orderItem.getItem_id())) {
                recyclerViewData.set(index, orderItemData);
                notifyItemChanged(index);
            }
        } else if(orderIndex == position && index <= recyclerViewData.size()) {
            addSingleData(index, orderItemData);
        }
    }

    /**
     * Removes one recommendation card. Once no recommendations remain, it also removes the
     * horizontal list row and, when present, its header.
     */
    public void removeRecommendationItem(CartRecommendationItem cartHorizontalItem) {
        if (cartHorizontalItem == null || ! hasRecommendations()) {
            return;
        }
        removeHorizontalItem(cartHorizontalItem);
        if (recommendedItems == null || ListUtils.isNullOrEmpty(recommendedItems.getRecommendations())) {
            return;
        }
        // Removes by equals matching against the card's data, so that data must equal an entry
        // still in the list.
        recommendedItems.getRecommendations().remove(cartHorizontalItem.getData());

        // Remove the horizontal list once no recommendations remain.
        if (recommendedItems.getRecommendations().size() == 0) {
            // Finds the first ITEM_RECOMMENDATION row. After that row is removed, index still
            // holds the position it had.
            int index = 0;
            boolean horizontalListFound = false;
            for (TypedItem item : recyclerViewData) {
                if (item.getType() == ITEM_RECOMMENDATION) {
                    horizontalListFound = true;
                    break;
                }
                index++;
            }
            if (!horizontalListFound) {
                index = -1;
            } else {
                recyclerViewData.remove(index);
            }

            if (index == -1) {
                // Horizontal list not found.
                return;
            }

            // If header is set, remove it.
            if (! TextUtils.isEmpty(recommendedItems.getTitle()) && index != 0) {
                // The header sits directly above the removed list, so after the removal index - 1
                // still points at it.
                int headerIndex = index - 1;
                int viewType = getItemViewType(headerIndex);
                if (viewType == 45) {
                    recyclerViewData.remove(headerIndex);
                    notifyItemRangeRemoved(headerIndex, 2); // Removed both header and horizontal list.
                    return;
                }
            }

            notifyItemRemoved(index);
        }
    }

    /**
     * Returns the position of the first recommendation row, or -1 when there is none.
     */
    public int getHorizontalListPosition() {
        int position = 0;
        for (TypedItem item : recyclerViewData) {
            if (item.getType() == ITEM_RECOMMENDATION) {
                return position;
            }
            position++;
        }
        return -1;
    }
    /**
     * Returns true unconditionally, so the promo code row is enabled for every order cart.
     */
    @Override
    protected boolean shouldShowPromoCodeRow() {
        return true;
    }
}
