/*
 * Fills a takeaway-details layout from four optional inputs: a TakeawayDetails view model that
 * supplies the texts, tag, image and visibilities, a MapRestaurantDetails value, and two click
 * handlers. Each setter stores its value, sets its bit in mDirtyFlags and requests a rebind;
 * executeBindings later takes and clears the bits under the object lock and applies the changes.
 * Views are updated only when the view model bit 0x4 or the full-invalidation bit 0x10 is set; the
 * other three inputs are read only when a click arrives. Two click listeners route into
 * _internalCallbackOnClick by source id. Instances come from the static inflate and bind
 * factories.
 */
package com.library.zomato.ordering.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.application.zomato.R;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;

public class CrystalV4TakeawayDetailsBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These views have ids but no bound expressions; each value is the view's slot in the
        // array that mapBindings fills.
        sViewsWithIds.put(R.id.iconfont, 7);
        sViewsWithIds.put(R.id.text_view, 8);
        sViewsWithIds.put(R.id.separator, 9);
        sViewsWithIds.put(com.library.zomato.ordering.R.id.barrier4, 10);
    }
    // views
    @NonNull
    public final android.support.constraint.Barrier barrier4;
    @NonNull
    public final com.zomato.ui.android.buttons.ZTextButton giveRiderTipButton;
    @NonNull
    public final com.zomato.ui.android.IconFonts.IconFont iconfont;
    @NonNull
    public final com.zomato.ui.android.Tags.Tag mTag;
    @NonNull
    public final com.zomato.ui.android.nitro.TextViewNew.NitroTextView nitroTextView;
    @NonNull
    public final com.zomato.ui.android.nitro.TextViewNew.NitroTextView nitroTextView3;
    @NonNull
    public final android.support.constraint.ConstraintLayout relativeLayout;
    @NonNull
    public final android.widget.RelativeLayout riderCallButton;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView riderImageRating;
    @NonNull
    public final com.zomato.ui.android.SeparatorNew.NitroZSeparator separator;
    @NonNull
    public final com.zomato.ui.android.nitro.TextViewNew.NitroTextView textView;
    // variables
    @Nullable
    private com.library.zomato.ordering.crystal.v4.interactions.OpenDirections mCallback;
    @Nullable
    private com.library.zomato.ordering.crystal.v4.response.TakeawayDetails mViewmodel;
    @Nullable
    private com.library.zomato.ordering.crystal.v4.response.MapRestaurantDetails mMapRestaurant;
    @Nullable
    private com.library.zomato.ordering.crystal.v4.interactions.RiderTip mRiderTipCallback;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mGiveRiderTipClickListener;
    @Nullable
    private final android.view.View.OnClickListener mRiderCallClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CrystalV4TakeawayDetailsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Looks up 11 views in the layout. Slots 0 to 6 are the views that take bound values, and
        // slots 7 to 10 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.barrier4 = (android.support.constraint.Barrier) bindings[10];
        this.giveRiderTipButton = (com.zomato.ui.android.buttons.ZTextButton) bindings[4];
        // Clears the tag once the view has been found; the same holds for each setTag(null) below.
        this.giveRiderTipButton.setTag(null);
        this.iconfont = (com.zomato.ui.android.IconFonts.IconFont) bindings[7];
        this.mTag = (com.zomato.ui.android.Tags.Tag) bindings[5];
        this.mTag.setTag(null);
        this.nitroTextView = (com.zomato.ui.android.nitro.TextViewNew.NitroTextView) bindings[2];
        this.nitroTextView.setTag(null);
        this.nitroTextView3 = (com.zomato.ui.android.nitro.TextViewNew.NitroTextView) bindings[3];
        this.nitroTextView3.setTag(null);
        this.relativeLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.relativeLayout.setTag(null);
        this.riderCallButton = (android.widget.RelativeLayout) bindings[6];
        this.riderCallButton.setTag(null);
        this.riderImageRating = (com.makeramen.roundedimageview.RoundedImageView) bindings[1];
        this.riderImageRating.setTag(null);
        this.separator = (com.zomato.ui.android.SeparatorNew.NitroZSeparator) bindings[9];
        this.textView = (com.zomato.ui.android.nitro.TextViewNew.NitroTextView) bindings[8];
        setRootTag(root);
        // listeners
        mGiveRiderTipClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        mRiderCallClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Makes the first executeBindings set every view and attach both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 alone is enough, because every view block tests
                // either 0x14 or 0x10, and both contain it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still waiting to run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps a binding variable id to its setter. An unknown id changes nothing and returns
        // false, so the caller learns that the variable does not belong to this layout.
        if (92 == variableId) {
            setCallback((com.library.zomato.ordering.crystal.v4.interactions.OpenDirections) variable);
        }
        else if (363 == variableId) {
            setMapRestaurant((com.library.zomato.ordering.crystal.v4.response.MapRestaurantDetails) variable);
        }
        else if (823 == variableId) {
            setViewmodel((com.library.zomato.ordering.crystal.v4.response.TakeawayDetails) variable);
        }
        else if (567 == variableId) {
            setRiderTipCallback((com.library.zomato.ordering.crystal.v4.interactions.RiderTip) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallback(@Nullable com.library.zomato.ordering.crystal.v4.interactions.OpenDirections Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // No block in executeBindings tests bit 0x1, so a new callback changes no view; it is
            // read when the tip button is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    @Nullable
    public com.library.zomato.ordering.crystal.v4.interactions.OpenDirections getCallback() {
        return mCallback;
    }
    public void setViewmodel(@Nullable com.library.zomato.ordering.crystal.v4.response.TakeawayDetails Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x4 lies inside the 0x14 mask, so a new view model recomputes every text, image
            // and visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(823);
        super.requestRebind();
    }
    @Nullable
    public com.library.zomato.ordering.crystal.v4.response.TakeawayDetails getViewmodel() {
        return mViewmodel;
    }
    public void setMapRestaurant(@Nullable com.library.zomato.ordering.crystal.v4.response.MapRestaurantDetails MapRestaurant) {
        this.mMapRestaurant = MapRestaurant;
        synchronized(this) {
            // No view depends on bit 0x2; the stored value is passed along only when the tip
            // button is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(363);
        super.requestRebind();
    }
    @Nullable
    public com.library.zomato.ordering.crystal.v4.response.MapRestaurantDetails getMapRestaurant() {
        return mMapRestaurant;
    }
    public void setRiderTipCallback(@Nullable com.library.zomato.ordering.crystal.v4.interactions.RiderTip RiderTipCallback) {
        this.mRiderTipCallback = RiderTipCallback;
        synchronized(this) {
            // No view depends on bit 0x8; the callback is read only when the call button is
            // clicked.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(567);
        super.requestRebind();
    }
    @Nullable
    public com.library.zomato.ordering.crystal.v4.interactions.RiderTip getRiderTipCallback() {
        return mRiderTipCallback;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passed 0 observed fields to the super class, so there is nothing to
        // react to, and this method always reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A setter that runs during the bind then
            // marks a fresh pass, and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelButtonTitle = null;
        boolean textUtilsIsEmptyViewmodelSubtitle = false;
        boolean viewmodelPhoneNumberEmpty = false;
        int textUtilsIsEmptyViewmodelSubtitleViewGONEViewVISIBLE = 0;
        com.library.zomato.ordering.crystal.v4.interactions.OpenDirections callback = mCallback;
        com.library.zomato.ordering.crystal.v4.response.MapRestaurantDetails mapRestaurant = mMapRestaurant;
        java.lang.String viewmodelDeliveryStatusText = null;
        java.lang.String viewmodelTitle = null;
        java.lang.String viewmodelSubtitle = null;
        int textUtilsIsEmptyViewmodelDeliveryStatusTextViewGONEViewVISIBLE = 0;
        com.library.zomato.ordering.crystal.v4.response.TakeawayDetails viewmodel = mViewmodel;
        int textUtilsIsEmptyViewmodelTitleViewGONEViewVISIBLE = 0;
        java.lang.String viewmodelImage = null;
        int phoneNumberEmptyViewGONEViewVISIBLE = 0;
        com.library.zomato.ordering.crystal.v4.response.CrystalTextButton viewmodelButton = null;
        com.library.zomato.ordering.crystal.v4.interactions.RiderTip riderTipCallback = mRiderTipCallback;
        boolean viewmodelButtonNull = false;
        boolean textUtilsIsEmptyViewmodelTitle = false;
        boolean textUtilsIsEmptyViewmodelDeliveryStatusText = false;
        boolean viewmodelButtonTitleIsEmpty = false;
        int viewmodelButtonViewGONEViewViewmodelButtonTitleIsEmptyViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x14L) != 0) {



                // With a null view model, every string stays null and phoneNumberEmpty stays
                // false. Texts, tag and tip button are then hidden, while the call button stays
                // visible.
                if (viewmodel != null) {
                    // read viewmodel.button
                    viewmodelButton = viewmodel.getButton();
                    // read viewmodel.subtitle
                    viewmodelSubtitle = viewmodel.getSubtitle();
                    // read viewmodel.deliveryStatusText
                    viewmodelDeliveryStatusText = viewmodel.getDeliveryStatusText();
                    // read viewmodel.title
                    viewmodelTitle = viewmodel.getTitle();
                    // read viewmodel.image
                    viewmodelImage = viewmodel.getImage();
                    // read viewmodel.phoneNumberEmpty
                    viewmodelPhoneNumberEmpty = viewmodel.isPhoneNumberEmpty();
                }
            // The bits set here and in the blocks below only record, on the local copy, which
            // branch was taken. The visibility values are computed from the booleans themselves.
            if((dirtyFlags & 0x14L) != 0) {
                if(viewmodelPhoneNumberEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read viewmodel.button == null
                viewmodelButtonNull = (viewmodelButton) == (null);
            if((dirtyFlags & 0x14L) != 0) {
                if(viewmodelButtonNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read TextUtils.isEmpty(viewmodel.subtitle)
                textUtilsIsEmptyViewmodelSubtitle = android.text.TextUtils.isEmpty(viewmodelSubtitle);
                // read TextUtils.isEmpty(viewmodel.deliveryStatusText)
                textUtilsIsEmptyViewmodelDeliveryStatusText = android.text.TextUtils.isEmpty(viewmodelDeliveryStatusText);
                // read TextUtils.isEmpty(viewmodel.title)
                textUtilsIsEmptyViewmodelTitle = android.text.TextUtils.isEmpty(viewmodelTitle);
            if((dirtyFlags & 0x14L) != 0) {
                if(textUtilsIsEmptyViewmodelSubtitle) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(textUtilsIsEmptyViewmodelDeliveryStatusText) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(textUtilsIsEmptyViewmodelTitle) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // The button title is read only when a button exists, so a missing button leaves
                // the title null.
                if (viewmodelButton != null) {
                    // read viewmodel.button.title
                    viewmodelButtonTitle = viewmodelButton.getTitle();
                }


            // read viewmodel.phoneNumberEmpty ? View.GONE : View.VISIBLE
            phoneNumberEmptyViewGONEViewVISIBLE = ((viewmodelPhoneNumberEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read TextUtils.isEmpty(viewmodel.subtitle) ? View.GONE : View.VISIBLE
            textUtilsIsEmptyViewmodelSubtitleViewGONEViewVISIBLE = ((textUtilsIsEmptyViewmodelSubtitle) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read TextUtils.isEmpty(viewmodel.deliveryStatusText) ? View.GONE : View.VISIBLE
            textUtilsIsEmptyViewmodelDeliveryStatusTextViewGONEViewVISIBLE = ((textUtilsIsEmptyViewmodelDeliveryStatusText) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read TextUtils.isEmpty(viewmodel.title) ? View.GONE : View.VISIBLE
            textUtilsIsEmptyViewmodelTitleViewGONEViewVISIBLE = ((textUtilsIsEmptyViewmodelTitle) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Bit 0x800 is set just above only when the view model has a button, so the title check
        // runs only then. With no button the flag stays false, and the test below hides the button
        // anyway.
        if ((dirtyFlags & 0x800L) != 0) {

                // read TextUtils.isEmpty(viewmodel.button.title)
                viewmodelButtonTitleIsEmpty = android.text.TextUtils.isEmpty(viewmodelButtonTitle);
            if((dirtyFlags & 0x800L) != 0) {
                if(viewmodelButtonTitleIsEmpty) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }

        // Example: no button gives GONE without reading a title. A button titled "" makes
        // TextUtils.isEmpty true and gives GONE. A button titled "Pay" gives VISIBLE.
        if ((dirtyFlags & 0x14L) != 0) {

                // read viewmodel.button == null ? View.GONE : ( TextUtils.isEmpty(viewmodel.button.title) ? View.GONE:View.VISIBLE)
                viewmodelButtonViewGONEViewViewmodelButtonTitleIsEmptyViewGONEViewVISIBLE = ((viewmodelButtonNull) ? (android.view.View.GONE) : ((viewmodelButtonTitleIsEmpty) ? (android.view.View.GONE):(android.view.View.VISIBLE)));
        }
        // Listeners are attached only on a full rebind. Their targets never change, and what they
        // call is read at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.giveRiderTipButton.setOnClickListener(mGiveRiderTipClickListener);
            this.riderCallButton.setOnClickListener(mRiderCallClickListener);
        }
        // Applies every value computed above. The call button is hidden when phoneNumberEmpty is
        // true, and each text view or tag is hidden when its string is null or empty.
        if ((dirtyFlags & 0x14L) != 0) {

            this.giveRiderTipButton.setVisibility(viewmodelButtonViewGONEViewViewmodelButtonTitleIsEmptyViewGONEViewVISIBLE);
            com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantSnippetViewModel.bindButtonText(this.giveRiderTipButton, viewmodelButtonTitle);
            this.mTag.setVisibility(textUtilsIsEmptyViewmodelDeliveryStatusTextViewGONEViewVISIBLE);
            com.zomato.ui.android.Tags.Tag.setTagText(this.mTag, viewmodelDeliveryStatusText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nitroTextView, viewmodelTitle);
            this.nitroTextView.setVisibility(textUtilsIsEmptyViewmodelTitleViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nitroTextView3, viewmodelSubtitle);
            this.nitroTextView3.setVisibility(textUtilsIsEmptyViewmodelSubtitleViewGONEViewVISIBLE);
            this.riderCallButton.setVisibility(phoneNumberEmptyViewGONEViewVISIBLE);
            ImageBindingAdapter.setImage(this.riderImageRating, viewmodelImage);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // callback
        com.library.zomato.ordering.crystal.v4.interactions.OpenDirections callback = mCallback;
        // callback == null
        boolean callbackNull = false;
        // mapRestaurant
        com.library.zomato.ordering.crystal.v4.response.MapRestaurantDetails mapRestaurant = mMapRestaurant;
        // viewmodel
        com.library.zomato.ordering.crystal.v4.response.TakeawayDetails viewmodel = mViewmodel;
        // viewmodel.phone
        java.lang.String viewmodelPhone = null;
        // riderTipCallback
        com.library.zomato.ordering.crystal.v4.interactions.RiderTip riderTipCallback = mRiderTipCallback;
        // viewmodel == null
        boolean viewmodelNull = false;
        // riderTipCallback == null
        boolean riderTipCallbackNull = false;



        // Fields are copied into locals first, so each branch works with one consistent set of
        // values for the whole click.
        switch(sourceId) {
            // Source id 1 comes from the tip button listener. It calls openGoogleMaps with the
            // stored map restaurant, which is passed along even if it is null.
            case 1: {
                // callback != null
                callbackNull = (callback) != (null);
                // Despite its name, callbackNull is true when a callback is present; with no
                // callback the click does nothing.
                if (callbackNull) {




                    callback.openGoogleMaps(mapRestaurant);
                }
                break;
            }
            // Source id 2 comes from the call button listener. It needs both the rider tip
            // callback and the view model, and does nothing if either is null.
            case 2: {
                // riderTipCallback != null
                riderTipCallbackNull = (riderTipCallback) != (null);
                // viewmodel != null
                viewmodelNull = (viewmodel) != (null);
                if (((riderTipCallbackNull) && (viewmodelNull))) {



                    // viewmodel.phone
                    viewmodelPhone = viewmodel.getPhone();

                    // Passes the view model's phone value unchanged, null included, together with
                    // the fixed flag true.
                    riderTipCallback.onCallClicked(viewmodelPhone, true);
                }
                break;
            }
        }
    }
    @NonNull
    public static CrystalV4TakeawayDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CrystalV4TakeawayDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout against root and attaches it only if attachToRoot is
        // true, then returns its binding cast to this class.
        return (CrystalV4TakeawayDetailsBinding)android.databinding.DataBindingUtil.inflate(inflater, com.library.zomato.ordering.R.layout.crystal_v4_takeaway_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CrystalV4TakeawayDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CrystalV4TakeawayDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the new view through the tag
        // check in bind.
        return bind(inflater.inflate(com.library.zomato.ordering.R.layout.crystal_v4_takeaway_details, null, false), bindingComponent);
    }
    @NonNull
    public static CrystalV4TakeawayDetailsBinding bind(@NonNull android.view.View view) {
        // Uses the default binding component and relies on the same tag check as the two-argument
        // form.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CrystalV4TakeawayDetailsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view that carries this exact layout tag is accepted. Any other tag, null
        // included, fails the equals test and throws.
        if (!"layout/crystal_v4_takeaway_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding that maps the views again and starts with a full
        // invalidation.
        return new CrystalV4TakeawayDetailsBinding(bindingComponent, view);
    }
}
