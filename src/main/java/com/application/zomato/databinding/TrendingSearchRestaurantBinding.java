/*
 * Binds a trending-restaurant row to a TrendingRestaurantViewModel: a thumbnail, a rating view,
 * several text views with their colours and visibilities, a badge icon text with a separator, and
 * two click targets. The whole row calls onItemClickedAction and the icon text calls
 * onOutletsClickedAction, both through _internalCallbackOnClick, which picks the action by source
 * id. Setters and change notices only set bits in dirtyFlags and request a rebind. executeBindings
 * consumes the bits, reapplying every view-model value for bit 1 or 2 and the clip and listeners
 * only for bit 2. The two guidelines are held but never bound.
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
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.application.zomato.R;
import com.application.zomato.search.nitrosearchsuggestions.viewmodel.TrendingRestaurantViewModel;
import com.zomato.ui.android.CustomViews.ZRatingView;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroIconFontTextView;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.zdatakit.restaurant.Rating;

public class TrendingSearchRestaurantBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final NitroTextView titleText;
    @NonNull
    public final NitroTextView subtitleText;
    @NonNull
    public final NitroTextView labelText;
    @NonNull
    public final NitroTextView valueText;
    @NonNull
    public final NitroTextView footerText;
    @NonNull
    public final ZRatingView rating;
    @NonNull
    public final NitroZSeparator separator;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final NitroIconFontTextView iconText;
    @Nullable
    private final View.OnClickListener secondaryClickCallback;
    @Nullable
    private final View.OnClickListener primaryClickCallback;
    /**
     * Read at click time by _internalCallbackOnClick and at bind time by executeBindings, so both
     * use whichever view model is current.
     */
    @Nullable
    private TrendingRestaurantViewModel viewModel;
    // bit 1: view model changed, bit 2: everything invalidated
    private long dirtyFlags;

    static {
        // The two guidelines are found by these resource ids into slots 10 and 11; the constructor
        // clears tags only on slots 0 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.start_guideline, 10);
        sViewsWithIds.put(R.id.end_guideline, 11);
    }

    /**
     * Slot layout: 0 root, 1 subtitleText, 2 image, 3 rating, 4 valueText, 5 footerText, 6
     * labelText, 7 titleText, 8 separator, 9 iconText, 10 and 11 the guidelines. dirtyFlags starts
     * at -1, and invalidateAll sets it to 2.
     */
    public TrendingSearchRestaurantBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.titleText = (NitroTextView) bindings[7];
        this.titleText.setTag(null);
        this.endGuideline = (Guideline) bindings[11];
        this.image = (AppCompatImageView) bindings[2];
        this.image.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconText = (NitroIconFontTextView) bindings[9];
        this.iconText.setTag(null);
        this.rating = (ZRatingView) bindings[3];
        this.rating.setTag(null);
        this.separator = (NitroZSeparator) bindings[8];
        this.separator.setTag(null);
        this.startGuideline = (Guideline) bindings[10];
        this.subtitleText = (NitroTextView) bindings[1];
        this.subtitleText.setTag(null);
        this.labelText = (NitroTextView) bindings[6];
        this.labelText.setTag(null);
        this.valueText = (NitroTextView) bindings[4];
        this.valueText.setTag(null);
        this.footerText = (NitroTextView) bindings[5];
        this.footerText.setTag(null);
        setRootTag(root);
        // Source id 2 is attached to the root layout and maps to onItemClickedAction; source id 1
        // goes on the icon text and maps to onOutletsClickedAction. Swapping these ids would swap
        // the two actions.
        this.secondaryClickCallback = new OnClickListener(this, 2);
        this.primaryClickCallback = new OnClickListener(this, 1);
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
        // Only id 823 is handled; other ids return false and leave the view model unchanged.
        if (823 == variableId) {
            setViewModel((TrendingRestaurantViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable TrendingRestaurantViewModel viewModel) {
        // Registration under local field id 0 comes first so that onFieldChange receives the new
        // view model's change notices.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(823);
        super.requestRebind();
    }

    @Nullable
    public TrendingRestaurantViewModel getViewModel() {
        return this.viewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((TrendingRestaurantViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(TrendingRestaurantViewModel viewModel, int fieldId) {
        // Only field id 0 sets bit 1; notices for other field ids return false and do not rebind.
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
        Integer viewModelFirstTagVisibility = null;
        int viewModelFirstTagVisibilityUnboxed = 0;
        int viewModelRatingColor = 0;
        int viewModelBadgeVisibility = 0;
        String viewModelViewAllOutletsText = null;
        String[] viewModelArrowIcons = null;
        String viewModelLocality = null;
        int viewModelUserRatingVisibility = 0;
        String viewModelName = null;
        String viewModelThumbImage = null;
        int viewModelRatingVisibility = 0;
        String viewModelCuisines = null;
        String viewModelRatingText = null;
        Rating viewModelUserRating = null;
        String viewModelFirstTagText = null;
        int viewModelOrangeColor = 0;
        int viewModelGoldColor = 0;
        int viewModelCuisinesVisibility = 0;
        // Flags are read and zeroed under the lock; a change made while views are being updated
        // sets new bits and gets its own pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TrendingRestaurantViewModel trendingRestaurantViewModel = this.viewModel;
        // All seventeen values are read together whenever bit 1 or 2 is set. With a null view
        // model they keep their defaults: null texts, image and rating, and 0 for colours and
        // visibilities. Since 0 is View.VISIBLE, every view is shown with empty content.
        if ((dirtyFlags & 3) != 0) {
            if (trendingRestaurantViewModel != null) {
                viewModelViewAllOutletsText = trendingRestaurantViewModel.getViewAllOutletsText();
                viewModelArrowIcons = trendingRestaurantViewModel.getArrowIcons();
                viewModelLocality = trendingRestaurantViewModel.getLocality();
                viewModelUserRatingVisibility = trendingRestaurantViewModel.getUserRatingVisibility();
                viewModelName = trendingRestaurantViewModel.getName();
                viewModelThumbImage = trendingRestaurantViewModel.getThumbImage();
                viewModelRatingVisibility = trendingRestaurantViewModel.getRatingVisibility();
                viewModelCuisines = trendingRestaurantViewModel.getCuisines();
                viewModelRatingColor = trendingRestaurantViewModel.getRatingColor();
                viewModelRatingText = trendingRestaurantViewModel.getRatingText();
                viewModelBadgeVisibility = trendingRestaurantViewModel.getBadgeVisibility();
                viewModelOrangeColor = trendingRestaurantViewModel.getOrangeColor();
                viewModelUserRating = trendingRestaurantViewModel.getUserRating();
                viewModelCuisinesVisibility = trendingRestaurantViewModel.getCuisinesVisibility();
                viewModelFirstTagVisibility = trendingRestaurantViewModel.getFirstTagVisibility();
                viewModelFirstTagText = trendingRestaurantViewModel.getFirstTagText();
                viewModelGoldColor = trendingRestaurantViewModel.getGoldColor();
            }
            // getFirstTagVisibility returns a boxed Integer; safeUnbox turns null into 0, which as
            // a visibility means View.VISIBLE.
            viewModelFirstTagVisibilityUnboxed = ViewDataBinding.safeUnbox(viewModelFirstTagVisibility);
        }
        if ((dirtyFlags & 3) != 0) {
            // What each view shows: titleText the first tag text, subtitleText the rating text,
            // labelText the locality, valueText the cuisines and footerText the name.
            TextViewBindingAdapter.setText(this.titleText, viewModelFirstTagText);
            this.titleText.setVisibility(viewModelFirstTagVisibilityUnboxed);
            ViewBindingAdapters.bindImageDimensions(this.image, viewModelThumbImage, null, 0.0f);
            // The icon text and the separator both take getBadgeVisibility on every pass, so they
            // are shown or hidden together.
            this.iconText.setTextColor(viewModelOrangeColor);
            this.iconText.setVisibility(viewModelBadgeVisibility);
            // bindIconFontText combines the view-all-outlets text with the arrow icon fonts; no
            // icon colours are passed.
            ViewBindingAdapters.bindIconFontText(this.iconText, viewModelViewAllOutletsText, viewModelArrowIcons, null, null, false);
            // The rating view's visibility comes from getUserRatingVisibility and its value from
            // getUserRating, while the subtitle's visibility comes from the separate
            // getRatingVisibility.
            this.rating.setVisibility(viewModelUserRatingVisibility);
            this.rating.setRating(viewModelUserRating);
            this.separator.setVisibility(viewModelBadgeVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelRatingText);
            this.subtitleText.setTextColor(viewModelRatingColor);
            this.subtitleText.setVisibility(viewModelRatingVisibility);
            TextViewBindingAdapter.setText(this.labelText, viewModelLocality);
            TextViewBindingAdapter.setText(this.valueText, viewModelCuisines);
            this.valueText.setTextColor(viewModelGoldColor);
            this.valueText.setVisibility(viewModelCuisinesVisibility);
            TextViewBindingAdapter.setText(this.footerText, viewModelName);
        }
        // These depend on no view-model value, since the clip radius comes from the corner_radius
        // resource. They run only on full invalidation, and a view-model change alone (flags 1, 1
        // & 2 = 0) skips them.
        if ((dirtyFlags & 2) != 0) {
            ViewBindingAdapters.bindRoundRectClip(this.image, this.image.getResources().getDimension(R.dimen.corner_radius));
            this.rootLayout.setOnClickListener(this.secondaryClickCallback);
            this.iconText.setOnClickListener(this.primaryClickCallback);
        }
    }

    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        TrendingRestaurantViewModel trendingRestaurantViewModel;
        boolean viewModelJavaLangObjectNull;
        // Source id 1 is the icon text's callback and 2 is the root layout's; any other id, or a
        // click with no view model, does nothing.
        switch (sourceId) {
            case 1:
                trendingRestaurantViewModel = this.viewModel;
                viewModelJavaLangObjectNull = trendingRestaurantViewModel != null;
                if (viewModelJavaLangObjectNull) {
                    trendingRestaurantViewModel.onOutletsClickedAction();
                    return;
                }
                return;
            case 2:
                trendingRestaurantViewModel = this.viewModel;
                viewModelJavaLangObjectNull = trendingRestaurantViewModel != null;
                if (viewModelJavaLangObjectNull) {
                    trendingRestaurantViewModel.onItemClickedAction();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @NonNull
    public static TrendingSearchRestaurantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TrendingSearchRestaurantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Casts the result of DataBindingUtil.inflate for layout_trending_search_restaurant, so
        // that layout must map to this class.
        return (TrendingSearchRestaurantBinding) DataBindingUtil.inflate(inflater, R.layout.layout_trending_search_restaurant, root, attachToRoot, bindingComponent);
    }
}
