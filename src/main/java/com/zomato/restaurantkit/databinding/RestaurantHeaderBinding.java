/*
 * Binds a restaurant header layout to a RestaurantHeaderViewModel. It fills the title, subtitle
 * and info texts, a tag, an image loaded from a URL, and an action button label. It tracks no
 * individual properties: only a new model or a whole-model notification sets the single model bit.
 * Each bind then rereads all six values and writes all six views together. Dirty bits in
 * mDirtyFlags are read and cleared under the instance lock.
 */
package com.zomato.restaurantkit.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.RestaurantHeaderViewModel;

public class RestaurantHeaderBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because all six child views are read by tag; the constructor clears each tag after
     * reading it.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final com.zomato.ui.android.nitro.TextViewNew.NitroTextView titleView;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.zomato.ui.android.Tags.Tag restaurantTag;
    @NonNull
    private final com.makeramen.roundedimageview.RoundedImageView imageView;
    @NonNull
    public final com.zomato.ui.android.nitro.TextViewNew.NitroTextView subtitleView;
    @NonNull
    public final com.zomato.ui.android.nitro.TextViewNew.NitroTextView infoView;
    @NonNull
    public final com.zomato.ui.android.buttons.ZTextButton actionButton;
    // variables
    @Nullable
    private RestaurantHeaderViewModel viewModel;

    public RestaurantHeaderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Seven slots: 0 is the root LinearLayout and 1 to 6 are the child views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.titleView = (com.zomato.ui.android.nitro.TextViewNew.NitroTextView) bindings[5];
        this.titleView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.restaurantTag = (com.zomato.ui.android.Tags.Tag) bindings[2];
        this.restaurantTag.setTag(null);
        this.imageView = (com.makeramen.roundedimageview.RoundedImageView) bindings[4];
        this.imageView.setTag(null);
        this.subtitleView = (com.zomato.ui.android.nitro.TextViewNew.NitroTextView) bindings[3];
        this.subtitleView.setTag(null);
        this.infoView = (com.zomato.ui.android.nitro.TextViewNew.NitroTextView) bindings[1];
        this.infoView.setTag(null);
        this.actionButton = (com.zomato.ui.android.buttons.ZTextButton) bindings[6];
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies within mask 0x3, so the first pass fills every view.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 522 is the binding id of the view model variable
        if (522 == variableId) {
            setViewModel((RestaurantHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RestaurantHeaderViewModel viewModel) {
        // Moves the slot-0 listener to the new model, or drops it for null, before the field is
        // stored.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 lies within mask 0x3, so a new model refreshes all six views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(522);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((RestaurantHeaderViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(RestaurantHeaderViewModel object, int fieldId) {
        // field id 0 means the whole view model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Property-specific notifications return false and cause no rebind; only field id 0 does.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and zeroed under the lock, so a change arriving mid-pass sets
            // bits for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String buttonText = null;
        java.lang.String info = null;
        java.lang.String imageUrl = null;
        java.lang.String tagText = null;
        java.lang.String title = null;
        java.lang.String subtitle = null;
        RestaurantHeaderViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model all six values stay null. The texts are cleared, and the tag
                // and image adapters and the button receive null.
                if (viewModel != null) {
                    buttonText = viewModel.getButtonText();
                    info = viewModel.getInfo();
                    imageUrl = viewModel.getImageUrl();
                    tagText = viewModel.getTagText();
                    title = viewModel.getTitle();
                    subtitle = viewModel.getSubtitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
            com.zomato.ui.android.Tags.Tag.setDataModel(this.restaurantTag, tagText);
            // Hands the URL string, possibly null, to ImageBindingAdapter.loadImage to fill the
            // rounded image.
            com.zomato.ui.android.mvvm.binding.ImageBindingAdapter.loadImage(this.imageView, imageUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.infoView, info);
            // The button label is set directly on the button rather than through
            // TextViewBindingAdapter.
            this.actionButton.setText(buttonText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
