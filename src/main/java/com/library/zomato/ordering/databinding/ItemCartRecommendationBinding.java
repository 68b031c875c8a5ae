/*
 * Connects one cart recommendation card layout to a CartRecommendationViewModel. The constructor
 * pulls the layout's 16 views out of the inflated tree. setData, or a property change reported by
 * the view model, sets bits in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits and copies only the values each set bit covers onto the image, title, price
 * texts, tag icon, stepper and card containers. A click on the root goes through mCallback79 into
 * _internalCallbackOnClick, which forwards it to the current view model.
 */
package com.library.zomato.ordering.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Barrier;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.library.zomato.ordering.nitro.cart.recommendations.viewmodels.CartRecommendationViewModel;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.buttons.ZStepper;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class ItemCartRecommendationBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final Barrier barrier5;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final IconFont iconfont;
    @NonNull
    public final RoundedImageView imageview;
    @NonNull
    public final NitroTextView itemAdded;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 8. Every
     * read and write happens under synchronized(this), so setters on other threads and
     * executeBindings see consistent bits.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private CartRecommendationViewModel mData;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    @NonNull
    private final ConstraintLayout mboundView2;
    /**
     * A single listener instance with source id 1, created once, so each rebind passes the same
     * object to setOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback79;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final ZStepper stepperMenuItem;
    @NonNull
    public final NitroTextView tvMenuItemCost;
    @NonNull
    public final NitroTextView tvMenuItemCostWithoutDiscount;
    @NonNull
    public final NitroTextView tvMenuItemTitle;
    @NonNull
    public final NitroTextView tvMenuItemTitleDummy;
    @NonNull
    public final ImageView vegNonVegIcon;
    
    static {
        sViewsWithIds = new SparseIntArray();
        ItemCartRecommendationBinding.sViewsWithIds.put(R.id.iconfont, 10);
        ItemCartRecommendationBinding.sViewsWithIds.put(com.library.zomato.ordering.R.id.item_added, 11);
        ItemCartRecommendationBinding.sViewsWithIds.put(com.library.zomato.ordering.R.id.start_guideline, 12);
        ItemCartRecommendationBinding.sViewsWithIds.put(com.library.zomato.ordering.R.id.end_guideline, 13);
        ItemCartRecommendationBinding.sViewsWithIds.put(com.library.zomato.ordering.R.id.barrier, 14);
        ItemCartRecommendationBinding.sViewsWithIds.put(com.library.zomato.ordering.R.id.barrier5, 15);
    }
    
    public ItemCartRecommendationBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The third argument reserves one observable slot, slot 0, which setData fills with the
        // view model.
        super(bindingComponent, root, 1);
        // Tagged views land in slots 0 to 9 and the id-only views in slots 10 to 15, so every cast
        // below depends on this slot order.
        final Object[] array = mapBindings(bindingComponent, root, 16, ItemCartRecommendationBinding.sIncludes, ItemCartRecommendationBinding.sViewsWithIds);
        this.barrier = (Barrier)array[14];
        this.barrier5 = (Barrier)array[15];
        this.endGuideline = (Guideline)array[13];
        this.iconfont = (IconFont)array[10];
        this.imageview = (RoundedImageView)array[3];
        // Clears the binding tag on each bound view once it has been mapped. Views taken only by
        // id need no clearing.
        this.imageview.setTag(null);
        this.itemAdded = (NitroTextView)array[11];
        this.mboundView0 = (LinearLayout)array[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout)array[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ConstraintLayout)array[2];
        this.mboundView2.setTag(null);
        this.startGuideline = (Guideline)array[12];
        this.stepperMenuItem = (ZStepper)array[9];
        this.stepperMenuItem.setTag(null);
        this.tvMenuItemCost = (NitroTextView)array[8];
        this.tvMenuItemCost.setTag(null);
        this.tvMenuItemCostWithoutDiscount = (NitroTextView)array[7];
        this.tvMenuItemCostWithoutDiscount.setTag(null);
        this.tvMenuItemTitle = (NitroTextView)array[5];
        this.tvMenuItemTitle.setTag(null);
        this.tvMenuItemTitleDummy = (NitroTextView)array[6];
        this.tvMenuItemTitleDummy.setTag(null);
        this.vegNonVegIcon = (ImageView)array[4];
        this.vegNonVegIcon.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil can find it from the view
        // later.
        this.setRootTag(root);
        this.mCallback79 = new OnClickListener(this, 1);
        // Sets the full-rebind bit, so the first pass binds every view, including the corner clips
        // that only that bit triggers.
        this.invalidateAll();
    }
    
    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        final CartRecommendationViewModel mData = this.mData;
        if (mData != null) {
            mData.onItemClicked();
        }
    }
    
    /**
     * Dirty flag bits: 1 = data, 2 = clickable, 4 = added background visibility, 8 = full rebind.
     */
    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // Taking a snapshot and clearing the flags under the lock means a change that arrives
        // during binding sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final CartRecommendationViewModel mData = this.mData;
        int imageHeight = 0;
        String image;
        String discountedPrice;
        String originalPrice;
        ZStepper.StepperListener stepperListener;
        String name;
        String dummyText;
        String tagImage;
        int cardWidth;
        int count;
        int paintFlags;
        int originalPriceVisibility;
        boolean clickable;
        int addedBackgroundVisibility;
        // Each mask pairs the bits of one group with the full-rebind bit 8: 0xD for the added
        // background, 0x9 for the data fields and 0xB for clickable. For example, with only bit 2
        // dirty, just the 0xB group is read and only setOnClick runs below.
        if ((0xFL & mDirtyFlags) != 0L) {
            // With a null view model, every value falls back to null, 0 or false. A visibility of
            // 0 leaves the view shown.
            if ((mDirtyFlags & 0xDL) != 0L && mData != null) {
                addedBackgroundVisibility = mData.getAddedBackgroundVisibility();
            }
            else {
                addedBackgroundVisibility = 0;
            }
            // The data group is read whenever the view model itself was replaced or a full rebind
            // is pending, never for a single property notice.
            if ((mDirtyFlags & 0x9L) != 0L && mData != null) {
                stepperListener = mData.getStepperListener();
                count = mData.getCount();
                originalPrice = mData.getOriginalPrice();
                image = mData.getImage();
                tagImage = mData.getTagImage();
                name = mData.getName();
                dummyText = mData.getDummyText();
                imageHeight = mData.getImageHeight();
                discountedPrice = mData.getDiscountedPrice();
                originalPriceVisibility = mData.getOriginalPriceVisibility();
                cardWidth = mData.getCardWidth();
                paintFlags = mData.getPaintFlags();
            }
            else {
                stepperListener = null;
                originalPrice = null;
                image = null;
                tagImage = null;
                name = null;
                dummyText = null;
                discountedPrice = null;
                count = 0;
                imageHeight = 0;
                originalPriceVisibility = 0;
                cardWidth = 0;
                paintFlags = 0;
            }
            // Clickable is reread on bit 2, so a clickable change refreshes the root's click state
            // without touching the texts or images.
            if ((mDirtyFlags & 0xBL) != 0L && mData != null) {
                clickable = mData.isClickable();
            }
            else {
                clickable = false;
            }
        }
        else {
            image = null;
            discountedPrice = null;
            originalPrice = null;
            stepperListener = null;
            name = null;
            dummyText = null;
            tagImage = null;
            cardWidth = 0;
            count = 0;
            paintFlags = 0;
            originalPriceVisibility = 0;
            clickable = false;
            addedBackgroundVisibility = 0;
        }
        // Applies the whole data group together: image size and URL, card width, stepper listener
        // and count, both prices with strike-style paint flags and visibility, both titles and the
        // tag icon.
        if ((0x9L & mDirtyFlags) != 0L) {
            ViewBindingAdapters.bindLayoutHeight((View) this.imageview, imageHeight);
            ViewBindingAdapters.bindImageDimensions(this.imageview, image, (String) null, 0.0f);
            ViewBindingAdapters.bindLayoutWidth(this.mboundView1, cardWidth);
            // The listener is set before the count, so the stepper already holds the current view
            // model's listener when its count changes.
            this.stepperMenuItem.setStepperInterface(stepperListener);
            this.stepperMenuItem.setCount(count);
            TextViewBindingAdapter.setText(this.tvMenuItemCost, discountedPrice);
            TextViewBindingAdapter.setText(this.tvMenuItemCostWithoutDiscount, originalPrice);
            this.tvMenuItemCostWithoutDiscount.setAdditionalPaintFlags(paintFlags);
            this.tvMenuItemCostWithoutDiscount.setVisibility(originalPriceVisibility);
            TextViewBindingAdapter.setText(this.tvMenuItemTitle, name);
            TextViewBindingAdapter.setText(this.tvMenuItemTitleDummy, dummyText);
            ImageBindingAdapter.setImageUrl(this.vegNonVegIcon, tagImage);
        }
        // The rounded corner clips depend only on a resource dimension, not on the view model, so
        // they run only on a full rebind.
        if ((0x8L & mDirtyFlags) != 0L) {
            ViewBindingAdapters.bindRoundRectClip(this.mboundView0, this.mboundView0.getResources().getDimension(R.dimen.corner_radius_small));
            ViewBindingAdapters.bindRoundRectClip(this.mboundView1, this.mboundView1.getResources().getDimension(R.dimen.corner_radius_small));
            ViewBindingAdapters.bindRoundRectClip(this.mboundView2, this.mboundView2.getResources().getDimension(R.dimen.corner_radius_small));
        }
        if ((0xBL & mDirtyFlags) != 0L) {
            // The same mCallback79 is passed on every call, and clickable decides whether the root
            // reacts to taps.
            ViewBindingAdapter.setOnClick(this.mboundView0, this.mCallback79, clickable);
        }
        if ((mDirtyFlags & 0xDL) != 0L) {
            // Only the inner container's visibility changes here. Its value comes from the 0xD
            // group read above.
            this.mboundView2.setVisibility(addedBackgroundVisibility);
        }
    }
    
    @Nullable
    public CartRecommendationViewModel getData() {
        return this.mData;
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including the all-ones starting value, counts as pending.
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting rather than OR-ing loses nothing, because bit 8 is part of every mask
            // that executeBindings checks.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only slot 0, the view model registered by setData, is observed, so other slots report no
        // change.
        if (localFieldId != 0) {
            return false;
        }
        return this.onChangeData((CartRecommendationViewModel)object, fieldId);
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean handled = true;
        // Variable id 156 is the only one this layout accepts. Any other id returns false so the
        // caller knows the variable was not applied.
        if (156 == variableId) {
            this.setData((CartRecommendationViewModel)variable);
        }
        else {
            handled = false;
        }
        return handled;
    }
    
    public void setData(@Nullable final CartRecommendationViewModel mData) {
        // Moves the change listener from the previous view model to the new one. Passing null
        // drops the observation.
        this.updateRegistration(0, mData);
        this.mData = mData;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Tells anyone observing this binding that its variable 156 changed, before the rebind is
        // scheduled.
        this.notifyPropertyChanged(156);
        super.requestRebind();
    }
    
    private boolean onChangeData(final CartRecommendationViewModel data, final int fieldId) {
        // Field id 0 is a whole-object change, so it marks the full data group rather than one
        // property.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        // Field id 122 raises bit 2, which only the 0xB clickable group reads.
        if (fieldId == 122) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        // Field id 16 raises bit 4, which only the 0xD added-background group reads.
        if (fieldId == 16) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        // Other property ids return false and schedule no rebind.
        return false;
    }
    
    @NonNull
    public static ItemCartRecommendationBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemCartRecommendationBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag. A view from any other layout, or one with
        // no tag, fails here with a RuntimeException.
        if (!"layout/item_cart_recommendation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCartRecommendationBinding(bindingComponent, view);
    }
    
    @NonNull
    public static ItemCartRecommendationBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemCartRecommendationBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then checks the tag through bind.
        return bind(layoutInflater.inflate(com.library.zomato.ordering.R.layout.item_cart_recommendation, null, false), bindingComponent);
    }
    
    @NonNull
    public static ItemCartRecommendationBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemCartRecommendationBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToParent, @Nullable final DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding itself, so the parent's layout params apply when the
        // view is attached.
        return (ItemCartRecommendationBinding)DataBindingUtil.inflate(layoutInflater, com.library.zomato.ordering.R.layout.item_cart_recommendation, viewGroup, attachToParent, bindingComponent);
    }
}
