/*
 * Binds one trending search-suggestion row, inflated from item_search_suggestion_trending, to a
 * TrendingData object through the Android data binding library. The constructor looks up the six
 * tagged views. It then calls invalidateAll, which sets dirty bit 0x2 and asks for a rebind.
 * setViewmodel, called directly or through setVariable with id 823, stores the data and sets bit
 * 0x1. executeBindings later clears the flags under the object lock, copies each TrendingData
 * getter into the separators, image, title and subtext, and applies the rounded image clip only
 * when bit 0x2 is set. The static inflate and bind helpers create instances, and all of them end
 * in the tag check in bind.
 */
package com.library.zomato.ordering.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.application.zomato.R;
import com.library.zomato.ordering.nitro.home.searchV2.data.TrendingData;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class ItemSearchSuggestionTrendingBinding extends ViewDataBinding {

    /**
     * Both tables are null and are handed to mapBindings as they are, so views are found only
     * through the tagged indices 0 to 5 that the constructor reads.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final NitroZSeparator categoryDividerBottom;
    @NonNull
    public final NitroZSeparator categoryDividerTop;
    @NonNull
    public final NitroTextView categorySubtext;
    @NonNull
    public final ImageView image;
    @NonNull
    public final NitroTextView titleText;
    @NonNull
    private final RelativeLayout mboundView0;
    // variables
    @Nullable
    private TrendingData mViewmodel;

    /**
     * Bit 0x1 means the view model was replaced and bit 0x2 means a full invalidation. The
     * all-ones start value is overwritten with 0x2 as soon as the constructor calls invalidateAll.
     * Every read and write of this field happens inside synchronized (this).
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemSearchSuggestionTrendingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class there are no observable fields to watch, which matches
        // onFieldChange always returning false below.
        super(bindingComponent, root, 0);
        // Returns six slots indexed by each view's binding tag. Slot 0 is the root RelativeLayout
        // that receives the click listener.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.categoryDividerBottom = (NitroZSeparator) bindings[5];
        // Each binding tag is only needed for the lookup above, so it is set to null right after
        // its view is cast.
        this.categoryDividerBottom.setTag(null);
        this.categoryDividerTop = (NitroZSeparator) bindings[1];
        this.categoryDividerTop.setTag(null);
        this.categorySubtext = (NitroTextView) bindings[4];
        this.categorySubtext.setTag(null);
        this.image = (ImageView) bindings[2];
        this.image.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText = (NitroTextView) bindings[3];
        this.titleText.setTag(null);
        // Stores this binding on the root view so the library can find it again for that view.
        setRootTag(root);
        // Leaves the flags at 0x2, so the first executeBindings pass writes every view and also
        // applies the clip.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are overwritten rather than ORed. 0x2 alone matches both masks in
            // executeBindings (0x2 & 0x3 and 0x2 & 0x2), so a full pass follows.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 823 is accepted. Any other id leaves the binding unchanged and returns false, so
        // the caller learns the variable does not belong to this layout.
        if (823 == variableId) {
            setViewmodel((TrendingData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is accepted. The next pass then skips every getter and writes the defaults: null text,
     * visibility 0 (View.VISIBLE), no click listener and sizes of 0.
     */
    public void setViewmodel(@Nullable TrendingData Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized (this) {
            // Sets only bit 0x1, so the coming pass refreshes the data-driven views but skips the
            // clip, which needs bit 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(823);
        // Schedules executeBindings instead of running it here, so several setter calls before the
        // next pass are applied together.
        super.requestRebind();
    }

    @Nullable
    public TrendingData getViewmodel() {
        return mViewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only setViewmodel and invalidateAll can mark
        // this row dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags in one locked step. A setter that runs during this pass
            // therefore sets fresh bits for the next pass rather than having them erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every getter below reads the same object even if setViewmodel
        // replaces the field meanwhile.
        TrendingData viewmodel = mViewmodel;
        // field declarations
        int viewmodelDescriptionVisibility = 0;
        int viewmodelImageWidth = 0;
        int viewmodelDescriptionTextTypeInt0 = 0;
        int viewmodelShowBottomSeparatorInt2Visibi = 0;
        int viewmodelTitleTextColor = 0;
        int viewmodelImageHeight = 0;
        android.view.View.OnClickListener viewmodelOnTrendingItemClick = null;
        java.lang.String viewmodelUrl = null;
        int viewmodelTitleTextTypeInt0 = 0;
        int viewmodelShowTopSeparatorInt2Visibility = 0;
        java.lang.String viewmodelTitle = null;
        int viewmodelImagePlaceHolder = 0;
        java.lang.String viewmodelTag = null;

        // Mask 0x3 matches either a replaced view model or a full invalidation. With a null view
        // model, the locals keep their 0 and null defaults.
        if ((dirtyFlags & 0x3L) != 0 && viewmodel != null) {
            // read Viewmodel.DescriptionVisibility
            viewmodelDescriptionVisibility = viewmodel.getDescriptionVisibility();
            // read Viewmodel.ImageWidth
            viewmodelImageWidth = viewmodel.getImageWidth();
            // read Viewmodel.DescriptionTextType
            viewmodelDescriptionTextTypeInt0 = viewmodel.getDescriptionTextType();
            // read Viewmodel.ImageUrl
            viewmodelUrl = viewmodel.getImageUrl();
            // read Viewmodel.ShowTopSeparator
            viewmodelShowTopSeparatorInt2Visibility = viewmodel.getShowTopSeparator();
            // read Viewmodel.TitleTextColor
            viewmodelTitleTextColor = viewmodel.getTitleTextColor();
            // read Viewmodel.Title
            viewmodelTitle = viewmodel.getTitle();
            // read Viewmodel.ImageHeight
            viewmodelImageHeight = viewmodel.getImageHeight();
            // read Viewmodel.ShowBottomSeparator
            viewmodelShowBottomSeparatorInt2Visibi = viewmodel.getShowBottomSeparator();
            // read Viewmodel.Tag
            viewmodelTag = viewmodel.getTag();
            // read Viewmodel.TitleTextType
            viewmodelTitleTextTypeInt0 = viewmodel.getTitleTextType();
            // read Viewmodel.OnTrendingItemClick
            viewmodelOnTrendingItemClick = viewmodel.getOnTrendingItemClick();
            // read Viewmodel.ImagePlaceHolder
            viewmodelImagePlaceHolder = viewmodel.getImagePlaceHolder();
        }
        // Runs on the same mask even when viewmodel is null, so the defaults overwrite the
        // previous row's values. For example, after setViewmodel(null) the flags are 0x1 and the
        // getters are skipped. Both separators then get visibility 0, and titleText gets null
        // text.
        if ((dirtyFlags & 0x3L) != 0) {
            this.categoryDividerBottom.setVisibility(viewmodelShowBottomSeparatorInt2Visibi);
            this.categoryDividerTop.setVisibility(viewmodelShowTopSeparatorInt2Visibility);
            TextViewBindingAdapter.setText(this.categorySubtext, viewmodelTag);
            this.categorySubtext.setVisibility(viewmodelDescriptionVisibility);
            this.categorySubtext.setTextViewType(viewmodelDescriptionTextTypeInt0);
            ViewBindingAdapters.bindLayoutHeight(this.image, viewmodelImageHeight);
            ViewBindingAdapters.bindLayoutWidth(this.image, viewmodelImageWidth);
            ImageBindingAdapter.bindImage(this.image, viewmodelUrl, viewmodelImagePlaceHolder);
            this.mboundView0.setOnClickListener(viewmodelOnTrendingItemClick);
            TextViewBindingAdapter.setText(this.titleText, viewmodelTitle);
            this.titleText.setTextViewType(viewmodelTitleTextTypeInt0);
            ViewBindingAdapters.bindTextColorType(this.titleText, viewmodelTitleTextColor);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only on bit 0x2, which is set at construction or by invalidateAll. The radius
            // comes from the nitro_between_padding dimension rather than from the view model, so
            // setViewmodel alone (0x1) never reapplies it.
            ViewBindingAdapters.bindRoundRectClip(this.image, this.image.getResources().getDimension(R.dimen.nitro_between_padding));
        }
    }

    @NonNull
    public static ItemSearchSuggestionTrendingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the library's default component to the four-argument overload, which does the
        // inflating.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSearchSuggestionTrendingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root when attachToRoot is true, and
        // returns the binding it creates for that layout.
        return android.databinding.DataBindingUtil.<ItemSearchSuggestionTrendingBinding>inflate(inflater, R.layout.item_search_suggestion_trending, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSearchSuggestionTrendingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSearchSuggestionTrendingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then sends the view through the tag check
        // in bind.
        return bind(inflater.inflate(R.layout.item_search_suggestion_trending, null, false), bindingComponent);
    }

    @NonNull
    public static ItemSearchSuggestionTrendingBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly the tag layout/item_search_suggestion_trending_0. Any other
        // view, including one with no tag, throws a RuntimeException instead of being bound.
        if (!"layout/item_search_suggestion_trending_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new ItemSearchSuggestionTrendingBinding(bindingComponent, (android.view.View) view);
    }

    @NonNull
    public static ItemSearchSuggestionTrendingBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
}
