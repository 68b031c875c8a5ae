/*
 * Binds one restaurant's data to a home-list tile. bind drops models of other types and logs an ad
 * impression for boosted ads. bindData then shows each text row only when its string is non-empty,
 * lays out the image, tags and piggy row, and sets a click handler that passes the item to the
 * listener. Margins, padding, alpha and colours are set again on every bind, because a holder can
 * be rebound to a different item and would otherwise keep the last item's layout. The discount
 * shimmer runs separately through startAnimation and clearAnimation, which use shouldShowShimmer
 * and discountString saved during binding.
 */
package com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant;

import android.content.res.ColorStateList;
import android.support.v4.view.ViewCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.ImageProperties;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.RestaurantHomeVHData;
import com.library.zomato.ordering.nitro.home.searchV2.db.Suggestions;
import com.library.zomato.ordering.utils.ZTracker;
import com.zomato.commons.image.ImageLoader;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.CustomViews.ZRatingView;
import com.zomato.ui.android.Tags.RestaurantTag;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.markup.MarkupParser;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.model.BindableViewHolder;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.util.UiUtils;
import com.zomato.ui.android.util.ViewUtils;

import java.util.ArrayList;
import java.util.Map;

public class RestaurantHomeVH extends BindableViewHolder {
    protected View rootView;
    protected NitroTextView title;
    protected ImageView zomatoExclusiveTag;
    protected ImageView imageView;
    protected NitroTextView cuisinesTv;
    protected NitroTextView costPerPersonTv;
    protected NitroTextView deliveyTimeTv;
    protected NitroTextView openingTimingsTv;
    protected NitroTextView deliveryClosingTv;
    protected NitroTextView cftTv;
    protected ZRatingView ratingView;
    protected NitroTextView highlightedDishesTv;
    protected NitroTextView deliveryEstimationTv;
    protected NitroTextView treatsTv;
    protected NitroTextView paymentDisplayTv;
    protected NitroTextView lifetimeOrdersTv;
    protected NitroTextView deliveredByZomatoTv;
    protected NitroTextView adTv;
    protected View dashedSeparartor;
    protected ImageView piggyImage;
    protected View piggyTopRow;
    protected TextView piggyTopRowText;
    protected ImageView piggyTopRowImage;
    public View shine;
    public RestaurantTag discountTag;
    public String discountString;
    public String fullDiscountString;
    /**
     * Saved by bindData and read by startAnimation, together with discountString, to decide
     * whether the shimmer runs.
     */
    public boolean shouldShowShimmer;
    private final RestaurantHomeVHInterface listener;
    private final View mainLayout;
    private final View innerLayout;
    private LinearLayout llContainer;
    /**
     * Scales the exclusive-tag width by 31/474 and truncates it before subtracting the image
     * border. For example, a 948px width and a 4px border give 62 - 4 = 58. This is the left inset
     * used when a tag is showing.
     */
    private int margin = (int) ((ResourceUtils.getDimensionSize(R.dimen.zomato_exclusive_width) / 474f) * 31) -
            ResourceUtils.getDimensionSize(R.dimen.restaurant_image_border);
    private int sidePadding = ResourceUtils.getDimensionOffset(R.dimen.nitro_side_padding);
    private final NitroTextView loyaltyTv;
    private LinearLayout deliveredByZomatoContainer;
    private final View topSeparartor;
    private boolean isCombo;
    private final ViewGroup.MarginLayoutParams piggyTopRowImageMargins;
    private final ColorStateList piggyTopRowTextColors;

