/*
 * Implements a cart bar that inflates its own layout into this vertical LinearLayout and caches
 * the child views once in MenuButtonVH. Setters then change text and visibility, animated by a
 * LayoutTransition. enableButton swaps the gradient background and clickability and records the
 * state read by isButtonEnabled. menuButtonType is read each time setItemCount runs, so it must be
 * set before the count to affect the wording.
 */
package com.library.zomato.ordering.nitro.menu;

import android.animation.LayoutTransition;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.library.zomato.ordering.R;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.util.ViewUtils;
import com.zomato.zdatakit.utils.AppUtils;

public class MenuButton extends LinearLayout {

    /**
     * Mirrors the last enableButton argument, and stays false until enableButton is first called.
     */
    protected boolean buttonEnabled;
    private MenuButtonVH viewHolder;
    public static final int CART_BUTTON_STATE_MIN_NONE = 0;
    public static final int CART_BUTTON_STATE_MIN_ORDER = 1;

    public static final int CART_BUTTON_NORMAL = 11;
    public static final int CART_BUTTON_MEALS = 12;
    /**
     * Only CART_BUTTON_NORMAL selects the item strings in setItemCount; any other value,
     * CART_BUTTON_MEALS included, selects the meal strings.
     */
    private int menuButtonType = CART_BUTTON_NORMAL;

    /**
     * Caches the child views found once after inflation, so the layout must already be inflated;
     * initButton inflates it before building this holder.
     */
    private class MenuButtonVH {

        NitroTextView messageTv;
        NitroTextView cost;
        NitroTextView items;
        NitroTextView tax;
        NitroTextView viewCart;

        NitroTextView oldcost;

        ProgressBar progressBar;
        View dataContainer;
        IconFont proceed;

        View rootview;
        public MenuButtonVH(View v) {
            rootview = v;
            messageTv = (NitroTextView) v.findViewById(R.id.tv_top_message);
            dataContainer = v.findViewById(R.id.container_data);
            viewCart = (NitroTextView) v.findViewById(R.id.tv_view_cart);
            cost = (NitroTextView) v.findViewById(R.id.tv_cost);
            tax = (NitroTextView) v.findViewById(R.id.tv_plus_tax);
            items = (NitroTextView) v.findViewById(R.id.tv_no_item);
            oldcost =  (NitroTextView) v.findViewById(R.id.old_item_price);
            // These two lookups go through the enclosing MenuButton rather than v, which searches
            // the same tree because the holder is built with the MenuButton itself.
            progressBar = (ProgressBar) findViewById(R.id.zprogressview);
            proceed = (IconFont) findViewById(R.id.icon_proceed);
        }
    }

    public MenuButton(Context context) {
        super(context);
        initButton();
    }

