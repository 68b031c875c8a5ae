/*
 * Binds one loyalty card row: a LoyaltyDetails view model supplies the image, title, subtitle and
 * a button, and a TriggerDeeplink callback receives that button's deeplink when it is tapped. Each
 * setter stores its value, sets a dirty bit under the object lock and requests a rebind.
 * executeBindings later copies and clears those bits and pushes fresh values into the views. The
 * click listener is attached once on the initial pass and reads the current callback and view
 * model at tap time, so either can be replaced later without reattaching anything. Instances come
 * from the static bind and inflate factories, which check or create the matching layout.
 */
package com.library.zomato.ordering.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.application.zomato.R;
import com.library.zomato.ordering.crystal.v4.interactions.TriggerDeeplink;
import com.library.zomato.ordering.crystal.v4.response.CrystalTextButton;
import com.library.zomato.ordering.crystal.v4.response.LoyaltyDetails;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantSnippetViewModel;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class CrystalV4LoyaltyItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have ids but no binding expressions; it maps the separator id to slot 5 of
     * the bindings array so the constructor can fetch it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ZTextButton giveRiderTipButton;
    /**
     * The only click handler, for the tip button; the 1 it is built with is the i that
     * _internalCallbackOnClick receives.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback61;
    @Nullable
    private TriggerDeeplink mCallback;
    /**
     * Starts with all bits set, but the constructor's invalidateAll immediately replaces it with
     * 4, the initial-bind bit.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private LoyaltyDetails mViewmodel;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final RoundedImageView riderImageRating;
    @NonNull
    public final NitroZSeparator separator;
    @NonNull
    public final NitroTextView subtitle;
    @NonNull
    public final NitroTextView title;

    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator, 5);
    }

    /**
     * Pulls the six views out of the inflated tree in slot order and clears the tags on the bound
     * ones, which mapBindings used to find them. It ends with invalidateAll so the first pass
     * attaches the listener and fills every view.
     */
    public CrystalV4LoyaltyItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view)
    {
        super(bindingComponent, view, 0);
        Object bindings[] = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);
        giveRiderTipButton = (ZTextButton)bindings[4];
        giveRiderTipButton.setTag(null);
        mboundView0 = (ConstraintLayout)bindings[0];
        mboundView0.setTag(null);
        riderImageRating = (RoundedImageView)bindings[1];
        riderImageRating.setTag(null);
        separator = (NitroZSeparator)bindings[5];
        subtitle = (NitroTextView)bindings[3];
        subtitle.setTag(null);
        title = (NitroTextView)bindings[2];
        title.setTag(null);
        setRootTag(view);
        mCallback61 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Returns false because no observable fields are tracked (super gets 0), so changes made
     * inside a LoyaltyDetails after it is set appear only once setViewmodel or invalidateAll runs
     * again.
     */
    @Override
    protected boolean onFieldChange(int i, Object obj, int j)
    {
        return false;
    }

    @NonNull
    public static CrystalV4LoyaltyItemBinding bind(@NonNull View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Rejects any view whose tag is not this layout's marker with a RuntimeException naming the
     * tag found, so a view from another layout is never wrapped by this binding.
     */
    @NonNull
    public static CrystalV4LoyaltyItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent)
    {
        if (!"layout/crystal_v4_loyalty_item_0".equals(view.getTag()))
        {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else
        {
            return new CrystalV4LoyaltyItemBinding(bindingComponent, view);
        }
    }

    @NonNull
    public static CrystalV4LoyaltyItemBinding inflate(@NonNull LayoutInflater layoutinflater)
    {
        return inflate(layoutinflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CrystalV4LoyaltyItemBinding inflate(@NonNull LayoutInflater layoutinflater, @Nullable DataBindingComponent bindingComponent)
    {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent; the ViewGroup overloads supply one.
        return bind(layoutinflater.inflate(com.library.zomato.ordering.R.layout.crystal_v4_loyalty_item, null, false), bindingComponent);
    }

    @NonNull
    public static CrystalV4LoyaltyItemBinding inflate(@NonNull LayoutInflater layoutinflater, @Nullable ViewGroup viewgroup, boolean attachToParent)
    {
        return inflate(layoutinflater, viewgroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CrystalV4LoyaltyItemBinding inflate(@NonNull LayoutInflater layoutinflater, @Nullable ViewGroup viewgroup, boolean attachToParent, @Nullable DataBindingComponent bindingComponent)
    {
        return (CrystalV4LoyaltyItemBinding)DataBindingUtil.inflate(layoutinflater, com.library.zomato.ordering.R.layout.crystal_v4_loyalty_item, viewgroup, attachToParent, bindingComponent);
    }

    /**
     * Runs on a tip-button tap; i is always 1 here because only one listener exists. The deeplink
     * fires only when the callback, the view model and its button are all non-null; any null makes
     * the tap do nothing. getDeeplink is passed exactly as returned.
     */
    @Override
    public final void _internalCallbackOnClick(int i, View view)
    {
        TriggerDeeplink triggerdeeplink = mCallback;
        LoyaltyDetails loyaltydetails = mViewmodel;
        boolean present;
        boolean viewmodelPresent;
        if(triggerdeeplink != null)
            present = true;
        else
            present = false;
        if(loyaltydetails != null)
            viewmodelPresent = true;
        else
            viewmodelPresent = false;
        if(present && viewmodelPresent)
        {
            CrystalTextButton crystaltextbutton = loyaltydetails.getButton();
            if(crystaltextbutton != null)
                present = true;
            else
                present = false;
            if(present)
                triggerdeeplink.triggerDeeplink(crystaltextbutton.getDeeplink());
        }
    }

    @Override
    protected void executeBindings()
    {
        // Dirty bits: 1 = callback, 2 = viewmodel, 4 = initial bind
        long dirtyFlags;
        // Copying and clearing under the lock means a setter called during this pass marks bits
        // for the next pass instead of having them wiped.
        synchronized(this)
        {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TriggerDeeplink triggerdeeplink = mCallback;
        LoyaltyDetails loyaltydetails = mViewmodel;
        int buttonVisibility = 0;
        String buttonTitle = null;
        String subtitleText;
        String titleText;
        String image;
        // The mask 6 covers the view-model bit and the initial-bind bit, so either one rereads
        // every view value. With a null view model the texts and the image are null and the button
        // is hidden.
        if((6L & dirtyFlags) != 0L)
        {
            CrystalTextButton crystaltextbutton;
            if(loyaltydetails != null)
            {
                crystaltextbutton = loyaltydetails.getButton();
                subtitleText = loyaltydetails.getSubtitle();
                titleText = loyaltydetails.getTitle();
                image = loyaltydetails.getImage();
            } else
            {
                image = null;
                crystaltextbutton = null;
                subtitleText = null;
                titleText = null;
            }
            if(crystaltextbutton != null)
                buttonTitle = crystaltextbutton.getTitle();
            // TextUtils.isEmpty treats null as empty, so a missing button and a button with an
            // empty title both give GONE (8); a title such as "Tip" keeps visibility 0 (VISIBLE).
            boolean buttonTitleEmpty = TextUtils.isEmpty(buttonTitle);
            if((6L & dirtyFlags) != 0L)
            {
                if(buttonTitleEmpty)
                    dirtyFlags |= 16L;
                else
                    dirtyFlags |= 8L;
            }
            if(buttonTitleEmpty)
                buttonVisibility = 8;
        } else
        {
            image = null;
            subtitleText = null;
            titleText = null;
        }
        // The listener object never changes, so it is attached only on the initial pass.
        if((4L & dirtyFlags) != 0L)
            giveRiderTipButton.setOnClickListener(mCallback61);
        // A callback-only change (bit 1) skips this block, because the callback is read at click
        // time, not during binding.
        if((6L & dirtyFlags) != 0L)
        {
            giveRiderTipButton.setVisibility(buttonVisibility);
            RestaurantSnippetViewModel.bindButtonText(giveRiderTipButton, buttonTitle);
            ImageBindingAdapter.loadImage(riderImageRating, image);
            TextViewBindingAdapter.setText(subtitle, subtitleText);
            TextViewBindingAdapter.setText(title, titleText);
        }
    }

    /**
     * True while any dirty bit still awaits executeBindings; it reads under the same lock the
     * setters use.
     */
    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this)
        {
            return mDirtyFlags != 0L;
        }
    }

    /**
     * Overwrites any pending bits with 4 alone, which is enough because the mask 6 in
     * executeBindings includes it and so reapplies every value and the listener.
     */
    @Override
    public void invalidateAll()
    {
        synchronized(this)
        {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Stores the callback and requests a rebind; no view value depends on it, only the click
     * handler reads it.
     */
    public void setCallback(@Nullable TriggerDeeplink triggerdeeplink)
    {
        mCallback = triggerdeeplink;
        synchronized(this)
        {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Nullable
    public TriggerDeeplink getCallback()
    {
        return mCallback;
    }

    /**
     * Routes a variable id to its setter, 92 to setCallback and 823 to setViewmodel, and returns
     * false for any other id so the caller knows it was not consumed. A value of the wrong type
     * fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int i, @Nullable Object obj)
    {
        boolean handled;
        handled = true;
        if(92 == i)
            setCallback((TriggerDeeplink)obj);
        else if(823 == i)
            setViewmodel((LoyaltyDetails)obj);
        else
            handled = false;
        return handled;
    }

    /**
     * Any new value, null included, marks bit 2 and so rewrites the texts, the image and the
     * button on the next pass.
     */
    public void setViewmodel(@Nullable LoyaltyDetails loyaltydetails)
    {
        mViewmodel = loyaltydetails;
        synchronized(this)
        {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(823);
        super.requestRebind();
    }

    @Nullable
    public LoyaltyDetails getViewmodel()
    {
        return mViewmodel;
    }

}