    public RestaurantHomeVH(View view, RestaurantHomeVHInterface listener) {
        super(view);
        // rootView and mainLayout both look up main_layout, so they point to the same view.
        rootView = view.findViewById(R.id.main_layout);
        openingTimingsTv = (NitroTextView) view.findViewById(R.id.tv_opening_timings);
        deliveryClosingTv = (NitroTextView) view.findViewById(R.id.tv_delivery_close);
        title = (NitroTextView) view.findViewById(R.id.tv_title);
        discountTag = (RestaurantTag) view.findViewById(R.id.tag_discount);
        shine = view.findViewById(R.id.shine);
        zomatoExclusiveTag = (ImageView) view.findViewById(R.id.tag_zomato_exclusive);
        imageView = (ImageView) view.findViewById(R.id.iv_restaurant_home);
        cuisinesTv = (NitroTextView) view.findViewById(R.id.tv_cuisine);
        costPerPersonTv = (NitroTextView) view.findViewById(R.id.tv_cost_per_person);
        deliveyTimeTv = (NitroTextView) view.findViewById(R.id.tv_delivery_time);
        cftTv = (NitroTextView) view.findViewById(R.id.tv_cft);
        ratingView = (ZRatingView) view.findViewById(R.id.rating_view);
        llContainer = (LinearLayout) view.findViewById(R.id.ll_container_below_restaurant_image);
        highlightedDishesTv = (NitroTextView) view.findViewById(R.id.tv_highlighted_dishes);
        deliveryEstimationTv = (NitroTextView) view.findViewById(R.id.tv_delivery_estimation_info);
        treatsTv = (NitroTextView) view.findViewById(R.id.tv_treats_text);
        loyaltyTv = (NitroTextView) view.findViewById(R.id.tv_loyalty_text);
        paymentDisplayTv = (NitroTextView) view.findViewById(R.id.tv_payment_info);
        lifetimeOrdersTv = (NitroTextView) view.findViewById(R.id.tv_lifetime_orders);
        deliveredByZomatoContainer = (LinearLayout) view.findViewById(R.id.delivered_by_zomato_container);
        deliveredByZomatoTv = (NitroTextView) view.findViewById(R.id.tv_delivered_by_zomato);
        dashedSeparartor = view.findViewById(R.id.separator_dashed);
        topSeparartor = view.findViewById(R.id.top_seperator);
        mainLayout = view.findViewById(R.id.main_layout);
        innerLayout = view.findViewById(R.id.inner_layout);
        adTv = (NitroTextView) view.findViewById(R.id.ad);
        piggyImage = (ImageView) view.findViewById(R.id.piggy_image);
        piggyTopRow = view.findViewById(R.id.piggy_top_row_container);
        piggyTopRowText = (TextView) view.findViewById(R.id.piggy_top_row_text);
        piggyTopRowImage = (ImageView) view.findViewById(R.id.piggy_top_row_image);
        // Copies the inflated margins into a new object, because the live layout params are zeroed
        // when no tag shows; this copy keeps the original values to restore later.
        piggyTopRowImageMargins = new ViewGroup.MarginLayoutParams((ViewGroup.MarginLayoutParams) piggyTopRowImage.getLayoutParams());
        // Keeps the layout's own colour list, so a row with no colour of its own can go back to it
        // after an earlier bind set a parsed colour.
        piggyTopRowTextColors = piggyTopRowText.getTextColors();
        this.listener = listener;
    }

    public static RestaurantHomeVH create(ViewGroup viewGroup, RestaurantHomeVHInterface listener) {
        // Passes the parent so layout params resolve, but with attachToRoot false so the adapter
        // adds the view itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_restaurant_tile_home, viewGroup, false);
        return new RestaurantHomeVH(itemView, listener);
    }

    @Override
    public void bind(TypedItem model) {
        // A model of any other type returns early and leaves the previous binding on screen; the
        // instanceof check is also false for null.
        if (model == null || !(model instanceof RestaurantHomeVHData)) return;
        RestaurantHomeVHData menuItem = (RestaurantHomeVHData) model;
        // The impression is logged on every bind call, so a boosted row that is bound again
        // reports again.
        if (((RestaurantHomeVHData) model).isBoostedAd()) {
            trackRestaurantAdImpression(((RestaurantHomeVHData) model).getAdsMetaData());
        }
        bindData(menuItem);
    }

