/*
 * Fills a sponsored restaurant card, inflated from item_sponsored_res, from a RestaurantViewModel
 * through the Android data binding library. The constructor maps twelve tagged views and
 * invalidates, which sets dirty bit 0x2. setViewModel, called directly or through setVariable with
 * id 819, stores the model, registers it in observable slot 0, and sets bit 0x1. A later
 * notification from that model with field id 0 sets the same bit through onFieldChange.
 * executeBindings clears the flags under the lock, reads the model's getters, and writes card size
 * and margins, image, promo tag, rating, name, descriptions, highlight and locality. The corner
 * clip on the image container is applied only on a full invalidation.
 */
package com.library.zomato.ordering.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.application.zomato.R;
import com.zomato.ui.android.CustomViews.ZRatingView;
import com.zomato.ui.android.Tags.Tag;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.mvvm.viewmodel.list.RestaurantViewModel;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.zdatakit.restaurant.Rating;

public class ItemSponsoredResBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * The image container at binding index 2. It is the only view field that is public; the others
     * are private and named by their binding index.
     */
    @NonNull
    public final RelativeLayout resImage;
    // variables
    @Nullable
    private RestaurantViewModel mViewModel;

    /**
     * Bit 0x1 marks a model change, whether a new object or a notification from the registered
     * one, and bit 0x2 marks a full invalidation. The all-ones start value is replaced by 0x2 in
     * the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final NitroTextView mboundView10;
    @NonNull
    private final NitroTextView mboundView11;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final Tag mboundView4;
    @NonNull
    private final ZRatingView mboundView5;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final NitroTextView mboundView7;
    @NonNull
    private final NitroTextView mboundView8;
    @NonNull
    private final NitroTextView mboundView9;

    public ItemSponsoredResBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, slot 0, which setViewModel fills through
        // updateRegistration.
        super(bindingComponent, root, 1);
        // Returns twelve slots indexed by binding tag. Slot 0 is the outer LinearLayout that takes
        // the click, slot 1 the card container, slot 2 resImage, slot 3 the image, and slots 4 to
        // 11 the promo tag, rating and text views.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (NitroTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (NitroTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Tag) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ZRatingView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (NitroTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (NitroTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (NitroTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.resImage = (RelativeLayout) bindings[2];
        this.resImage.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x2, so the first pass writes every view and applies the clip.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 matches both the 0x3 mask and the 0x2 mask in executeBindings, so a full pass
            // follows.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 819 is handled. Any other id returns false and changes nothing.
        if (819 == variableId) {
            setViewModel((RestaurantViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RestaurantViewModel ViewModel) {
        // Attaches the change listener for slot 0 to the new model, replacing the one on the
        // previous model. With null, no model is observed.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Sets the same bit that a change notification sets, so both paths refresh the card
            // without reapplying the clip.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Nullable
    public RestaurantViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot. Any other slot id falls through and returns false.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel((RestaurantViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(RestaurantViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the card dirty and returns true. A notification for any other
        // field id is ignored, so the views do not refresh for it.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a change that arrives during this
            // pass sets bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelResImageURL = null;
        // field declarations
        int viewModelBottomMarginAfloat0 = 0;
        int viewModelSecondaryDescriptionVisibilityI = 0;
        int viewModelPromoVisibility = 0;
        int viewModelLastItemMargin = 0;
        int viewModelDescriptionVisibility = 0;
        java.lang.String viewModelResLocality = null;
        int viewModelImageHeight = 0;
        int viewModelMinLineCount = 0;
        java.lang.String viewModelResName = null;
        int viewModelImageWidth = 0;
        int viewModelRatingVisibility = 0;
        java.lang.String viewModelDescription = null;
        SpannableStringBuilder viewModelSecondaryDescription = null;
        java.lang.String viewModelPromo = null;
        int viewModelHighlightVisibility = 0;
        int viewModelLocalityVisibility = 0;
        android.view.View.OnClickListener viewModelClickListener = null;
        int viewModelCardWidth = 0;
        Rating viewModelRating = null;
        int viewModelImageContainerBackground = 0;
        int viewModelDescriptionMaxLines = 0;
        float[] viewModelCornerRadius = null;
        android.widget.ImageView.ScaleType viewModelImageScaleType = null;
        java.lang.String viewModelHighlightText = null;
        int viewModelFirstItemMargin = 0;
        // Read once into a local, so every getter reads the same object even if setViewModel
        // replaces the field mid-pass.
        com.zomato.ui.android.mvvm.viewmodel.list.RestaurantViewModel viewModel = mViewModel;

        // With a null model the getters are skipped and every local keeps 0 or null. The next
        // block still writes them, for example visibility 0 (View.VISIBLE) on the text views and a
        // null click listener on the root.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // read ViewModel.resImageURL
            viewModelResImageURL = viewModel.getResImageURL();
            // read ViewModel.bottomMargin
            viewModelBottomMarginAfloat0 = viewModel.getBottomMargin();
            // read ViewModel.secondaryDescriptionVisibility
            viewModelSecondaryDescriptionVisibilityI = viewModel.getSecondaryDescriptionVisibility();
            // read ViewModel.promoVisibility
            viewModelPromoVisibility = viewModel.getPromoVisibility();
            // read ViewModel.lastItemMargin
            viewModelLastItemMargin = viewModel.getLastItemMargin();
            // read ViewModel.descriptionVisibility
            viewModelDescriptionVisibility = viewModel.getDescriptionVisibility();
            // read ViewModel.resLocality
            viewModelResLocality = viewModel.getResLocality();
            // read ViewModel.imageHeight
            viewModelImageHeight = viewModel.getImageHeight();
            // read ViewModel.minLineCount
            viewModelMinLineCount = viewModel.getMinLineCount();
            // read ViewModel.resName
            viewModelResName = viewModel.getResName();
            // read ViewModel.imageWidth
            viewModelImageWidth = viewModel.getImageWidth();
            // read ViewModel.ratingVisibility
            viewModelRatingVisibility = viewModel.getRatingVisibility();
            // read ViewModel.description
            viewModelDescription = viewModel.getDescription();
            // read ViewModel.secondaryDescription
            viewModelSecondaryDescription = viewModel.getSecondaryDescription();
            // read ViewModel.promo
            viewModelPromo = viewModel.getPromo();
            // read ViewModel.highlightVisibility
            viewModelHighlightVisibility = viewModel.getHighlightVisibility();
            // read ViewModel.localityVisibility
            viewModelLocalityVisibility = viewModel.getLocalityVisibility();
            // read ViewModel.clickListener
            viewModelClickListener = viewModel.getClickListener();
            // read ViewModel.cardWidth
            viewModelCardWidth = viewModel.getCardWidth();
            // read ViewModel.rating
            viewModelRating = viewModel.getRating();
            // read ViewModel.imageContainerBackground
            viewModelImageContainerBackground = viewModel.getImageContainerBackground();
            // read ViewModel.descriptionMaxLines
            viewModelDescriptionMaxLines = viewModel.getDescriptionMaxLines();
            // read ViewModel.cornerRadii
            viewModelCornerRadius = viewModel.getCornerRadii();
            // read ViewModel.imageScaleType
            viewModelImageScaleType = viewModel.getImageScaleType();
            // read ViewModel.highlightText
            viewModelHighlightText = viewModel.getHighlightText();
            // read ViewModel.firstItemMargin
            viewModelFirstItemMargin = viewModel.getFirstItemMargin();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A tap anywhere on the card goes to the root LinearLayout.
            this.mboundView0.setOnClickListener(viewModelClickListener);
            // Width, start margin and end margin of the card container at index 1 are rewritten on
            // every pass, so a reused view never keeps an older card's values.
            ViewBindingAdapters.bindLayoutWidth(this.mboundView1, viewModelCardWidth);
            ViewBindingAdapters.bindMarginStart(this.mboundView1, viewModelFirstItemMargin);
            ViewBindingAdapters.bindMarginEnd(this.mboundView1, viewModelLastItemMargin);
            // The minimum line count holds the highlight text at a fixed height even when its text
            // is shorter.
            this.mboundView10.setMinLines(viewModelMinLineCount);
            this.mboundView10.setVisibility(viewModelHighlightVisibility);
            TextViewBindingAdapter.setText(this.mboundView10, viewModelHighlightText);
            TextViewBindingAdapter.setText(this.mboundView11, viewModelResLocality);
            this.mboundView11.setVisibility(viewModelLocalityVisibility);
            ViewBindingAdapters.bindLayoutHeight(this.mboundView3, viewModelImageHeight);
            ViewBindingAdapters.bindLayoutWidth(this.mboundView3, viewModelImageWidth);
            this.mboundView3.setScaleType(viewModelImageScaleType);
            // Only the URL comes from the model. In this call the second argument is always null
            // and the third always 0.0F.
            ViewBindingAdapters.bindImageDimensions(this.mboundView3, viewModelResImageURL, (java.lang.String) null, 0.0F);
            // Tag.setPromoText is a static adapter that takes the tag view and the promo string.
            Tag.setPromoText(this.mboundView4, viewModelPromo);
            this.mboundView4.setVisibility(viewModelPromoVisibility);
            this.mboundView5.setRating(viewModelRating);
            this.mboundView5.setVisibility(viewModelRatingVisibility);
            // The int bottom margin is widened to float for this adapter; for example 16 becomes
            // 16.0F.
            ViewBindingAdapters.bindBottomMargin((View) this.mboundView6, (float) viewModelBottomMarginAfloat0);
            TextViewBindingAdapter.setText(this.mboundView7, viewModelResName);
            this.mboundView8.setVisibility(viewModelDescriptionVisibility);
            TextViewBindingAdapter.setText(this.mboundView8, viewModelDescription);
            // mboundView8 and mboundView9 share descriptionMaxLines, so one value caps both. A
            // value of 2, for example, limits each to two lines.
            this.mboundView8.setMaxLines(viewModelDescriptionMaxLines);
            this.mboundView9.setVisibility(viewModelSecondaryDescriptionVisibilityI);
            TextViewBindingAdapter.setText(this.mboundView9, viewModelSecondaryDescription);
            this.mboundView9.setMaxLines(viewModelDescriptionMaxLines);
            // resImage height takes cardWidth, the same value used as the card width above. With a
            // cardWidth of 300, the card is 300 wide and the image container 300 tall.
            ViewBindingAdapters.bindLayoutHeight(this.resImage, viewModelCardWidth);
            // The radii array and the background value are passed together. Both are null or 0
            // when the model is null.
            ViewBindingAdapters.bindViewRadii(this.resImage, viewModelCornerRadius, viewModelImageContainerBackground);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only on bit 0x2, at construction or after invalidateAll. The radius is the
            // corner_radius_small dimension, not a model value, so setViewModel or a change
            // notification alone never reapplies it.
            ViewBindingAdapters.bindRoundRectClip(this.resImage, this.resImage.getResources().getDimension(R.dimen.corner_radius_small));
        }
    }

    @NonNull
    public static ItemSponsoredResBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSponsoredResBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout id is read from the ordering package's own R class, while the clip dimension
        // above uses the imported R.
        return android.databinding.DataBindingUtil.<ItemSponsoredResBinding>inflate(inflater, com.library.zomato.ordering.R.layout.item_sponsored_res, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSponsoredResBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSponsoredResBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then runs the tag check in bind.
        return bind(inflater.inflate(com.library.zomato.ordering.R.layout.item_sponsored_res, null, false), bindingComponent);
    }

    @NonNull
    public static ItemSponsoredResBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the root view's tag is exactly
        // layout/item_sponsored_res_0. A view with no tag fails as well.
        if (!"layout/item_sponsored_res_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
        return new ItemSponsoredResBinding(bindingComponent, (android.view.View) view);
    }

    @NonNull
    public static ItemSponsoredResBinding bind(@NonNull android.view.View view) {
        // Supplies the library's default component to the two-argument bind.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
}
