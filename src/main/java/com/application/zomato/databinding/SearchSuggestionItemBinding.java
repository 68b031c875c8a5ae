/*
 * Binds one search suggestion row to a RecentSearchViewModel by keeping the row's views, watching
 * the view model as observable slot 0, and turning each change notification into bits in
 * mDirtyFlags. setViewModel and onChangeViewModel only set bits and ask for a rebind.
 * executeBindings later takes the bits, calls only the getters whose mask is hit, and pushes those
 * values into the views. Bit 0 (view model replaced, or every property changed) and bit 15
 * (invalidateAll) are in every mask, so either one refreshes the whole row. Every read and write
 * of mDirtyFlags happens under a lock on this binding.
 */
package com.application.zomato.databinding;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.application.zomato.BR;
import com.application.zomato.search.nitrosearchsuggestions.viewmodel.RecentSearchViewModel;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class SearchSuggestionItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids to slots of the bindings array for views that are found by id rather than
     * by binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with the single
     * full-refresh bit 0x8000 before any binding runs.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final NitroZSeparator topSeparator;
    @NonNull
    public final NitroZSeparator bottomSeparator;
    @NonNull
    public final RoundedImageView imageView;
    @NonNull
    public final NitroTextView titleText;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final NitroTextView subtitleText;
    @NonNull
    public final NitroTextView secondaryText;
    @NonNull
    public final IconFont iconView;
    @NonNull
    public final FrameLayout leftImageContainer;
    @NonNull
    public final LinearLayout tagLayout;
    @NonNull
    public final RelativeLayout textContent;

    static {
        sIncludes = null;
        // Views 8 to 10 are found by resource id and stored at those slots; slots 0 to 7 come from
        // the binding tags in the layout, with the root at slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.application.zomato.R.id.left_image_icon_container, 8);
        sViewsWithIds.put(com.application.zomato.R.id.textContent, 9);
        sViewsWithIds.put(com.application.zomato.R.id.tag_layout, 10);
    }

    public SearchSuggestionItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable slots; slot 0 holds the registration on the view
        // model.
        super(bindingComponent, root, 1);
        // Walks the view tree under root into an 11-entry array, indexed by binding tag and by
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.topSeparator = (NitroZSeparator) bindings[7];
        // The tag that marked this view for mapBindings is cleared once the view is captured; the
        // three views found by id at slots 8 to 10 keep their tags.
        this.topSeparator.setTag(null);
        this.bottomSeparator = (NitroZSeparator) bindings[1];
        this.bottomSeparator.setTag(null);
        this.imageView = (RoundedImageView) bindings[2];
        this.imageView.setTag(null);
        this.titleText = (NitroTextView) bindings[3];
        this.titleText.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.subtitleText = (NitroTextView) bindings[6];
        this.subtitleText.setTag(null);
        this.secondaryText = (NitroTextView) bindings[4];
        this.secondaryText.setTag(null);
        this.iconView = (IconFont) bindings[5];
        this.iconView.setTag(null);
        this.leftImageContainer = (FrameLayout) bindings[8];
        this.tagLayout = (LinearLayout) bindings[10];
        this.textContent = (RelativeLayout) bindings[9];
        // Stores this binding on the root view so a later lookup on that view returns it.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 32768;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (823 == variableId) {
            setViewModel((com.application.zomato.search.nitrosearchsuggestions.viewmodel.RecentSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Nullable
    private com.application.zomato.search.nitrosearchsuggestions.viewmodel.RecentSearchViewModel viewModel;

    /**
     * Moves the slot 0 listener from the previous view model to this one (null just drops it) and
     * stores it. It then sets bit 0 so every view is refreshed, notifies observers of this binding
     * and schedules a rebind.
     */
    public void setViewModel(@Nullable com.application.zomato.search.nitrosearchsuggestions.viewmodel.RecentSearchViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(823);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((RecentSearchViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id of the view model to the dirty bits of the views that depend on it;
     * returns true only for ids this row uses, which makes the caller request a rebind.
     */
    private boolean onChangeViewModel(com.application.zomato.search.nitrosearchsuggestions.viewmodel.RecentSearchViewModel viewModel, int fieldId) {
        // _all means every property changed, so bit 0 is set, which every mask in executeBindings
        // contains.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 432) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 584) {
            synchronized(this) {
                mDirtyFlags |= 0x3ffcL;
            }
            return true;
        }
        else if (fieldId == 678) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 572) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 573) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 574) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 306) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 170) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 188) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 735) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 736) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 743) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 633) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copy, so a concurrent setViewModel cannot swap the view model halfway through this
        // pass.
        com.application.zomato.search.nitrosearchsuggestions.viewmodel.RecentSearchViewModel viewModel = this.viewModel;
        // These defaults are what reach the views when the view model is null: null drawable and
        // text, and 0 for ints. As a visibility, 0 is View.VISIBLE, so a row without a view model
        // shows blank but visible views.
        Drawable viewModelBackgroundDrawable = null;
        int viewModelSubtitleVisibility = 0;
        View.OnClickListener viewModelTopContainerClickListener = null;
        String viewModelSubtitle = null;
        int viewModelIconVisibility = 0;

        String viewModelSecondaryText = null;
        int viewModelBottomSeparatorVisibility = 0;
        int viewModelTopSeparatorVisibility = 0;
        String viewModelTitle = null;
        String viewModelTitleSpan = null;
        String viewModelImageUrl = null;
        int viewModelImageCornerRadius = 0;
        int viewModelThemeType = 0;
        int viewModelImageElevation = 0;
        int viewModelSubtitleTextColor = 0;

        // 0xffff covers bits 0 to 15; the inner checks then call only the getters whose bits are
        // set.
        if ((dirtyFlags & 0xffffL) != 0) {


            if ((dirtyFlags & 0xc001L) != 0) {
                if (viewModel != null) {
                    viewModel.getItem();
                }
            }
            if ((dirtyFlags & 0x8021L) != 0) {
                if (viewModel != null) {
                    // The image width is held in viewModelThemeType and later applied by
                    // bindLayoutWidth; in the same way getImageHeight reaches bindLayoutHeight
                    // through viewModelImageElevation.
                    viewModelThemeType = viewModel.getImageWidth();
                }
            }
            if ((dirtyFlags & 0x9001L) != 0) {
                if (viewModel != null) {
                    viewModelSubtitleVisibility = viewModel.getSubtitleVisibility();
                }
            }
            if ((dirtyFlags & 0x8003L) != 0) {
                if (viewModel != null) {
                    viewModelTopContainerClickListener = viewModel.getClickListener();
                }
            }
            if ((dirtyFlags & 0x8201L) != 0) {
                if (viewModel != null) {
                    // getTitleVisibility sets the visibility of iconView, and getTitleColor
                    // further down sets the subtitle's text color.
                    viewModelIconVisibility = viewModel.getTitleVisibility();
                }
            }
            if ((dirtyFlags & 0x8005L) != 0) {
                if (viewModel != null) {
                    viewModelBottomSeparatorVisibility = viewModel.getBottomSeparatorVisibility();
                }
            }
            if ((dirtyFlags & 0x8081L) != 0) {
                if (viewModel != null) {
                    viewModelImageUrl = viewModel.getImageUrl();
                }
            }
            if ((dirtyFlags & 0x8101L) != 0) {
                if (viewModel != null) {
                    viewModelSecondaryText = viewModel.getDescription();
                }
            }
            // Mask 0x8001 has no field bit, so title and tag are reread only on view model
            // replacement, _all or invalidateAll; property 584 does not refresh them.
            if ((dirtyFlags & 0x8001L) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                    viewModelTitleSpan = viewModel.getTag();
                }
            }
            if ((dirtyFlags & 0x8009L) != 0) {
                if (viewModel != null) {
                    viewModelBackgroundDrawable = viewModel.getImageBackground();
                }
            }
            if ((dirtyFlags & 0x8011L) != 0) {
                if (viewModel != null) {
                    viewModelImageCornerRadius = viewModel.getImageCornerRadius();
                }
            }
            if ((dirtyFlags & 0x8041L) != 0) {
                if (viewModel != null) {
                    viewModelImageElevation = viewModel.getImageHeight();
                }
            }
            if ((dirtyFlags & 0xa001L) != 0) {
                if (viewModel != null) {
                    viewModelTopSeparatorVisibility = viewModel.getTopSeparatorVisibility();
                }
            }
            if ((dirtyFlags & 0x8401L) != 0) {
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.getSubtitle();
                }
            }
            if ((dirtyFlags & 0x8801L) != 0) {
                if (viewModel != null) {
                    viewModelSubtitleTextColor = viewModel.getTitleColor();
                }
            }


        }
        // Each view setter runs under the same mask as the getter that produced its value, so a
        // view is written only when its input may have changed.
        if ((dirtyFlags & 0xa001L) != 0) {

            this.topSeparator.setVisibility(viewModelTopSeparatorVisibility);
        }
        if ((dirtyFlags & 0x8005L) != 0) {

            this.bottomSeparator.setVisibility(viewModelBottomSeparatorVisibility);
        }
        if ((dirtyFlags & 0x8009L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.imageView, viewModelBackgroundDrawable);
        }
        if ((dirtyFlags & 0x8011L) != 0) {

            ViewBindingAdapters.bindCornerRadius(this.imageView, viewModelImageCornerRadius);
        }
        if ((dirtyFlags & 0x8021L) != 0) {

            ViewBindingAdapters.bindLayoutWidth(this.imageView, viewModelThemeType);
        }
        if ((dirtyFlags & 0x8041L) != 0) {

            ViewBindingAdapters.bindLayoutHeight(this.imageView, viewModelImageElevation);
        }
        if ((dirtyFlags & 0x8081L) != 0) {

            // The URL is handed to ImageBindingAdapter.loadImage; with a null view model the URL
            // passed is null.
            ImageBindingAdapter.loadImage(this.imageView, viewModelImageUrl);
        }
        if ((dirtyFlags & 0x8001L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
            // The view model's tag string goes to the title's setSpan, under the same mask as the
            // title text.
            this.titleText.setSpan(viewModelTitleSpan);
        }
        if ((dirtyFlags & 0x8003L) != 0) {

            // Clicks anywhere on the row go to the view model's listener; a property 432 change
            // (bit 0x2) rebinds only this listener.
            this.container.setOnClickListener(viewModelTopContainerClickListener);
        }
        if ((dirtyFlags & 0x8401L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitle);
        }
        if ((dirtyFlags & 0x8801L) != 0) {

            this.subtitleText.setTextColor(viewModelSubtitleTextColor);
        }
        if ((dirtyFlags & 0x9001L) != 0) {

            this.subtitleText.setVisibility(viewModelSubtitleVisibility);
        }
        if ((dirtyFlags & 0x8101L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, viewModelSecondaryText);
        }
        if ((dirtyFlags & 0x8201L) != 0) {

            this.iconView.setVisibility(viewModelIconVisibility);
        }
    }
    @NonNull
    public static SearchSuggestionItemBinding bind(@NonNull View view) {
        // Uses the app-wide default DataBindingComponent.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchSuggestionItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag of the item_search_suggestion_view layout; any other view,
        // including one with no tag, fails with RuntimeException before any view is cast.
        if (!"layout/item_search_suggestion_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchSuggestionItemBinding(bindingComponent, view);

    }
}
