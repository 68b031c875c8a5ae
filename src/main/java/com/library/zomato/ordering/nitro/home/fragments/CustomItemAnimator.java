/*
 * Replaces RecyclerView's default item animations, so no add, remove, change or persistence is
 * animated by RecyclerView itself. Each animate call reports its holders finished at once and
 * returns false, so nothing is ever queued. As a result, runPendingAnimations, endAnimation and
 * endAnimations have no work. On appearance and persistence, restaurant home rows that ask for a
 * shimmer and carry a discount text also start a looping shine sweep on their own view.
 */
package com.library.zomato.ordering.nitro.home.fragments;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant.ChainOutletVH;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholder.restaurant.RestaurantHomeVH;

public class CustomItemAnimator extends RecyclerView.ItemAnimator {


    @Override
    public boolean isRunning() {
        // Always false because nothing is queued. The shine loops run as plain view animations
        // that RecyclerView does not track.
        return false;
    }

    @Override
    public void runPendingAnimations() {

    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {

    }

    @Override
    public void endAnimations() {

    }

    @Override
    public boolean animateAppearance(@NonNull RecyclerView.ViewHolder viewHolder, @Nullable ItemHolderInfo preLayoutInfo, @NonNull ItemHolderInfo postLayoutInfo) {
        if (viewHolder instanceof RestaurantHomeVH) {
            animateHomeRestaurantHolder((RestaurantHomeVH) viewHolder);
        }

        if (viewHolder instanceof ChainOutletVH) {
            animateOutletHolder((ChainOutletVH) viewHolder);
        }
        // Nothing is left for runPendingAnimations, so the item is reported finished at once and
        // RecyclerView may recycle its holder again.
        dispatchAnimationFinished(viewHolder);
        return false;
    }

    @Override
    public boolean animateChange(@NonNull RecyclerView.ViewHolder oldHolder, @NonNull RecyclerView.ViewHolder newHolder, @NonNull ItemHolderInfo preLayoutInfo, @NonNull ItemHolderInfo postLayoutInfo) {

        // Returning false makes changed items switch with no animation; both holders are reported
        // finished so RecyclerView lets go of them.
        dispatchAnimationFinished(oldHolder);
        // When RecyclerView hands in the same holder as both old and new, it is reported finished
        // only once.
        if (newHolder != oldHolder) {
            dispatchAnimationFinished(newHolder);
        }
        return false;

    }

    /**
     * This is called for items that stay on screen across a layout, so the shine can be started
     * again on the same holder on later layouts. Each startAnimation call replaces the view's
     * current animation.
     */
    @Override
    public boolean animatePersistence(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull ItemHolderInfo preLayoutInfo, @NonNull ItemHolderInfo postLayoutInfo) {
        if (viewHolder instanceof RestaurantHomeVH) {
            animateHomeRestaurantHolder((RestaurantHomeVH) viewHolder);
        }

        if (viewHolder instanceof ChainOutletVH) {
            animateOutletHolder((ChainOutletVH) viewHolder);
        }
        dispatchAnimationFinished(viewHolder);
        return false;
    }

    @Override
    public boolean animateDisappearance(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull ItemHolderInfo preLayoutInfo, @Nullable ItemHolderInfo postLayoutInfo) {

        // Returning false makes removed items vanish with no animation, once reported finished.
        dispatchAnimationFinished(viewHolder);
        return false;

    }

    /**
     * The shine moves right by the discount tag's width plus its own width, from its laid-out spot
     * to fully past the tag. For example, a 200 px tag and a 40 px shine give a 240 px sweep over
     * 1.5 s. Widths are read now, so before layout they are 0 and the sweep has no visible
     * movement.
     */
    private void animateHomeRestaurantHolder(@NonNull RestaurantHomeVH viewHolder) {
        if (viewHolder.shouldShowShimmer) {
            if (!TextUtils.isEmpty(viewHolder.discountString)) {
                // show shine only when the discount string is available
                TranslateAnimation shineAnimation = new TranslateAnimation(0, viewHolder.discountTag.getWidth() + viewHolder.shine.getWidth(),
                        0, 0);
                shineAnimation.setDuration(1500);
                // With fill-after off, the shine snaps back to its start when each sweep ends, so
                // every restart begins from the same place.
                shineAnimation.setFillAfter(false);
                shineAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                shineAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    // No stop condition is checked, so the loop runs until the shine view's
                    // animation is cleared or replaced.
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // restart to keep the shine looping
                        viewHolder.shine.startAnimation(animation);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                viewHolder.shine.startAnimation(shineAnimation);
            }
        }
    }

    private void animateOutletHolder(ChainOutletVH viewHolder) {
        if (viewHolder.shouldShowShimmer) {
            // outlets get no shine animation
            TextUtils.isEmpty(viewHolder.discountString);
        }
    }
}