    public MenuButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initButton();
    }

    public MenuButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initButton();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MenuButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initButton();
    }

    /**
     * Every constructor ends here. Inflating with attachToRoot true adds the layout's children
     * straight into this LinearLayout, which is the view passed to MenuButtonVH.
     */
    private void initButton() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_menu_button, this, true);
        setOrientation(VERTICAL);
        setLayoutTransition(new LayoutTransition());
        viewHolder = new MenuButtonVH(this);
    }

    /**
     * Exactly 1 picks the singular string, and any other count, including 0, picks the plural. For
     * example, a normal-type button with count 3 formats items_in_cart with 3, while a meals-type
     * button formats meals_in_cart.
     */
    public void setItemCount(int itemCount) {
        if (itemCount == 1) {
            viewHolder.items.setText(menuButtonType == CART_BUTTON_NORMAL ? ResourceUtils.getFormattedString(R.string.item_in_cart, itemCount) : ResourceUtils.getFormattedString(R.string.meal_in_cart, itemCount));
        } else {
            viewHolder.items.setText(menuButtonType == CART_BUTTON_NORMAL ? ResourceUtils.getFormattedString(R.string.items_in_cart, itemCount) : ResourceUtils.getFormattedString(R.string.meals_in_cart, itemCount));
        }
    }

    /**
     * A null or empty price leaves the previous cost text showing; unlike setTax, the view is
     * never hidden.
     */
    public void setPrice(String price) {
        if (!TextUtils.isEmpty(price)) {
            viewHolder.cost.setText(price);
        }
    }

    // Shows the old price, or hides it when none is given
    public void setOldItemPrice(@Nullable String oldPrice){
        if(!TextUtils.isEmpty(oldPrice)) {
            viewHolder.oldcost.setVisibility(VISIBLE);
            viewHolder.oldcost.setText(oldPrice);
        }else {
            removeOldItemPrice();
        }
    }

    public void removeOldItemPrice()
    {
        viewHolder.oldcost.setVisibility(GONE);
    }
    /**
     * A non-empty message gets a purple background with all corner radii 0 and white text,
     * reapplied on each call. A null or empty message hides the strip.
     */
    public void setMessage(String message, int state) {
        if (!TextUtils.isEmpty(message)) {
            float defaultCorner=0;
            int backgroundColor = ResourceUtils.getColorWithAlpha(R.color.z_color_purple,1);
            int tvColor = ResourceUtils.getColor(R.color.color_white);
            ViewUtils.setRoundedBackground(viewHolder.messageTv,backgroundColor,defaultCorner,defaultCorner,defaultCorner,defaultCorner,0,0,0,0);
            viewHolder.messageTv.setTextColor(tvColor);
            viewHolder.messageTv.setText(message);
            viewHolder.messageTv.setVisibility(VISIBLE);
        } else {
            viewHolder.messageTv.setVisibility(View.GONE);
        }
    }

    /**
     * Null or empty tax hides the tax view; any other value shows and sets it.
     */
    public void setTax(String tax) {
        if (!TextUtils.isEmpty(tax)) {
            viewHolder.tax.setVisibility(VISIBLE);
            viewHolder.tax.setText(tax);
        } else {
            viewHolder.tax.setVisibility(View.GONE);
        }
    }

    /**
     * Enabled buttons get a left-to-right light-to-dark green gradient and are clickable. Disabled
     * ones use the divider colour at both ends, giving a flat fill, and are not clickable. The
     * background is rebuilt on every call.
     */
    public void enableButton(boolean isEnabled) {
        buttonEnabled = isEnabled;
        int startColor;
        int endColor;
        if (isEnabled) {
            startColor = ResourceUtils.getColor(R.color.green_light_gradient);
            endColor = ResourceUtils.getColor(R.color.green_dark_gradient);
            this.setClickable(true);
        }else {
            startColor = ResourceUtils.getColor(R.color.z_color_divider);
            endColor = ResourceUtils.getColor(R.color.z_color_divider);
            this.setClickable(false);
        }
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[] {startColor, endColor});
        float defaultRadius = 0;
        drawable.setCornerRadius(defaultRadius);
        // On Lollipop and above the gradient is wrapped in a ripple; below that, a state list
        // drawable is built from endColor, the gradient and the small corner radius.
        if (AppUtils.isAtLeastLollipop()) {
            RippleDrawable rippleDrawable = ViewUtils.createRippleDrawable(ResourceUtils.getColor(R.color.white_feedback_color), drawable);
            ViewUtils.setBackgroundCompat(this, rippleDrawable);
        } else {
            StateListDrawable stateListDrawable = ViewUtils.createStateListDrawable(endColor, drawable, ResourceUtils.getDimensionOffset(R.dimen.corner_radius_small));
            ViewUtils.setBackgroundCompat(this, stateListDrawable);
        }

    }

    /**
     * The progress bar and the data container are always shown one at a time, so the loader
     * replaces the price and item text while visible.
     */
    public void showLoader(boolean show) {
        viewHolder.progressBar.setVisibility(show ? VISIBLE : GONE);
        viewHolder.dataContainer.setVisibility(show ? GONE : VISIBLE);
    }

    public boolean isButtonEnabled() {
        return buttonEnabled;
    }

    public void setNextMessage(String message) {
        viewHolder.viewCart.setTextOrHide(message);
    }

    public void hideProceedIcon(boolean hide) {
        viewHolder.proceed.setVisibility(hide ? GONE : VISIBLE);
    }

    /**
     * Stored only; text already shown is not refreshed until setItemCount runs again.
     */
    public void setMenuButtonType(int type){
        this.menuButtonType = type;
    }
}
