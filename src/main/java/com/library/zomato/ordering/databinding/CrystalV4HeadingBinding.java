/*
 * Binds an order heading row (a title, a subtitle button, a call button and a separator) to
 * OrderDetails, an isLogistics flag and two click handlers through the Android data binding
 * runtime. Each setter records its variable, sets a dirty bit and requests a rebind.
 * executeBindings snapshots and clears the bits and updates only the views whose inputs changed.
 * Clicks on the subtitle and call button reach _internalCallbackOnClick through two callback
 * listeners that pass back a source id. That method reads the current helper or phone callback at
 * the moment of the click, so those variables never need a rebind. The call button is hidden when
 * the order has no phone number, and the separator is hidden when isLogistics is true.
 */
package com.library.zomato.ordering.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.library.zomato.ordering.R;

public class CrystalV4HeadingBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views that have an id but no binding expression fill slots 5 to 7, after the root and
        // the four bound views in slots 0 to 4.
        sViewsWithIds.put(R.id.text_area, 5);
        sViewsWithIds.put(com.application.zomato.R.id.iconfont, 6);
        sViewsWithIds.put(com.application.zomato.R.id.text_view, 7);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout callButton;
    @NonNull
    public final com.zomato.ui.android.IconFonts.IconFont iconfont;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final com.zomato.ui.android.SeparatorNew.NitroZSeparator separator;
    @NonNull
    public final com.zomato.ui.android.buttons.ZTextButton subtitle;
    @NonNull
    public final android.widget.LinearLayout textArea;
    @NonNull
    public final com.zomato.ui.android.nitro.TextViewNew.NitroTextView textView;
    @NonNull
    public final com.zomato.ui.android.nitro.TextViewNew.NitroTextView title;
    // variables
    @Nullable
    private com.library.zomato.ordering.crystal.v4.response.OrderDetails mOrderDetails;
    @Nullable
    private com.library.zomato.ordering.crystal.v4.interactions.OrderSummaryHelper mOrderSummaryHelper;
    @Nullable
    private com.library.zomato.ordering.crystal.v4.interactions.RiderTip mPhoneCallback;
    @Nullable
    private com.library.zomato.ordering.crystal.v4.interactions.TriggerDeeplink mCallback;
    @Nullable
    private java.lang.Boolean mIsLogistics;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback99;
    @Nullable
    private final android.view.View.OnClickListener mCallback100;

    public CrystalV4HeadingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Maps 8 slots: root, title, subtitle, separator and callButton come from binding tags,
        // and textArea, iconfont and textView come from sViewsWithIds. Only the tag-mapped views
        // have their tags cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.callButton = (android.widget.RelativeLayout) bindings[4];
        this.callButton.setTag(null);
        this.iconfont = (com.zomato.ui.android.IconFonts.IconFont) bindings[6];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.separator = (com.zomato.ui.android.SeparatorNew.NitroZSeparator) bindings[3];
        this.separator.setTag(null);
        this.subtitle = (com.zomato.ui.android.buttons.ZTextButton) bindings[2];
        this.subtitle.setTag(null);
        this.textArea = (android.widget.LinearLayout) bindings[5];
        this.textView = (com.zomato.ui.android.nitro.TextViewNew.NitroTextView) bindings[7];
        this.title = (com.zomato.ui.android.nitro.TextViewNew.NitroTextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback100 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback99 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the initial-binding bit is set. Every mask in executeBindings (0x20, 0x21
                // and 0x28) includes it, so the first pass touches every bound view.
                mDirtyFlags = 0x20L;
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
        if (438 == variableId) {
            setOrderDetails((com.library.zomato.ordering.crystal.v4.response.OrderDetails) variable);
        }
        else if (92 == variableId) {
            setCallback((com.library.zomato.ordering.crystal.v4.interactions.TriggerDeeplink) variable);
        }
        else if (455 == variableId) {
            setPhoneCallback((com.library.zomato.ordering.crystal.v4.interactions.RiderTip) variable);
        }
        else if (314 == variableId) {
            setIsLogistics((java.lang.Boolean) variable);
        }
        else if (441 == variableId) {
            setOrderSummaryHelper((com.library.zomato.ordering.crystal.v4.interactions.OrderSummaryHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrderDetails(@Nullable com.library.zomato.ordering.crystal.v4.response.OrderDetails OrderDetails) {
        this.mOrderDetails = OrderDetails;
        synchronized(this) {
            // Bit 0x1 feeds mask 0x21, which refreshes the title, the subtitle text and the call
            // button's visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(438);
        super.requestRebind();
    }
    @Nullable
    public com.library.zomato.ordering.crystal.v4.response.OrderDetails getOrderDetails() {
        return mOrderDetails;
    }
    public void setCallback(@Nullable com.library.zomato.ordering.crystal.v4.interactions.TriggerDeeplink Callback) {
        this.mCallback = Callback;
    }
    @Nullable
    public com.library.zomato.ordering.crystal.v4.interactions.TriggerDeeplink getCallback() {
        return mCallback;
    }
    public void setPhoneCallback(@Nullable com.library.zomato.ordering.crystal.v4.interactions.RiderTip PhoneCallback) {
        this.mPhoneCallback = PhoneCallback;
        synchronized(this) {
            // Bit 0x4 belongs to no mask in executeBindings; the phone callback is read only when
            // the call button is clicked, so a new one takes effect on the next click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(455);
        super.requestRebind();
    }
    @Nullable
    public com.library.zomato.ordering.crystal.v4.interactions.RiderTip getPhoneCallback() {
        return mPhoneCallback;
    }
    public void setIsLogistics(@Nullable java.lang.Boolean IsLogistics) {
        this.mIsLogistics = IsLogistics;
        synchronized(this) {
            // Bit 0x8 feeds mask 0x28, which recomputes the separator's visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(314);
        super.requestRebind();
    }
    @Nullable
    public java.lang.Boolean getIsLogistics() {
        return mIsLogistics;
    }
    public void setOrderSummaryHelper(@Nullable com.library.zomato.ordering.crystal.v4.interactions.OrderSummaryHelper OrderSummaryHelper) {
        this.mOrderSummaryHelper = OrderSummaryHelper;
        synchronized(this) {
            // Bit 0x10 likewise changes no view, because the helper is read only when the subtitle
            // is clicked.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(441);
        super.requestRebind();
    }
    @Nullable
    public com.library.zomato.ordering.crystal.v4.interactions.OrderSummaryHelper getOrderSummaryHelper() {
        return mOrderSummaryHelper;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together under the lock keeps bits set by a setter
            // running concurrently for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.library.zomato.ordering.crystal.v4.response.OrderDetails orderDetails = mOrderDetails;
        int callButtonVisibility = 0;
        com.library.zomato.ordering.crystal.v4.interactions.RiderTip phoneCallback = mPhoneCallback;
        java.lang.String orderDetailsTitle = null;
        boolean isLogistics = false;
        java.lang.Boolean isLogisticsBoxed = mIsLogistics;
        int separatorVisibility = 0;
        com.library.zomato.ordering.crystal.v4.interactions.OrderSummaryHelper orderSummaryHelper = mOrderSummaryHelper;
        java.lang.String orderDetailsPhone = null;
        java.lang.String OrderDetailsButtonTitleString = null;
        boolean orderDetailsPhoneEmpty = false;
        com.library.zomato.ordering.crystal.v4.response.CrystalTextButton orderDetailsButton = null;

        // Mask 0x21 means orderDetails changed or this is the first pass.
        if ((dirtyFlags & 0x21L) != 0) {



                // With null orderDetails the phone, title and button all stay null, so the title
                // and subtitle are cleared and the call button is hidden. TextUtils.isEmpty treats
                // null and "" alike: a phone of "" gives GONE, while any non-empty number gives
                // VISIBLE. A null button gives the subtitle a null text.
                if (orderDetails != null) {
                    // read orderDetails.phone
                    orderDetailsPhone = orderDetails.getPhone();
                    // read orderDetails.title
                    orderDetailsTitle = orderDetails.getTitle();
                    // read orderDetails.button
                    orderDetailsButton = orderDetails.getButton();
                }


                // read TextUtils.isEmpty(orderDetails.phone)
                orderDetailsPhoneEmpty = TextUtils.isEmpty(orderDetailsPhone);
            if((dirtyFlags & 0x21L) != 0) {
                if(orderDetailsPhoneEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read orderDetails.button != null ? orderDetails.button.title : null
                OrderDetailsButtonTitleString = ((orderDetailsButton) != null) ? orderDetailsButton.getTitle() : null;
                // hide the call button when there is no phone number
                callButtonVisibility = ((orderDetailsPhoneEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Mask 0x28 means isLogistics changed or this is the first pass. safeUnbox maps a null
        // Boolean to false, so the separator stays visible while the flag is unset; only TRUE
        // hides it.
        if ((dirtyFlags & 0x28L) != 0) {

            isLogistics = android.databinding.ViewDataBinding.safeUnbox(isLogisticsBoxed);
            if((dirtyFlags & 0x28L) != 0) {
                if(isLogistics) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


            // read android.databinding.ViewDataBinding.safeUnbox(isLogistics) ? View.GONE : View.VISIBLE
            separatorVisibility = ((isLogistics) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The click listeners are attached only on a pass with the initial-binding bit; the
        // listener fields are final, so nothing needs to replace them later.
        if ((dirtyFlags & 0x20L) != 0) {

            this.callButton.setOnClickListener(mCallback100);
            this.subtitle.setOnClickListener(mCallback99);
        }
        // The title goes through TextViewBindingAdapter.setText, while the subtitle button's own
        // setText receives the button title or null.
        if ((dirtyFlags & 0x21L) != 0) {

            this.callButton.setVisibility(callButtonVisibility);
            this.subtitle.setText(OrderDetailsButtonTitleString);
            TextViewBindingAdapter.setText(this.title, orderDetailsTitle);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.separator.setVisibility(separatorVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each callback listener in the constructor; any other id
        // falls through and does nothing.
        switch(sourceId) {
            case 1: {
                // The field is read at click time, so whichever helper is set when the subtitle is
                // tapped is used; with a null helper the click does nothing.
                com.library.zomato.ordering.crystal.v4.interactions.OrderSummaryHelper orderSummaryHelper = mOrderSummaryHelper;
                // orderSummaryHelper != null
                boolean orderSummaryHelperJavaLangObjectNull = false;



                orderSummaryHelperJavaLangObjectNull = (orderSummaryHelper) != (null);
                if (orderSummaryHelperJavaLangObjectNull) {



                    orderSummaryHelper.openOrderSummary();
                }
                break;
            }
            case 2: {
                // Both the phone callback and orderDetails must be non-null at click time. The
                // phone number is then read from the current orderDetails and passed with false as
                // the second argument. With either one null the tap is ignored.
                com.library.zomato.ordering.crystal.v4.response.OrderDetails orderDetails = mOrderDetails;
                com.library.zomato.ordering.crystal.v4.interactions.RiderTip phoneCallback = mPhoneCallback;
                // phoneCallback != null
                boolean phoneCallbackJavaLangObjectNull = false;
                // orderDetails != null
                boolean orderDetailsJavaLangObjectNull = false;



                phoneCallbackJavaLangObjectNull = (phoneCallback) != (null);
                orderDetailsJavaLangObjectNull = (orderDetails) != (null);
                if((phoneCallbackJavaLangObjectNull) && (orderDetailsJavaLangObjectNull)) {


                    phoneCallback.onCallClicked(orderDetails.getPhone(), false);
                }
                break;
            }
        }
    }

    @NonNull
    public static CrystalV4HeadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CrystalV4HeadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which creates the binding for this layout;
        // attachToRoot decides whether the new views are added to root.
        return (CrystalV4HeadingBinding) DataBindingUtil.inflate(inflater, R.layout.crystal_v4_heading, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CrystalV4HeadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CrystalV4HeadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then builds the binding through the tag-checked bind path.
        return bind(inflater.inflate(R.layout.crystal_v4_heading, null, false), bindingComponent);
    }
    @NonNull
    public static CrystalV4HeadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CrystalV4HeadingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other view, or one with no tag,
        // fails here with a RuntimeException before any view is mapped.
        if (!"layout/crystal_v4_heading_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CrystalV4HeadingBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: orderDetails
        0x4L: phoneCallback
        0x8L: isLogistics
        0x10L: orderSummaryHelper
        0x20L: initial binding
        0x40L / 0x80L: separator visible / gone
        0x100L / 0x200L: phone present / empty
    */
}
