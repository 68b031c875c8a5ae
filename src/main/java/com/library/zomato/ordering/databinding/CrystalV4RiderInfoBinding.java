/*
 * Binds a rider card: a DeliveryDetails view model supplies the rider image, title, subtitle, a
 * delivery status tag, a phone number and a tip button, and a RiderTip callback handles the tip
 * and call buttons. Each setter stores its value, sets a dirty bit under the object lock and
 * requests a rebind. executeBindings then copies and clears the bits, derives view visibilities
 * from empty or missing values and pushes everything into the views. The tip button and the
 * tip-given text share the button title and are shown in turn depending on getRiderTipStatus. Both
 * click listeners are attached once on the initial pass and read the current callback and view
 * model when tapped.
 */
package com.library.zomato.ordering.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Barrier;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.application.zomato.R;
import com.library.zomato.ordering.crystal.v4.interactions.RiderTip;
import com.library.zomato.ordering.crystal.v4.response.CrystalTextButton;
import com.library.zomato.ordering.crystal.v4.response.DeliveryDetails;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantSnippetViewModel;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.Tags.Tag;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class CrystalV4RiderInfoBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps four ids of views without bindings to slots 8 to 11 so the constructor can fetch them
     * from the 12-slot array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Barrier barrier4;
    @NonNull
    public final ZTextButton giveRiderTipButton;
    @NonNull
    public final IconFont iconfont;
    /**
     * Listener built with id 1 and set on the tip button; case 1 of _internalCallbackOnClick
     * handles it.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    /**
     * Listener built with id 2 and set on the call button; case 2 of _internalCallbackOnClick
     * handles it.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 4.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private RiderTip mRiderTipCallback;
    @Nullable
    private DeliveryDetails mViewmodel;
    @NonNull
    public final Tag mTag;
    @NonNull
    public final NitroTextView nitroTextView;
    @NonNull
    public final NitroTextView nitroTextView3;
    @NonNull
    public final ConstraintLayout relativeLayout;
    @NonNull
    public final RelativeLayout riderCallButton;
    @NonNull
    public final RoundedImageView riderImageRating;
    @NonNull
    public final NitroTextView riderTipGivenText;
    @NonNull
    public final NitroZSeparator separator;
    @NonNull
    public final NitroTextView textView;

    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconfont, 8);
        sViewsWithIds.put(R.id.text_view, 9);
        sViewsWithIds.put(R.id.separator, 10);
        sViewsWithIds.put(com.library.zomato.ordering.R.id.barrier4, 11);
    }

    public CrystalV4RiderInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view)
    {
        super(bindingComponent, view, 0);
        // Slots 0 to 7 are bound views whose lookup tags get cleared below; slots 8 to 11 come
        // from sViewsWithIds and keep their tags.
        Object bindings[] = mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds);
        barrier4 = (Barrier)bindings[11];
        giveRiderTipButton = (ZTextButton)bindings[4];
        giveRiderTipButton.setTag(null);
        iconfont = (IconFont)bindings[8];
        mTag = (Tag)bindings[6];
        mTag.setTag(null);
        nitroTextView = (NitroTextView)bindings[2];
        nitroTextView.setTag(null);
        nitroTextView3 = (NitroTextView)bindings[3];
        nitroTextView3.setTag(null);
        relativeLayout = (ConstraintLayout)bindings[0];
        relativeLayout.setTag(null);
        riderCallButton = (RelativeLayout)bindings[7];
        riderCallButton.setTag(null);
        riderImageRating = (RoundedImageView)bindings[1];
        riderImageRating.setTag(null);
        riderTipGivenText = (NitroTextView)bindings[5];
        riderTipGivenText.setTag(null);
        separator = (NitroZSeparator)bindings[10];
        textView = (NitroTextView)bindings[9];
        setRootTag(view);
        // Both listeners are built before invalidateAll so the first binding pass has them to
        // attach.
        mCallback43 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback42 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @NonNull
    public static CrystalV4RiderInfoBinding bind(@NonNull View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Rejects any view whose tag is not this layout's marker with a RuntimeException naming the
     * tag found, so a view from another layout is never wrapped by this binding.
     */
    @NonNull
    public static CrystalV4RiderInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent)
    {
        if (!"layout/crystal_v4_rider_info_0".equals(view.getTag()))
        {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        } else
        {
            return new CrystalV4RiderInfoBinding(bindingComponent, view);
        }
    }

    @NonNull
    public static CrystalV4RiderInfoBinding inflate(@NonNull LayoutInflater layoutinflater)
    {
        return inflate(layoutinflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CrystalV4RiderInfoBinding inflate(@NonNull LayoutInflater layoutinflater, @Nullable DataBindingComponent bindingComponent)
    {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent; the ViewGroup overloads supply one.
        return bind(layoutinflater.inflate(com.library.zomato.ordering.R.layout.crystal_v4_rider_info, null, false), bindingComponent);
    }

    @NonNull
    public static CrystalV4RiderInfoBinding inflate(@NonNull LayoutInflater layoutinflater, @Nullable ViewGroup viewgroup, boolean attachToParent)
    {
        return inflate(layoutinflater, viewgroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CrystalV4RiderInfoBinding inflate(@NonNull LayoutInflater layoutinflater, @Nullable ViewGroup viewgroup, boolean attachToParent, @Nullable DataBindingComponent bindingComponent)
    {
        return (CrystalV4RiderInfoBinding)DataBindingUtil.inflate(layoutinflater, com.library.zomato.ordering.R.layout.crystal_v4_rider_info, viewgroup, attachToParent, bindingComponent);
    }

    /**
     * Dispatches on the listener id. Id 1 (tip button) needs only the callback. Id 2 (call button)
     * needs both the callback and the view model and passes getPhone with true. When a needed
     * object is null the tap is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int i, View view)
    {
        RiderTip ridertip;
        DeliveryDetails deliverydetails;
        String phone;
        boolean callbackPresent;
        boolean viewmodelPresent;
        switch (i) {
            case 1:
                ridertip = mRiderTipCallback;
                if (ridertip != null) {
                    callbackPresent = true;
                } else {
                    callbackPresent = false;
                }
                if (callbackPresent) {
                    ridertip.onTipRiderClicked();
                    return;
                }
                return;

            case 2:
                ridertip = mRiderTipCallback;
                deliverydetails = mViewmodel;
                if (ridertip != null) {
                    callbackPresent = true;
                } else {
                    callbackPresent = false;
                }
                if (deliverydetails != null) {
                    viewmodelPresent = true;
                } else {
                    viewmodelPresent = false;
                }
                if (callbackPresent && viewmodelPresent) {
                    // The phone is read at tap time from the current view model, while the call
                    // button's visibility was set from isPhoneNumberEmpty at the last binding
                    // pass.
                    phone = deliverydetails.getPhone();
                    ridertip.onCallClicked(phone, true);
                    return;
                }
                break;
        }
    }

    /**
     * Returns false because no observable fields are tracked (super gets 0), so edits inside a
     * DeliveryDetails after it is set show only after setViewmodel or invalidateAll runs again.
     */
    @Override
    protected boolean onFieldChange(int i, Object obj, int j)
    {
        return false;
    }

    @Override
    protected void executeBindings()
    {
        // Dirty bits: 1 = viewmodel, 2 = rider tip callback, 4 = initial bind
        long dirtyFlags;
        // Copying and clearing under the lock means a setter called during this pass marks bits
        // for the next pass instead of having them wiped.
        synchronized(this)
        {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DeliveryDetails deliverydetails = mViewmodel;
        RiderTip ridertip = mRiderTipCallback;
        // The mask 5 covers the view-model bit and the initial-bind bit. A callback-only change
        // (bit 2) leaves it zero and skips every view update below, since the callback is read
        // only on clicks.
        long viewmodelDirty = dirtyFlags & 5L;
        boolean buttonMissing;
        int subtitleVisibility;
        int statusVisibility;
        String buttonTitle;
        int titleVisibility;
        String subtitle;
        int callButtonVisibility;
        String deliveryStatusText;
        String title;
        String image;
        if(viewmodelDirty != 0L)
        {
            CrystalTextButton crystaltextbutton;
            boolean phoneNumberEmpty;
            // With a null view model every text and the image are null and phoneNumberEmpty is
            // false, so the call button stays visible (0) while title, subtitle, status, tip
            // button and tip-given text are all hidden.
            if(deliverydetails != null)
            {
                crystaltextbutton = deliverydetails.getButton();
                subtitle = deliverydetails.getSubtitle();
                deliveryStatusText = deliverydetails.getDeliveryStatusText();
                title = deliverydetails.getTitle();
                image = deliverydetails.getImage();
                phoneNumberEmpty = deliverydetails.isPhoneNumberEmpty();
            } else
            {
                deliveryStatusText = null;
                title = null;
                crystaltextbutton = null;
                subtitle = null;
                image = null;
                phoneNumberEmpty = false;
            }
            if(viewmodelDirty != 0L)
            {
                if(phoneNumberEmpty)
                    dirtyFlags |= 0x10000L;
                else
                    dirtyFlags |= 0x8000L;
            }
            // From here each derived flag sets one of two higher bits in the local copy; those
            // bits only steer which visibility branches below run and never reach mDirtyFlags.
            buttonMissing = crystaltextbutton == null;
            boolean subtitleEmpty = TextUtils.isEmpty(subtitle);
            boolean statusEmpty = TextUtils.isEmpty(deliveryStatusText);
            boolean titleEmpty = TextUtils.isEmpty(title);
            // 8 is View.GONE and 0 is View.VISIBLE; empty or null text hides its view, so for
            // example a null subtitle gives subtitleVisibility 8.
            callButtonVisibility = phoneNumberEmpty ? 8 : 0;
            if((dirtyFlags & 5L) != 0L)
            {
                if(buttonMissing)
                    dirtyFlags = dirtyFlags | 0x10L | 0x400000L;
                else
                    dirtyFlags = dirtyFlags | 8L | 0x200000L;
            }
            if((dirtyFlags & 5L) != 0L)
            {
                if(subtitleEmpty)
                    dirtyFlags |= 0x40L;
                else
                    dirtyFlags |= 0x20L;
            }
            if((dirtyFlags & 5L) != 0L)
            {
                if(statusEmpty)
                    dirtyFlags |= 0x100L;
                else
                    dirtyFlags |= 0x80L;
            }
            if((dirtyFlags & 5L) != 0L)
            {
                if(titleEmpty)
                    dirtyFlags |= 0x400L;
                else
                    dirtyFlags |= 0x200L;
            }
            if(crystaltextbutton != null)
                buttonTitle = crystaltextbutton.getTitle();
            else
                buttonTitle = null;
            subtitleVisibility = subtitleEmpty ? 8 : 0;
            statusVisibility = statusEmpty ? 8 : 0;
            titleVisibility = titleEmpty ? 8 : 0;
        } else
        {
            buttonMissing = false;
            subtitleVisibility = 0;
            statusVisibility = 0;
            buttonTitle = null;
            titleVisibility = 0;
            subtitle = null;
            callButtonVisibility = 0;
            deliveryStatusText = null;
            title = null;
            image = null;
        }
        boolean buttonTitleEmpty;
        // 0x200000 marks a present button for the tip button and 8 marks the same case for the
        // tip-given text; both then test the button title, where null and empty count as empty.
        if((dirtyFlags & 0x200008L) != 0L)
        {
            buttonTitleEmpty = TextUtils.isEmpty(buttonTitle);
            if((dirtyFlags & 0x200000L) != 0L)
                if(buttonTitleEmpty)
                    dirtyFlags |= 0x1000L;
                else
                    dirtyFlags |= 0x800L;
            if((dirtyFlags & 8L) != 0L)
                if(buttonTitleEmpty)
                    dirtyFlags |= 0x100000L;
                else
                    dirtyFlags |= 0x80000L;
        } else
        {
            buttonTitleEmpty = false;
        }
        int tipButtonVisibility;
        int tipGivenVisibility;
        // Tip status is read only when a present button has a non-empty title (0x800 or 0x80000
        // set). In that case the tip button hides once a tip is given, and the tip-given text
        // stays hidden until one is.
        if((dirtyFlags & 0x80800L) != 0L)
        {
            boolean riderTipStatus;
            if(deliverydetails != null)
            {
                riderTipStatus = deliverydetails.getRiderTipStatus();
            } else
            {
                riderTipStatus = false;
            }
            if((dirtyFlags & 0x80000L) != 0L)
                if(riderTipStatus)
                    dirtyFlags |= 0x4000L;
                else
                    dirtyFlags |= 0x2000L;
            if((dirtyFlags & 0x800L) != 0L)
                if(riderTipStatus)
                    dirtyFlags |= 0x40000L;
                else
                    dirtyFlags |= 0x20000L;
            tipGivenVisibility = (dirtyFlags & 0x80000L) != 0L && !riderTipStatus ? 8 : 0;
            tipButtonVisibility = (dirtyFlags & 0x800L) != 0L && riderTipStatus ? 8 : 0;
        } else
        {
            tipButtonVisibility = 0;
            tipGivenVisibility = 0;
        }
        // These steps fold in the empty-title and missing-button cases. Traced through: with a
        // button titled "Tip" and status false the tip button gets 0 and the text 8. With status
        // true they swap, and with an empty title or no button both are 8.
        if((dirtyFlags & 0x200000L) != 0L)
        {
            if(buttonTitleEmpty)
                tipButtonVisibility = 8;
        } else
        {
            tipButtonVisibility = 0;
        }
        if((8L & dirtyFlags) != 0L)
        {
            if(buttonTitleEmpty)
                tipGivenVisibility = 8;
        } else
        {
            tipGivenVisibility = 0;
        }
        // Whenever this mask is zero, all values computed above are discarded and no view is
        // touched.
        long bindingDirty = 5L & dirtyFlags;
        int tipGivenTextVisibility;
        if(bindingDirty != 0L)
        {
            tipGivenTextVisibility = buttonMissing ? 8 : tipGivenVisibility;
            if(buttonMissing)
                tipButtonVisibility = 8;
        } else
        {
            tipButtonVisibility = 0;
            tipGivenTextVisibility = 0;
        }
        // Listeners are attached only on the initial pass; the listener objects never change
        // afterwards.
        if((dirtyFlags & 4L) != 0L)
        {
            giveRiderTipButton.setOnClickListener(mCallback42);
            riderCallButton.setOnClickListener(mCallback43);
        }
        // Every view value is applied together whenever the view model changed or on the first
        // pass; riderTipGivenText reuses the button title as its own text.
        if(bindingDirty != 0L)
        {
            giveRiderTipButton.setVisibility(tipButtonVisibility);
            RestaurantSnippetViewModel.bindButtonText(giveRiderTipButton, buttonTitle);
            mTag.setVisibility(statusVisibility);
            Tag.setTagText(mTag, deliveryStatusText);
            TextViewBindingAdapter.setText(nitroTextView, title);
            nitroTextView.setVisibility(titleVisibility);
            TextViewBindingAdapter.setText(nitroTextView3, subtitle);
            nitroTextView3.setVisibility(subtitleVisibility);
            riderCallButton.setVisibility(callButtonVisibility);
            ImageBindingAdapter.loadImage(riderImageRating, image);
            TextViewBindingAdapter.setText(riderTipGivenText, buttonTitle);
            riderTipGivenText.setVisibility(tipGivenTextVisibility);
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
     * Overwrites pending bits with 4 alone, which is enough because the mask 5 includes it and so
     * reapplies every view value and both listeners.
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
     * Routes a variable id to its setter, 823 to setViewmodel and 567 to setRiderTipCallback, and
     * returns false for any other id; a value of the wrong type fails with ClassCastException at
     * the cast.
     */
    @Override
    public boolean setVariable(int i, @Nullable Object obj)
    {
        boolean handled;
        handled = true;
        if(823 == i)
            setViewmodel((DeliveryDetails)obj);
        else
        if(567 == i)
            setRiderTipCallback((RiderTip)obj);
        else
            handled = false;
        return handled;
    }

    @Nullable
    public DeliveryDetails getViewmodel()
    {
        return mViewmodel;
    }

    /**
     * Any new value, null included, marks bit 1 and so refreshes every view on the next pass.
     */
    public void setViewmodel(@Nullable DeliveryDetails deliverydetails)
    {
        mViewmodel = deliverydetails;
        synchronized(this)
        {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(823);
        super.requestRebind();
    }

    @Nullable
    public RiderTip getRiderTipCallback()
    {
        return mRiderTipCallback;
    }

    /**
     * Marks bit 2, which no view update tests; a pass is still scheduled, and both click handlers
     * pick up the new callback directly.
     */
    public void setRiderTipCallback(@Nullable RiderTip ridertip)
    {
        mRiderTipCallback = ridertip;
        synchronized(this)
        {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(567);
        super.requestRebind();
    }

}
