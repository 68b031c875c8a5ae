/*
 * Binds one combo item card in a grid by reusing the base menu grid holder and then overriding
 * much of what it set. bind first lets the base class bind, then sets the top tag, the item name
 * with a coloured icon glyph in front, the image, out-of-stock dimming, the stepper and the
 * customization label. Card taps and stepper changes all go through onItemAdded. It records a
 * tracking event when the needed data is present, then hands the item to the listener. setBounds
 * gives the card a rounded outline, which bind's clip-to-outline call uses to clip the card's
 * content.
 */
package com.library.zomato.ordering.nitro.combo.recyclerview.holders;

import android.graphics.Outline;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.ZMenuDishRating;
import com.library.zomato.ordering.data.ZMenuItem;
import com.library.zomato.ordering.nitro.combo.api.data.MealsTag;
import com.library.zomato.ordering.nitro.combo.recyclerview.data.ComboMenuItemVHData;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.ImageProperties;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.interfaces.MenuPageMenuItemListener;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.interfaces.RestPageMenuItemListener;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewholder.MenuGridItemRvVH;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuPageMenuItemRvData;
import com.library.zomato.ordering.utils.ZTracker;
import com.zomato.commons.image.ImageLoader;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.Tags.Tag;
import com.zomato.ui.android.buttons.ZStepper;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.util.font.FontLoader;
import com.zomato.ui.android.util.FontSpan;
import com.zomato.ui.android.util.UiUtils;
import com.zomato.ui.android.util.ViewUtils;

public class ComboMenuViewHolder extends MenuGridItemRvVH {

    /**
     * Full alpha is for in-stock items; ALPHA_DISABLED dims the image, name and both prices of
     * out-of-stock items.
     */
    public static final float ALPHA_ENABLED = 1.0f;
    public static final float ALPHA_DISABLED = 0.4f;
    /**
     * The tag view above the card, filled from the item's top tag or hidden by setTags.
     */
    private final Tag topTag;
    /**
     * The card container that receives taps and is clipped to the rounded outline.
     */
    private final View parent;
    public ComboMenuViewHolder(View itemView, MenuPageMenuItemListener menuPageMenuItemListener) {
        super(itemView, menuPageMenuItemListener);
        topTag = (Tag) itemView.findViewById(R.id.top_tag);
        parent = (View) itemView.findViewById(R.id.meals_parent);
    }

