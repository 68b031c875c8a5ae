/*
 * Binds one outlet of a restaurant chain to a recycled row: opening times, an optional discount
 * tag, the location as title, a rating, and up to four optional icon-plus-text lines. Each
 * optional view is hidden when its data is missing, so a recycled row never shows stale values.
 * When the outlet is not delivering, every child except the opening times is dimmed to half
 * opacity. The shimmer flag and discount text are copied into public fields during bind, so other
 * code can read them after the row is bound.
 */
package com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.TextObject;
import com.library.zomato.ordering.data.TextViewObject;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.RestaurantHomeVHData;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.CustomViews.ZRatingView;
import com.zomato.ui.android.Tags.Tag;
import com.zomato.ui.android.model.BindableViewHolder;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.nitro.TextViewNew.NitroIconFontTextView;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.util.UiUtils;
import com.zomato.ui.android.util.ViewUtils;

public class ChainOutletVH extends BindableViewHolder {
    private View rootView;
    private ZRatingView ratingView;
    private TextView tvOpeningTimings;
    public Tag tvDiscountTag;
    private NitroIconFontTextView firstDesc, secondDesc, footerLeftDesc, footerRightDesc;
    private NitroTextView tvTitle;
    /**
     * Set from the item on each bind; it is not used inside this class.
     */
    public boolean shouldShowShimmer;
    /**
     * Holds the last bound discount, which may be null or empty when no tag is shown.
     */
    public String discountString;

    public ChainOutletVH(@NonNull View itemView) {
        super(itemView);
        this.rootView = itemView;

        tvOpeningTimings = (TextView) itemView.findViewById(R.id.tv_opening_timings);
        tvTitle = (NitroTextView) itemView.findViewById(R.id.tv_title);
        tvDiscountTag = (Tag) itemView.findViewById(R.id.tag_discount);
        ratingView = (ZRatingView) itemView.findViewById(R.id.rating_view);
        firstDesc = (NitroIconFontTextView) rootView.findViewById(R.id.item_chain_first_desc);
        secondDesc = (NitroIconFontTextView) rootView.findViewById(R.id.item_chain_second_desc);
        footerLeftDesc = (NitroIconFontTextView) rootView.findViewById(R.id.item_chain_left_footer);
        footerRightDesc = (NitroIconFontTextView) rootView.findViewById(R.id.item_chain_right_footer);

    }

    public void startAnimation(int duration) {

    }

    public void clearAnimation() {

    }

    @Override
    public void bind(TypedItem item) {
        if (item == null || !(item instanceof RestaurantHomeVHData)) return;
        RestaurantHomeVHData data = (RestaurantHomeVHData) item;

        shouldShowShimmer = data.isShouldShowShimmer();
        String openTimings = data.getOpenTimings();
        // Hides the opening-times view when the string is empty or null.
        setVisibilityAndText(tvOpeningTimings, openTimings);

        discountString = data.getDiscount();
        if (TextUtils.isEmpty(discountString)) {
            tvDiscountTag.setVisibility(View.GONE);
        } else {
            tvDiscountTag.setVisibility(View.VISIBLE);
            tvDiscountTag.setTagText(discountString);
        }
        tvTitle.setText(data.getLocation());
        ratingView.setRating(data.getRating());
        // Delivering outlets restore full opacity to all children, undoing a dimming left by an
        // earlier bind on this recycled view.
        if (data.isRestaurantDelivering()) {
            ViewUtils.setChildrenAlpha((ViewGroup) rootView, 1.0f);
        } else {
            // The opening times are left out of the dimming so they stay fully readable on a
            // closed outlet.
            ViewUtils.setChildrenAlphaExcept((ViewGroup) rootView, 0.5f,tvOpeningTimings);
        }
        // Each of the four slots is hidden when its object is null; otherwise setDataOnTextView
        // decides its visibility and content.
        setFirstDesc(data.getCftObject());
        setSecondDesc(data.getLoyaltyObj());
        setLeftFooter(data.getRunnerObject());
        setRightFooter(data.getDdtObject());
    }

    private void setFirstDesc(@Nullable TextViewObject textViewObject) {
        if(textViewObject==null) {
            firstDesc.setVisibility(View.GONE);
            return;
        }
        setDataOnTextView(firstDesc,textViewObject);
    }

    private void setSecondDesc(@Nullable TextViewObject textViewObject) {
        if(textViewObject==null) {
            secondDesc.setVisibility(View.GONE);
            return;
        }
        setDataOnTextView(secondDesc,textViewObject);
    }

    private void setRightFooter(@Nullable TextViewObject textViewObject) {
        if(textViewObject==null) {
            footerRightDesc.setVisibility(View.GONE);
            return;
        }
        setDataOnTextView(footerRightDesc,textViewObject);
    }

    private void setLeftFooter(@Nullable TextViewObject textViewObject) {
        if(textViewObject==null) {
            footerLeftDesc.setVisibility(View.GONE);
            return;
        }
        setDataOnTextView(footerLeftDesc,textViewObject);
    }

    /**
     * A slot shows only when it has a non-empty title. The title colour falls back to the default
     * text colour when the given colour cannot be parsed. An icon hex code is turned into its
     * glyph character and passed as a one-element array with its colour; without an icon object
     * both arrays are null, so only the prefixed title text is drawn.
     */
    private void setDataOnTextView(@NonNull NitroIconFontTextView textView, @NonNull TextViewObject textViewObject) {
        TextObject titleTextObject = textViewObject.getTitle();
        TextObject iconTextObject = textViewObject.getIcon();
        if(titleTextObject == null || TextUtils.isEmpty(titleTextObject.getText())) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setVisibility(View.VISIBLE);
        textView.setTextColor(UiUtils.parseColorSafe(titleTextObject.getColor(), ResourceUtils.getColor(R.color.z_text_color)));
        String icon = iconTextObject == null? null : ViewUtils.hexToChar(iconTextObject.getText());
        String[] iconList = iconTextObject == null? null : new String[]{icon};
        int []ColorList = iconTextObject == null? null : new int[]{UiUtils.parseColorSafe(iconTextObject.getColor())};
        textView.setTextWithIcons("$ " + titleTextObject.getText() , iconList ,ColorList, null);
    }

    /**
     * Only TextViews receive the text, but any view passed in is shown or hidden.
     */
    private void setVisibilityAndText(View view, String text) {
        if (!TextUtils.isEmpty(text)) {
            view.setVisibility(View.VISIBLE);
            if (view instanceof TextView)
                ((TextView) view).setText(text);
        } else view.setVisibility(View.GONE);
    }
}
