/*
 * Binds restaurant search results into list rows by wrapping each result in a new TableFinderItem
 * and handing it to the base holder's setItem. Three entry points feed one bind method with
 * different defaults. The compact path can also fade and greyscale the row, using a filter built
 * once per holder. Each time the row's view is attached to a window, the view model records an
 * impression.
 */
package com.application.zomato.tablebooking.view;

import android.databinding.ViewDataBinding;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;

import com.application.zomato.databinding.SearchRestaurantBinding2;
import com.application.zomato.listing.data.TableFinderItem;
import com.application.zomato.listing.viewmodel.RestaurantSnippetViewModel;
import com.application.zomato.search.v2.model.RestaurantDetails;
import com.zomato.android.book.models.TableFinderData;
import com.zomato.ui.android.mvvm.view.ItemViewHolder;
import com.zomato.ui.android.util.ViewUtils;

public class TableFinderViewHolder extends ItemViewHolder<TableFinderItem, RestaurantSnippetViewModel> implements View.OnAttachStateChangeListener {

    /**
     * Shared by the four snippet images and kept per holder, so dimming reuses one filter instead
     * of creating one on every bind.
     */
    private ColorMatrix greyscaleMatrix = new ColorMatrix();
    private ColorMatrixColorFilter greyscaleFilter;

    public TableFinderViewHolder(View v, ViewDataBinding b, RestaurantSnippetViewModel viewModel) {
        super(v, b, viewModel);
        // Saturation 0 removes all colour, so the filter draws images in grey; the filter is built
        // after this call so that it carries the zero saturation.
        greyscaleMatrix.setSaturation(0);
        greyscaleFilter = new ColorMatrixColorFilter(greyscaleMatrix);
    }

    /**
     * Always replaces the item with a fresh TableFinderItem rather than updating the current one.
     */
    public void bind(RestaurantDetails searchResult,
                     int position,
                     RestaurantSnippetViewModel.RestaurantActionListener callback,
                     boolean selectable,
                     TableFinderData tableFinderData,
                     boolean isSelected, int peopleCount, boolean isVisible) {
        super.setItem(new TableFinderItem(searchResult, position, callback, selectable, tableFinderData, isSelected, isVisible));
    }

    public void bindCompact(RestaurantDetails searchResult,
                            int position,
                            RestaurantSnippetViewModel.RestaurantActionListener callback,
                            boolean isDimmed,
                            int peopleCount, boolean selectable) {
        // Compact rows carry no table-finder data and are always visible, and isDimmed fills the
        // item's selected flag.
        bind(searchResult, position, callback, selectable, null, isDimmed, peopleCount, true);

        if (isDimmed) {
            applyDimming();
        }

    }

    public void bindWithData(RestaurantDetails searchResult,
                             int position,
                             RestaurantSnippetViewModel.RestaurantActionListener callback,
                             boolean selectable,
                             TableFinderData tableFinderData,
                             int peopleCount, boolean isVisible) {
        // Items bound through this path always start unselected.
        bind(searchResult, position, callback, selectable, tableFinderData, false, peopleCount, isVisible);
    }

    // Fades the snippet's children and greys out its icons for gold-member-only restaurants
    private void applyDimming() {
        // Returns quietly when there is no view model or the binding is not a
        // SearchRestaurantBinding2, because the views changed below exist only on that binding.
        if (getViewModel() == null || !(binding instanceof SearchRestaurantBinding2))
            return;
        SearchRestaurantBinding2 mBinding = (SearchRestaurantBinding2) getBinding();

        // Whether to dim is read again from the view model. A compact row bound with isDimmed true
        // still gets alpha 1.0 and cleared filters when isGoldMemberOnly returns false.
        boolean dimmed = getViewModel().isGoldMemberOnly();
        float alpha = dimmed ? 0.5f : 1.0f;
        // The footer and the four images are left out of the alpha change; the images are greyed
        // by the colour filter below instead.
        ViewUtils.setChildrenAlphaExcluding(mBinding.rootLayout, alpha, null, mBinding.textFooter,
                mBinding.includedSnippet.firstImage, mBinding.includedSnippet.secondImage,
                mBinding.includedSnippet.thirdImage, mBinding.includedSnippet.fourthImage);

        // Passing null removes the filter, which undoes a greyscale applied to these images by an
        // earlier bind.
        mBinding.includedSnippet.firstImage.setColorFilter(dimmed ? greyscaleFilter : null);
        mBinding.includedSnippet.secondImage.setColorFilter(dimmed ? greyscaleFilter : null);
        mBinding.includedSnippet.thirdImage.setColorFilter(dimmed ? greyscaleFilter : null);
        mBinding.includedSnippet.fourthImage.setColorFilter(dimmed ? greyscaleFilter : null);
    }

    /**
     * Runs on every attach, so a row that scrolls off and back on is tracked again.
     */
    @Override
    public void onViewAttachedToWindow(View view) {
        viewModel.trackImpression();
    }

    @Override
    public void onViewDetachedFromWindow(View view) {

    }
}
