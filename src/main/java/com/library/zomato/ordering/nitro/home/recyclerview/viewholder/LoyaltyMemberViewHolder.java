/*
 * Binds a loyalty member card: background color, two images, balance and partner texts, an
 * optional partner-browse row, and an optional share section with a promo code button. Each tap on
 * a row or icon sends a deeplink from the data, with the adapter position read at click time, to
 * LoyaltyMemberViewHolderClickListener. The promo button sends its title and share text instead. A
 * flag on the data object makes the impression tracking call happen once per data item across
 * rebinds.
 */
package com.library.zomato.ordering.nitro.home.recyclerview.viewholder;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.ZloyaltyMemberCardData;
import com.library.zomato.ordering.utils.ZTracker;
import com.zomato.commons.image.ImageLoader;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.buttons.ZDashedButton;
import com.zomato.ui.android.model.BindableViewHolder;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.util.UiUtils;
import com.zomato.zdatakit.interfaces.ClickHandler;

public class LoyaltyMemberViewHolder extends BindableViewHolder {
    /**
     * Hex fallbacks for the card background, the share section background and the share separator,
     * passed when the data's color strings go through parseColorSafe.
     */
    public static final String DEFAULT_BG_COLOR = "#96D7F5";
    public static final String DEFAULT_SHARE_BG_COLOR = "#7DC8EB";
    public static final String DEFAULT_SHARE_SEPARATOR_COLOR = "#63A0B0";

    private final View mainLayout;
    private final View shareLayout;
    private final View introLayout;
    private final View partnerLayout;
    private ImageView piggyLogo;
    private TextView balanceHeader , totalBalance;
    private TextView totalBalanceIconfont;
    private ImageView piggyImage;
   LoyaltyMemberViewHolderClickListener loyaltyMemberViewHolderClickListener;
    private TextView partnerRestaurantsTemplateText;
    private TextView browsePartnerRestaurantsText;
    private IconFont browsePartnerRestaurantsIcon;
    private TextView shareTitle;
    private TextView shareSubTitle;
    private ZDashedButton piggyPromoButton;
    private NitroZSeparator firstSeparator;
    private NitroZSeparator secondSeparator;

    public LoyaltyMemberViewHolder(View itemView, LoyaltyMemberViewHolderClickListener holderClickListener) {
        super(itemView);
        loyaltyMemberViewHolderClickListener = holderClickListener;
        piggyLogo = itemView.findViewById(R.id.image);
        balanceHeader = itemView.findViewById(R.id.balance_title);
        totalBalance = itemView.findViewById(R.id.piggy_balance);
        totalBalanceIconfont = itemView.findViewById(R.id.piggy_balance_info);
        piggyImage = itemView.findViewById(R.id.piggy_partners_photo);
        partnerRestaurantsTemplateText = itemView.findViewById(R.id.piggy_partners_description);
        browsePartnerRestaurantsText = itemView.findViewById(R.id.piggy_partners);
        browsePartnerRestaurantsIcon = itemView.findViewById(R.id.piggy_partners_info);
        introLayout = itemView.findViewById(R.id.intro_layout);
        partnerLayout = itemView.findViewById(R.id.partner_layout);
        shareTitle = itemView.findViewById(R.id.piggy_share_title);
        shareSubTitle = itemView.findViewById(R.id.piggy_share_subtitle);
        piggyPromoButton = itemView.findViewById(R.id.piggy_promocode_text);
        firstSeparator = itemView.findViewById(R.id.piggy_first_separator);
        secondSeparator = itemView.findViewById(R.id.piggy_second_separator);
        mainLayout = itemView.findViewById(R.id.main_layout);
        shareLayout = itemView.findViewById(R.id.share_layout);
    }

    @Override
    public void bind(TypedItem item) {
        // Items of other types are ignored and the views keep their previous state.
        if(item instanceof ZloyaltyMemberCardData)
        bind((ZloyaltyMemberCardData)item);
    }

