/*
 * Binds a card to a TrendingCardViewModel. The card shows an image loaded from the view model's
 * URL, a subtitle in the primary text, and price text with icon fonts in the secondary text, plus
 * two text colours and a click on the root layout that calls onItemClick. Setters and change
 * notices only set bits in dirtyFlags and request a rebind. executeBindings consumes them,
 * reapplying the view-model values for bit 1 or 2 and the rounded-corner clip and click listener
 * only for bit 2. inflate creates the card from layout_trending_card, and getViewModel reads the
 * view model back.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.application.zomato.R;
import com.application.zomato.search.trending.ui2.TrendingCardViewModel;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroIconFontTextView;

public class TrendingCardBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final NitroIconFontTextView primaryText;
    @NonNull
    public final NitroIconFontTextView secondaryText;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Forwards clicks to _internalCallbackOnClick with source id 1, which looks up the view model
     * at click time.
     */
    @Nullable
    private final View.OnClickListener viewModelOnItemClickAndroidViewViewOnClickListener;
    @Nullable
    private TrendingCardViewModel viewModel;
    // bit 1: view model changed, bit 2: everything invalidated
    private long dirtyFlags = -1;

    /**
     * Slot 0 is the root layout, 1 the image, 2 the secondary text and 3 the primary text. Tags
     * are cleared after mapping, and invalidateAll makes the first pass bind everything.
     */
    public TrendingCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.image = (AppCompatImageView) bindings[1];
        this.image.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryText = (NitroIconFontTextView) bindings[3];
        this.primaryText.setTag(null);
        this.secondaryText = (NitroIconFontTextView) bindings[2];
        this.secondaryText.setTag(null);
        setRootTag(root);
        this.viewModelOnItemClickAndroidViewViewOnClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 823 is handled; any other id returns false.
        if (823 == variableId) {
            setViewModel((TrendingCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable TrendingCardViewModel viewModel) {
        // The view model is registered under local field id 0 so its change notices reach
        // onChangeViewModel.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(823);
        super.requestRebind();
    }

    @Nullable
    public TrendingCardViewModel getViewModel() {
        return this.viewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((TrendingCardViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(TrendingCardViewModel viewModel, int fieldId) {
        // Only field id 0 marks the card dirty; other field ids return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        String[] viewModelIconFonts = null;
        int viewModelTitleColor = 0;
        String viewModelSubtitle = null;
        String viewModelPriceText = null;
        String viewModelImageUrl = null;
        int[] viewModelIconColors = null;
        int viewModelSubtitleColor = 0;
        // Read-and-clear under the lock: bits set by a change that arrives mid-binding survive for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TrendingCardViewModel viewModel = this.viewModel;
        // With no view model every value keeps its default: null strings and arrays, and colour 0,
        // which is a fully transparent colour int, so both texts are drawn transparent.
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            viewModelIconFonts = viewModel.getIconFonts();
            viewModelTitleColor = viewModel.getTitleColor();
            viewModelSubtitle = viewModel.getSubtitle();
            viewModelPriceText = viewModel.getPriceText();
            viewModelImageUrl = viewModel.getImageUrl();
            viewModelIconColors = viewModel.getIconColors();
            viewModelSubtitleColor = viewModel.getSubtitleColor();
        }
        // The clip radius comes from the resource corner_radius_large and not from the view model,
        // so it and the click listener are applied only on full invalidation.
        if ((dirtyFlags & 2) != 0) {
            ViewBindingAdapters.bindRoundRectClip(this.image, this.image.getResources().getDimension(R.dimen.corner_radius_large));
            this.rootLayout.setOnClickListener(this.viewModelOnItemClickAndroidViewViewOnClickListener);
        }
        // Example: a changed view model sets the flags to 1. 1 & 3 is nonzero, so image, texts and
        // colours are refreshed, while 1 & 2 is 0, so the clip and listener stay as they were.
        if ((dirtyFlags & 3) != 0) {
            ViewBindingAdapters.bindImageDimensions(this.image, viewModelImageUrl, null, 0.0f);
            TextViewBindingAdapter.setText(this.primaryText, viewModelSubtitle);
            this.primaryText.setTextColor(viewModelSubtitleColor);
            // The secondary text takes the title colour but shows the price text, merged with the
            // icon fonts and icon colours by bindIconFontText.
            this.secondaryText.setTextColor(viewModelTitleColor);
            ViewBindingAdapters.bindIconFontText(this.secondaryText, viewModelPriceText, viewModelIconFonts, viewModelIconColors, null, false);
        }
    }

    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        TrendingCardViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = viewModel != null;
        if (viewModelJavaLangObjectNull) {
            viewModel.onItemClick();
        }
    }

    @NonNull
    public static TrendingCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TrendingCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The result of DataBindingUtil.inflate is cast to this type, so layout_trending_card must
        // be bound by this class.
        return (TrendingCardBinding) DataBindingUtil.inflate(inflater, R.layout.layout_trending_card, root, attachToRoot, bindingComponent);
    }
}
