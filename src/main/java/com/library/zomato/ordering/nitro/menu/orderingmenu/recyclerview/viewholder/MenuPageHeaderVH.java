/*
 * Binds the header at the top of an ordering menu list: restaurant snippet and brand logo,
 * delivery or pickup details, veg and egg filter switches, offer and promo rows, hygiene rating
 * and a video mute button. The constructor looks up each child view once and builds two nested
 * holders whose click listeners forward to MenuPageHeaderInterface. bind then shows or hides each
 * section from a MenuPageHeaderVHData and wires more listeners to the same interface. Filter state
 * flows both ways: bind pushes the data's veg and egg flags into the switches and
 * PreferencesManager, and the switch listeners write user changes back into the same data object.
 */
package com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewholder;

import android.animation.Animator;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.PreferencesManager;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewholders.DeliveryDetailsRvViewHolder;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewholders.PickupDetailsViewHolder;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.nitro.menu.orderingmenu.OrderMenuViewHolder;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuPageHeaderVHData;
import com.library.zomato.ordering.utils.ZTracker;
import com.library.zomato.ordering.video.VideoPreferences;
import com.zomato.commons.image.ImageLoader;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.Switch.ZSwitch;
import com.zomato.ui.android.markup.MarkupParser;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.TextViewNew.RoundedTextSpan;
import com.zomato.ui.android.nitro.snippets.restaurant.NitroRestaurantSnippet;
import com.zomato.ui.android.util.UiUtils;
import com.zomato.ui.android.util.ViewUtils;

public class MenuPageHeaderVH extends RecyclerView.ViewHolder {

    /**
     * Views below are looked up once in the constructor and reused on every bind of this holder.
     */
    private ImageView vegImageView;
    private LinearLayout ratingContainer;
    private LinearLayout activeOfferContainer;
    private TextView lastOrderRatingTitle;
    private View vegView;

    private View deliveryDetails;
    private View pickupDetails;
    private DeliveryDetailsRvViewHolder deliveryDetailsRvViewHolder;
    private PickupDetailsViewHolder pickupDetailsViewHolder;

    private NitroRestaurantSnippet restaurantSnippet;
    private final IconFont muteButton;
    private FrameLayout toggleContainer;
    private View ratingTopContainer;
    private ZSwitch vegToggleButton;
    private ZSwitch eggToggleButton;
    private View switchContainer;
    private TextView offerText;
    private ImageView brandIv;
    private View topContainer;
    /**
     * The veg and egg switch containers are package-visible; the egg container is moved
     * horizontally by the veg container's width when the veg switch changes.
     */
    View vegSwitchContainer;
    View eggSwitchContainer;
    private TextView deliveryText;
    View offerContainer;
    private ImageView offerImage;
    View bottomSeparator;
    protected View piggyTopRow;
    protected NitroTextView piggyTopRowText;
    protected ImageView piggyTopRowImage;
    TextView subzoneText;
    //hygiene pop views
    private final View hygieneRatingContainer;
    private TextView hygieneTitle;
    private TextView hygieneText;
    private ImageView hygieneRating;
    private boolean isFirstTimeClicked = true;

    /**
     * Receiver for the header's clicks and toggles. It is null until the setter is called, so the
     * listeners built in the constructor read this field at click time instead of capturing a
     * value.
     */
    private MenuPageHeaderInterface menuPageHeaderInterface;

    public void setMenuPageHeaderInterface(MenuPageHeaderInterface menuPageHeaderInterface) {
        this.menuPageHeaderInterface = menuPageHeaderInterface;
    }

    View root;

    /**
     * Callbacks from the header to its host. The veg and egg methods receive the switch's current
     * checked state. onMuteClicked returns whether list video sound is now on, and that value
     * picks the icon shown next.
     */
    public interface MenuPageHeaderInterface {
        void onVegToggleClicked(boolean isFilterApplied);

        void onEggToggleClicked(boolean isFilterApplied);

        void onPhotosClicked();

        void onReviewClicked();

        void onBrowseRestaurantsClicked();

        void onAddressChangeClicked();

        void onHygieneClicked();

        void onPickupDirectionClicked();

        boolean onMuteClicked();
    }

