/*
 * Static, stateless helpers for ordering screens, covering saved-cart validity, item counts, order
 * status colors and phone number checks. The private constructor blocks instantiation.
 */
package com.library.zomato.ordering.utils;

import android.text.TextUtils;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.data.SavedCart;
import com.library.zomato.ordering.data.ZTab;
import com.zomato.commons.resources.ResourceUtils;

import java.util.ArrayList;

public class ZOrderHelperFunctions {

    private ZOrderHelperFunctions() {
    }

    /**
     * True only for a cart with a restaurant id above 0, at least one dish, and an age under
     * 3,600,000 ms. At exactly 3,600,000 ms the strict comparison fails.
     */
    public static boolean isCartSaved(SavedCart savedCart) {
        boolean saved = false;

        // a saved cart expires after one hour
        if (savedCart != null && savedCart.getRestaurant() != null && savedCart.getRestaurant().getId() > 0
                && savedCart.getOrder() != null && savedCart.getOrder().getDishes() != null
                && savedCart.getOrder().getDishes().size() > 0 && System.currentTimeMillis() - savedCart.getTimestamp() < 3600000L) {
            saved = true;
        } else {
            // Any failed check deletes the cached cart, so this query also discards stale or
            // incomplete carts.
            ZUtil.removeSavedCartFromCache();
        }
        return saved;
    }

    /**
     * Sums quantities, not entries: dishes with quantities 2 and 3 give 5. Null or empty lists and
     * null entries add 0.
     */
    public static int getItemsCount(ArrayList<OrderItem> dishes) {
        int itemsCount = 0;
        if (dishes != null && !dishes.isEmpty()) {
            for (OrderItem dish : dishes) {
                if (dish != null)
                    itemsCount += dish.getQuantity();
            }
        }
        return itemsCount;
    }

    /**
     * The first matching case wins. An unpaid preorder is red even with status 1 or 2, and a paid
     * preorder with status 1 or 2 is green. Otherwise status 6 or 2 is green, and status 7, 8 or
     * unpaid is red. Anything else is dark yellow. Null arguments or an empty delivery mode leave
     * the color unchanged.
     */
    public static void setDeliveryStatusTextColor(ZTab zTab, TextView orderDeliveryStatus) {
        if (zTab != null && orderDeliveryStatus != null && !TextUtils.isEmpty(zTab.getDeliveryMode())) {
            if ("preorder".equalsIgnoreCase(zTab.getDeliveryMode()) && zTab.getPaymentStatus() == 0) {
                orderDeliveryStatus.setTextColor(ResourceUtils.getColor(R.color.color_red));
            } else if ("preorder".equalsIgnoreCase(zTab.getDeliveryMode()) &&
                    (zTab.getStatus() == 1 || zTab.getStatus() == 2)) {
                orderDeliveryStatus.setTextColor(ResourceUtils.getColor(R.color.color_green));
            } else if (zTab.getStatus() == 6 || zTab.getStatus() == 2) {
                orderDeliveryStatus.setTextColor(ResourceUtils.getColor(R.color.color_green));
            } else if (zTab.getStatus() == 7 ||
                    zTab.getStatus() == 8 || zTab.getPaymentStatus() == 0) {
                orderDeliveryStatus.setTextColor(ResourceUtils.getColor(R.color.color_red));
            } else {
                orderDeliveryStatus.setTextColor(ResourceUtils.getColor(R.color.color_yellow_dark));
            }
        }
    }

    public static int getOrderSummaryStatusTextColor(ZTab zTab) {
        // A null tab also gets the default text color.
        int color = ResourceUtils.getColor(R.color.z_text_color);
        if (zTab != null) {
            if (zTab.getStatus() == 7 || zTab.getStatus() == 8 || zTab.getPaymentStatus() == 0) {
                color = ResourceUtils.getColor(R.color.z_color_error_red);
            }
        }
        return color;
    }

    public static boolean doesPhoneNumberExistsAndItsValueIsNotEqualToNA(String phone_number){
        // "1234" passes, while " 123 " fails because its trimmed length is only 3.
        return !TextUtils.isEmpty(phone_number) && phone_number.trim().length() > 3 && !phone_number.equals("NA");
    }
}
