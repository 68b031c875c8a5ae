/*
 * Copies selected fields of a MenuItem2 into plain fields in setData, then builds styled text for
 * a rich text row from them. buildKnowMoreText appends a tappable, semibold green know-more link
 * to the primary text when highlighting is on. The link calls onKnowMoreClick, which places a
 * phone call through the RestaurantPageListener for the TYPE_SPECIAL menu type. buildSpannedText
 * joins title and subtitle, each coloured by a colour name taken from label and footer. The
 * getters return these copies, so their values change only when setData runs again.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.restaurantkit.R;
import com.zomato.restaurantkit.newRestaurant.items.MenuItem2;
import com.zomato.restaurantkit.newRestaurant.items.MenuType;
import com.zomato.restaurantkit.newRestaurant.listeners.RestaurantPageListener;
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel;
import com.zomato.ui.android.util.FontSpan;
import com.zomato.ui.android.util.UiUtils;
import com.zomato.ui.android.util.font.FontLoader;

public class RichTextViewModel extends BaseViewModel {

    private String title;
    private String subtitle;
    private String text;
    private String linkUrl;
    private String label;
    private String footer;
    private String secondaryText;
    /**
     * The menu type that decides what a tap on the know-more link does.
     */
    private MenuType detail;

    /**
     * Resolved once in setData from the tagline's colour name, with grey as the fallback.
     */
    private int textColor;
    private boolean showKnowMore;
    private boolean enabled;
    private boolean visible;

    /**
     * May be null, in which case a know-more tap only logs a custom event.
     */
    private RestaurantPageListener listener;

    @Override
    public void setItem(Object object) {
        // The cast throws for anything other than a MenuItem2, and a null item makes setData throw
        // when it reads the menu type.
        setData((MenuItem2) object);
    }

    public RichTextViewModel(RestaurantPageListener listener) {
        this.listener = listener;
    }

    public SpannableString buildKnowMoreText() {
        if (showKnowMore) {
            String knowMore = ResourceUtils.getString(R.string.know_more);
            final ClickableSpan clickableSpan = UiUtils.createClickableSpan(ResourceUtils.getColor(R.color.z_color_green), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onKnowMoreClick();
                }
            });
            FontSpan fontSpan = new FontSpan(FontLoader.getTypefaceFromAssets(FontLoader.FontType.Semibold),
                    ResourceUtils.getColor(R.color.z_color_green),
                    ResourceUtils.getDimensionSize(R.dimen.textview_title_subheading));
            // The space keeps the link apart from the primary text; the click and font spans are
            // built for the know-more part.
            return UiUtils.buildStyledText(getPrimaryText() + " ", knowMore, null, clickableSpan, fontSpan);
        } else {
            return new SpannableString(getPrimaryText());
        }
    }

    public SpannableString buildSpannedText() {
        // With both title and subtitle the result has two colours, with only a title it is plain
        // text, and with no title it is null even if a subtitle exists.
        if (!TextUtils.isEmpty(getTitle()) && !TextUtils.isEmpty(getSubtitle())) {
            int titleColor = ResourceUtils.getColorByName(getLabel());
            // A result of 0 is taken as no colour and replaced by the default text colour; the
            // subtitle uses the same rule with the footer name.
            if (titleColor == 0) titleColor = ResourceUtils.getColor(R.color.z_text_color);
            int subTitleColor = ResourceUtils.getColorByName(getFooter());
            if (subTitleColor == 0) subTitleColor = ResourceUtils.getColor(R.color.z_text_color);
            ForegroundColorSpan fcsTitle = new ForegroundColorSpan(titleColor);
            ForegroundColorSpan fcsSubtitle = new ForegroundColorSpan(subTitleColor);

            return UiUtils.buildStyledText(getTitle() + " ", getSubtitle(), fcsTitle, fcsSubtitle);
        } else if (!TextUtils.isEmpty(getTitle())) {
            return new SpannableString(getTitle());
        } else {
            return null;
        }
    }

    private int getColorOrDefault(String color) {
        int titleColor = ResourceUtils.getColorByName(color);
        // Same 0 check as in buildSpannedText, but grey is the fallback.
        if (titleColor == 0) titleColor = ResourceUtils.getColor(R.color.z_color_grey);
        return titleColor;
    }

    private void onKnowMoreClick() {
        if (listener != null) {
            // A switch on a null detail throws NullPointerException; only TYPE_SPECIAL acts, and
            // every other type does nothing.
            switch (getDetail()) {
                case TYPE_SPECIAL:
                    // The link URL field holds the value handed to the phone call.
                    listener.onPhoneCalled(getLinkUrl());
                    break;
                default:
                    break;
            }
        } else {
            CrashlyticsLogger.logCustomEvent("No listener found");
        }
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getPrimaryText() {
        return text;
    }

    public String getSecondaryText() {
        return secondaryText;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getLabel() {
        return label;
    }

    public void setData(MenuItem2 data) {
        detail = data.getMenuType();
        title = data.getName();
        subtitle = data.getDescription();

        text = data.getPrice();
        linkUrl = data.getRating();
        secondaryText = data.getImageUrl();

        label = data.getRatingCount();
        footer = data.getDeliveryTime();
        showKnowMore = data.isHighlighted();
        enabled = data.isAvailable();
        visible = data.isFavorite();
        textColor = getColorOrDefault(data.getTagline());

        // Fires only after every field is set, so bound views see one consistent item.
        notifyChange();
    }

    public MenuType getDetail() {
        return detail;
    }

    public boolean hasText() {
        // True when the title or the primary text is non-empty; a subtitle alone does not count.
        return !TextUtils.isEmpty(getTitle()) || !TextUtils.isEmpty(getPrimaryText());
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isVisible() {
        return visible;
    }

    public String getFooter() {
        return footer;
    }

    public int getTextColor() {
        return textColor;
    }
}
