/*
 * Renders one order card in one of three layouts, picked by the order type carried in the card
 * data: order history, active order and last built order. The constructor looks up every child
 * view once. bindViewToData then rewrites text and visibility of the key/value rows, the action
 * button, the progress bar, the status text and the rating block for that type. Because holders
 * are recycled, each branch sets most views explicitly instead of relying on what the last bind
 * left. Button clicks go to an ItemClickListener supplied separately through setItemClickListener.
 */
package com.library.zomato.ordering.order.history.recyclerview.viewholder;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.order.history.recyclerview.data.OrderItemCardData;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.commons.image.ImageLoader;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.CustomViews.RipplePulse.RippleBackground;
import com.zomato.ui.android.ProgressView.ZProgressView;
import com.zomato.ui.android.nitro.TextViewNew.NitroIconFontTextView;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.util.ViewUtils;
import com.zomato.ui.android.rating.InterstitialRatingBlock;

public class OrderItemsViewHolder extends RecyclerView.ViewHolder {

    /**
     * Matched against getOrderType() in bindViewToData. Any other value reaches the default case
     * and leaves the type-specific views as the previous bind left them.
     */
    public static final int TYPE_ORDER_HISTORY = 1;
    public static final int TYPE_ACTIVE_ORDER = 2;
    public static final int TYPE_LAST_BUILT_ORDER = 3;
    /**
     * Compared case-insensitively with the order status text to choose the status colour in the
     * history layout.
     */
    private final String ORDER_STATUS_PAYMENT_INCOMPLETE = "Payment Incomplete";

    private NitroTextView restName, restAddress, deliveryStatusText, key0, key1, key2, key3, value0, value1, value2, value3;
    private RoundedImageView restImage;
    private InterstitialRatingBlock ratingBlock;
    public NitroIconFontTextView textButton;
    private RippleBackground rippleBackground;
    private View dot;
    private LinearLayout value0Layout;
    private ZProgressView progressView;

    /**
     * Single icon handed to setTextWithIcons together with the reorder label from
     * getRerderButtonText. It is resolved once per holder instance, when the field initializer
     * runs.
     */
    private String[] iconArray = {ResourceUtils.getString(R.string.iconfont_repeat)};

    private ItemClickListener itemClickListener;

    /**
     * The two-argument constructor sets this, but every bind overwrites it from the card data, so
     * the data's order type is what decides the layout.
     */
    private int type;

    public OrderItemsViewHolder(View itemView) {
        super(itemView);
        findViews(itemView);
    }

    /**
     * The type given here only lasts until the first bind.
     */
    public OrderItemsViewHolder(View itemView, int type) {
        super(itemView);
        findViews(itemView);
        this.type = type;
    }

    /**
     * Caches every child view so that binds don't search the view tree. A view of another class
     * under one of these ids makes its cast throw.
     */
    private void findViews(View itemView) {
        restName = (NitroTextView) itemView.findViewById(R.id.restaurant_name);
        restAddress = (NitroTextView) itemView.findViewById(R.id.restaurant_address);
        restImage = (RoundedImageView) itemView.findViewById(R.id.restaurant_thumb_image);
        deliveryStatusText = (NitroTextView) itemView.findViewById(R.id.delivered_and_rated_text);
        ratingBlock = (InterstitialRatingBlock) itemView.findViewById(R.id.rating_tag);
        textButton = (NitroIconFontTextView) itemView.findViewById(R.id.text_button);
        rippleBackground = (RippleBackground) itemView.findViewById(R.id.ripple_background);
        dot = itemView.findViewById(R.id.dot);
        key0 = (NitroTextView) itemView.findViewById(R.id.key_0);
        key1 = (NitroTextView) itemView.findViewById(R.id.key_1);
        key2 = (NitroTextView) itemView.findViewById(R.id.key_2);
        key3 = (NitroTextView) itemView.findViewById(R.id.key_3);
        value0Layout = (LinearLayout) itemView.findViewById(R.id.value_0_layout);
        value0 = (NitroTextView) itemView.findViewById(R.id.value_0);
        value1 = (NitroTextView) itemView.findViewById(R.id.value_1);
        value2 = (NitroTextView) itemView.findViewById(R.id.value_2);
        value3 = (NitroTextView) itemView.findViewById(R.id.value_3);
        progressView = (ZProgressView) itemView.findViewById(R.id.ordering_item_bottom_progress_bar);
    }