    public void bind(final ZloyaltyMemberCardData data){

        // The fallback is itself parsed from the DEFAULT_BG_COLOR constant.
        mainLayout.setBackgroundColor(UiUtils.parseColorSafe(data.getBgColor(),
                UiUtils.parseColorSafe(DEFAULT_BG_COLOR)));
        ImageLoader.load(piggyLogo, null, data.getPiggyImage());
        ImageLoader.load(piggyImage, null, data.getLoyaltyIcon());

        setTextAndColor(balanceHeader, data.getBalanceTitle(), data.getBalanceTitleColor());
        setTextAndColor(totalBalance, data.getBalance(), data.getBalanceColor());
        setTextAndColor(partnerRestaurantsTemplateText, data.getTitle1(), data.getTitle1Color());
        setTextAndColor(browsePartnerRestaurantsText, data.getButtonTitle(), data.getButtonTitleColor());
        // The arrow icon takes the button title's color so the two match.
        browsePartnerRestaurantsIcon.setTextColor(UiUtils.parseColorSafe(data.getButtonTitleColor(),
                ResourceUtils.getColor(R.color.z_text_color)));

        // With no button title the browse text and icon are hidden and the row's click listener is
        // cleared. A listener left from an earlier bind therefore cannot fire.
        if(TextUtils.isEmpty(data.getButtonTitle())){
            browsePartnerRestaurantsText.setVisibility(View.GONE);
            browsePartnerRestaurantsIcon.setVisibility(View.GONE);
            partnerLayout.setOnClickListener(null);
        } else {
            browsePartnerRestaurantsText.setVisibility(View.VISIBLE);
            browsePartnerRestaurantsIcon.setVisibility(View.VISIBLE);
            partnerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read when the click happens, not when bind ran.
                    loyaltyMemberViewHolderClickListener.onDeeplinkClick(data.getRestaurantsDeeplink(), getAdapterPosition());
                }
            });
        }

        // The intro and balance-info taps are always wired, even when their deeplink is empty.
        introLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loyaltyMemberViewHolderClickListener.onDeeplinkClick(data.getMembershipDeeplink(), getAdapterPosition());
            }
        });

        totalBalanceIconfont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loyaltyMemberViewHolderClickListener.onDeeplinkClick(data.getBalanceDeeplink(), getAdapterPosition());
            }
        });


        // A missing share title hides the share section together with the second separator. The
        // first separator is not changed in this method.
        if(TextUtils.isEmpty(data.getShareTitle())){
            shareLayout.setVisibility(View.GONE);
            secondSeparator.setVisibility(View.GONE);
        } else {
            shareLayout.setVisibility(View.VISIBLE);
            secondSeparator.setVisibility(View.VISIBLE);
            setTextAndColor(shareTitle, data.getShareTitle(), data.getShareTitleColor());
            setTextAndColor(shareSubTitle, data.getShareSubTitle(), data.getShareSubTitleColor());
            shareLayout.setBackgroundColor(UiUtils.parseColorSafe(data.getShareBgColor(),
                    UiUtils.parseColorSafe(DEFAULT_SHARE_BG_COLOR)));

            secondSeparator.setSeparatorColor(UiUtils.parseColorSafe(data.getShareSeparatorColor(),
                    UiUtils.parseColorSafe(DEFAULT_SHARE_SEPARATOR_COLOR)));

            // The button's title doubles as the promo code and is passed as the title to
            // onPromoCodeCopied.
            piggyPromoButton.setTitleText(data.getShareButtonTitle());

            piggyPromoButton.setButtonListener(new ClickHandler() {
                @Override
                public void onClick(@Nullable View v) {
                    loyaltyMemberViewHolderClickListener.onPromoCodeCopied(data.getShareButtonTitle(), data.getShareText());
                }
            });

            piggyPromoButton.setColors(
                    UiUtils.parseColorSafe(data.getShareButtonBgColor(),
                            ResourceUtils.getColor(R.color.z_green_highlighter)),
                    UiUtils.parseColorSafe(data.getShareButtonBorderColor(),
                            ResourceUtils.getColor(R.color.z_color_green))
            );

            piggyPromoButton.setTitleColor(UiUtils.parseColorSafe(data.getShareButtonTitleColor(),
                            ResourceUtils.getColor(R.color.color_white)));


            // Falls back to the order_tap_to_copy string when no subtitle is given.
            piggyPromoButton.setSubtitleText(TextUtils.isEmpty(data.getShareButtonSubtitle())?  ResourceUtils.getString(R.string.order_tap_to_copy) : data.getShareButtonSubtitle());
        }
        // The flag lives on the data object, so rebinding the same item does not track again. The
        // position recorded is the one at bind time.
        if(!data.isImpressionTracked()) {
            ZTracker.trackHomeTopBannerImpression("z_loyalty", getAdapterPosition());
            data.setImpressionTracked(true);
        }

    }

    /**
     * Unlike a keep-old-text variant, an empty or null text clears the view, so recycled views
     * show no stale text.
     */
    private void setTextAndColor(TextView textView, String text, String color) {
        if(!TextUtils.isEmpty(text)) {
            textView.setText(text);
        } else {
            textView.setText("");
        }
        textView.setTextColor(UiUtils.parseColorSafe(color , ResourceUtils.getColor(R.color.z_text_color)));
    }



    /**
     * Callbacks for the member card: onPromoCodeCopied receives the button title and share text,
     * and onDeeplinkClick receives a deeplink plus the holder's adapter position.
     */
    public interface LoyaltyMemberViewHolderClickListener {
        void onPromoCodeCopied(String title, String message);

        void onDeeplinkClick(String deeplink , int adapterPosition);
    }
}
