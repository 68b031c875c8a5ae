/*
 * Shows a grid menu item whose photo can switch between a small thumbnail and a wide expanded
 * image, and animates the switch. The constructor builds a transition set and two ConstraintSets
 * only when the root view is a ConstraintLayout. One set is copied from the inflated collapsed
 * layout and the other is loaded from the expanded layout resource. Each bind runs the inherited
 * bind first, then picks which image view takes taps and which images load for the item's expanded
 * flag. It then copies the current child visibilities into both sets and applies the set that
 * matches the flag. A tap starts a delayed transition, flips the expanded flag on the data and
 * notifies the listener.
 */
package com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewholder;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.transition.ChangeBounds;
import android.support.transition.ChangeImageTransform;
import android.support.transition.Fade;
import android.support.transition.Transition;
import android.support.transition.TransitionManager;
import android.support.transition.TransitionSet;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.interfaces.MenuPageMenuItemListener;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.MenuPageMenuItemRvData;
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.commons.image.ImageLoader;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.util.ViewUtils;

public class MenuItemExpandableVH extends MenuGridItemRvVH {

    private ImageView expandedItemImage;
    /**
     * These transitions run on each image tap. fadeIn is added to the set or removed from it on
     * every tap, so it is in the set only while the image is expanding.
     */
    private TransitionSet transitionSet;
    private Transition fadeIn, fadeOut;
    /**
     * Duration in milliseconds of the bounds and image-transform changes. The fades use 87 ms,
     * about half of this.
     */
    private final int ANIM_TIME = 175;
    /**
     * Pixel sizes set in the constructor. They stay zero when the root is not a ConstraintLayout,
     * and bind still passes them to the URL helper in that case.
     */
    private int expandedImageWidth;
    private int expandedImageHeight;
    private int smallImageWidth;
    private int smallImageHeight;
    private MenuPageMenuItemListener listener;
    /**
     * Size-appended URL of the full expanded image for the item currently bound, or empty when the
     * item has no image. Load callbacks compare against it to drop results that belong to an
     * earlier item.
     */
    private String expandedImageURL;
    /**
     * constraintSet1 holds the collapsed layout and constraintSet2 the expanded one. Both stay
     * null unless the root is a ConstraintLayout, and every use checks for that.
     */
    private ConstraintSet constraintSet1, constraintSet2;
    /**
     * True while constraintSet2 was the set last applied, so bind applies a set only when the
     * state actually changes.
     */
    private boolean expandedConstraintsApplied;
    /**
     * Visibilities of the two image views as inflated. They are restored into constraintSet1 on
     * each bind, because binding an item without an image writes GONE into the set.
     */
    private int collapsedImageVisibility, collapsedExpandedImageVisibility;

    public MenuItemExpandableVH(View view, MenuPageMenuItemListener listener) {
        super(view, listener);

        this.listener = listener;
        // The animation and constraint swaps need a ConstraintLayout root. Otherwise only the
        // expanded image view is looked up and both sets stay null.
        if(view instanceof ConstraintLayout) {
            Transition changeBounds = new ChangeBounds();
            changeBounds.setInterpolator(new DecelerateInterpolator());
            changeBounds.setDuration(ANIM_TIME);
            Transition changeImage = new ChangeImageTransform();
            changeImage.setDuration(ANIM_TIME);
            fadeIn = new Fade(Fade.IN);
            fadeIn.setDuration(87);
            fadeOut = new Fade(Fade.OUT);
            fadeOut.setDuration(87);
            // fadeIn is not added here, because the click handlers add or remove it.
            transitionSet = new TransitionSet();
            transitionSet.addTransition(changeBounds);
            transitionSet.addTransition(changeImage);
            transitionSet.addTransition(fadeOut);

            // The expanded image spans the screen width less the 24 padding dimension, and the
            // small width keeps the same aspect ratio. Example: a 1080 px screen less 48 gives
            // 1032; with an expanded height of 516 and a small height of 100, the small width is
            // 100 × 2.0 = 200.
            expandedImageWidth = ViewUtils.getScreenWidth() - ResourceUtils.getDimensionOffset(R.dimen.nitro_vertical_padding_24);
            expandedImageHeight = ResourceUtils.getDimensionOffset(R.dimen.expanded_image_menu_item);
            smallImageHeight = ResourceUtils.getDimensionOffset(R.dimen.menu_new_grid_item_image_width);
            smallImageWidth = (int) (smallImageHeight * ((float)expandedImageWidth / expandedImageHeight));

            constraintSet1 = new ConstraintSet();
            // Cloned before any bind changes the views, so this set captures the collapsed layout
            // exactly as inflated.
            constraintSet1.clone((ConstraintLayout) view);
            collapsedImageVisibility = view.findViewById(R.id.item_image).getVisibility();
            collapsedExpandedImageVisibility = view.findViewById(R.id.item_image_expanded).getVisibility();

            constraintSet2 = new ConstraintSet();
            // The expanded layout resource supplies positions only. The height of item_image is
            // then forced to the expanded height.
            constraintSet2.clone(itemView.getContext(), R.layout.item_menu_page_grid_menu_item_expanded_alt);
            constraintSet2.constrainHeight(R.id.item_image, expandedImageHeight);

        }

        expandedItemImage = (ImageView) view.findViewById(R.id.item_image_expanded);
    }