    /**
     * Sets the shared name, address and image first, then lets the order type decide which rows,
     * button state and status views appear.
     */
    public void bindViewToData(final OrderItemCardData orderItemCardData) {
        restName.setText(orderItemCardData.getRestaurantName());
        restAddress.setText(orderItemCardData.getAddress());
        // Feedback is turned back on at every bind because the history branch switches it off when
        // reorder isn't allowed. Without this, a recycled holder would keep feedback off.
        textButton.setFeedback(true);
        ImageLoader.load(restImage, null, orderItemCardData.getImageUrl());
        type = orderItemCardData.getOrderType();

        switch (type) {

            // History layout: row 0 is hidden, and rows 1 to 3 show the items, the ordered-on
            // details and the total.
            case TYPE_ORDER_HISTORY:
                key0.setVisibility(View.GONE);
                value0Layout.setVisibility(View.GONE);
                key1.setText(ResourceUtils.getString(R.string.items_label));
                key2.setText(ResourceUtils.getString(R.string.ordered_on));
                key3.setText(ResourceUtils.getString(R.string.total));
                value1.setText(orderItemCardData.getItems());
                value2.setText(orderItemCardData.getOrderedOnDetails());
                value3.setText(orderItemCardData.getTotalCostText());
                key1.setVisibility(View.VISIBLE);
                value1.setVisibility(View.VISIBLE);
                key2.setVisibility(View.VISIBLE);
                value2.setVisibility(View.VISIBLE);
                key3.setVisibility(View.VISIBLE);
                value3.setVisibility(View.VISIBLE);

                // Reorder is active only when both flags are true. For example, a restaurant not
                // delivering now gets colour type 1, no feedback and a null click listener, but
                // the button still shows the same repeat label.
                if(orderItemCardData.isShowReorderButton() && orderItemCardData.isRestaurantDeliveringNow()){

                    textButton.setTextColorType(2);
                    textButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(itemClickListener != null) {
                                itemClickListener.onReorderClick(orderItemCardData.getTabId(), getAdapterPosition());
                                // The flag is stored on the data object, not the view, so the
                                // progress bar only replaces the button at the next bind of this
                                // item. The click itself changes no visibility.
                                orderItemCardData.showFooterProgress = true;
                            }
                        }
                    });

                } else {
                    textButton.setTextColorType(1);
                    textButton.setFeedback(false);
                    textButton.setOnClickListener(null);
                }

                textButton.setTextWithIcons(getRerderButtonText(), iconArray, null, null);
                textButton.setVisibility(View.VISIBLE);

                // Overrides the button visibility set just above: while showFooterProgress is
                // true, the progress bar takes the button's place.
                if(orderItemCardData.showFooterProgress){
                    progressView.setVisibility(View.VISIBLE);
                    textButton.setVisibility(View.GONE);
                } else {
                    progressView.setVisibility(View.GONE);
                    textButton.setVisibility(View.VISIBLE);
                }

                // TextUtils.isEmpty covers both null and "", and in either case the status line is
                // hidden.
                if(!TextUtils.isEmpty(orderItemCardData.getOrderStatusText())){
                    deliveryStatusText.setText(orderItemCardData.getOrderStatusText());
                    deliveryStatusText.setVisibility(View.VISIBLE);
                    if(orderItemCardData.getOrderStatusText().equalsIgnoreCase(ORDER_STATUS_PAYMENT_INCOMPLETE)){
                        deliveryStatusText.setTextColorType(4);
                    } else {
                        deliveryStatusText.setTextColorType(1);
                    }
                } else {
                    deliveryStatusText.setVisibility(View.GONE);
                }

                // A positive rating shows the rating block; zero or a negative rating hides it.
                if(orderItemCardData.getOrderRating() > 0){
                    ratingBlock.setVisibility(View.VISIBLE);
                    ratingBlock.setRating(orderItemCardData.getOrderRating());
                    deliveryStatusText.setText(orderItemCardData.getOrderStatusText());
                } else {
                    ratingBlock.setVisibility(View.GONE);
                }

                break;

            // Active layout: the status goes in row 0 beside the dot, the optional delivery time
            // goes in row 1, and rows 2 and 3, the status line and the rating are hidden.
            case TYPE_ACTIVE_ORDER:
                key0.setText(ResourceUtils.getString(R.string.order_status_2));
                key0.setVisibility(View.VISIBLE);
                value0Layout.setVisibility(View.VISIBLE);

                rippleBackground.startRippleAnimation();

                int dotColor = ResourceUtils.getColor(R.color.color_white);
                float cornerRadius = ResourceUtils.getDimension(R.dimen.zimageview_restaurant_big_height);
                int strokeWidth = ResourceUtils.getDimensionOffset(R.dimen.padding_tiny);
                int strokeColor = ResourceUtils.getColor(R.color.z_color_blue);
                // The oval's fill colour, corner radius, stroke width and stroke colour all come
                // from resources, so the dot looks the same on every bind.
                dot.setBackground(ViewUtils.createOvalDrawable(dotColor, cornerRadius, strokeWidth, strokeColor));

                value0.setText(orderItemCardData.getOrderStatusText());

                // A null or empty delivery time hides row 1 entirely instead of showing a blank
                // value.
                if(TextUtils.isEmpty(orderItemCardData.getDeliveryTimeText())){
                    key1.setVisibility(View.GONE);
                    value1.setVisibility(View.GONE);
                } else {
                    key1.setText(ResourceUtils.getString(R.string.delivery_time));
                    key1.setVisibility(View.VISIBLE);
                    value1.setVisibility(View.VISIBLE);
                    value1.setText(orderItemCardData.getDeliveryTimeText());

                }

                key2.setVisibility(View.GONE);
                value2.setVisibility(View.GONE);
                key3.setVisibility(View.GONE);
                value3.setVisibility(View.GONE);

                deliveryStatusText.setVisibility(View.GONE);
                ratingBlock.setVisibility(View.GONE);

                textButton.setVisibility(View.VISIBLE);
                textButton.setTextColorType(2);
                textButton.setText(ResourceUtils.getString(R.string.ordersdk_view_order_summary));
                // Hidden here so that a holder recycled from a history row with a reorder in
                // progress doesn't keep showing the bar.
                progressView.setVisibility(View.GONE);

                textButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Unlike the reorder click, this calls the listener without a null check,
                        // so setItemClickListener must be called before the user can tap.
                        itemClickListener.onOrderClick(orderItemCardData.getTabId(), getAdapterPosition());
                    }
                });

                break;

            // Last built layout: rows 1 and 2 show the items and the total, rows 0 and 3 are
            // hidden, and the button reads checkout.
            case TYPE_LAST_BUILT_ORDER:
                key0.setVisibility(View.GONE);
                value0Layout.setVisibility(View.GONE);
                key1.setText(ResourceUtils.getString(R.string.items_label));
                value1.setText(orderItemCardData.getItems());
                key2.setText(ResourceUtils.getString(R.string.total));
                value2.setText(orderItemCardData.getTotalCostText());
                key1.setVisibility(View.VISIBLE);
                value1.setVisibility(View.VISIBLE);
                key2.setVisibility(View.VISIBLE);
                value2.setVisibility(View.VISIBLE);
                key3.setVisibility(View.GONE);
                value3.setVisibility(View.GONE);
                deliveryStatusText.setVisibility(View.GONE);
                ratingBlock.setVisibility(View.GONE);
                textButton.setText(ResourceUtils.getString(R.string.checkout));
                textButton.setVisibility(View.VISIBLE);
                textButton.setTextColorType(2);
                progressView.setVisibility(View.GONE);
                break;

            // Unknown types only get the name, address, image and feedback set before the switch.
            default:
                break;
        }
    }

    /**
     * For example, this returns "$ " followed by the repeat order string; that label is always
     * paired with iconArray in setTextWithIcons.
     */
    private String getRerderButtonText(){
        return "$ " + ResourceUtils.getString(R.string.repeat_order);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Both callbacks receive the card's tab id and the adapter position at click time. That
     * position can be RecyclerView.NO_POSITION (-1) if the item is leaving the list.
     */
    public interface ItemClickListener{
        public void onOrderClick(String orderId, int position);
        public void onReorderClick(String orderId, int position);
    }

}
