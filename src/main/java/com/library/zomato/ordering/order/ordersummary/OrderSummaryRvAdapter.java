/*
 * Builds and shows a read-only summary of one placed order in a RecyclerView, from the data held
 * by a ZTab. curateList turns the tab into a flat list of TypedItem rows in display order: title,
 * restaurant, status, refund, rating, items and bill lines, order details, call footer, loyalty
 * ledger and bottom space. Each row's type constant drives two switches: getViewHolderByType
 * inflates the view and attaches click handlers that forward to the OrderSummaryItemInteraction
 * listener, and onBindViewHolder casts the row to its data class and binds it. The field resId is
 * set while building the list and read later by the footer's click handler, so curateList must run
 * before that row can be tapped.
 */
package com.library.zomato.ordering.order.ordersummary;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.crystal.data.CrystalRefundData;
import com.library.zomato.ordering.crystal.repository.CrystalRefundModel;
import com.library.zomato.ordering.crystal.viewholder.RefundViewHolder;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.data.Restaurant;
import com.library.zomato.ordering.data.ZTab;
import com.library.zomato.ordering.loginless.UserLoggedInAction;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.BillItemData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.LoyaltyLedgerData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.MenuItemRvData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewholders.BillItemViewHolder;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewholders.LoyaltyLedgerViewHolder;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewholders.MenuItemRvViewHolder;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.order.ordersummary.data.KeyValueStringPairData;
import com.library.zomato.ordering.order.ordersummary.data.OrderSummaryCallData;
import com.library.zomato.ordering.order.ordersummary.data.OrderSummaryOrderDetailsData;
import com.library.zomato.ordering.order.ordersummary.data.YourOrderData;
import com.library.zomato.ordering.order.ordersummary.viewholder.OrderSummaryFooterViewHolder;
import com.library.zomato.ordering.order.ordersummary.viewholder.OrderSummaryHeaderViewHolder;
import com.library.zomato.ordering.order.ordersummary.viewholder.OrderSummaryOrderDetailsViewHolder;
import com.library.zomato.ordering.order.ordersummary.viewholder.OrderSummaryRatingViewHolder;
import com.library.zomato.ordering.order.ordersummary.viewholder.OrderSummaryRestaurantHeaderViewHolder;
import com.library.zomato.ordering.order.ordersummary.viewholder.OrderSummaryYourOrderViewHolder;
import com.library.zomato.ordering.order.payments.PaymentsFragment;
import com.library.zomato.ordering.utils.ZOrderHelperFunctions;
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.payments.paymentdetails.BillInfo;
import com.zomato.ui.android.model.TypedAdapter;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.nitro.header.model.SectionHeaderData;
import com.zomato.ui.android.nitro.header.view.SectionHeaderViewHolder;

import java.util.ArrayList;

class OrderSummaryRvAdapter extends TypedAdapter {

    /**
     * View type ids returned by each row's getType; they must stay unique, because both switches
     * below pick the layout and the data cast from them alone.
     */
    public static final int PAGE_HEADER = 1;
    public static final int ORDER_RESTAURANT_HEADER = 2;
    public static final int ORDER_RATING = 3;
    public static final int YOUR_ORDER = 4;
    public static final int ORDER_DETAILS = 5;
    public static final int PAGE_FOOTER = 6;
    public static final int ORDER_REFUND = 7;
    public static final int DUMMY_BUTTON_CELL = 9;
    public static final int ORDER_DISH_ITEM = 11;
    public static final int ORDER_BILL_INFO = 12;
    public static final int ORDER_SUMMARY = 13;
    public static final int SEPARATOR = 14;
    public static final int SECTION_HEADER = 15;

    /**
     * Restaurant id, captured in curateList only when the restaurant has a phone number, and
     * passed along when the call footer is tapped.
     */
    private int resId;
    /**
     * A single shared separator row; the same instance is added to the list as often as a
     * separator is needed, which works because SEPARATOR rows carry no data and bind nothing.
     */
    private final TypedItem SEPARATOR_ITEM = new TypedItem(SEPARATOR);
    private OrderSummaryItemInteraction interactionListener;
    /**
     * View type for the loyalty ledger row, handled in both switches like the constants above.
     */
    public static final int LOYALTY_LEDGER = 25;

