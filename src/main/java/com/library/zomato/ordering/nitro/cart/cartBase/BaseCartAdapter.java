/*
 * Base class for the cart list adapters. It defines the cart screen's view-type constants, builds
 * typed row data objects, creates and binds the matching view holders, and passes user actions on
 * those rows to a BaseCartRvInterface. Subclasses build the row list in curateData, using the
 * factories and the payment, promo and bill-grouping helpers here. The adapter fields hold shared
 * state: the selected payment pair, promo state, credit flags and tip. Setters change that state,
 * and the update methods copy it into the existing row objects and then make targeted notify
 * calls, falling back to a full curateData rebuild when the row they need does not exist yet. A
 * LiveData channel lets callers remove entries from the horizontal recommendation row.
 */
package com.library.zomato.ordering.nitro.cart.cartBase;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.CalculateCartExtra;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.data.PromoCodeDetails;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.data.loyalty.ZLoyaltyLedger;
import com.library.zomato.ordering.data.tips.RunnrTip;
import com.library.zomato.ordering.nitro.cart.recommendations.models.CartHorizontalItemList;
import com.library.zomato.ordering.nitro.cart.recommendations.viewmodels.CartHorizontalDataViewModel;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.ApplyPromoRVData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.BillItemData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.CartInfoData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.CartSuggestionRvData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.CheckLabelRvData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.DeliveryDetailsRvData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.EditTextViewData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.LoyaltyLedgerData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.MembershipItemData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.PaymentItemRvData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.PersonalDetailsRvData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.PickupDetailsRVData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.PromoAppliedRvData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.PromoDisabledRVData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.PromoErrorData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.PromoRvData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.RestaurantCellData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.SpecialInstructionRvData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.SubTotalTotalRvData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.TipData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.TvBaseBodyParaRvData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.ZCreditViewHolderData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewholders.BillItemViewHolder;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewholders.CartInfoVH;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewholders.CartOrderBMDItemVH;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewholders.CartOrderItemVH;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewholders.CartSuggestionRvViewHolder;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewholders.CheckLabelRvViewHolder;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewholders.DeliveryDetailsRvViewHolder;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewholders.EditTextViewHolder;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewholders.ItemTotalVH;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewholders.LoyaltyLedgerViewHolder;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewholders.MembershipItemViewHolder;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewholders.NewTipViewHolder;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewholders.PaymentItemRvViewHolder;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewholders.PersonalDetailsRvViewHolder;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewholders.PickupDetailsViewHolder;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewholders.PromoAppliedVH;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewholders.PromoApplyVH;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewholders.PromoDisableVH;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewholders.PromoErrorVH;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewholders.PromoViewHolder;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewholders.RestaurantCellViewHolder;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewholders.SpecialInstructionRvViewHolder;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewholders.TipViewHolder;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewholders.TvBaseBodyParaRvViewHolder;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewholders.ZCreditToggleRvViewHolder;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.nitro.menu.orderingmenu.OrderMenuViewHolder;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.CartPageOrderItemData;
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.payments.banks.Bank;
import com.zomato.library.payments.cards.SavedCard;
import com.zomato.library.payments.cart.PromoAlert;
import com.zomato.library.payments.cart.PromoCoupon;
import com.zomato.library.payments.paymentdetails.BillInfo;
import com.zomato.library.payments.paymentmethods.data.model.PaymentSubtype;
import com.zomato.library.payments.paymentmethods.data.model.UpiOption;
import com.zomato.library.payments.wallets.model.PaymentMethodItem;
import com.zomato.library.payments.paymentmethods.viewholder.PageHeaderView;
import com.zomato.library.payments.paymentmethods.item.PaymentHeaderItem;
import com.zomato.library.payments.wallets.Wallet;
import com.zomato.ui.android.ButtonsNew.ZCheckLabel;
import com.zomato.ui.android.buttons.ZStateButton;
import com.zomato.ui.android.binding.PageHeaderBinding;
import com.zomato.ui.android.model.TypedAdapter;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.mvvm.view.ListItem;
import com.zomato.ui.android.mvvm.view.RecyclerViewHolder;
import com.zomato.ui.android.mvvm.view.SpacingItemDecoration;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.header.model.SectionHeaderData;
import com.zomato.ui.android.nitro.header.view.SectionHeaderViewHolder;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.library.zomato.ordering.data.TakeawayInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BaseCartAdapter extends TypedAdapter {

    /**
     * View-type identifiers for the cart list. getViewHolderByType switches on them to pick a
     * layout and holder, and onBindViewHolder switches on the same value to decide which data
     * class to cast the row to. Each value must stay distinct, and every row object must carry the
     * constant whose holder expects its class. The values are neither contiguous nor in
     * declaration order, and 11, 17, 18 and 19 are not used here.
     */
    public static final int ITEM_PAGE_HEADER = 1;
    public static final int ITEM_SECTION_HEADER = 2;
    public static final int ITEM_PERSONAL_DETAILS = 3;
    public static final int ITEM_TOGGLE_CREDITS = 4;
    public static final int ITEM_DESCRIPTION_TITLE = 5;
    public static final int ITEM_POPULAR_RV = 6;
    public static final int ITEM_ORDER_ITEM = 7;
    public static final int ITEM_EXTRAS = 8;
    public static final int ITEM_SPECIAL_INSTRUCTION = 9;
    public static final int ITEM_SEPARATOR = 10;
    public static final int ITEM_DUMMY_SPACE = 13;
    public static final int ITEM_BILL_ITEM = 14;
    public static final int ITEM_ADD_MORE = 35;
    public static final int ITEM_SEPARATOR_NO_PADDING = 33;
    public static final int ITEM_DELIVERY_AREA = 16;
    public static final int ITEM_PAYMENTS = 12;
    public static final int ITEM_SEPARATOR_SIDE_PADDING = 34;
    public static final int ITEM_UPDATE_BILL_PROGRESS = 15;
    public static final int ITEM_ORDER_ITEMS_SEPARATOR = 32;
    public static final int ITEM_PROMO = 20;
    public static final int ITEM_SEPARATOR_WITH_PADDING = 21;
    public static final int ITEM_MEMBERSHIP_ITEM = 22;
    public static final int ITEM_VAT_ITEM = 23;
    public static final int ITEM_TIP = 24;
    public static final int ITEM_PIGGY_LEDGER = 25;
    public static final int ITEM_PICKUP = 26;
    public static final int ITEM_IMAGE_DUMMY = 27;
    public static final int ITEM_ORDER_BMD_ITEM = 28;
    public static final int ITEM_GREY_DUMMY_SPACE = 29;
    public static final int ITEM_RESTAURANT_CELL = 30;
    public static final int ITEM_BROAD_SEPARATOR = 31;
    /**
     * The four promo states (applied, not applicable, apply, error) each have their own layout and
     * holder, separate from the single ITEM_PROMO row that PromoRvData drives.
     */
    public static final int ITEM_PROMO_APPLIED = 36;
    public static final int ITEM_PROMO_NOT_APPLICABLE = 37;
    public static final int ITEM_PROMO_APPLY = 38;
    public static final int ITEM_PROMO_ERROR = 39;

    public static final int ITEM_CART_INFO_TEXT = 40;

    public static final int ITEM_ITEM_TOTAL = 41;
    public static final int ITEM_VERY_BROAD_SEPARATOR = 42;
    public static final int ITEM_DUMMY_SPACE_GREY = 43;
    public static final int ITEM_RECOMMENDATION = 44;
    public static final int ITEM_SECTION_HEADER_WITH_BACKGROUND = 45;

    // Variables for the Payment Rv data
    protected String selectedPaymentType;
    /**
     * The chosen payment object. Its runtime class must match selectedPaymentType, because
     * setPaymentMethodData casts it by that string: card to SavedCard, netbanking or bank_transfer
     * to Bank, wallet to Wallet, upi to UpiOption, and anything else to PaymentSubtype. The
     * setPaymentMethod setters assign both fields together.
     */
    protected Object selectedPaymentMethod;
    protected double discountPercentage;
    protected double minimumDiscountOrder;
    protected String currency;
    protected boolean isCurrencySuffix;

    /**
     * updatePersonalDetailsData writes this together with phone, alias and the alias flag. This
     * class does not read them back, because the personal details row receives the same values
     * directly in that method.
     */
    protected boolean isPhoneVerfied;

    // Variables for the Personal Details Rv data
    protected String phone;
    protected String deliveryAlias;
    protected boolean deliveryAliasVerified;
    /**
     * Resolved from a string resource when the adapter instance is constructed.
     */
    protected String buttonText = ResourceUtils.getString(R.string.add_new_address);
    protected PersonalDetailsRvData personalDetailsRvData;

    // variables for the delivery address
    protected String address;
    protected String subzone;
    protected String addressSubtext;
    protected boolean addressCorrect;

    // Manage the call interface
    protected BaseCartRvInterface baseCartRvInterface;
    /**
     * Created once by addPaymentMethodData and reused on every rebuild. updatePaymentData finds
     * the row by this exact instance with indexOf, and when this field is null it runs a full
     * curateData instead.
     */
    protected PaymentItemRvData paymentItemRvData;

    /**
     * When true, setPaymentMethodData marks a PaymentSubtype payment row as cash-only. The card,
     * bank, wallet and UPI branches ignore it.
     */
    protected boolean codOnly;
    // Promocode
    protected PromoCoupon zVoucher;
    /**
     * Promo state is kept on the adapter so that each new PromoRvData built by getPromoData starts
     * from it. The promo listener, promoApplyError and setPaymentMethodCOD change these fields,
     * and updatePromoRvData copies them into the current row. Clearing sets empty strings and a
     * null voucher.
     */
    protected String errorMessage;
    protected String promoEntered = "";
    /**
     * Set by every payment setter from its disablePromo argument. It is passed into each new
     * PromoRvData and copied into the current row as its hide flag by updatePromoRvData.
     */
    protected boolean shouldDisablePromoField = false;
    /**
     * Starts as true and is overwritten by every payment setter. The credits toggle reads it when
     * its holder is created and again on every bind.
     */
    protected boolean canUseZomatoCredits = true;

    // Loyalty Ledger
    protected ZLoyaltyLedger zLoyaltyLedger;

    /**
     * initSubTotalItem must create this before addValuesToSubTotalObject runs, because that method
     * writes into it without a null check.
     */
    protected SubTotalTotalRvData subTotalTotalRvData;

    // ZomatoCredits
    protected Wallet zWallet;
    /**
     * Mirrors the credits toggle. The toggle listener writes it before informing the interface,
     * and both addPaymentMethodData and the bind step read it back, so a rebuilt list keeps the
     * user's choice.
     */
    protected boolean shouldUseZomatoCredits;

    // Suggestion Rv
    protected List<ZMenuItem> suggestedItems;

    // Special Instructions
    protected String specialInstruction = "";

    /**
     * Replaced with a new object whenever addPaymentMethodData adds the credits row.
     * updatePaymentData refreshes the row holding this latest instance, and skips it when indexOf
     * returns -1.
     */
    protected ZCreditViewHolderData zCreditViewHolderData;

    /**
     * Points at the promo row most recently built by addPromoData or bound for ITEM_PROMO. This
     * lets updatePromoRvData and the promo listener edit the same object the list holds.
     */
    protected PromoRvData promoRvData;

    // extras
    protected List<CalculateCartExtra> extras;
    protected List<OrderItem> orderItems;
    /**
     * Whole tip amount last picked in the tip row. It is stored only when the payment type is not
     * "cash", and the reset button sets it back to 0.
     */
    protected int currentTipAmount;


    protected boolean isPreAddress = false;
    protected boolean isPickup = false;
    protected TakeawayInfo pickupAddress;
    protected String restaurantImage;
    protected String restaurantAddress;
    protected String restaurantName;

    protected double subtotal = 0;
    protected PromoCodeDetails promoCodeDetails;

    protected RunnrTip runnrTip;

    protected boolean isTreatsApplicable, isTreatsSubscriptionAddedToCart;

    /**
     * Read by setUpPaymentMethod. When false, no ITEM_PROMO row is added to the list being built.
     */
    public boolean canShowPromo;

    /**
     * Rebuilds recyclerViewData from the adapter's current state. The update methods here call it
     * as a fallback whenever the row they want to patch is not present.
     */
    public abstract void curateData();

    /**
     * Called at the end of setPaymentMethodData when shouldAddPaymentInList is false. The subclass
     * receives the filled payment data with PAY_VIA-prefixed titles so it can show it outside the
     * list.
     */
    public abstract void paymentMethodExposed(PaymentItemRvData paymentItemRvData);

    /**
     * Decides whether the payment row and its separator are placed in the list. When false, titles
     * get the PAY_VIA prefix, the data goes to paymentMethodExposed instead, and updatePaymentData
     * does not notify the payment row.
     */
    protected abstract boolean shouldAddPaymentInList();

    /**
     * When false, addValuesToSubTotalObject takes a voucher_discount bill line as the savings
     * entry. When true, that line stays among the ordinary bill lines in the second subtotal
     * group.
     */
    protected abstract boolean shouldShowPromoCodeRow();

    /**
     * Receives the callback target for row actions. Many listeners created in getViewHolderByType
     * call it without a null check, so it has to be set before any row can be tapped.
     */
    public abstract void setOrderCartRvInterface(BaseCartRvInterface baseCartRvInterface);

    /**
     * Fallback subtitle colour for payment rows whose own colour is null or empty. Being static
     * final, it is resolved once when the class is initialised.
     */
    public static final String DEFAULT_SUBTITLE_COLOR = ResourceUtils.getString(R.color.z_color_grey);

    /**
     * Localised prefix followed by one space, so a title is built as PAY_VIA plus the name. It is
     * also resolved once at class initialisation.
     */
    public static final String PAY_VIA = String.format("%s ", ResourceUtils.getString(R.string.order_sdk_pay_via));

    /**
     * True when the bill line's type matches one of six discount kinds, ignoring case: salt or
     * voucher discount in singular or plural form, dominos_coupon, or promo. A null type matches
     * none of them and gives false.
     */
    protected boolean isDiscountType(BillInfo billInfo) {
        return "salt_discount".equalsIgnoreCase(billInfo.getType()) || "salt_discounts".equalsIgnoreCase(billInfo.getType()) ||
                "voucher_discount".equalsIgnoreCase(billInfo.getType()) || "voucher_discounts".equalsIgnoreCase(billInfo.getType()) ||
                "dominos_coupon".equalsIgnoreCase(billInfo.getType()) ||
                "promo".equalsIgnoreCase(billInfo.getType());
    }

    /**
     * Overload chain: each shorter form fills in one default and calls the next, ending at the
     * five-argument version. The defaults are an empty action text, action text colour type -1 and
     * colour type 0.
     */
    protected void addSectionHeader(ArrayList<TypedItem> items, String title) {
        addSectionHeader(items, title, "");
    }

    protected void addSectionHeader(ArrayList<TypedItem> items, String title, String actionText) {
        addSectionHeader(items, title, actionText, -1);
    }

    protected void addSectionHeader(ArrayList<TypedItem> items, String title, String actionText, int actionTextColorType) {
        addSectionHeader(items, title, actionText, actionTextColorType, 0);
    }

    /**
     * Gets a new header row from getHeaderRvData, so it carries the view type that method sets
     * (ITEM_SECTION_HEADER here). It fills title, action text and colours, then appends the row to
     * the end of items.
     */
    protected void addSectionHeader(ArrayList<TypedItem> items, String title, String actionText, int actionTextColorType, int colorType) {
        SectionHeaderData sectionHeaderData = getHeaderRvData();
        sectionHeaderData.setTitle(title);
        sectionHeaderData.setActionText(actionText);
        sectionHeaderData.setActionTextColorType(actionTextColorType);
        sectionHeaderData.setColorType(colorType);
        items.add(sectionHeaderData);
    }

    /**
     * Each row factory below creates an empty data object and stamps it with the view type whose
     * holder can bind it. Callers fill in the content afterwards.
     */
    @NonNull
    protected SectionHeaderData getHeaderRvData() {
        SectionHeaderData sectionHeaderData = new SectionHeaderData();
        sectionHeaderData.setType(ITEM_SECTION_HEADER);
        return sectionHeaderData;
    }

    @NonNull
    protected PaymentMethodItem getPageHeaderItem() {
        PaymentMethodItem header = new PaymentMethodItem();
        header.setType(ITEM_PAGE_HEADER);
        return header;
    }

    @NonNull
    protected TvBaseBodyParaRvData getTvBaseBodyParaRvData() {
        TvBaseBodyParaRvData tvBaseBodyParaRvData = new TvBaseBodyParaRvData();
        tvBaseBodyParaRvData.setType(ITEM_DESCRIPTION_TITLE);
        return tvBaseBodyParaRvData;
    }

    /**
     * Copies the treats flags, currency and suffix setting from the adapter at creation time. Rows
     * built earlier keep the old values until the list is rebuilt.
     */
    @NonNull
    protected CartPageOrderItemData getOrderItemRvData() {
        CartPageOrderItemData orderItemData = new CartPageOrderItemData();
        orderItemData.setTreatsApplicable(isTreatsApplicable);
        orderItemData.setTreatsSubscriptionAddedToCart(isTreatsSubscriptionAddedToCart);
        orderItemData.setType(ITEM_ORDER_ITEM);
        orderItemData.setCurrency(currency);
        orderItemData.setCurrencySuffix(isCurrencySuffix);
        return orderItemData;
    }

    @NonNull
    protected CheckLabelRvData getCheckLabelRvData() {
        CheckLabelRvData checkLabelRvData = new CheckLabelRvData();
        checkLabelRvData.setType(ITEM_EXTRAS);
        return checkLabelRvData;
    }

    @NonNull
    protected SpecialInstructionRvData getSpecialInstructionRvData() {
        SpecialInstructionRvData specialInstructionRvData = new SpecialInstructionRvData();
        specialInstructionRvData.setType(ITEM_SPECIAL_INSTRUCTION);
        return specialInstructionRvData;
    }

    @NonNull
    protected ZCreditViewHolderData getzCreditViewHolderData() {
        ZCreditViewHolderData zCreditViewHolderData = new ZCreditViewHolderData();
        zCreditViewHolderData.setType(ITEM_TOGGLE_CREDITS);
        return zCreditViewHolderData;
    }

    @NonNull
    protected PaymentItemRvData getPaymentItemRvData() {
        PaymentItemRvData paymentItemRvData = new PaymentItemRvData();
        paymentItemRvData.setType(ITEM_PAYMENTS);
        return paymentItemRvData;
    }


    /**
     * Stores the new details, then patches only the personal details row instead of rebuilding the
     * list. The loop counts rows until it meets ITEM_PERSONAL_DETAILS. If no row matches, pos ends
     * equal to the list size and the else branch calls curateData. Example: rows header, section
     * header and personal details give pos 2, so that row is updated in place and
     * notifyItemChanged(2) rebinds only it.
     */
    public void updatePersonalDetailsData(String phone, boolean phoneVerified, String alias, boolean isAliasVerified) {
        this.phone = phone;
        this.isPhoneVerfied = phoneVerified;
        this.deliveryAlias = alias;
        this.deliveryAliasVerified = isAliasVerified;

        // update only the part that needs to be changes

        int pos = 0;
        // find the position
        for (TypedItem ti : recyclerViewData) {
            if (ti.getType() == ITEM_PERSONAL_DETAILS) {
                break;
            }
            pos++;
        }

        if (pos >= 0 && pos < recyclerViewData.size()) {
            // The cast relies on the ITEM_PERSONAL_DETAILS row being a PersonalDetailsRvData. The
            // existing object is changed in place, so no row is inserted or removed.
            PersonalDetailsRvData personalDetailsRvData = (PersonalDetailsRvData) recyclerViewData.get(pos);
            personalDetailsRvData.update(alias, isAliasVerified, phone, phoneVerified);
            notifyItemChanged(pos);

        } else {
            // personal details item not found, create fresh data
            curateData();
        }
    }

    /**
     * Payment rows are added only when a method is selected. The promo row depends only on
     * canShowPromo and comes after the payment and credits rows.
     */
    protected void setUpPaymentMethod(ArrayList<TypedItem> items) {
        if (selectedPaymentMethod != null) {
            addPaymentMethodData(items);
        }
        if (canShowPromo) {
            addPromoData(items);
        }
    }

    /**
     * Reuses the existing payment row object so updatePaymentData can find it by identity later.
     * The payment row and its separator are added only if shouldAddPaymentInList is true. The
     * credits toggle is added whenever the wallet exists with a positive balance, even with no
     * selected method; a balance of 0 adds no credits row.
     */
    protected void addPaymentMethodData(ArrayList<TypedItem> items) {
        if (paymentItemRvData == null) {
            paymentItemRvData = getPaymentItemRvData();
        }
        if (selectedPaymentMethod != null) {
            setPaymentMethodData();
            if (shouldAddPaymentInList()) {
                items.add(paymentItemRvData);
                items.add(new TypedItem(ITEM_SEPARATOR));
            }
        }
        if (zWallet != null && zWallet.getBalance() > 0) {
            zCreditViewHolderData = getzCreditViewHolderData();
            // The credits row takes the user's current choice and a formatted text that includes
            // the wallet's balance text.
            zCreditViewHolderData.setCreditEnabled(shouldUseZomatoCredits);
            zCreditViewHolderData.setCreditInfo(ResourceUtils.getFormattedString(R.string.payemnt_use_zomato_credits_amount,
                    new Object[]{zWallet.getBalanceText()}));
            items.add(zCreditViewHolderData);
        }
    }

    /**
     * Builds a new promo row from the current adapter state on each call and keeps it in
     * promoRvData, so later updates target the row that is now in the list.
     */
    protected void addPromoData(ArrayList<TypedItem> items) {
        promoRvData = getPromoData();
        items.add(promoRvData);
    }

    @NonNull
    protected PromoRvData getPromoData() {
        return new PromoRvData(zVoucher, errorMessage, shouldDisablePromoField, promoEntered);
    }

    /**
     * Fills the shared paymentItemRvData from the selected payment object, picking the branch by
     * selectedPaymentType; nothing happens while the type is null. Each branch casts
     * selectedPaymentMethod to the class tied to its type, and a null object leaves the row as it
     * was. Titles are plain when the row is shown in the list and prefixed otherwise: a card named
     * X gives "X" in the list, or PAY_VIA followed by "X" when exposed elsewhere.
     * paymentItemRvData must exist before this runs.
     */
    protected void setPaymentMethodData() {
        if (selectedPaymentType != null) {
            if ("card".equalsIgnoreCase(selectedPaymentType)) {
                SavedCard selectedCard = (SavedCard) selectedPaymentMethod;
                if (selectedCard != null) {
                    paymentItemRvData.setTitle(shouldAddPaymentInList() ? selectedCard.getCardName() : PAY_VIA + selectedCard.getCardName());
                    paymentItemRvData.setUrl(selectedCard.getImageUrl());
                    paymentItemRvData.setSubtitle(selectedCard.getSubtitle());
                    paymentItemRvData.setDescription(selectedCard.getDescription());
                    // An empty or null colour from the card falls back to DEFAULT_SUBTITLE_COLOR.
                    // The description colour is passed through unchanged.
                    paymentItemRvData.setSubtitleColor(!TextUtils.isEmpty(selectedCard.getSubtitleColor())
                            ? selectedCard.getSubtitleColor() : DEFAULT_SUBTITLE_COLOR);
                    paymentItemRvData.setDescriptionColor(selectedCard.getDescriptionColor());
                }

            } else if ("netbanking".equalsIgnoreCase(selectedPaymentType) || "bank_transfer".equals(selectedPaymentType)) {
                Bank selectedBank = (Bank) selectedPaymentMethod;
                if (selectedBank != null) {
                    paymentItemRvData.setTitle(shouldAddPaymentInList() ? selectedBank.getName() : PAY_VIA + selectedBank.getName());
                    paymentItemRvData.setUrl(selectedBank.getImageUrl());
                    paymentItemRvData.setSubtitle(selectedBank.getSubtitle());
                    paymentItemRvData.setDescription(selectedBank.getDescription());
                    paymentItemRvData.setSubtitleColor(!TextUtils.isEmpty(selectedBank.getSubtitleColor()) ? selectedBank.getSubtitleColor() : DEFAULT_SUBTITLE_COLOR);
                    paymentItemRvData.setDescriptionColor(selectedBank.getDescriptionColor());
                }

            } else if ("wallet".equalsIgnoreCase(selectedPaymentType)) {
                Wallet selectedWallet = (Wallet) selectedPaymentMethod;
                if (selectedWallet != null) {
                    // Postpaid wallets show only the name. Other wallets append the balance text
                    // in brackets, so a wallet named W with balance text B gives "W (B)".
                    // getWalletType must return a non-null value, since equals is called on it.
                    if (selectedWallet.getWalletType().equals("postpaid_wallet")) {
                        paymentItemRvData.setTitle(shouldAddPaymentInList() ? selectedWallet.getName() :
                                PAY_VIA + selectedWallet.getName());
                    } else {
                        paymentItemRvData.setTitle(shouldAddPaymentInList() ?
                                (selectedWallet.getName() + " (" + selectedWallet.getBalanceText() + ')') :
                                PAY_VIA + selectedWallet.getName() + " (" + selectedWallet.getBalanceText() + ')');
                    }

                    paymentItemRvData.setUrl(selectedWallet.getImageUrl());
                    paymentItemRvData.setSubtitle(selectedWallet.getSubtitle());
                    paymentItemRvData.setDescription(selectedWallet.getDescription());
                    paymentItemRvData.setSubtitleColor(!TextUtils.isEmpty(selectedWallet.getSubtitleColor()) ?
                            selectedWallet.getSubtitleColor() : DEFAULT_SUBTITLE_COLOR);
                    paymentItemRvData.setDescriptionColor(selectedWallet.getDescriptionColor());
                }

            } else if ("upi".equalsIgnoreCase(selectedPaymentType)) {
                UpiOption upiOption = (UpiOption) selectedPaymentMethod;
                if (upiOption != null) {
                    paymentItemRvData.setTitle(shouldAddPaymentInList() ? upiOption.getName() : PAY_VIA + upiOption.getName());
                    paymentItemRvData.setUrl(upiOption.getImageUrl());
                    paymentItemRvData.setSubtitle(upiOption.getSubtitle());
                    paymentItemRvData.setDescription(upiOption.getDescription());
                    paymentItemRvData.setSubtitleColor(!TextUtils.isEmpty(upiOption.getSubtitleColor())
                            ? upiOption.getSubtitleColor() : DEFAULT_SUBTITLE_COLOR);
                    paymentItemRvData.setDescriptionColor(upiOption.getDescriptionColor());
                }
            } else {
                // Types not matched above are expected to hold a PaymentSubtype, which is what
                // setPaymentMethodCOD stores.
                PaymentSubtype selectedSubtype = (PaymentSubtype) selectedPaymentMethod;
                if (selectedSubtype != null) {
                    paymentItemRvData.setTitle(shouldAddPaymentInList() ? selectedSubtype.getDisplayText() :
                            PAY_VIA + selectedSubtype.getDisplayText());
                    paymentItemRvData.setUrl(selectedSubtype.getImageUrl());
                    // This only ever sets the cash-only flag to true. When codOnly is false, the
                    // row keeps whatever flag it already had.
                    if (codOnly) {
                        paymentItemRvData.setCodOnly(true);
                    }
                    paymentItemRvData.setSubtitle(selectedSubtype.getSubtitle());
                    paymentItemRvData.setDescription(selectedSubtype.getDescription());
                    paymentItemRvData.setSubtitleColor(!TextUtils.isEmpty(selectedSubtype.getSubtitleColor())
                            ? selectedSubtype.getSubtitleColor() : DEFAULT_SUBTITLE_COLOR);
                    paymentItemRvData.setDescriptionColor(selectedSubtype.getDescriptionColor());
                }
            }
            // When the payment row is not in the list, the subclass receives the refreshed data
            // after every fill, including fills triggered by updatePaymentData.
            if (!shouldAddPaymentInList()) {
                paymentMethodExposed(paymentItemRvData);
            }
        }
    }


    /**
     * Creates the holder for a view type. It inflates the layout, applies padding, and wires
     * listeners that either call baseCartRvInterface or update adapter fields. An unlisted type
     * returns null, so every row placed in recyclerViewData must use one of the handled constants.
     */
    @Override
    public RecyclerView.ViewHolder getViewHolderByType(ViewGroup parent, int viewType) {
        View view;

        switch (viewType) {
            case ITEM_PAGE_HEADER:
                PageHeaderBinding binding = PageHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new PageHeaderView(binding);

            case ITEM_SECTION_HEADER:
                view = inflateViewFromLayout(R.layout.item_header_layout, parent);
                setSidePaddingOnly(view);
                return new SectionHeaderViewHolder(view);
            // Uses the same header layout as ITEM_SECTION_HEADER but changes it: top padding from
            // nitro_padding_10 and no bottom padding, zero top and bottom margins, the cart
            // background, and a different title style. It then binds through the same
            // SectionHeaderViewHolder.
            case ITEM_SECTION_HEADER_WITH_BACKGROUND:
                view = inflateViewFromLayout(R.layout.item_header_layout, parent);
                setSidePaddingOnly(view);
                View rootView = view.findViewById(R.id.root_page_header);
                rootView.setPadding(rootView.getPaddingLeft(), ResourceUtils.getDimensionOffset(R.dimen.nitro_padding_10),
                        rootView.getPaddingRight(), 0);
                ViewBindingAdapters.bindTopMargin(rootView, 0.0F);
                ViewBindingAdapters.bindBottomMargin(rootView, 0.0F);
                view.setBackgroundColor(ResourceUtils.getColor(R.color.cart_background));
                NitroTextView title = (NitroTextView) view.findViewById(R.id.section_title);
                title.setTextViewType(14);
                title.setTextColorType(0);
                return new SectionHeaderViewHolder(view);

            case ITEM_PERSONAL_DETAILS:
                view = inflateViewFromLayout(R.layout.item_personal_details, parent);
                setAllSidesPadding(view);
                return new PersonalDetailsRvViewHolder(view, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        baseCartRvInterface.onPersonalDetailsClicked();
                    }
                });
            case ITEM_TOGGLE_CREDITS:
                view = inflateViewFromLayout(R.layout.item_zcredit_toggle, parent);
                setAllSidesPadding(view);
                // Writes the adapter's credits choice before calling the interface, so any rebind
                // or rebuild that the callback triggers already sees the new value.
                // canUseZomatoCredits is passed as it stands when the holder is created; the bind
                // step supplies the current value later.
                return new ZCreditToggleRvViewHolder(view, new ZStateButton.CheckChangedListener() {
                    @Override
                    public void onCheckChanged(ZStateButton b, boolean isChecked) {
                        shouldUseZomatoCredits = isChecked;
                        baseCartRvInterface.zomatoCreditsEnabled(isChecked);
                    }
                }, canUseZomatoCredits, new DisabledPromoOrCreditsClickListener() {
                    @Override
                    public void onDisabledPromoOrCreditsClicked(PromoAlert promoAlert) {

                        // The disabled-tap path checks for a missing interface; the toggle
                        // listener above does not.
                        if (baseCartRvInterface != null) {
                            baseCartRvInterface.onDisabledPromoOrCreditsClicked(promoAlert);
                        }
                    }
                });

            case ITEM_DESCRIPTION_TITLE:
                view = inflateViewFromLayout(R.layout.item_tv_base_body_para, parent);
                setAllSidesPadding(view);
                return new TvBaseBodyParaRvViewHolder(view);

            case ITEM_POPULAR_RV:
                view = inflateViewFromLayout(R.layout.item_rv_cart_suggestion, parent);
                // The click listener passed here has an empty body, so the adapter does not react
                // to clicks on this row.
                return new CartSuggestionRvViewHolder(view, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });

            case ITEM_ORDER_ITEM:
                view = inflateViewFromLayout(R.layout.item_order_item_cart, parent);
                return new CartOrderItemVH(view);


            // BMD order items use their own layout and holder. The bind step gives them the same
            // quantity listener as ordinary order items.
            case ITEM_ORDER_BMD_ITEM:
                view = inflateViewFromLayout(R.layout.item_order_item_bmd_cart, parent);
                return new CartOrderBMDItemVH(view);


            // This holder builds its own view from the context instead of using an inflated
            // layout.
            case ITEM_VAT_ITEM:
                return new EditTextViewHolder(parent.getContext());

            case ITEM_BILL_ITEM:
                view = inflateViewFromLayout(R.layout.item_subtotal_individual, parent);
                setAllSidesPadding(view);
                // Two bill popups, taxes and charges and cancellation charges, each call a
                // separate interface method.
                return new BillItemViewHolder(view, new BillItemViewHolder.PopupDialogListener() {
                    @Override
                    public void onTaxesAndChargesClicked() {
                        baseCartRvInterface.popUpItemClicked();
                    }

                    @Override
                    public void onCancellationChargesClicked() {
                        baseCartRvInterface.onCancellationChargesClicked();
                    }
                });

            case ITEM_EXTRAS:
                // shouldChangeCheck returns true, so every tap toggles the label. Each change
                // reports the new checked state together with the id of the CheckLabelRvData bound
                // to that label.
                return new CheckLabelRvViewHolder(inflateViewFromLayout(R.layout.item_check_label, parent), new ZCheckLabel.CheckChangeListener() {

                    @Override
                    public void onChecked(ZCheckLabel zCheckLabel) {
                        baseCartRvInterface.extraClicked(true, ((CheckLabelRvData) zCheckLabel.getT()).getId());
                    }

                    @Override
                    public void onUnchecked(ZCheckLabel zCheckLabel) {
                        baseCartRvInterface.extraClicked(false, ((CheckLabelRvData) zCheckLabel.getT()).getId());
                    }

                    @Override
                    public boolean shouldChangeCheck(ZCheckLabel zCheckLabel) {
                        return true;
                    }
                });

            case ITEM_SPECIAL_INSTRUCTION:
                return new SpecialInstructionRvViewHolder(inflateViewFromLayout(R.layout.item_special_instruction, parent),
                        new SpecialInstructionRvViewHolder.SpecialCookingInstructionsClickListener() {
                            @Override
                            public void specialCookingInstructionsAddClicked() {
                                baseCartRvInterface.specialCookingInstructionsAddClicked();
                            }

                            @Override
                            public void specialCookingInstructionsRemoveClicked() {
                                baseCartRvInterface.specialCookingInstructionsRemoveClicked();
                            }
                        });

            // The separators and spacers below have no data to bind. They use anonymous plain
            // holders and have no case in onBindViewHolder.
            case ITEM_SEPARATOR:
                view = inflateViewFromLayout(R.layout.item_separator, parent);
                return new RecyclerView.ViewHolder(view) {
                };

            case ITEM_SEPARATOR_NO_PADDING:
                view = inflateViewFromLayout(R.layout.item_separator_no_padding, parent);
                return new RecyclerView.ViewHolder(view) {
                };

            case ITEM_SEPARATOR_SIDE_PADDING:
                view = inflateViewFromLayout(R.layout.item_separator_side_padding, parent);
                return new RecyclerView.ViewHolder(view) {
                };

            case ITEM_SEPARATOR_WITH_PADDING:
                view = inflateViewFromLayout(R.layout.item_separator_with_all_side_padding, parent);
                return new RecyclerView.ViewHolder(view) {
                };

            // A bare full-width view whose height comes from nitro_cart_dummy_bottom_space. The
            // grey variant below has the same height and adds the cart background.
            case ITEM_DUMMY_SPACE:
                View v = new View(parent.getContext());
                v.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        ResourceUtils.getDimensionOffset(R.dimen.nitro_cart_dummy_bottom_space)));
                return new RecyclerView.ViewHolder(v) {

                };

            case ITEM_DUMMY_SPACE_GREY:
                v = new View(parent.getContext());
                v.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        ResourceUtils.getDimensionOffset(R.dimen.nitro_cart_dummy_bottom_space)));
                v.setBackgroundColor(ResourceUtils.getColor(R.color.cart_background));

                return new RecyclerView.ViewHolder(v) {

                };

            // A different spacer: height from bmd_grey_dummy_space, painted with the separator
            // colour.
            case ITEM_GREY_DUMMY_SPACE:
                View b = new View(parent.getContext());
                b.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        ResourceUtils.getDimensionOffset(R.dimen.bmd_grey_dummy_space)));
                b.setBackgroundColor(ResourceUtils.getColor(R.color.z_color_separator));

                return new RecyclerView.ViewHolder(b) {
                };
            case ITEM_BROAD_SEPARATOR:
                View broadSeparator = inflateViewFromLayout(R.layout.item_broad_separator, parent);
                return new RecyclerView.ViewHolder(broadSeparator) {
                };
            // Three actions are wired: the first listener changes the address, the second adds
            // one, and a separate setter opens the restaurants that can deliver.
            case ITEM_DELIVERY_AREA:
                View delivewryAreaView = inflateViewFromLayout(R.layout.item_delivery_details, parent);
                setAllSidesPadding(delivewryAreaView);

                DeliveryDetailsRvViewHolder holder = new DeliveryDetailsRvViewHolder(delivewryAreaView,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                baseCartRvInterface.onChangeAddressClicked();
                            }
                        }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        baseCartRvInterface.onAddAddressClicked();
                    }
                }, true);
                holder.setBrowseRestaurantsClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        baseCartRvInterface.openBrowseValidDeliveryRestaurants();
                    }
                });

                return holder;

            case ITEM_RESTAURANT_CELL:
                View restaurantCellView = inflateViewFromLayout(R.layout.item_restaurant, parent);
                return new RestaurantCellViewHolder(restaurantCellView);

            // Payment rows reuse the delivery details layout but with a payment holder. The change
            // click does nothing when no interface is set.
            case ITEM_PAYMENTS:
                View paymentsView = inflateViewFromLayout(R.layout.item_delivery_details, parent);
                setAllSidesPadding(paymentsView);

                PaymentItemRvViewHolder paymentItemRvViewHolder = new PaymentItemRvViewHolder(paymentsView, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (baseCartRvInterface != null) {
                            baseCartRvInterface.onChangePaymentClicked();
                        }
                    }
                });
                return paymentItemRvViewHolder;
            // Full-width spacer with height from nitro_vertical_padding_24, painted with the cart
            // background.
            case ITEM_VERY_BROAD_SEPARATOR:
                View veryBroadSeparator = new View(parent.getContext());
                veryBroadSeparator.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_24)));
                veryBroadSeparator.setBackgroundColor(ResourceUtils.getColor(R.color.cart_background));
                return new RecyclerView.ViewHolder(veryBroadSeparator) {
                };
            // The loader row that addProgressViewAndRemoveBillInfoItems inserts while the bill is
            // recalculated. Its height is fixed by nitro_dummy_bottom_space.
            case ITEM_UPDATE_BILL_PROGRESS:
                View viewProgress = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_view_holder_layout, parent, false);
                viewProgress.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        ResourceUtils.getDimensionOffset(R.dimen.nitro_dummy_bottom_space)));
                return new RecyclerView.ViewHolder(viewProgress) {
                };

            case ITEM_ORDER_ITEMS_SEPARATOR:
                View orderItemSeparator = inflateViewFromLayout(R.layout.item_separator, parent);
                return new RecyclerView.ViewHolder(orderItemSeparator) {
                };

            case ITEM_ADD_MORE:

                // The whole row is clickable and calls onAddMoreClicked. It has no bind step.
                View addMore = inflateViewFromLayout(R.layout.item_add_more, parent);
                addMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        baseCartRvInterface.onAddMoreClicked();
                    }
                });
                return new RecyclerView.ViewHolder(addMore) {
                };
            case ITEM_PROMO:
                View promoView = inflateViewFromLayout(R.layout.item_promo, parent);
                // Side padding is applied on left, right and top, with nitro_between_padding at
                // the bottom.
                promoView.setPadding(getSidePadding(), ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding),
                        getSidePadding(), ResourceUtils.getDimensionOffset(R.dimen.nitro_between_padding));
                return new PromoViewHolder(promoView, new PromoListener() {
                    @Override
                    public void onApplyClicked(String promoEntered) {
                        // Stores the entered code on the adapter and in the current promo row
                        // before calling the interface. A later rebuild through getPromoData, or a
                        // rebind, then keeps the text.
                        BaseCartAdapter.this.promoEntered = promoEntered;
                        if (promoRvData != null)
                            promoRvData.setPromoCodeEntered(promoEntered);
                        baseCartRvInterface.applyPromoCodeClicked(promoEntered);
                    }

                    @Override
                    public void onRemoveClicked() {
                        // Clears the error, voucher and entered code on both the adapter and the
                        // current row before asking the interface to remove the code.
                        errorMessage = "";
                        zVoucher = null;
                        promoEntered = "";
                        if (promoRvData != null) {
                            promoRvData.setErrorMessage(errorMessage);
                            promoRvData.setzVoucher(null);
                            promoRvData.setPromoCodeEntered(promoEntered);
                        }
                        baseCartRvInterface.removePromoCodeClicked();
                    }

                    @Override
                    public void onApplyPromoClicked(ZEditTextFinal zEditTextFinal) {
                        baseCartRvInterface.onApplyPromoClicked(zEditTextFinal);
                    }

                }, new DisabledPromoOrCreditsClickListener() {
                    @Override
                    public void onDisabledPromoOrCreditsClicked(PromoAlert promoAlert) {
                        if (baseCartRvInterface != null) {
                            baseCartRvInterface.onDisabledPromoOrCreditsClicked(promoAlert);
                        }
                    }
                });

            case ITEM_MEMBERSHIP_ITEM:
                view = inflateViewFromLayout(R.layout.item_treats_flow_treats_menu_item, parent);
                return new MembershipItemViewHolder(view);

            case ITEM_TIP:
                view = inflateViewFromLayout(R.layout.item_new_cart_tip, parent);
                return new NewTipViewHolder(view, new TipViewHolder.TipsClickListener() {
                    @Override
                    public void onTipsClick(double tip) {
                        if (baseCartRvInterface != null) {
                            // The amount is kept only when the payment type is not exactly "cash".
                            // The cast drops the fraction, so 20.5 becomes 20. The interface is
                            // told in both cases, but with no interface set neither the amount nor
                            // the callback happens.
                            if (!"cash".equals(selectedPaymentType)) {
                                currentTipAmount = (int) tip;
                            }
                            baseCartRvInterface.onTipAdded(tip);
                        }
                    }

                    @Override
                    public void onResetClick() {
                        if (baseCartRvInterface != null) {
                            currentTipAmount = 0;
                            baseCartRvInterface.onTipReset();
                        }
                    }
                });

            case ITEM_PROMO_APPLIED:
                view = inflateViewFromLayout(R.layout.item_promo_applied, parent);
                // The applied-promo row offers only removal. The apply and error rows below both
                // call the no-argument applyPromoCodeClicked, so "try again" repeats an apply.
                return new PromoAppliedVH(view, new PromoAppliedVH.RemoveClickListener() {
                    @Override
                    public void onRemoveClicked() {
                        baseCartRvInterface.removePromoCodeClicked();
                    }
                });

            case ITEM_PROMO_NOT_APPLICABLE:
                view = inflateViewFromLayout(R.layout.item_promo_disabled, parent);
                return new PromoDisableVH(view);

            case ITEM_PROMO_APPLY:
                view = inflateViewFromLayout(R.layout.item_promo_apply, parent);
                return new PromoApplyVH(view, new PromoApplyVH.ApplyClickListener() {
                    @Override
                    public void onPromoApplyClicked() {
                        baseCartRvInterface.applyPromoCodeClicked();
                    }
                });

            case ITEM_PROMO_ERROR:
                view = inflateViewFromLayout(R.layout.item_promo_error, parent);
                return new PromoErrorVH(view, new PromoErrorVH.TryAgainClickListener() {
                    @Override
                    public void onTryAgainClicked() {
                        baseCartRvInterface.applyPromoCodeClicked();

                    }
                });

            case ITEM_PIGGY_LEDGER:
                view = inflateViewFromLayout(R.layout.item_cart_ledger, parent);
                return new LoyaltyLedgerViewHolder(view);

            case ITEM_PICKUP:
                view = inflateViewFromLayout(R.layout.item_pickup_details, parent);

                // The inflated view's layout params are cast to MarginLayoutParams. Top and bottom
                // margins are set to the side padding and a layout pass is requested, so the new
                // margins take effect.
                ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                param.topMargin = ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding);
                param.bottomMargin = ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding);

                view.requestLayout();
                setSidePaddingOnly(view);

                PickupDetailsViewHolder pickupDetailsViewHolder = new PickupDetailsViewHolder(view,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                baseCartRvInterface.onPickupDirectionClicked();
                            }
                        });
                return pickupDetailsViewHolder;
            case ITEM_IMAGE_DUMMY:
                // The placeholder's height is 0.5625 of the screen width, a 16:9 box. On a
                // 1080-pixel-wide screen that is 607.5, and the int cast turns it into 607.
                int widthh = (int) (OrderMenuViewHolder.getScreenWidth() * 0.5625);
                View imageDummyView = new View(parent.getContext());
                imageDummyView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                        widthh));
                return new RecyclerView.ViewHolder(imageDummyView) {
                };


            case ITEM_CART_INFO_TEXT:
                view = inflateViewFromLayout(R.layout.item_cart_info_text, parent);
                return new CartInfoVH(view);


            case ITEM_ITEM_TOTAL:
                view = inflateViewFromLayout(R.layout.item_item_total, parent);
                return new ItemTotalVH(view);

            case ITEM_RECOMMENDATION:
                // The interface supplies the horizontal list's interaction handler at creation
                // time, so it must already be set. Each new view model replaces the previous
                // observer on removeItemLD, so removals reach only the most recently created
                // recommendation list.
                CartHorizontalDataViewModel horizontalDataViewModel = new CartHorizontalDataViewModel(baseCartRvInterface.getHorizontalListInteraction());
                setRemoveLDObserver(horizontalDataViewModel);
                RecyclerViewHolder<CartHorizontalDataViewModel> itemViewHolder = RecyclerViewHolder.create(parent, horizontalDataViewModel);
                itemViewHolder.itemView.setBackgroundColor(ResourceUtils.getColor(R.color.cart_background));
                // The inner list gets item spacing plus padding: side padding on top,
                // nitro_vertical_padding_6 on the right, nitro_between_padding at the bottom.
                // Nested scrolling is enabled.
                itemViewHolder.getRecyclerView().addItemDecoration(new SpacingItemDecoration(getSidePadding()));
                itemViewHolder.getRecyclerView().setPadding(0, getSidePadding(), ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_6),
                        ResourceUtils.getDimensionOffset(R.dimen.nitro_between_padding));
                itemViewHolder.getRecyclerView().setNestedScrollingEnabled(true);
                return itemViewHolder;

            default:
                return null;
        }
    }


    /**
     * The three padding helpers all use getSidePadding and differ only in which edges receive it.
     */
    protected void setSidePaddingOnly(View v) {
        v.setPadding(getSidePadding(), 0, getSidePadding(), 0);
    }

    protected void setTopAndSidePadding(View v) {
        v.setPadding(getSidePadding(), getSidePadding(), getSidePadding(), 0);
    }

    protected void setAllSidesPadding(View v) {
        v.setPadding(getSidePadding(), getSidePadding(), getSidePadding(), getSidePadding());
    }

    /**
     * Puts the list into a loading state. Bill rows and padded separators are removed, then
     * loaders are inserted after the last non-plan order item and after the last plan item. The
     * guard stops repeated calls from stacking loaders. The bottom loader's scan runs after the
     * top loader is inserted, so it works on the shifted indices.
     */
    public void addProgressViewAndRemoveBillInfoItems() {
        if (!recyclerViewDataHasBillProgressView()) {
            removeBillItems();
            addLoaderForTopBillItems();
            addLoaderForBottomOrderItems();
        }
    }

    /**
     * Removes every ITEM_BILL_ITEM and ITEM_SEPARATOR_WITH_PADDING row through the iterator, which
     * avoids a concurrent modification error. Each index is read before its removal, so
     * notifyItemRemoved gets the row's position at that moment. Example: rows at 5 and 6 are
     * reported as 5 and then 5 again.
     */
    protected void removeBillItems() {
        Iterator<TypedItem> iterator = recyclerViewData.iterator();
        for (; iterator.hasNext(); ) {
            TypedItem item = iterator.next();
            int pos = recyclerViewData.indexOf(item);
            if (item.getType() == ITEM_BILL_ITEM || item.getType() == ITEM_SEPARATOR_WITH_PADDING) {
                iterator.remove();
                notifyItemRemoved(pos);
            }
        }
    }

    /**
     * Records the highest index of any plan order item, and the loader goes right after it.
     * Example: with a plan item at 4, posi becomes 5 and the loader is inserted at 5. With no plan
     * item, isPlanAdded stays false and nothing is inserted.
     */
    private void addLoaderForBottomOrderItems() {
        // find the last membership plan item and place the loader after it
        int posi = -1;
        boolean isPlanAdded = false;
        for (TypedItem it : recyclerViewData) {
            int pos = recyclerViewData.indexOf(it);
            if (it.getType() == ITEM_ORDER_ITEM) {
                // Every ITEM_ORDER_ITEM row must be a CartPageOrderItemData for this cast to
                // succeed.
                CartPageOrderItemData cartPageOrderItemData = (CartPageOrderItemData) it;
                if (cartPageOrderItemData.isPlan()) {
                    if (pos > posi) {
                        posi = pos;
                    }
                    isPlanAdded = true;
                }
            }
        }

        posi++;
        if (posi > 0 && isPlanAdded) {
            recyclerViewData.add(posi, new TypedItem(ITEM_UPDATE_BILL_PROGRESS));
            notifyItemInserted(posi);
        }
    }

    /**
     * Finds the last order item that is not a plan and inserts a loader right after it. posi
     * starts at -1, so if no such item exists it becomes 0 after the increment and the check skips
     * insertion. Example: non-plan items at 1 and 2 give posi 3, and a plan item at 3 moves down
     * to 4.
     */
    private void addLoaderForTopBillItems() {
        // find the last non-plan order item and place the loader after it
        int posi = -1;
        for (TypedItem it : recyclerViewData) {
            int pos = recyclerViewData.indexOf(it);
            if (it.getType() == ITEM_ORDER_ITEM) {
                CartPageOrderItemData cartPageOrderItemData = (CartPageOrderItemData) it;
                if (!cartPageOrderItemData.isPlan()) {
                    if (pos > posi) {
                        posi = pos;
                    }
                }
            }
        }

        posi++;
        if (posi > 0) {
            recyclerViewData.add(posi, new TypedItem(ITEM_UPDATE_BILL_PROGRESS));
            notifyItemInserted(posi);
        }
    }

    /**
     * Marks every item-total row and every credits toggle row as loading and rebinds each of them.
     * The item-total row must be a BillItemData and the credits row a ZCreditViewHolderData.
     */
    protected void showLoaderOnItemTotal() {
        for (TypedItem item : recyclerViewData) {
            int pos = recyclerViewData.indexOf(item);
            if (item.getType() == ITEM_ITEM_TOTAL) {
                BillItemData billItemData = (BillItemData) item;
                billItemData.setLoading(true);
                notifyItemChanged(pos);
            }
            if (item.getType() == ITEM_TOGGLE_CREDITS) {
                ZCreditViewHolderData billItemData = (ZCreditViewHolderData) item;
                billItemData.setLoader(true);
                notifyItemChanged(pos);
            }
        }
    }

    protected int getSidePadding() {
        return ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding);
    }

    /**
     * Margins are applied only when the view's layout params support them. Otherwise the call does
     * nothing and no layout pass is requested.
     */
    protected void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    /**
     * Reads the row at position, casts it to the data class its view type implies, and hands it to
     * the holder created for that type. Types without a case, such as separators, spacers,
     * add-more and the loader, need no binding.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        TypedItem item = recyclerViewData.get(position);
        int type = getItemViewType(position);
        switch (type) {
            case ITEM_PAGE_HEADER:
                PaymentMethodItem pageHeaderData = (PaymentMethodItem) item;
                ((PageHeaderView) holder).bind(new PaymentHeaderItem(pageHeaderData));
                break;
            case ITEM_SECTION_HEADER:
                SectionHeaderData sectionHeaderData = (SectionHeaderData) item;
                ((SectionHeaderViewHolder) holder).bind(sectionHeaderData);
                break;

            case ITEM_SECTION_HEADER_WITH_BACKGROUND:
                SectionHeaderData sectionHeaderDataBg = (SectionHeaderData) item;
                ((SectionHeaderViewHolder) holder).bind(sectionHeaderDataBg);
                break;

            case ITEM_PERSONAL_DETAILS:
                PersonalDetailsRvData personalDetailsRvData = (PersonalDetailsRvData) item;
                ((PersonalDetailsRvViewHolder) holder).bindData(personalDetailsRvData);
                break;
            case ITEM_TOGGLE_CREDITS:
                ZCreditViewHolderData data = (ZCreditViewHolderData) item;
                ((ZCreditToggleRvViewHolder) holder).bind(data, shouldUseZomatoCredits, canUseZomatoCredits);
                break;
            case ITEM_DESCRIPTION_TITLE:
                TvBaseBodyParaRvData cartInfoRvData = (TvBaseBodyParaRvData) item;
                ((TvBaseBodyParaRvViewHolder) holder).bind(cartInfoRvData);
                break;

            case ITEM_POPULAR_RV:
                CartSuggestionRvData suggestionRvData = (CartSuggestionRvData) item;
                ((CartSuggestionRvViewHolder) holder).bind(suggestionRvData);
                break;
            case ITEM_ORDER_ITEM:
                CartPageOrderItemData cartPageOrderItemData = (CartPageOrderItemData) item;
                ((CartOrderItemVH) holder).bind(cartPageOrderItemData, new CartOrderItemVH.CartItemViewHolderListener() {
                    @Override
                    public void onItemQuantityAdded(OrderItem orderItem, int position) {
                        if (baseCartRvInterface != null) {
                            baseCartRvInterface.onItemQuantityAdded(orderItem);
                        }
                    }

                    @Override
                    public void onItemQuantityReduced(OrderItem orderItem, int position) {

                        if (baseCartRvInterface != null) {
                            baseCartRvInterface.onItemQuantityReduced(orderItem, position);
                        }
                    }

                    @Override
                    public void onMaxQuantityAdded(String title, String description) {

                        if (baseCartRvInterface != null) {
                            baseCartRvInterface.onMaxQuantityAdded(title, description);
                        }

                    }
                });
                break;
            case ITEM_ORDER_BMD_ITEM:
                // BMD rows reuse the CartOrderItemVH binding, so the holder created for
                // ITEM_ORDER_BMD_ITEM must be usable as a CartOrderItemVH for this cast to
                // succeed.
                cartPageOrderItemData = (CartPageOrderItemData) item;
                ((CartOrderItemVH) holder).bind(cartPageOrderItemData, new CartOrderItemVH.CartItemViewHolderListener() {
                    @Override
                    public void onItemQuantityAdded(OrderItem orderItem, int position) {
                        if (baseCartRvInterface != null) {
                            baseCartRvInterface.onItemQuantityAdded(orderItem);
                        }
                    }

                    @Override
                    public void onItemQuantityReduced(OrderItem orderItem, int position) {
                        if (baseCartRvInterface != null) {
                            baseCartRvInterface.onItemQuantityReduced(orderItem, position);
                        }

                    }

                    @Override
                    public void onMaxQuantityAdded(String title, String description) {
                        if (baseCartRvInterface != null) {
                            baseCartRvInterface.onMaxQuantityAdded(title, description);
                        }


                    }
                });
                break;

            case ITEM_VAT_ITEM:
                EditTextViewHolder editTextViewHolder = (EditTextViewHolder) holder;
                editTextViewHolder.bind((EditTextViewData) item);
                break;
            case ITEM_BILL_ITEM:
                BillItemViewHolder billItemViewHolder = (BillItemViewHolder) holder;
                billItemViewHolder.bind((BillItemData) item);
                break;
            case ITEM_EXTRAS:
                CheckLabelRvViewHolder checkLabelRvViewHolder = (CheckLabelRvViewHolder) holder;
                checkLabelRvViewHolder.bind((CheckLabelRvData) item);
                break;
            case ITEM_SPECIAL_INSTRUCTION:
                SpecialInstructionRvData specialInstructionRvData = (SpecialInstructionRvData) item;
                SpecialInstructionRvViewHolder specialInstructionRvViewHolder = (SpecialInstructionRvViewHolder) holder;
                // The instruction text is copied from MenuSingleton on every bind, so the row
                // shows the menu's stored value, not the adapter's specialInstruction field.
                specialInstructionRvData.setSpecialIntruction(MenuSingleton.getInstance().getSpecialInstructions());
                specialInstructionRvViewHolder.bind(specialInstructionRvData);
                break;
            case ITEM_DELIVERY_AREA:
                DeliveryDetailsRvData deliveryDetailsRvData = (DeliveryDetailsRvData) item;
                DeliveryDetailsRvViewHolder deliveryDetailsRvViewHolder = (DeliveryDetailsRvViewHolder) holder;
                deliveryDetailsRvViewHolder.bindData(deliveryDetailsRvData);
                break;
            case ITEM_RESTAURANT_CELL:
                RestaurantCellData restaurantCellData = (RestaurantCellData) item;
                RestaurantCellViewHolder restaurantCellViewHolder = (RestaurantCellViewHolder) holder;
                restaurantCellViewHolder.bind(restaurantCellData);
                break;
            case ITEM_PAYMENTS:
                PaymentItemRvData paymentItemRvData = (PaymentItemRvData) item;
                PaymentItemRvViewHolder paymentItemRvViewHolder = (PaymentItemRvViewHolder) holder;
                paymentItemRvViewHolder.bind(paymentItemRvData);
                break;

            case ITEM_PROMO:
                // Binding the promo row also points promoRvData at that row object, so later
                // updates aim at the data actually on screen.
                promoRvData = (PromoRvData) item;
                PromoViewHolder promoViewHolder = (PromoViewHolder) holder;
                promoViewHolder.bind(promoRvData);
                break;

            case ITEM_MEMBERSHIP_ITEM:
                MembershipItemData membershipItemData = (MembershipItemData) item;
                MembershipItemViewHolder membershipItemViewHolder = (MembershipItemViewHolder) holder;
                membershipItemViewHolder.bindData(membershipItemData);
                break;

            case ITEM_TIP:
                TipData tipData = (TipData) item;
                NewTipViewHolder tipViewHolder = (NewTipViewHolder) holder;
                tipViewHolder.bindCart(tipData);
                break;

            case ITEM_PICKUP:
                PickupDetailsRVData detailsRVData = (PickupDetailsRVData) item;
                PickupDetailsViewHolder pickupDetailsViewHolder = (PickupDetailsViewHolder) holder;
                pickupDetailsViewHolder.bindData(detailsRVData);
                break;

            case ITEM_PIGGY_LEDGER:
                LoyaltyLedgerData loyaltyLedgerData = (LoyaltyLedgerData) item;
                LoyaltyLedgerViewHolder loyaltyLedgerViewHolder = (LoyaltyLedgerViewHolder) holder;
                loyaltyLedgerViewHolder.bind(loyaltyLedgerData);
                break;

            case ITEM_PROMO_APPLIED:
                PromoAppliedRvData promoAppliedRvData = (PromoAppliedRvData) item;
                PromoAppliedVH promoAppliedVH = (PromoAppliedVH) holder;
                promoAppliedVH.bind(promoAppliedRvData);
                break;

            case ITEM_PROMO_APPLY:
                ApplyPromoRVData applyPromoRVData = (ApplyPromoRVData) item;
                PromoApplyVH promoApplyVH = (PromoApplyVH) holder;
                promoApplyVH.bind(applyPromoRVData);
                break;

            case ITEM_PROMO_NOT_APPLICABLE:
                PromoDisabledRVData promoDisabledRVData = (PromoDisabledRVData) item;
                PromoDisableVH promoDisableVH = (PromoDisableVH) holder;
                promoDisableVH.bind(promoDisabledRVData);
                break;

            case ITEM_PROMO_ERROR:
                PromoErrorData promoErrorData = (PromoErrorData) item;
                PromoErrorVH promoErrorVH = (PromoErrorVH) holder;
                promoErrorVH.bind(promoErrorData);
                break;
            case ITEM_CART_INFO_TEXT:
                CartInfoData cartInfoData = (CartInfoData) item;
                CartInfoVH cartInfoVH = (CartInfoVH) holder;
                cartInfoVH.bind(cartInfoData);
                break;
            case ITEM_ITEM_TOTAL:
                BillItemData totalData = (BillItemData) item;
                ItemTotalVH itemTotalVH = (ItemTotalVH) holder;
                itemTotalVH.bind(totalData);
                break;
            case ITEM_RECOMMENDATION:
                CartHorizontalItemList.Container cartHorizontalItemList = (CartHorizontalItemList.Container) item;
                RecyclerViewHolder<?> listItemViewHolder = (RecyclerViewHolder<?>) holder;
                // The recommendation holder receives the container's inner data rather than the
                // row object itself.
                listItemViewHolder.setItem(cartHorizontalItemList.getData());
                break;
        }
    }

    /**
     * Refreshes the payment-related rows in place after a setter changed the selection. Nothing
     * happens without a selected method, and curateData runs if the payment row object was never
     * built. The row data is refilled before notifyItemChanged so the rebind sees the new values.
     * The promo and credits rows are refreshed too, because the setters also change the
     * promo-disable and credits flags; either row is skipped when indexOf returns -1.
     */
    protected void updatePaymentData() {
        if (selectedPaymentMethod != null) {
            if (paymentItemRvData != null) {
                int pos = recyclerViewData.indexOf(paymentItemRvData);
                setPaymentMethodData();
                if (shouldAddPaymentInList()) {
                    notifyItemChanged(pos);
                }
                if (promoRvData != null) {
                    pos = recyclerViewData.indexOf(promoRvData);
                    if (pos != -1) {
                        updatePromoRvData();
                        notifyItemChanged(pos);
                    }
                }
                if (zCreditViewHolderData != null) {
                    pos = recyclerViewData.indexOf(zCreditViewHolderData);
                    if (pos != -1) {
                        notifyItemChanged(pos);
                    }
                }
            } else {
                curateData();
            }
        }
    }

    /**
     * Copies the adapter's promo state into the current promo row without notifying. Callers
     * choose how to refresh the view.
     */
    public void updatePromoRvData() {
        if (promoRvData != null) {
            promoRvData.setShouldHidePromoField(shouldDisablePromoField);
            promoRvData.setzVoucher(zVoucher);
            promoRvData.setErrorMessage(errorMessage);
            promoRvData.setPromoCodeEntered(promoEntered);
        }
    }

    /**
     * Returns true as soon as a loader row is found. A null list counts as having none.
     */
    protected boolean recyclerViewDataHasBillProgressView() {
        if (recyclerViewData == null) {
            return false;
        }
        boolean hasView = false;
        for (TypedItem item : recyclerViewData) {
            if (item.getType() == ITEM_UPDATE_BILL_PROGRESS) {
                hasView = true;
                break;
            }
        }
        return hasView;
    }

    /**
     * Each payment setter stores the object with its matching type string, the promo-disable flag
     * and the credits flag, then calls updatePaymentData to patch the visible rows.
     */
    public void setPaymentMethodUPI(UpiOption option, boolean disablePromo, boolean canZomato) {
        selectedPaymentMethod = option;
        selectedPaymentType = "upi";
        shouldDisablePromoField = disablePromo;
        canUseZomatoCredits = canZomato;
        updatePaymentData();
    }

    public void setPaymentMethodBank(Bank bank, boolean disablePromo, boolean canZomato) {
        selectedPaymentMethod = bank;
        selectedPaymentType = "netbanking";
        shouldDisablePromoField = disablePromo;
        canUseZomatoCredits = canZomato;
        updatePaymentData();
    }

    public void setPaymentMethodBankTransfer(Bank bank, boolean disablePromo, boolean canZomato) {
        selectedPaymentMethod = bank;
        selectedPaymentType = "bank_transfer";
        shouldDisablePromoField = disablePromo;
        canUseZomatoCredits = canZomato;
        updatePaymentData();
    }

    public void setPaymentMethodWallet(Wallet wallet, boolean disablePromo, boolean canZomato) {
        selectedPaymentMethod = wallet;
        selectedPaymentType = "wallet";
        shouldDisablePromoField = disablePromo;
        canUseZomatoCredits = canZomato;
        updatePaymentData();
    }

    /**
     * Unlike the other setters, this one also clears any applied voucher, error and entered promo
     * code, and takes the type string from the subtype itself. updatePromoRvData runs before
     * updatePaymentData, so the promo row already holds the cleared state when it is notified.
     */
    public void setPaymentMethodCOD(PaymentSubtype payObject, boolean disablePromo, boolean canZomato) {
        this.selectedPaymentMethod = payObject;
        this.selectedPaymentType = payObject.getType();
        this.canUseZomatoCredits = canZomato;
        zVoucher = null;
        errorMessage = "";
        promoEntered = "";
        this.shouldDisablePromoField = disablePromo;
        updatePromoRvData();
        updatePaymentData();
    }

    /**
     * Sorts bill lines by type, ignoring case. restaurant_total and subtotal go to the first
     * subtotal group; grand_total, total_user and total_cost go to the final total; unmatched
     * types go to the second group. Null entries are skipped, and every other entry needs a
     * non-null type. Example: subtotal, taxes, voucher_discount and grand_total, with
     * shouldShowPromoCodeRow false, give subtotal in group one, taxes in group two,
     * voucher_discount as savings and grand_total as the final total.
     */
    protected void addValuesToSubTotalObject(List<BillInfo> billInfos) {

        List<BillInfo> subTotal1 = new ArrayList<>();
        List<BillInfo> subTotal2 = new ArrayList<>();
        List<BillInfo> finalTotal = new ArrayList<>();
        BillInfo savings = null;
        BillInfo ledgers = null;
        BillInfo cartInfoText = null;
        BillInfo subTotal2Temp = null;


        for (BillInfo billInfo : billInfos) {

            if (billInfo == null) {
                continue;
            }
            String id = billInfo.getType();
            if (id.equalsIgnoreCase("restaurant_total") || id.equalsIgnoreCase("subtotal")) {
                subTotal1.add(billInfo);
            } else if (id.equalsIgnoreCase("grand_total") || id.equalsIgnoreCase("total_user")
                    || id.equalsIgnoreCase("total_cost")) {
                finalTotal.add(billInfo);
            } else if (id.equalsIgnoreCase("savings") || (id.equalsIgnoreCase("voucher_discount")
                    && !shouldShowPromoCodeRow())) {
                // Savings, loyalty_earn and cart_info_text keep a single line each, so a later
                // matching line replaces an earlier one.
                savings = billInfo;
            } else if (id.equalsIgnoreCase("loyalty_earn")) {
                ledgers = billInfo;
            } else if (id.equalsIgnoreCase("cart_info_text")) {
                cartInfoText = billInfo;
            } else {
                // A subtotal2 line is remembered separately and also kept in the second group.
                if (id.equalsIgnoreCase("subtotal2")) {
                    subTotal2Temp = billInfo;
                }
                subTotal2.add(billInfo);
            }
        }
        // The second subtotal group is passed before the first, matching the parameter order of
        // addData.
        subTotalTotalRvData.addData(subTotal2, subTotal1, finalTotal, savings, ledgers, cartInfoText, subTotal2Temp);
    }

    /**
     * Formats an amount with the menu's currency and its suffix setting. Returns an empty string
     * when the menu has no currency.
     */
    protected String getDiscountString(double discountPrice) {
        if (MenuSingleton.getInstance().getMenuInfo().getCurrency() != null) {
            return ZUtil.getPriceString(MenuSingleton.getInstance().getMenuInfo().getCurrency(), discountPrice,
                    MenuSingleton.getInstance().getMenuInfo().isCurrencySuffix());
        }
        return "";
    }

    /**
     * Treats discount as a fraction and returns the formatted reduced price. Example: price 200
     * and discount 0.25 give 200 × 0.75 = 150, which getDiscountString then formats. A zero or
     * negative price or discount, or a missing currency, gives an empty string.
     */
    protected String getDiscountPrice(double price,
                                      double discount) {
        String discountText = "";
        if (discount > 0 && price > 0 && MenuSingleton
                .getInstance().getMenuInfo().getCurrency() != null) {
            discountText = getDiscountString(price * (1 - discount));
        }
        return discountText;
    }

    /**
     * Must run before addValuesToSubTotalObject. Each call replaces any earlier subtotal data with
     * a new, empty object.
     */
    protected void initSubTotalItem() {
        subTotalTotalRvData = new SubTotalTotalRvData();
    }

    public void setPaymentMethodCard(SavedCard card, boolean disablePromo, boolean canZomato) {
        selectedPaymentMethod = card;
        selectedPaymentType = "card";
        shouldDisablePromoField = disablePromo;
        canUseZomatoCredits = canZomato;
        updatePaymentData();
    }

    /**
     * True only for the exact, case-sensitive string "suffix"; null gives false.
     */
    public boolean isSuffix(String suffix) {
        return suffix != null && suffix.equals("suffix");
    }

    /**
     * Records a failed apply: stores the message, drops any voucher, copies both into the promo
     * row, and redraws the whole list instead of a single row.
     */
    public void promoApplyError(String errorMessage) {
        this.errorMessage = errorMessage;
        zVoucher = null;
        updatePromoRvData();
        notifyDataSetChanged();
    }

    /**
     * At most one observer is attached to removeItemLD at a time. It is registered with
     * observeForever, so no lifecycle removes it; it stays attached until it is replaced or
     * removeLDObservers runs.
     */
    private Observer<ListItem> removeItemLDObserver;
    private MutableLiveData<ListItem> removeItemLD = new MutableLiveData<>();

    /**
     * Detaches the previous observer before attaching the new one, so only one recommendation view
     * model receives removals.
     */
    private void setRemoveLDObserver(Observer<ListItem> removeItemLDObserver) {
        if (this.removeItemLDObserver != null) {
            removeItemLD.removeObserver(this.removeItemLDObserver);
        }
        this.removeItemLDObserver = removeItemLDObserver;
        removeItemLD.observeForever(this.removeItemLDObserver);

    }

    /**
     * Detaches the current observer and forgets it. This needs calling when the list is discarded,
     * because observeForever ties the observer to no lifecycle.
     */
    public void removeLDObservers() {
        removeItemLD.removeObserver(removeItemLDObserver);
        this.removeItemLDObserver = null;
    }

    /**
     * Publishes the item to remove to the attached recommendation view model. LiveData.setValue
     * has to be called on the main thread.
     */
    protected void removeHorizontalItem(ListItem item) {
        removeItemLD.setValue(item);

    }

}