    private void bindData(final RestaurantHomeVHData menuItem) {
        shouldShowShimmer = menuItem.isShouldShowShimmer();
        title.setText(menuItem.getTitle());
        if (!TextUtils.isEmpty(menuItem.getSearchTitle())) {
            // Runs after setText so the span applies to the title just set.
            title.setSpan(menuItem.getSearchTitle());
        }
        String cuisines = menuItem.getCuisines();
        setVisibilityAndText(cuisinesTv, cuisines);

        String costPerPerson = menuItem.getCostPerPerson();
        setVisibilityAndText(costPerPersonTv, costPerPerson);

        String deliveryTime = menuItem.getDeliveyTime();
        setVisibilityAndText(deliveyTimeTv, deliveryTime);

        String cft = menuItem.getCft();
        setVisibilityAndText(cftTv, cft);

        ratingView.setRating(menuItem.getRating());

        String openTiming = menuItem.getOpenTimings();
        setVisibilityAndText(openingTimingsTv, openTiming);
        // When an opening-timings row shows, the inner layout's top padding becomes 0; otherwise
        // it is reset to nitro_side_padding. The piggy row below can override this.
        removeInnerLayoutMargin(!TextUtils.isEmpty(openTiming));

        String deliveryClosingInfo = menuItem.getDeliveryClosingInfo();
        setVisibilityAndText(deliveryClosingTv, deliveryClosingInfo);

        String deliveryEstimationTime = menuItem.getDeliveryEstimationInfo();
        setVisibilityAndText(deliveryEstimationTv, deliveryEstimationTime);

        String treats = menuItem.getTreatsText();
        setVisibilityAndText(treatsTv, treats);

        String loyaltyText = menuItem.getLoyaltyText();
        setVisibilityAndText(loyaltyTv, loyaltyText);

        String payment = menuItem.getPaymentText();
        setVisibilityAndText(paymentDisplayTv, payment);

        String lifetimeOrders = menuItem.getLifetimeOrders();
        setVisibilityAndText(lifetimeOrdersTv, lifetimeOrders);

        String deliveredByZomato = menuItem.getDeliveredByZomato();
        // Hides and shows the whole container rather than only the text view.
        if (TextUtils.isEmpty(deliveredByZomato)) {
            deliveredByZomatoContainer.setVisibility(View.GONE);
        } else {
            deliveredByZomatoContainer.setVisibility(View.VISIBLE);
            deliveredByZomatoTv.setText(deliveredByZomato);
        }

        String highlightedDishes = menuItem.getHighlightedDishes();
        if (TextUtils.isEmpty(highlightedDishes)) {
            highlightedDishesTv.setVisibility(View.GONE);
        } else {
            highlightedDishesTv.setVisibility(View.VISIBLE);
            // Puts the serves string and " - " in front of the dish text, then parses the result
            // as HTML so markup in the dish string renders.
            highlightedDishesTv.setText(Html.fromHtml(ResourceUtils.getString(R.string.serves) + " - " + highlightedDishes));
        }

        // The dashed separator hides only when all seven of these strings are empty; any one
        // non-empty string shows it.
        if (TextUtils.isEmpty(lifetimeOrders) && TextUtils.isEmpty(deliveredByZomato) &&
                TextUtils.isEmpty(payment) && TextUtils.isEmpty(treats) &&
                TextUtils.isEmpty(deliveryEstimationTime) && TextUtils.isEmpty(highlightedDishes) && TextUtils.isEmpty(deliveryClosingInfo)) {
            dashedSeparartor.setVisibility(View.GONE);
        } else {
            dashedSeparartor.setVisibility(View.VISIBLE);
        }

        boolean isDelivering = menuItem.isRestaurantDelivering();
        if (isDelivering) {
            imageView.setVisibility(View.VISIBLE);
            // A non-empty brand logo is used instead of the restaurant image.
            if (!TextUtils.isEmpty(menuItem.getBrandLogo())) {
                ImageLoader.load(imageView, null, menuItem.getBrandLogo());
            } else {
                ImageLoader.load(imageView, null, menuItem.getImageUrl());
            }
            // Uses the title as the shared-element transition name; the same image view is handed
            // to the listener inside ImageProperties on click.
            ViewCompat.setTransitionName(imageView, menuItem.getTitle());
            discountString = menuItem.getDiscount();
            fullDiscountString = menuItem.getDiscountString();
            setVisibilityAndText(discountTag, discountString);

            if (menuItem.isZomatoExclusive()) {
                zomatoExclusiveTag.setVisibility(View.VISIBLE);
                ImageLoader.load(zomatoExclusiveTag, null
                        , "drawable://" + R.drawable.restaurant_tag_zomato_exclusive);
            } else {
                zomatoExclusiveTag.setVisibility(View.GONE);
            }

            // This branch must run after the discount and exclusive tags get their visibility.
            // When a tag shows, the image and the container are shifted right by margin and the
            // root's left padding shrinks by the same amount, so the image stays put and the tag
            // gets room. For example, with sidePadding 48 and margin 20, the padding is 28 plus a
            // 20 margin, giving 48, the same as the no-tag case.
            if (zomatoExclusiveTag.getVisibility() == View.VISIBLE || discountTag.getVisibility() == View.VISIBLE) {
                FrameLayout.LayoutParams rootLayoutParam = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                rootLayoutParam.setMargins(margin, rootLayoutParam.topMargin, rootLayoutParam.rightMargin, rootLayoutParam.bottomMargin);
                LinearLayout.LayoutParams llContainerLayoutParam = (LinearLayout.LayoutParams) llContainer.getLayoutParams();
                llContainerLayoutParam.setMargins(margin, llContainerLayoutParam.topMargin, llContainerLayoutParam.rightMargin, llContainerLayoutParam.bottomMargin);
                rootView.setPadding(sidePadding - margin, rootView.getPaddingTop(), sidePadding, rootView.getPaddingBottom());
            } else {
                FrameLayout.LayoutParams rootLayoutParam = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                rootLayoutParam.setMargins(0, rootLayoutParam.topMargin, rootLayoutParam.rightMargin, rootLayoutParam.bottomMargin);
                LinearLayout.LayoutParams llContainerLayoutParam = (LinearLayout.LayoutParams) llContainer.getLayoutParams();
                llContainerLayoutParam.setMargins(0, llContainerLayoutParam.topMargin, llContainerLayoutParam.rightMargin, llContainerLayoutParam.bottomMargin);
                rootView.setPadding(sidePadding, rootView.getPaddingTop(), sidePadding, rootView.getPaddingBottom());
            }
            // Resets alpha to full, because a non-delivering item bound earlier dims the children
            // to half.
            ViewUtils.setChildrenAlpha((ViewGroup) rootView, 1);
        } else {
            // Dims every child to half opacity except the opening-timings row, and removes the
            // image, both tags and the container inset.
            ViewUtils.setChildrenAlphaExcept((ViewGroup) rootView, 0.5f, openingTimingsTv);
            imageView.setVisibility(View.GONE);
            discountTag.setVisibility(View.GONE);
            zomatoExclusiveTag.setVisibility(View.GONE);
            LinearLayout.LayoutParams llContainerLayoutParam = (LinearLayout.LayoutParams) llContainer.getLayoutParams();
            llContainerLayoutParam.setMargins(0, llContainerLayoutParam.topMargin, llContainerLayoutParam.rightMargin, llContainerLayoutParam.bottomMargin);
            rootView.setPadding(sidePadding, rootView.getPaddingTop(), sidePadding, rootView.getPaddingBottom());
        }

        // A new listener is set on each bind so the click uses the item currently bound.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if (menuItem.isBoostedAd()) {
                        trackRestaurantAdClicked(menuItem.getAdsMetaData());
                    }
                    ArrayList<RestaurantHomeVHData> chainRestaurantList = menuItem.getChainOutlets();
                    RestaurantHomeVHData chainVHData = null;
                    // A chain summary item with title, image, cuisines and outlets is built only
                    // when the chain list is non-empty; otherwise null is passed.
                    if (!ListUtils.isNullOrEmpty(chainRestaurantList)) {
                        chainVHData = new RestaurantHomeVHData();
                        chainVHData.setTitle(menuItem.getTitle());
                        chainVHData.setImageUrl(menuItem.getImageUrl());
                        chainVHData.setCuisines(menuItem.getCuisines());
                        chainVHData.setOutlets(menuItem.getOutlets());
                    }
                    // When getQueryParam() is null, the search title is sent in its place.
                    // getAdapterPosition is read at click time, not at bind time.
                    listener.onRestaurantClickedViewHolder(getAdapterPosition(), menuItem.getResId(), menuItem.getQueryParam() == null ? menuItem.getSearchTitle() : menuItem.getQueryParam(), menuItem.getPreAddress(), menuItem.getVendorID(), chainRestaurantList, chainVHData, menuItem.getTrackingData(), menuItem.getSearchTitle(), new ImageProperties(menuItem.getImageUrl(), imageView), menuItem.isPickUp());
                    listener.trackResClick(getAdapterPosition(), menuItem);
                }
            }
        });

        adTv.setVisibility(menuItem.isBoostedAd() ? View.VISIBLE : View.GONE);

        if (TextUtils.isEmpty(menuItem.getPiggyImage())) {
            piggyImage.setVisibility(View.GONE);
        } else {
            piggyImage.setVisibility(View.VISIBLE);
            ImageLoader.load(piggyImage, null, menuItem.getPiggyImage());
        }

        if (TextUtils.isEmpty(menuItem.getPiggyTopRowText())) {
            piggyTopRow.setVisibility(View.GONE);
        } else {
            // Reads the tag visibility set earlier in this bind. With no tag showing, the piggy
            // image margins are zeroed; otherwise they are restored from the constructor snapshot,
            // so a previous bind's change does not carry over.
            if (zomatoExclusiveTag.getVisibility() == View.GONE && discountTag.getVisibility() == View.GONE) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) piggyTopRowImage.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                piggyTopRowImage.requestLayout();
            } else {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) piggyTopRowImage.getLayoutParams();
                layoutParams.setMargins(piggyTopRowImageMargins.leftMargin, piggyTopRowImageMargins.topMargin,
                        piggyTopRowImageMargins.rightMargin, piggyTopRowImageMargins.bottomMargin);
                piggyTopRowImage.requestLayout();
            }

            // Overrides the top padding set earlier by removeInnerLayoutMargin, so it must come
            // after that call. When the piggy row is hidden, the earlier padding stays.
            innerLayout.setPadding(innerLayout.getPaddingStart(), ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_6),
                    innerLayout.getPaddingEnd(), innerLayout.getPaddingBottom());
            piggyTopRow.setVisibility(View.VISIBLE);
            piggyTopRowText.setText(MarkupParser.parse(menuItem.getPiggyTopRowText()));

            // The item's text colour is used when supplied; otherwise the layout's colour is used.
            if (!TextUtils.isEmpty(menuItem.getPiggyTopRowTextColor())) {
                piggyTopRowText.setTextColor(UiUtils.parseColorSafe(menuItem.getPiggyTopRowTextColor()));
            } else {
                piggyTopRowText.setTextColor(piggyTopRowTextColors);
            }
            ImageLoader.load(piggyTopRowImage, null, menuItem.getPiggyTopRowImage());
        }
    }

    /**
     * Null or empty text hides the view with GONE. Other text makes it visible and sets it when
     * the view is a TextView or a ZTextButton; any other view type only has its visibility
     * changed.
     */
    protected void setVisibilityAndText(View view, String text) {
        if (!TextUtils.isEmpty(text)) {
            view.setVisibility(View.VISIBLE);
            if (view instanceof TextView) {
                ((TextView) view).setText(text);
            } else if (view instanceof ZTextButton) {
                ((ZTextButton) view).setText(text);
            }
        } else {
            view.setVisibility(View.GONE);
        }
    }

    private void trackRestaurantAdImpression(Map<String, String> metaData) {
        ZTracker.impressionAdTracking(metaData);
    }

    private void trackRestaurantAdClicked(Map<String, String> metaData) {
        ZTracker.clickAdTracking(metaData);
    }

    /**
     * Binds a search suggestion whose item is a restaurant. Unlike bind(TypedItem), it logs no ad
     * impression before bindData.
     */
    public void bind(Suggestions model) {
        if (model != null && model.getItem() instanceof RestaurantHomeVHData) {
            RestaurantHomeVHData menuItem = (RestaurantHomeVHData) model.getItem();
            bindData(menuItem);
        }
    }

    public void enlargeTreatsTextView() {
        treatsTv.setTextViewType(3);
    }

    /**
     * Replaces the image's layout params with new ones of the small size, dropping the margins set
     * by bindData, and hides the exclusive tag. A later bindData sets the left margin again and
     * may show the tag again.
     */
    public void adjustRestaurantImageForTreats() {
        imageView.setLayoutParams(new FrameLayout.LayoutParams(ResourceUtils.getDimensionSize(R.dimen.restaurant_image_small_width),
                ResourceUtils.getDimensionSize(R.dimen.restaurant_image_small_height)));
        imageView.setPadding(0, 0, ResourceUtils.getDimensionOffset(R.dimen.nitro_padding_8), 0);
        zomatoExclusiveTag.setVisibility(View.GONE);
    }

    public void clearAnimation() {
        discountTag.clearAnimation();
        Animation shineAnimation = shine.getAnimation();
        // Detaches the listener before clearing, so its end callback cannot start the shine again.
        if (shineAnimation != null) {
            shineAnimation.setAnimationListener(null);
        }
        shine.clearAnimation();
    }

    public void startAnimation(int position) {
        // Does nothing unless the bound item asked for shimmer and has a discount.
        if (!shouldShowShimmer || TextUtils.isEmpty(discountString)) return;
        // The travel distance is the tag width plus the shine width, read at call time. For
        // example, 120 + 30 moves the shine 150px, fully past the tag. Before layout both widths
        // are 0, so the shine does not move.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, discountTag.getWidth() + shine.getWidth(), 0, 0);
        translateAnimation.setDuration(1500);
        // Without fill-after, the shine returns to its start position at the end of each pass.
        translateAnimation.setFillAfter(false);
        translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Restart the shine so the shimmer loops
                shine.startAnimation(animation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        shine.startAnimation(translateAnimation);
    }

    public void showTopSeparator(boolean shouldShow) {
        topSeparartor.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    public void removeRipple() {
        // Puts the inner layout's background on the main layout in place of the main layout's own.
        mainLayout.setBackground(innerLayout.getBackground());
    }

    private void removeInnerLayoutMargin(boolean shouldRemoveMargin) {
        if (shouldRemoveMargin) {
            innerLayout.setPadding(innerLayout.getPaddingStart(), 0,
                    innerLayout.getPaddingEnd(), innerLayout.getPaddingBottom());
        } else {
            innerLayout.setPadding(innerLayout.getPaddingStart(), ResourceUtils.getDimensionSize(R.dimen.nitro_side_padding),
                    innerLayout.getPaddingEnd(), innerLayout.getPaddingBottom());
        }
    }
}