    /**
     * Callbacks for user actions on rows; the adapter only forwards taps here and does no
     * navigation, login or calling itself.
     */
    interface OrderSummaryItemInteraction {
        void onOrderLongPress(String orderNumber);
        void onCallRestaurant(String number, int resId);
        void onToggleFavorite();
        void onTaxesAndChargesClicked();
        void onCancellationChargesClicked();
        void onRestaurantClicked();
        void openLogin(UserLoggedInAction action);
    }

    OrderSummaryRvAdapter(OrderSummaryItemInteraction interactionListener) {
        this.interactionListener = interactionListener;
    }

    /**
     * Rebuilds the whole row list from the tab and hands it to setData in one step, so rows from
     * an earlier call never remain. Optional sections are added only when their source data is
     * present.
     */
    public void curateList(ZTab tab) {
        // Every item and bill row below comes from this list as returned by populateVisibleItems,
        // not from the raw order items.
        ArrayList<OrderItem> all_order = PaymentsFragment.populateVisibleItems(tab.getOrder().getAllOrderItem());

        ArrayList<TypedItem> items = new ArrayList<>();
        String title = ResourceUtils.getString(R.string.order_summary_title);
        KeyValueStringPairData orderTitle = new KeyValueStringPairData(title, "");
        orderTitle.setType(PAGE_HEADER);
        items.add(orderTitle);

        Restaurant restaurant = tab.getRestaurant();

        KeyValueStringPairData restaurantTitle = new KeyValueStringPairData(restaurant.getName(), restaurant.getAddress());
        restaurantTitle.setType(ORDER_RESTAURANT_HEADER);
        items.add(restaurantTitle);

        // The status line is shown only for a non-empty summary string; its value slot carries the
        // status text color, converted to a string, which bindSummaryData receives instead of a
        // second text.
        if(!TextUtils.isEmpty(tab.getOrderSummaryString())) {
            String summaryString = tab.getOrderSummaryString();
            KeyValueStringPairData summary = new KeyValueStringPairData(summaryString, String.valueOf(ZOrderHelperFunctions.getOrderSummaryStatusTextColor(tab)));
            summary.setType(ORDER_SUMMARY);
            items.add(summary);
        }

        String refundText = tab.getPaymentRefundString();
        String refundInfoText = tab.getPaymentRefundSubString();
        CrystalRefundModel crystalRefundModel = null;

        // The refund model is built from the two refund strings only when both are non-empty;
        // otherwise it falls back to the tab's crystal data, and stays null when that is absent
        // too.
        if(!TextUtils.isEmpty(refundText) && !TextUtils.isEmpty(refundInfoText)) {
            crystalRefundModel = new CrystalRefundModel();
            crystalRefundModel.setRefundToZcreditsString(refundText);
            crystalRefundModel.setRefundToZcreditsSubString(refundInfoText);
        } else if(tab.getCrystalData() != null) {
            crystalRefundModel = tab.getCrystalData().getCrystalRefundModel();
        }

        // The refund section needs only one of the two strings, so with refundText set and
        // refundInfoText empty the row is still added, using the model from the crystal data
        // branch above.
        if(!TextUtils.isEmpty(refundText) || !TextUtils.isEmpty(refundInfoText)) {
            addHeaderItem(items, ResourceUtils.getString(R.string.ordersdk_refund_status_label_normal), true);
            CrystalRefundData crystalRefundData = new CrystalRefundData(crystalRefundModel);
            crystalRefundData.setType(ORDER_REFUND);
            items.add(crystalRefundData);
        }


        // The cast truncates the rating, so 4.7 shows as 4 and any rating below 1 hides the rating
        // section.
        int deliveryRate = (int) tab.getYourDeliveryRating();
        if(deliveryRate > 0) {
            addHeaderItem(items, ResourceUtils.getString(R.string.order_rating), true);

            KeyValueStringPairData ratingPair = new KeyValueStringPairData(null, String.valueOf(deliveryRate));
            ratingPair.setType(ORDER_RATING);
            items.add(ratingPair);
        }

        SectionHeaderData sectionHeaderData = new SectionHeaderData();
        sectionHeaderData.setTitle(ResourceUtils.getString(R.string.order_your_order));
        // The favorite flag is copied into the row here; toggleFavorite later flips this copy
        // rather than re-reading the tab.
        YourOrderData yourOrderData = new YourOrderData(sectionHeaderData, tab.isFavorite());
        yourOrderData.setType(YOUR_ORDER);
        items.add(yourOrderData);

        //For dish items
        ArrayList<OrderItem> orderDishItems = new ArrayList<>();
        // First pass: gather only the dish-like items, so their total individual discount is known
        // before the second pass needs it for the bill lines.
        for (OrderItem orderItem : all_order) {
            switch (orderItem.getType()) {
                case "dish":
                case "bogo_dish":
                case "treat_dish":
                case "free_dish":
                case "plan":
                    orderDishItems.add(orderItem);
                    break;
            }
        }
        double totalDiscount = MenuSingleton.getTotalIndividualDiscounts(orderDishItems);

        // Second pass, in the same order: dish-like items become menu rows and every other type
        // becomes a bill line. Their relative order from the order list is kept.
        for (OrderItem orderItem : all_order) {
            switch (orderItem.getType()) {
                case "dish":
                case "bogo_dish":
                case "treat_dish":
                case "free_dish":
                case "plan":
                    MenuItemRvData menuItemRvData = new MenuItemRvData();
                    menuItemRvData.setType(ORDER_DISH_ITEM);
                    menuItemRvData.setCurrency(tab.getCurrency());
                    menuItemRvData.setCurrencySuffix(tab.isCurrencySuffix());
                    menuItemRvData.setOrderSummaryItem(true);
                    // The salt discount percentage string is parsed and applied to every dish-like
                    // row except plan and bogo_dish.
                    if (!orderItem.getType().equals("plan") && !orderItem.getType().equals("bogo_dish") && tab.getOrder() != null && !TextUtils.isEmpty(tab.getOrder().getSaltDiscountPercentage())) {
                        menuItemRvData.setDiscount(Double.parseDouble(tab.getOrder().getSaltDiscountPercentage()));
                    }
                    if(orderItem.getType().equals("free_dish") && tab.getOrder() != null && !TextUtils.isEmpty(tab.getOrder().getSaltDiscountPercentage())) {
                        menuItemRvData.setDiscount(Double.parseDouble(tab.getOrder().getSaltDiscountPercentage()));
                    }

                    menuItemRvData.setDataAndAttributes(orderItem);
                    items.add(menuItemRvData);
                    break;
                default:
                    //For Other Items
                    BillInfo billInfo = new BillInfo();

                    billInfo.setTitle(orderItem.getItem_name());
                    billInfo.setType(orderItem.getType());
                    billInfo.setDisplayAmount(orderItem.getDisplay_cost());
                    billInfo.setAmount(orderItem.getTotal_cost());
                    billInfo.setDisplayCostColor(orderItem.getDisplayCostColor());
                    billInfo.setTitleColor(orderItem.getItemNameColor());

                    // Discounted price for a bill line. The salt discount wins when present: with
                    // "0.2" and a total cost of 500 the line shows 500 * (1 - 0.2) = 400.
                    String totalPrice = null;
                    if(!TextUtils.isEmpty(tab.getOrder().getSaltDiscountPercentage())) {
                        try {
                            double discount = Double.parseDouble(tab.getOrder().getSaltDiscountPercentage());
                            double orderItemTotalPrice = orderItem.getTotal_cost() * (1 - discount);
                            totalPrice = ZUtil.getPriceString(tab.getCurrency(), orderItemTotalPrice, tab.isCurrencySuffix());
                        } catch(NumberFormatException e) {
                            // malformed discount: no discounted price is shown
                        }
                    } else if(totalDiscount > 0) {
                        // With no salt discount, the summed item discount is subtracted from each
                        // bill line's total separately: a total cost of 500 and a total discount
                        // of 50 give 450.
                        totalPrice = ZUtil.getPriceString(tab.getCurrency(), orderItem.getTotal_cost() - totalDiscount, tab.isCurrencySuffix());
                    }

                    // When neither discount applies, totalPrice stays null and only billInfo's own
                    // amounts go into the row.
                    BillItemData itemData = new BillItemData(billInfo, totalPrice);
                    itemData.setType(ORDER_BILL_INFO);
                    // Total lines are wrapped in separators above and below, and the row is marked
                    // as having a separator shown.
                    if(shouldAddTopSeparator(orderItem.getType())) {
                        items.add(SEPARATOR_ITEM);
                        itemData.setSeparatorShown(true);
                    }

                    items.add(itemData);

                    if(shouldAddBottomSeparator(orderItem.getType())) {
                        items.add(SEPARATOR_ITEM);
                        itemData.setSeparatorShown(true);
                    }
            }
        }

        // Order details card with five key-value pairs; the order number value comes from the tab
        // id and is read back from this row by the long-press handler.
        OrderSummaryOrderDetailsData orderDetails = new OrderSummaryOrderDetailsData();
        orderDetails.setType(ORDER_DETAILS);
        orderDetails.setOrderNumberKeyValue(new KeyValueStringPairData(ResourceUtils.getString(R.string.order_number), String.valueOf(tab.getId())));
        orderDetails.setPaymentKeyValue(new KeyValueStringPairData(ResourceUtils.getString(R.string.payment), tab.getDeliveryText()));
        orderDetails.setTimeKeyValue(new KeyValueStringPairData(ResourceUtils.getString(R.string.date), tab.getCreatedTimestampStr()));
        orderDetails.setPhoneKeyValue(new KeyValueStringPairData(ResourceUtils.getString(R.string.Phone_number), tab.getUserPhone()));
        orderDetails.setDeliveryAddressKeyValue(new KeyValueStringPairData(ResourceUtils.getString(R.string.deliver_to), tab.getDeliveryAddressString()));
        items.add(orderDetails);


        if (!TextUtils.isEmpty(restaurant.getPhone())) {
            resId = restaurant.getId();
            // The visible text uses only the part of the phone string before the first colon, so
            // "111:222" shows "111", while the full string is kept and passed on when the row is
            // tapped.
            OrderSummaryCallData orderCallSummary = new OrderSummaryCallData(ResourceUtils.getFormattedString(R.string.order_call_restaurant_on_number, new Object[]{restaurant.getName(), restaurant.getPhone().split(":")[0]}), restaurant.getPhone());
            orderCallSummary.setType(PAGE_FOOTER);
            items.add(orderCallSummary);
        }
        // The loyalty ledger row is added only when the tab carries ledger data.
        if(tab.getzLoyaltyLedger()!=null)
        {
            items.add(new LoyaltyLedgerData(tab.getzLoyaltyLedger()));
        }

        // A blank cell adds fixed bottom space when a reorder button is shown.
        if (tab.isShowReorderButton()) items.add(new TypedItem(DUMMY_BUTTON_CELL));

        setData(items);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolderByType(ViewGroup parent, int type) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder = null;

        switch (type) {
            case PAGE_HEADER: {
                View view = inflater.inflate(R.layout.order_page_header_layout, parent, false);
                addSidePadding(view);
                holder = new OrderSummaryHeaderViewHolder(view);
                break;
            }

            case ORDER_RESTAURANT_HEADER: {
                View view = inflater.inflate(R.layout.order_restaurant_header_layout, parent, false);
                addSidePadding(view);
                // Tapping the restaurant header is forwarded to the listener without any row data.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        interactionListener.onRestaurantClicked();
                    }
                });