    @Override
    public void bind(TypedItem v) {
        // Every item bound here must be a ComboMenuItemVHData, or the cast throws. Everything
        // after super.bind overrides what the base holder set on the same views.
        final ComboMenuItemVHData data = (ComboMenuItemVHData) v;
        super.bind(v);
        setTags(data.getData().getTopTag(), topTag);
        SpannableString vegNonVegSpan = new SpannableString(ResourceUtils.getString(R.string.ordersdk_zicon_veg_non_veg));
        // The glyph is drawn in the icon font at body-bold size across the whole span, in the
        // colour getColor picks from the item's tag ids.
        vegNonVegSpan.setSpan(new FontSpan(FontLoader.getTypeface(OrderSDK.getInstance().getMainApplicationContext(), FontLoader.FontType.IconFont), getColor(data.getData()), ResourceUtils.getDimension(R.dimen.textview_basebodybold)), 0, vegNonVegSpan.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // The "$" placeholder is replaced by the veg/non-veg icon span
        String itemText = "$ " + data.getData().getName();
        SpannableStringBuilder builder = new SpannableStringBuilder(itemText);
        // itemText always starts with the placeholder, so index1 is 0 and only that one character
        // is swapped. A name "Paneer Meal" becomes the icon span followed by " Paneer Meal".
        int index1 = itemText.indexOf("$");
        builder.replace(index1, index1 + 1, vegNonVegSpan);

        itemName.setText(builder);

        int size = ViewUtils.getScreenWidth() / 2 - ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding);
        // With no image URL, the image is removed from the layout; otherwise it loads with the ads
        // placeholder drawable passed for both drawable arguments.
        if (TextUtils.isEmpty(data.getItemImageUrl())) {
            itemImage.setVisibility(View.GONE);
        } else {
            ImageLoader.load(itemImage, null, data.getItemImageUrl(), R.drawable.icon_ads_place_holder, R.drawable.icon_ads_place_holder);
            itemImage.setVisibility(View.VISIBLE);
        }
        description.setVisibility(View.GONE);
        // Out-of-stock items keep a visible but reset stepper, skip setPrice, and have image, name
        // and both prices dimmed to 0.4. In-stock items get their price set, full alpha, and a
        // stepper configured from the current quantity.
        if (data.isOutOfStock()) {
            itemImage.setAlpha(ALPHA_DISABLED);
            itemName.setAlpha(ALPHA_DISABLED);
            oldItemPrice.setAlpha(ALPHA_DISABLED);
            discountedPrice.setAlpha(ALPHA_DISABLED);
            stepper.reset();
        } else {
            setPrice(data);
            itemImage.setAlpha(ALPHA_ENABLED);
            itemName.setAlpha(ALPHA_ENABLED);
            discountedPrice.setAlpha(ALPHA_ENABLED);
            oldItemPrice.setAlpha(ALPHA_ENABLED);
            stepper.configure(data.getQuantity(), 1, 2);
        }

        stepper.setVisibility(View.VISIBLE);
        outOfStock.setVisibility(View.GONE);
        // Clipping uses the rounded outline installed by setBounds.
        parent.setClipToOutline(true);
        parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!data.isOutOfStock())
                    onItemAdded(data);
            }
        });
        description.setVisibility(View.GONE);
        if (data.isCustomizationAvailable()) {
            customizationsText.setVisibility(View.VISIBLE);
            customizationsText.setAllCaps(false);
            customizationsText.setTextColor(ResourceUtils.getColor(R.color.z_gold_text_color));
        } else {
            // Without customizations, the label is either removed (GONE) or kept INVISIBLE so its
            // space stays reserved, depending on the item's flag.
            customizationsText.setVisibility(data.isRemoveCustomizationText() ? View.GONE : View.INVISIBLE);
        }

        // Increments are ignored for out-of-stock items and failed increments do nothing, while
        // every decrement calls onItemAdded.
        stepper.setStepperInterface(new ZStepper.StepperListener() {
            @Override
            public void onIncrement() {
                if (!data.isOutOfStock())
                    onItemAdded(data);
            }

            @Override
            public void onIncrementFail() {
            }

            @Override
            public void onDecrement() {
                onItemAdded(data);
            }
        });
        // The separate icon view is hidden because the icon is already drawn inside the name text.
        vegNonVegIcon.setVisibility(View.GONE);
    }

    /**
     * Reads the comma-separated tag ids in order and returns at the first id equal to 24 (yellow)
     * or 2 (red); with neither, the colour is green. For "5,2,24" the loop reaches 2 first and
     * returns red.
     */
    public int getColor(ZMenuItem item) {
        String tagIds = item.getTagIds();

        for (String tag : tagIds.split(",")) {
            if (String.valueOf(24).equalsIgnoreCase(tag)) {
                return ResourceUtils.getColor(R.color.color_yellow);
            } else if (String.valueOf(2).equalsIgnoreCase(tag)) {
                return ResourceUtils.getColor(R.color.z_red);
            }
        }
        return ResourceUtils.getColor(R.color.z_color_green);
    }

    /**
     * Tracking runs only when the menu info, its restaurant and the item are all non-null. It
     * sends restaurant id, item id, adapter position, 1 or 0 for delivering now, unit price and
     * discount price. The listener call runs either way, so the constructor's listener must be a
     * RestPageMenuItemListener or the cast throws.
     */
    private void onItemAdded(ComboMenuItemVHData data) {
        if (data.getMenuInfo() != null && data.getMenuInfo().getRestaurant() != null && data.getData() != null) {
            ZTracker.trackQuickMealsItemTapped(data.getMenuInfo().getRestaurant().getId(), data.getData().getId(), getAdapterPosition(), data.isDeliveringNow() ? 1 : 0, data.getUnitPrice(), data.getDiscountPrice());
        }
        ((RestPageMenuItemListener)menuPageMenuItemListener).onComboItemClicked(data, new ImageProperties(data.getItemImageUrl(),itemImage));
    }

    /**
     * A null tag hides the view. INVISIBLE keeps its space, so the grid's rows stay aligned.
     */
    private void setTags(MealsTag mealsTag, Tag tag) {
        if (mealsTag != null) {
            tag.setVisibility(View.VISIBLE);
            tag.setTagText(mealsTag.getText());
            tag.setTagTextColor(UiUtils.parseColorSafe(mealsTag.getTextColor()));
            tag.setTagColor(UiUtils.parseColorSafe(mealsTag.getTextBgColor()));
        } else {
            tag.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void setBounds() {
        // The outline is a rounded rectangle over the whole view, with corner radius from
        // nitro_between_padding. It is computed from the view's current size each time the outline
        // is queried.
        parent.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ResourceUtils.getDimensionOffset(R.dimen.nitro_between_padding));
            }
        });
    }

    /**
     * The body is empty and does not call the base method, so none of the base image-click
     * handling runs.
     */
    @Override
    protected void enableImageClick(MenuPageMenuItemRvData itemData) {

    }

    /**
     * The body is empty and does not call the base method, so no rating view is set up.
     */
    @Override
    protected void getMenuRatingView(ZMenuDishRating menuDishRating) {

    }
}