    /**
     * Finds all child views under root and pads the delivery block. It then creates the nested
     * delivery and pickup holders, whose listeners forward address change, browse restaurants and
     * pickup direction clicks to the interface.
     */
    public MenuPageHeaderVH(View root) {
        super(root);
        this.root = root;
        restaurantSnippet = root.findViewById(R.id.res_snippet_order_menu_header);
        vegView = root.findViewById(R.id.pure_veg_container);
        hygieneRatingContainer = root.findViewById(R.id.hygiene_rating_container);
        lastOrderRatingTitle = root.findViewById(R.id.tv_rating_last_order_title);

        //hygiene views
        hygieneTitle = root.findViewById(R.id.tv_hygiene_title);
        hygieneText = root.findViewById(R.id.tv_hygiene_text);
        hygieneRating = root.findViewById(R.id.tv_hygiene_rating);

        ratingContainer = root.findViewById(R.id.container_rating);
        activeOfferContainer = root.findViewById(R.id.active_offer_container);
        ratingTopContainer = root.findViewById(R.id.rating);

        deliveryDetails = root.findViewById(R.id.item_delivery_details);
        pickupDetails = root.findViewById(R.id.pickup_details);
        // Only left and right padding are set; top and bottom are zero.
        deliveryDetails.setPadding(getSidePadding(), 0, getSidePadding(), 0);

        deliveryDetailsRvViewHolder = new DeliveryDetailsRvViewHolder(deliveryDetails,
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The null check matters because the interface is set after construction
                        // and may still be missing when a click arrives.
                        if (menuPageHeaderInterface != null) {
                            menuPageHeaderInterface.onAddressChangeClicked();
                        }
                    }
                }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuPageHeaderInterface != null) {
                    menuPageHeaderInterface.onBrowseRestaurantsClicked();
                }
            }
        },false);
        pickupDetailsViewHolder = new PickupDetailsViewHolder(pickupDetails,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (menuPageHeaderInterface != null) {
                            menuPageHeaderInterface.onPickupDirectionClicked();
                        }
                    }
                });

        muteButton = root.findViewById(R.id.exo_mute);
        toggleContainer = root.findViewById(R.id.layout_toggle_button);
        vegToggleButton = root.findViewById(R.id.toggle_menu);
        eggToggleButton = root.findViewById(R.id.toggle_menu_egg);
        switchContainer = root.findViewById(R.id.container_switch);
        offerText = root.findViewById(R.id.tv_offer_text);
        brandIv = root.findViewById(R.id.iv_brand);
        topContainer = root.findViewById(R.id.container_top);
        vegSwitchContainer = root.findViewById(R.id.veg_switch_container);
        eggSwitchContainer = root.findViewById(R.id.egg_switch_container);
        deliveryText = root.findViewById(R.id.delivery_text);
        offerContainer = root.findViewById(R.id.offer_container);
        offerImage = root.findViewById(R.id.offer_image);
        bottomSeparator = root.findViewById(R.id.bottom_separator);

        piggyTopRow = root.findViewById(R.id.piggy_top_row_container);
        piggyTopRowText = root.findViewById(R.id.piggy_top_row_text);
        piggyTopRowImage = root.findViewById(R.id.piggy_top_row_image);

        // This spacer is looked up under pickupDetails, not root, and is made visible for the
        // pickup block inside this header.
        pickupDetails.findViewById(R.id.menu_extra_padding).setVisibility(View.VISIBLE);
        subzoneText = root.findViewById(R.id.subzone_text);

        // Gives the active offers container a grey rounded background. Each of the eight radius
        // values uses the same between-padding dimension, so every corner is rounded alike.
        ViewUtils.setRoundedBackground(activeOfferContainer, ResourceUtils.getColor(R.color.sushi_color_bg_grey_2),
                new float[]
          {ResourceUtils.getDimension(R.dimen.nitro_between_padding), ResourceUtils.getDimension(R.dimen.nitro_between_padding), ResourceUtils.getDimension(R.dimen.nitro_between_padding), ResourceUtils.getDimension(R.dimen.nitro_between_padding), ResourceUtils.getDimension(R.dimen.nitro_between_padding), ResourceUtils.getDimension(R.dimen.nitro_between_padding), ResourceUtils.getDimension(R.dimen.nitro_between_padding), ResourceUtils.getDimension(R.dimen.nitro_between_padding)});
    }

    /**
     * Builds a LayerDrawable from the right_arrow resource, scaled to a width. Its rectangle layer
     * becomes width/8 by (width/20)*0.8, with a corner radius equal to its height. Layers 1 and 2
     * then get mirrored top and bottom insets and a negative right inset. Example: width 800 gives
     * arrowWidth 100 and arrowHeight 32 (800/20 is integer 40, times 0.8). Layer 1 gets top -40,
     * right -110, bottom 65, and layer 2 gets top 65, right -110, bottom -40. The casts need a
     * layer list holding a GradientDrawable with id rectangle.
     */
    @NonNull
    private LayerDrawable getLayerDrawable(int width) {
        LayerDrawable layerDrawable = (LayerDrawable) ResourceUtils.getDrawable(R.drawable.right_arrow);
        int arrowWidth = width / 8;
        int arrowHeight = (int) (width / 20 * 0.8);

        GradientDrawable rectDrawable = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.rectangle);
        rectDrawable.setSize(arrowWidth, arrowHeight);
        rectDrawable.setCornerRadius(arrowHeight);

        layerDrawable.setLayerInset(1, 0,
                (int) (-0.4 * arrowWidth), -(int) (1.1 * arrowWidth), (int) (0.65 * arrowWidth));
        layerDrawable.setLayerInset(2, 0,
                (int) (0.65 * arrowWidth), -(int) (1.1 * arrowWidth), (int) (-0.4 * arrowWidth));
        return layerDrawable;
    }

    /**
     * Returns message with the first occurrence of imgMarker replaced by that marker padded with
     * two spaces on each side and covered by a RoundedTextSpan in the given color. An empty or
     * null message gives an empty string, and a null marker returns message unchanged. Example:
     * message "Get X now" with marker "X" gives markIndex 4, and the 5-character span text "  X  "
     * replaces the range 4 to 5.
     */
    private CharSequence getIconFontPlaceholderText(String message, String imgMarker, int color) {

        if (TextUtils.isEmpty(message)) {
            return "";
        }

        if (imgMarker != null) {
            int markIndex = message.indexOf(imgMarker);

            imgMarker = "  " + imgMarker + "  ";

            SpannableString spannableString = new SpannableString(imgMarker);
            spannableString.setSpan(new RoundedTextSpan(color, color), 0, imgMarker.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(message);
            // The end of the replaced range uses the trimmed length, which equals the marker's
            // original length, because imgMarker was reassigned to its padded form above.
            spannableStringBuilder.replace(markIndex, markIndex + imgMarker.trim().length(), spannableString);
            return spannableStringBuilder;
        }
        return message;
    }

    public static final int MAX_RATING_COUNT = 8;

    /**
     * Fills the header sections from the data; a null data object leaves the views as they were.
     * Most sections are explicitly shown or hidden on every call. hideDeliveryRvDetail suppresses
     * the delivery block even when delivery data exists, so pickup details can show instead if
     * present.
     */
    public void bind(final MenuPageHeaderVHData menuPageheaderVHData, boolean hideDeliveryRvDetail) {
        if (menuPageheaderVHData == null) {
            return;
        }

        // Active offers are cleared and their container hidden on every bind; this method adds
        // nothing back.
        activeOfferContainer.removeAllViews();
        menuPageheaderVHData.getAllActiveOffers();
        activeOfferContainer.setVisibility(View.GONE);
        int screenWidth = OrderMenuViewHolder.getScreenWidth();

        // Top container height is a 16:9 image height (0.5625 of screen width) minus the toolbar
        // and status bar heights. Example: a 1080 px wide screen gives 607, less both bars.
        int imageHeight = (int) (screenWidth * 0.5625) - ResourceUtils
                .getDimensionOffset(R.dimen.toolbar_height_restaurant)
                - ViewUtils.getStatusBarHeightPixels(topContainer.getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                screenWidth, imageHeight);

        // The brand logo shows only when a logo URL exists and there is no hygiene rating. In that
        // case the top container gets a bottom margin and the snippet a smaller top padding.
        if (!TextUtils.isEmpty(menuPageheaderVHData.getBrandLogoUrl())
                && menuPageheaderVHData.getHygieneRatings() == null) {
            brandIv.setVisibility(View.VISIBLE);
            brandIv.setBackgroundColor(menuPageheaderVHData.getBrandColor());
            ImageLoader.load(brandIv, null, menuPageheaderVHData.getBrandLogoUrl());
            layoutParams.setMargins(0, 0, 0
                    , ResourceUtils.getDimensionOffset(R.dimen.internal_textview_eighteen));
            restaurantSnippet.setContentPadding(getSidePadding(), getNitroBetweenPadding(), getSidePadding(), getSidePadding());
            brandIv.setClickable(true);
        } else {
            restaurantSnippet.setContentPadding(getSidePadding(), getSidePadding(), getSidePadding(), getSidePadding());
            layoutParams.setMargins(0, 0, 0, 0);
            brandIv.setVisibility(View.GONE);
        }
        topContainer.setLayoutParams(layoutParams);

        // Click listeners are attached to the snippet data before setSnippetData hands that data
        // to the snippet view.
        menuPageheaderVHData.getRestaurantSnippetData().setPhotosClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuPageHeaderInterface != null) {
                    menuPageHeaderInterface.onPhotosClicked();
                }
            }
        });

        menuPageheaderVHData.getRestaurantSnippetData().setReviewsClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuPageHeaderInterface != null) {
                    menuPageHeaderInterface.onReviewClicked();
                }
            }
        });

        restaurantSnippet.setSnippetData(menuPageheaderVHData.getRestaurantSnippetData());

        menuPageheaderVHData.getLastRatingClasses();


        // At most one of delivery and pickup details is shown. Delivery wins when present and not
        // hidden, pickup comes next, and otherwise both blocks and the separator are hidden. Empty
        // subzone text is set to "" so an earlier value does not remain.
        if (menuPageheaderVHData.getDeliveryDetailsRvData() != null && !hideDeliveryRvDetail) {
                deliveryDetails.setVisibility(View.VISIBLE);
                bottomSeparator.setVisibility(View.VISIBLE);
                deliveryDetailsRvViewHolder.bindDataFromMenu(menuPageheaderVHData.getDeliveryDetailsRvData());
                pickupDetails.setVisibility(View.GONE);
        } else if (menuPageheaderVHData.getPickupDetailsRVData() != null) {
            deliveryDetails.setVisibility(View.GONE);
            pickupDetails.setVisibility(View.VISIBLE);
            bottomSeparator.setVisibility(View.VISIBLE);
            pickupDetailsViewHolder.bindData(menuPageheaderVHData.getPickupDetailsRVData());
            if(!TextUtils.isEmpty(menuPageheaderVHData.getSubzoneText()))
                subzoneText.setText(menuPageheaderVHData.getSubzoneText());
            else
                subzoneText.setText("");
        } else {
            deliveryDetails.setVisibility(View.GONE);
            pickupDetails.setVisibility(View.GONE);
            bottomSeparator.setVisibility(View.GONE);
        }

        // Rating views are hidden on every bind, whatever the data holds.
        ratingContainer.setVisibility(View.GONE);
        lastOrderRatingTitle.setVisibility(View.GONE);
        ratingTopContainer.setVisibility(View.GONE);

        if (menuPageheaderVHData.isShowVegFilters()) {
            vegSwitchContainer.setVisibility(View.VISIBLE);

            // The listener is removed before setChecked so restoring the saved state fires no
            // onCheckedChanged, and so starts no animation or callback. A fresh listener is
            // attached afterwards.
            vegToggleButton.setOnCheckedChangeListener(null);
            vegToggleButton.setChecked(menuPageheaderVHData.isVegFilterApplied());
            // The data's veg flag is also written to PreferencesManager on each bind.
            PreferencesManager.setIsVegFilterApplied(menuPageheaderVHData.isVegFilterApplied());

            vegToggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    isFirstTimeClicked = false;

                    // Checking veg slides the egg switch right by the veg switch's width over 300
                    // ms and makes it visible as the animation starts. Both veg and egg states are
                    // reported only when the animation ends, while the data object is updated at
                    // once.
                    if (vegToggleButton.isChecked()) {
                        // Switch is towards the right.
                        eggSwitchContainer.animate().translationX(vegSwitchContainer.getWidth()).setDuration(300).setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                eggSwitchContainer.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                if (menuPageHeaderInterface != null) {
                                    menuPageHeaderInterface.onVegToggleClicked(vegToggleButton.isChecked());
                                    menuPageHeaderInterface.onEggToggleClicked(eggToggleButton.isChecked());
                                }
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        }).start();

                        // Saving the isVegApplied in the data.
                        menuPageheaderVHData.setVegFilterApplied(vegToggleButton.isChecked());
                        menuPageheaderVHData.setEggFilterApplied(eggToggleButton.isChecked());
                    } else {
                        // Swtich isn't towards the right.
                        vegSwitchContainer.post(new Runnable() {
                            @Override
                            public void run() {
                                eggSwitchContainer.animate().translationX(-vegSwitchContainer.getWidth()).setDuration(300).setListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        eggSwitchContainer.setVisibility(View.INVISIBLE);
                                        if (menuPageHeaderInterface != null) {
                                            menuPageHeaderInterface.onVegToggleClicked(vegToggleButton.isChecked());
                                        }
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {

                                    }
                                }).start();
                            }
                        });

                        // Saving the isVegApplied in the data.
                        menuPageheaderVHData.setVegFilterApplied(vegToggleButton.isChecked());
                    }
                }
            });
        }

        // Egg state is restored the same way: preference first, then the switch with its listener
        // detached. Only user changes then call onEggToggleClicked and update the data.
        if (menuPageheaderVHData.isShowEggFilters()) {
            PreferencesManager.setIsEggFilterApplied(menuPageheaderVHData.isEggFilterApplied());
            eggToggleButton.setOnCheckedChangeListener(null);
            eggToggleButton.setChecked(menuPageheaderVHData.isEggFilterApplied());

            eggToggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    if (null != menuPageHeaderInterface) {
                        menuPageHeaderInterface.onEggToggleClicked(eggToggleButton.isChecked());
                    }
                    menuPageheaderVHData.setEggFilterApplied(eggToggleButton.isChecked());
                }
            });
        }

        // A pure-veg restaurant hides both switches and shows the veg label only when veg filters
        // are enabled. Otherwise the label is hidden and the switches are laid out from the data.
        if (menuPageheaderVHData.isPureVeg()) {

            if (menuPageheaderVHData.isShowVegFilters()) {
                vegView.setVisibility(View.VISIBLE);
            } else {
                vegView.setVisibility(View.GONE);
            }
            vegSwitchContainer.setVisibility(View.GONE);
            eggSwitchContainer.setVisibility(View.GONE);
        } else {
            vegView.setVisibility(View.GONE);

            setupInitialFilterView(menuPageheaderVHData);
        }

        // load offer text
        if (!TextUtils.isEmpty(menuPageheaderVHData.getOfferText())) {
            offerContainer.setVisibility(View.VISIBLE);
            offerText.setText(menuPageheaderVHData.getOfferText());
            offerText.setVisibility(View.VISIBLE);
        } else {
            offerText.setVisibility(View.GONE);
            offerContainer.setVisibility(View.GONE);
        }

        // loading of piggy top restaurant row
        if (TextUtils.isEmpty(menuPageheaderVHData.getPiggyTopRowText())) {
            piggyTopRow.setVisibility(View.GONE);
        } else {
            piggyTopRow.setVisibility(View.VISIBLE);
            piggyTopRowText.setText(MarkupParser.parse(menuPageheaderVHData.getPiggyTopRowText()));
            if (!TextUtils.isEmpty(menuPageheaderVHData.getPiggyTopRowTextColor())) {
                piggyTopRowText.setTextColor(UiUtils.parseColorSafe(menuPageheaderVHData.getPiggyTopRowTextColor()));
            }
            ImageLoader.load(piggyTopRowImage, null, menuPageheaderVHData.getPiggyTopRowImage());
        }

        // This overrides the separator visibility chosen in the delivery/pickup branch above, so
        // it must stay after that branch.
        if (TextUtils.isEmpty(menuPageheaderVHData.getOfferText())
                && TextUtils.isEmpty(menuPageheaderVHData.getPiggyTopRowText())
                && TextUtils.isEmpty(menuPageheaderVHData.getLoyaltyText())
                && menuPageheaderVHData.getDeliveryDetailsRvData() == null
                && menuPageheaderVHData.getPickupDetailsRVData() != null){
            // Nothing else is shown beside the pickup details, so hide the bottom separator.
            bottomSeparator.setVisibility(View.GONE);
        }

        // loading of offerImage
        if (!TextUtils.isEmpty(menuPageheaderVHData.getOfferImage())) {
            offerImage.setVisibility(View.VISIBLE);
            ImageLoader.load(offerImage, null, menuPageheaderVHData.getOfferImage());
        } else {
            offerImage.setVisibility(View.GONE);
        }

        //hide/show hygiene
        if (menuPageheaderVHData.getHygieneRatings() != null) {
            hygieneRatingContainer.setVisibility(View.VISIBLE);
            hygieneRatingContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //track event
                    ZTracker.trackHygieneClicked(MenuSingleton.getInstance().getResId());
                    menuPageHeaderInterface.onHygieneClicked();
                }
            });
            hygieneTitle.setText(menuPageheaderVHData.getHygieneRatings().getTitle());
            hygieneText.setText(menuPageheaderVHData.getHygieneRatings().getRatingText());
            ImageLoader.load(hygieneRating, null, menuPageheaderVHData.getHygieneRatings().getRatingImage(), 2, new ImageLoader.ImageLoadingListener() {
                @Override
                public void onLoadingStarted(View view) {

                }

                @Override
                public void onLoadingFailed(View view) {

                }

                @Override
                public void onLoadingComplete(View view, Bitmap bitmap) {

                }
            });
        } else {
            hygieneRatingContainer.setVisibility(View.GONE);
        }

        // The mute icon starts from the stored list-video sound preference. Each click sets the
        // icon from the boolean returned by onMuteClicked instead of toggling locally. Hiding the
        // button also drops its click listener.
        if (menuPageheaderVHData.showMuteButton()) {
            boolean listVideoSoundEnabled = VideoPreferences.Companion.isListVideoSoundEnabled();
            muteButton.setText(listVideoSoundEnabled ?
                    ResourceUtils.getString(R.string.iconfont_video_sound_on) :
                    ResourceUtils.getString(R.string.iconfont_video_sound_mute));
            muteButton.setVisibility(View.VISIBLE);
            muteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    boolean onMuteClicked = menuPageHeaderInterface.onMuteClicked();
                    muteButton.setText(onMuteClicked ?
                            ResourceUtils.getString(R.string.iconfont_video_sound_on) :
                            ResourceUtils.getString(R.string.iconfont_video_sound_mute));
                }
            });
        } else {
            muteButton.setVisibility(View.GONE);
            muteButton.setOnClickListener(null);
        }
    }

    private int getSidePadding() {
        return ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding);
    }

    private int getNitroBetweenPadding() {
        return ResourceUtils.getDimensionSize(R.dimen.nitro_between_padding);
    }

    /**
     * Lays out the filter switches for a restaurant that is not pure veg. With veg filters on, the
     * positioning runs in a post so the veg container has been measured. If the veg filter is
     * already applied, the egg container is shown and placed with setX at the veg container's x
     * plus its width. Without veg filters both containers are hidden.
     */
    private void setupInitialFilterView(final MenuPageHeaderVHData menuPageHeaderVHData) {
        if (menuPageHeaderVHData.isShowVegFilters()) {
            vegSwitchContainer.setVisibility(View.VISIBLE);
            vegSwitchContainer.post(new Runnable() {
                @Override
                public void run() {
                    if (menuPageHeaderVHData.isVegFilterApplied()) {
                        eggSwitchContainer.setVisibility(View.VISIBLE);
                        eggSwitchContainer.setX(vegSwitchContainer.getX() + vegSwitchContainer.getWidth());
                    }
                }
            });
        }else {
            vegSwitchContainer.setVisibility(View.GONE);
            eggSwitchContainer.setVisibility(View.GONE);
        }
    }

}
