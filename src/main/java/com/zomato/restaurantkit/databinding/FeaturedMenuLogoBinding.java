/*
 * Binds a PhotoViewModel to a tile made of a root layout, a logo image and two text views, and
 * forwards taps on the root to the model. setItem registers the model as a change source and marks
 * bit 0x1. Property changes from the model arrive in onFieldChange and mark narrower bits.
 * executeBindings later takes a snapshot of those bits and pushes only the affected values into
 * the views. Bit 0x8 is the full-rebind bit and is part of every mask, so invalidateAll refreshes
 * every view and also attaches the click listener.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zomato.commons.image.ImageLoader;
import com.zomato.restaurantkit.newRestaurant.viewmodel.PhotoViewModel;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

/**
 * Implementing the callback listener lets the one click listener built in the constructor route
 * taps back into _internalCallbackOnClick.
 */
public class FeaturedMenuLogoBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final NitroTextView primaryText;

    @NonNull
    public final NitroTextView secondaryText;

    @Nullable
    private final View.OnClickListener clickListener;

    @Nullable
    private PhotoViewModel item;

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x8 before
     * any binding runs; every read and write of it is done under synchronized (this).
     */
    private long dirtyFlags = -1;

    public FeaturedMenuLogoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);

        // mapBindings fills a four-slot array from the root's view tree: slot 0 is the root
        // layout, slot 1 the image, slot 2 the secondary text and slot 3 the primary text.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.logoImage = (ImageView) bindings[1];
        this.logoImage.setTag(null);

        this.primaryText = (NitroTextView) bindings[3];
        this.primaryText.setTag(null);

        this.secondaryText = (NitroTextView) bindings[2];
        this.secondaryText.setTag(null);

        // setRootTag links this binding to the root view so a later lookup on that view can return
        // it.
        setRootTag(root);

        // Source id 1 is what _internalCallbackOnClick receives for taps; the listener is attached
        // to the root in executeBindings, not here.
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);

        // Queues the first full bind; the views show no model data until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags: 0x8 alone matches every mask in executeBindings
            // (0x9, 0xb, 0xd and 0x8), so all views and the click listener are rebound.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change is marked that executeBindings has not yet consumed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 522 is accepted and any other id returns false; a value that is not a
        // PhotoViewModel makes the cast throw ClassCastException.
        if (522 == variableId) {
            setItem((PhotoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable PhotoViewModel item) {
        // Registration slot 0 routes the model's change events to onFieldChange with localFieldId
        // 0.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            // Bit 0x1 is in every item mask, so a new model refreshes every model-driven view; a
            // null model clears both texts and hides both text views.
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself that the item variable changed.
        notifyPropertyChanged(522);
        super.requestRebind();
    }

    @Nullable
    public PhotoViewModel getItem() {
        return item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is registered, so any other slot id is ignored and returns false.
                return onChangeItem((PhotoViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(PhotoViewModel item, int fieldId) {
        // Field id 0 means the whole model changed and marks the same bit as a new item. Field 642
        // marks 0x2 and 0x4, refreshing both the loaded state (mask 0xb) and the image width (mask
        // 0xd). Field 224 marks only 0x4, the width. Unknown ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 642) {
            synchronized (this) {
                    dirtyFlags |= 0x6L;
            }
            return true;
        }else if (fieldId == 224) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags under the lock means a change that lands while the
            // views are being updated leaves fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemFooter = null;
        int itemImageWidth = 0;
        java.lang.String itemCaption = null;
        boolean itemLoaded = false;
        int itemCaptionViewVisibilityAndroidViewGoneViewVisible = 0;
        boolean itemHasCaption = false;
        int itemHasFooterViewNoFooterViewVisible = 0;
        ImageLoader.ImageLoadingListener itemImageLoadingListener = null;
        java.lang.String itemImageUrl = null;
        boolean itemHasFooter = false;
        com.zomato.restaurantkit.newRestaurant.viewmodel.PhotoViewModel item = this.item;

        if ((dirtyFlags & 0xfL) != 0) {
            // Texts, visibilities, image url and loading listener share mask 0x9 and are read
            // together; with a null item they stay null or false, so both text views end up GONE.
            if ((dirtyFlags & 0x9L) != 0) {

                if (item != null) {
                    // read item.caption
                    itemCaption = item.getCaption();
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                    // read item.hasCaption
                    itemHasCaption = item.hasCaption();
                    // read item.footer
                    itemFooter = item.getFooter();
                    // read item.hasFooter
                    itemHasFooter = item.hasFooter();
                    // read item.imageLoadingListener
                    itemImageLoadingListener = item.getImageLoadingListener();
                }
                if(itemHasCaption) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                if(itemHasFooter) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }

                itemCaptionViewVisibilityAndroidViewGoneViewVisible = itemHasCaption ? View.VISIBLE : View.GONE;

                itemHasFooterViewNoFooterViewVisible = itemHasFooter ? View.VISIBLE : View.GONE;
            }
            // Example: after field 224 the flags are 0x4. 0x4 & 0xd is non-zero, so the width is
            // read. 0x4 & 0x9 and 0x4 & 0xb are zero, so the texts, image and loaded state keep
            // their last values.
            if ((dirtyFlags & 0xdL) != 0 && item != null) {
                // read item.imageWidth
                itemImageWidth = item.getImageWidth();
            }
            if ((dirtyFlags & 0xbL) != 0 && item != null) {
                // read item.loaded
                itemLoaded = item.isLoaded();
            }
        }

        // Only a full rebind attaches the listener; the callback reads this.item at tap time, so a
        // later setItem needs no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            com.zomato.ui.android.mvvm.binding.ImageBindingAdapter.bindLoaded(this.rootLayout, itemLoaded);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters.bindLayoutWidth(this.logoImage, itemImageWidth);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The primary text shows the footer and the secondary text shows the caption; each is
            // VISIBLE only when its matching has-flag is true, otherwise GONE.
            com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters.bindImageWithVisibility(this.logoImage, itemImageUrl, itemImageLoadingListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, itemFooter);
            this.primaryText.setVisibility(itemHasFooterViewNoFooterViewVisible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, itemCaption);
            this.secondaryText.setVisibility(itemCaptionViewVisibilityAndroidViewGoneViewVisible);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Reads the current item when the tap happens, and a tap with no item does nothing;
        // sourceId goes unchecked because only listener id 1 exists.
        com.zomato.restaurantkit.newRestaurant.viewmodel.PhotoViewModel item = this.item;
        // item != null
        boolean itemAndroidDatabindingTrue = false;

        itemAndroidDatabindingTrue = (item) != (null);
        if (itemAndroidDatabindingTrue) {

            item.onImageClick();
        }
    }
    @NonNull
    public static FeaturedMenuLogoBinding bind(@NonNull android.view.View view) {
        // Delegates with the default binding component held by DataBindingUtil.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FeaturedMenuLogoBinding bind(@NonNull android.view.View view,
        @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry exactly this layout tag; any other tag, including null, throws a
        // RuntimeException before a binding is built.
        if (!"layout/item_res_featured_menu_logo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FeaturedMenuLogoBinding(bindingComponent, view);
    }
}