    @Override
    public void bind(MenuPageMenuItemRvData data) {
        // The inherited bind runs first so that child visibilities are final before
        // setVisibilityConstraints copies them.
        super.bind(data);

        if(!TextUtils.isEmpty(data.getItemImageUrl())) {
            // Stored before any image load starts, so the load callbacks can tell whether they
            // still belong to this item.
            expandedImageURL = ZUtil.getImageSizeAppendedURL(data.getItemImageUrl(), expandedImageHeight, expandedImageWidth);
            if(constraintSet1 != null && constraintSet2 != null) {
                constraintSet1.setVisibility(R.id.item_image, collapsedImageVisibility);
                constraintSet1.setVisibility(R.id.item_image_expanded, collapsedExpandedImageVisibility);
                // Re-cloning resets constraintSet2, and restoring the saved visibilities resets
                // constraintSet1. Together they undo the GONE values written when the previously
                // bound item had no image.
                constraintSet2.clone(itemView.getContext(), R.layout.item_menu_page_grid_menu_item_expanded_alt);
                constraintSet2.constrainHeight(R.id.item_image, expandedImageHeight);
            }
            if(data.isImageExpanded()) {
                // In the expanded state only the large image takes taps, and the small one is
                // disabled.
                expandedItemImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The fade-in is only used when expanding
                        if(transitionSet != null) {
                            transitionSet.removeTransition(fadeIn);
                        }
                        onImageClick(data);
                    }
                });
                expandedItemImage.setEnabled(true);
                itemImage.setEnabled(false);
                // Also asks the loader for the square thumbnail that the collapsed state shows,
                // using itemImage's scale type. The second argument is 0 when the size-appended
                // URL equals the raw URL and 7 otherwise.
                String collapsedImageUrl = ZUtil.getImageSizeAppendedURL(data.getItemImageUrl(), smallImageHeight, smallImageHeight);
                setExpandedImage(data.getItemImageUrl());
                ImageLoader.loadScaled(collapsedImageUrl, collapsedImageUrl.equals(data.getItemImageUrl()) ? 0 : 7, itemImage.getScaleType());
            } else {
                // In the collapsed state only the thumbnail takes taps. The tap adds fadeIn so the
                // expanded image fades in.
                itemImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(transitionSet != null) {
                            transitionSet.addTransition(fadeIn);
                        }
                        onImageClick(data);
                    }
                });
                expandedItemImage.setEnabled(false);
                itemImage.setEnabled(true);
                setCollapsedImage(data.getItemImageUrl());

                // Mirrors the expanded branch by requesting the small wide version the expanded
                // view uses. With the sizes in the constructor example, that is 100 high by 200
                // wide.
                String expandedImageUrl = ZUtil.getImageSizeAppendedURL(data.getItemImageUrl(), smallImageHeight, smallImageWidth);
                ImageLoader.loadScaled(expandedImageUrl, expandedImageUrl.equals(data.getItemImageUrl()) ? 0 : 7, expandedItemImage.getScaleType());
            }
        } else {
            // With no image both views are hidden. GONE is also written into both sets so that
            // applying a set later does not show them again.
            itemImage.setVisibility(View.GONE);
            expandedItemImage.setVisibility(View.GONE);
            if(constraintSet1 != null && constraintSet2 != null) {
                constraintSet1.setVisibility(R.id.item_image, View.GONE);
                constraintSet2.setVisibility(R.id.item_image, View.GONE);
                constraintSet1.setVisibility(R.id.item_image_expanded, View.GONE);
                constraintSet2.setVisibility(R.id.item_image_expanded, View.GONE);
            }
            // Cleared so that a late callback from the previous item's load no longer matches and
            // is ignored.
            expandedImageURL = "";
        }

        // Example: binding an expanded item into a holder that last showed a collapsed one applies
        // constraintSet2 and sets the flag. Binding another expanded item afterwards applies
        // nothing, because the flag already matches.
        if(setVisibilityConstraints()) {
            if (data.isImageExpanded() && !expandedConstraintsApplied) {
                constraintSet2.applyTo((ConstraintLayout) itemView);
                expandedConstraintsApplied = true;
            } else if(!data.isImageExpanded() && expandedConstraintsApplied) {
                constraintSet1.applyTo((ConstraintLayout) itemView);
                expandedConstraintsApplied = false;
            }
        }
    }

    /**
     * Copies the live visibility of each child that bind may hide into both sets, because applyTo
     * also applies the visibility stored in a set and would otherwise undo it. Returns false
     * without changing anything when the sets were never built.
     */
    private boolean setVisibilityConstraints() {

        if(constraintSet2 == null || constraintSet1 == null) {
            return false;
        }
        constraintSet2.setVisibility(R.id.stepper_grid_item, stepper.getVisibility());
        constraintSet2.setVisibility(R.id.out_of_stock_tag, outOfStock.getVisibility());
        constraintSet1.setVisibility(R.id.stepper_grid_item, stepper.getVisibility());
        constraintSet1.setVisibility(R.id.out_of_stock_tag, outOfStock.getVisibility());

        constraintSet1.setVisibility(R.id.veg_non_veg_icon, vegNonVegIcon.getVisibility());
        constraintSet2.setVisibility(R.id.veg_non_veg_icon, vegNonVegIcon.getVisibility());

        constraintSet1.setVisibility(R.id.customizations_available_text, customizationsText.getVisibility());
        constraintSet2.setVisibility(R.id.customizations_available_text, customizationsText.getVisibility());

        constraintSet1.setVisibility(R.id.tv_menu_item_sub_text, subText.getVisibility());
        constraintSet2.setVisibility(R.id.tv_menu_item_sub_text, subText.getVisibility());

        constraintSet1.setVisibility(R.id.item_price_text, discountedPrice.getVisibility());
        constraintSet2.setVisibility(R.id.item_price_text, discountedPrice.getVisibility());

        constraintSet1.setVisibility(R.id.old_item_price_text, oldItemPrice.getVisibility());
        constraintSet2.setVisibility(R.id.old_item_price_text, oldItemPrice.getVisibility());

        // These optional views are copied only when they exist in this layout.
        if(ratingView != null) {
            constraintSet1.setVisibility(ratingView.getId(), ratingView.getVisibility());
            constraintSet2.setVisibility(ratingView.getId(), ratingView.getVisibility());
        }

        if(description != null) {
            constraintSet1.setVisibility(R.id.description_text, description.getVisibility());
            constraintSet2.setVisibility(R.id.description_text, description.getVisibility());
        }

        if(bogotv != null) {
            constraintSet1.setVisibility(R.id.bogo_tag, bogotv.getVisibility());
            constraintSet2.setVisibility(R.id.bogo_tag, bogotv.getVisibility());
        }

        return true;
    }

    /**
     * beginDelayedTransition must run before the change it animates, because it records the
     * current layout and animates the difference on the next layout pass. The flag is flipped on
     * both the row model and its underlying item so the two agree. The listener then receives the
     * item id and the adapter position.
     */
    private void onImageClick(final MenuPageMenuItemRvData data) {

        TransitionManager.beginDelayedTransition((ViewGroup) itemView, transitionSet);

        data.setImageExpanded(!data.isImageExpanded());
        data.getData().setImageExpanded(data.isImageExpanded());

        if(listener != null) {
            listener.onItemImageClicked(data.getData() != null ? data.getData().getId() : "",
                    getAdapterPosition());
        }
    }

    /**
     * Shows the small wide image at once, then preloads the full expanded image and swaps it in
     * through the callback. When the size-appended URL equals the raw URL, the width and height go
     * to preload directly; otherwise 7 is passed in their place.
     */
    private void setExpandedImage(String imageUrl) {
        String smallImage = ZUtil.getImageSizeAppendedURL(imageUrl, smallImageHeight, smallImageWidth);

        ImageLoader.load(expandedItemImage, null, smallImage, smallImage.equals(imageUrl) ? 0 : 7);

        if(expandedImageURL.equals(imageUrl)) {
            ImageLoader.preload(itemImage.getContext(), expandedImageURL, expandedImageWidth, expandedImageHeight, getRequestListener(expandedImageURL));
        } else {
            ImageLoader.preload(itemImage.getContext(), expandedImageURL, 7, getRequestListener(expandedImageURL));
        }
    }

    /**
     * The callback compares the URL it was created for with the current expandedImageURL. A bitmap
     * that arrives after the holder was rebound to another item is therefore not shown, and the
     * callback reports true only when it sets the bitmap.
     */
    private ImageLoader.ExtendedLoadingListener getRequestListener(final String url) {
        return new ImageLoader.ExtendedLoadingListener() {

            @Override
            public boolean onLoadingComplete(@Nullable View loadingView, Bitmap bitmap, boolean isFromCache) {
                if(url.equals(expandedImageURL)) {
                    expandedItemImage.setImageBitmap(bitmap);
                    return true;
                }

                return false;
            }

            @Override
            public void onLoadingComplete(@Nullable View loadingView, Bitmap loadedImage) {

            }

            @Override
            public void onLoadingFailed(@Nullable View loadingView) {

            }

            @Override
            public void onLoadingStarted(@Nullable View loadingView) {

            }
        };
    }

    /**
     * Loads the square thumbnail, sized smallImageHeight on both sides, into the collapsed view.
     */
    private void setCollapsedImage(String imageUrl) {
        String expandedImage = ZUtil.getImageSizeAppendedURL(imageUrl, smallImageHeight, smallImageHeight);
        ImageLoader.load(itemImage, null, expandedImage, expandedImage.equals(imageUrl) ? 0 : 7);
    }
}