                holder = new OrderSummaryRestaurantHeaderViewHolder(view);
                break;
            }

            case ORDER_RATING: {
                View view = inflater.inflate(R.layout.order_rating_layout, parent, false);
                addSidePadding(view);
                holder = new OrderSummaryRatingViewHolder(view);
                break;
            }

            case YOUR_ORDER: {
                View view = inflateViewFromLayout(R.layout.order_summary_layout, parent);
                addSidePadding(view);
                final OrderSummaryYourOrderViewHolder viewHolder = new OrderSummaryYourOrderViewHolder(view);
                // The favorite toggle needs a logged-in user: with an access token it toggles
                // directly, otherwise it asks for login with ADD_FAVORITE as the follow-up action.
                view.findViewById(R.id.toggle_button_favorite).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(interactionListener != null) {
                            if(ZUtil.checkAccessToken()) {
                                interactionListener.onToggleFavorite();
                            } else {
                                interactionListener.openLogin(UserLoggedInAction.ADD_FAVORITE);
                            }
                        }
                    }
                });
                holder = viewHolder;
                break;
            }

            case ORDER_DETAILS: {
                View view = inflater.inflate(R.layout.order_details_layout, parent, false);
                final OrderSummaryOrderDetailsViewHolder detailsViewHolder = new OrderSummaryOrderDetailsViewHolder(view);
                addSidePadding(view);
                View orderDetailsContainer = view.findViewById(R.id.order_details_description);
                // Only the order number pair reacts to a long press, not the whole details card.
                View orderNumberPair = orderDetailsContainer.findViewById(R.id.key_value_view_order_number);

                orderNumberPair.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (interactionListener != null) {
                            // The row at the holder's position is cast to
                            // OrderSummaryOrderDetailsData, which holds because this holder is
                            // created only for ORDER_DETAILS rows; returning true consumes the
                            // long press.
                            String orderNumber = ((OrderSummaryOrderDetailsData) recyclerViewData.get(detailsViewHolder.getAdapterPosition())).getOrderNumberKeyValue().getValueText();
                            interactionListener.onOrderLongPress(orderNumber);
                            return true;
                        }

                        return false;
                    }
                });
                holder = detailsViewHolder;
                break;
            }

            case PAGE_FOOTER: {
                View view = inflater.inflate(R.layout.order_summary_footer_layout, parent, false);
                final OrderSummaryFooterViewHolder viewHolder = new OrderSummaryFooterViewHolder(view);
                addSidePadding(view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (interactionListener != null) {
                            // The full phone string stored in the row, not the shortened display
                            // text, is passed with resId.
                            String phoneNumbers = ((OrderSummaryCallData) recyclerViewData.get(viewHolder.getAdapterPosition())).getPhoneNumbers();
                            interactionListener.onCallRestaurant(phoneNumbers, resId);
                        }
                    }
                });

                holder = viewHolder;
                break;
            }

            case ORDER_REFUND: {
                // The refund card gets side padding plus a bottom margin, and its refund listener
                // is empty, so taps on it do nothing on this screen.
                View view = inflater.inflate(R.layout.crystal_refund_layout, parent, false);
                addSidePadding(view);
                ((RecyclerView.LayoutParams) view.getLayoutParams()).setMargins(0, 0, 0, ResourceUtils.getDimensionOffset(R.dimen.nitro_padding_10));

                holder = new RefundViewHolder(view, new RefundViewHolder.RefundListener() {
                    @Override
                    public void onCrystalRefundClicked(CrystalRefundData crystalRefundData) {

                    }
                });
                break;
            }

            case DUMMY_BUTTON_CELL:
                View dummyView = new View(parent.getContext());
                // Empty view of fixed height used only as bottom space; an anonymous subclass is
                // created because RecyclerView.ViewHolder is abstract.
                dummyView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, ResourceUtils.getDimensionOffset(R.dimen.nitro_dummy_bottom_space)));
                return new RecyclerView.ViewHolder(dummyView) {
                };

            case ORDER_DISH_ITEM: {
                View view = inflater.inflate(R.layout.item_menu_item, parent, false);
                addSidePadding(view);
                holder = new MenuItemRvViewHolder(view);
                break;
            }

            case ORDER_BILL_INFO: {
                View containerRestaurant = inflater.inflate(R.layout.item_subtotal_individual, parent, false);
                // Bill lines get no side padding here; the taxes and cancellation popups are
                // forwarded to the interaction listener.
                holder = new BillItemViewHolder(containerRestaurant, new BillItemViewHolder.PopupDialogListener() {
                    @Override
                    public void onTaxesAndChargesClicked() {
                        interactionListener.onTaxesAndChargesClicked();
                    }

                    @Override
                    public void onCancellationChargesClicked() {
                        interactionListener.onCancellationChargesClicked();
                    }
                });
                break;
            }

            case ORDER_SUMMARY:
                // The status row reuses the page header layout and holder but is bound through
                // bindSummaryData.
                View summaryView = inflater.inflate(R.layout.order_page_header_layout, parent, false);
                addSidePadding(summaryView);
                holder = new OrderSummaryHeaderViewHolder(summaryView);
                break;
            case SEPARATOR:
                View separatorView = inflater.inflate(R.layout.item_separator_with_all_side_padding, parent, false);
                return new RecyclerView.ViewHolder(separatorView) {
                };

            case SECTION_HEADER:
                // Section headers get a top margin from nitro_vertical_padding_24 to space them
                // from the row above.
                View view = inflater.inflate(R.layout.item_header_layout, parent, false);
                ((RecyclerView.LayoutParams) view.getLayoutParams()).setMargins(0, ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_24), 0, 0);

                addSidePadding(view);
                return new SectionHeaderViewHolder(view);
                case LOYALTY_LEDGER:
                View loyaltyVarView=inflateViewFromLayout(R.layout.item_cart_ledger,parent);
                return new LoyaltyLedgerViewHolder(loyaltyVarView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TypedItem item = recyclerViewData.get(position);
        int type = getItemViewType(position);

        switch (type) {
            case PAGE_HEADER:
                ((OrderSummaryHeaderViewHolder) holder).bindDataToView((KeyValueStringPairData) item);
                break;
            case ORDER_RESTAURANT_HEADER:
                ((OrderSummaryRestaurantHeaderViewHolder) holder).bindDataToView((KeyValueStringPairData) item);
                break;
            case ORDER_RATING:
                ((OrderSummaryRatingViewHolder) holder).bindDataToView((KeyValueStringPairData) item);
                break;
            case YOUR_ORDER:
                ((OrderSummaryYourOrderViewHolder) holder).bindData((YourOrderData) item);
                break;
            case ORDER_DETAILS:
                ((OrderSummaryOrderDetailsViewHolder) holder).bindDataToItem((OrderSummaryOrderDetailsData) item);
                break;
            case PAGE_FOOTER:
                ((OrderSummaryFooterViewHolder) holder).bindDataToView((OrderSummaryCallData) item);
                break;
            case DUMMY_BUTTON_CELL:
                break;
            case ORDER_REFUND:
                ((RefundViewHolder) holder).bind((CrystalRefundData) item);
                break;
            case ORDER_DISH_ITEM:
                MenuItemRvData menuItemRvData = (MenuItemRvData) item;
                ((MenuItemRvViewHolder) holder).bindCartMenuItem(menuItemRvData);
                break;
            case ORDER_BILL_INFO:
                BillItemData billItemData = (BillItemData) item;
                ((BillItemViewHolder) holder).bind(billItemData);
                break;
            case ORDER_SUMMARY:
                ((OrderSummaryHeaderViewHolder)holder).bindSummaryData((KeyValueStringPairData)item);
                break;
            case SEPARATOR:
                break;
            case SECTION_HEADER:
                ((SectionHeaderViewHolder) holder).bind((SectionHeaderData) item);
                break;
            case LOYALTY_LEDGER:
                ((LoyaltyLedgerViewHolder)holder).bind((LoyaltyLedgerData)item);
            default:
                break;


        }
    }

    /**
     * Sets both horizontal paddings to the shared side padding and keeps the view's existing top
     * and bottom padding.
     */
    private void addSidePadding(View view) {
        view.setPadding(getSidePadding(), view.getPaddingTop(), getSidePadding(), view.getPaddingBottom());
    }

    /**
     * Reads the dimension on every call; addSidePadding calls it twice per view.
     */
    private int getSidePadding() {
        return ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding);
    }

    /**
     * Flips the favorite flag of the first YOUR_ORDER row and redraws only that row; curateList
     * adds exactly one such row, so the loop stops there. With no list built yet it does nothing.
     */
    public void toggleFavorite() {
        for (int i = 0; i < recyclerViewData.size(); i++) {
            TypedItem item = recyclerViewData.get(i);
            if (item.getType() == YOUR_ORDER) {
                YourOrderData yourOrderData = (YourOrderData) item;
                yourOrderData.setFavorite(!yourOrderData.isFavorite());
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Total lines that get a separator above them; the same three types also get one below.
     */
    private boolean shouldAddTopSeparator(String type) {
        return type.equals("total_user") ||
                type.equals("restaurant_total") ||
                type.equals("grand_total");
    }

    private boolean shouldAddBottomSeparator(String type) {
        return type.equals("total_user") ||
                type.equals("restaurant_total") ||
                type.equals("grand_total");
    }

    /**
     * Adds a section header, optionally followed by the shared separator; a null list or an empty
     * title adds nothing, separator included.
     */
    private void addHeaderItem(ArrayList<TypedItem> list, String title, boolean shouldAddSeparator) {
        if(list == null || TextUtils.isEmpty(title)) {
            return;
        }

        SectionHeaderData sectionHeaderData = new SectionHeaderData(title);
        sectionHeaderData.setType(SECTION_HEADER);
        list.add(sectionHeaderData);
        if(shouldAddSeparator) {
            list.add(SEPARATOR_ITEM);
        }
    }
}
