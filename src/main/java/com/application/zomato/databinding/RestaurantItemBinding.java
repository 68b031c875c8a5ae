/*
 * Binds a restaurant row to a RestaurantWishlistViewModel. The row is a LinearLayout root holding
 * a NitroRestaurantSnippet and a NitroZSeparator. executeBindings hands the model's snippet data
 * and a wishlist callback to the snippet, and shows the separator only while the model reports it
 * is wishlisted. Clicks on the root and on the snippet both reach the model's onActionClick
 * through _internalCallbackOnClick. The model is observed only for whole-object (_all)
 * notifications, so a change to one property does not rebind on its own.
 */
package com.application.zomato.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantWishlistViewModel;

public class RestaurantItemBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.zomato.ui.android.nitro.snippets.restaurant.NitroRestaurantSnippet mboundView1;
    @NonNull
    private final com.zomato.ui.android.SeparatorNew.NitroZSeparator separator;
    // variables
    @Nullable
    private RestaurantWishlistViewModel restaurantModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public RestaurantItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // 3 views are collected by tag: the root at index 0, the snippet at 1 and the separator at
        // 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.zomato.ui.android.nitro.snippets.restaurant.NitroRestaurantSnippet) bindings[1];
        this.mboundView1.setTag(null);
        this.separator = (com.zomato.ui.android.SeparatorNew.NitroZSeparator) bindings[2];
        this.separator.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; it alone attaches the click listeners and also
                // lies inside the 0x3 mask, so the first pass both attaches listeners and reads
                // the model.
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
        // Only variable id 823 is accepted; other ids return false.
        if (823 == variableId) {
            setRestaurantModel((RestaurantWishlistViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRestaurantModel(@Nullable RestaurantWishlistViewModel RestaurantModel) {
        // Moves slot 0's observer to the new model and drops the one on the previous model.
        updateRegistration(0, RestaurantModel);
        this.restaurantModel = RestaurantModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(823);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRestaurantModel((RestaurantWishlistViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRestaurantModel(RestaurantWishlistViewModel RestaurantModel, int fieldId) {
        // Only _all is handled; property-specific notifications return false, so the row updates
        // only after an _all notification or a new setRestaurantModel call.
        if (fieldId == com.application.zomato.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock keeps changes made during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int restaurantModelWishlistedSeparatorVisibilityViewVISIBLEViewGONE = 0;
        boolean restaurantModelWishlisted = false;
        com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantWishlistViewModel restaurantModel = this.restaurantModel;
        com.zomato.ui.android.nitro.snippets.restaurant.model.RestaurantSnippetModel.SnippetWishlistListener restaurantModelCreateWishlistCallback = null;
        com.zomato.ui.android.nitro.snippets.restaurant.model.RestaurantSnippetData restaurantModelSnippet = null;

        // Example: a model whose isWishlisted() is true gives the separator View.VISIBLE; false,
        // or a null model, gives View.GONE.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the callback and the snippet stay null and wishlisted stays
                // false, and those values are still pushed to the views below.
                if (restaurantModel != null) {
                    // read restaurantModel.createWishlistCallback()
                    restaurantModelCreateWishlistCallback = restaurantModel.createWishlistCallback();
                    // read restaurantModel.wishlisted
                    restaurantModelWishlisted = restaurantModel.isWishlisted();
                    // read restaurantModel.snippet
                    restaurantModelSnippet = restaurantModel.getSnippet();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(restaurantModelWishlisted) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read restaurantModel.wishlisted ? View.VISIBLE : View.GONE
                restaurantModelWishlistedSeparatorVisibilityViewVISIBLEViewGONE = ((restaurantModelWishlisted) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The root gets the listener with source 1 and the snippet the one with source 2.
            this.mboundView0.setOnClickListener(mCallback1);
            this.mboundView1.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs when the model bit 0x1 or the full bit 0x2 is set, pushing the three values
            // read above.
            this.mboundView1.setWishlistClickListener(restaurantModelCreateWishlistCallback);
            this.mboundView1.setRestaurantSnippetData(restaurantModelSnippet);
            this.separator.setVisibility(restaurantModelWishlistedSeparatorVisibilityViewVISIBLEViewGONE);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // restaurantModel != null
        boolean restaurantModelJavaLangObjectNull = false;
        // restaurantModel
        com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantWishlistViewModel restaurantModel = this.restaurantModel;



        switch(sourceId) {
            // Both sources call onActionClick, so a tap on the snippet or on the surrounding row
            // has the same effect; while the model is null a tap does nothing.
            case 1: {
                restaurantModelJavaLangObjectNull = (restaurantModel) != (null);
                if (restaurantModelJavaLangObjectNull) {




                    restaurantModel.onActionClick();
                }
                break;
            }
            case 2: {
                restaurantModelJavaLangObjectNull = (restaurantModel) != (null);
                if (restaurantModelJavaLangObjectNull) {




                    restaurantModel.onActionClick();
                }
            }
        }
    }

    @NonNull
    public static RestaurantItemBinding bind(@NonNull View view) {
        // Falls back to the default DataBindingComponent held by DataBindingUtil.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RestaurantItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not the one for restaurant_item, including an untagged
        // view, by throwing RuntimeException.
        if (!"layout/restaurant_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RestaurantItemBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
