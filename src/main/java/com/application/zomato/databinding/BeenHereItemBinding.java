/*
 * Binds a BeenThereViewModel to a list item made of a restaurant snippet and an action button.
 * Setters and property-change callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the lock and updates just the views that
 * the set bits cover. Both click listeners route through _internalCallbackOnClick, which picks the
 * view-model method by source id, and the static inflate methods build an instance from the
 * user_been_here_item layout.
 */
package com.application.zomato.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.application.zomato.R;
import com.application.zomato.user.profile.beenthere.item.BeenThereViewModel;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.snippets.restaurant.NitroRestaurantSnippet;

public class BeenHereItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expression get fixed slots here, so mapBindings returns
     * them at slots 3 and 4, next to slots 0 to 2 used by the root, snippet and button.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
    sViewsWithIds.put(R.id.been_here_icon, 3);
sViewsWithIds.put(R.id.been_here_text, 4);
}
    // views
    @NonNull
    public final IconFont beenHereIcon;
@NonNull
    public final NitroTextView beenHereText;
@NonNull
    public final ZTextButton actionButton;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final NitroRestaurantSnippet restaurantSnippet;
    // variables
    @Nullable
    private BeenThereViewModel viewModel;
    /**
     * Bit 0x1 marks a new or wholly changed view model, 0x2 a change of its observed field 545,
     * and 0x4 a full invalidation; starting at -1L sets every bit until the first executeBindings
     * clears them.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener1;
    @Nullable
    private final android.view.View.OnClickListener clickListener2;

    public BeenHereItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observer slot, slot 0, in which setViewModel registers the model and
        // from which onFieldChange receives localFieldId 0.
        super(bindingComponent, root, 1);
        // The casts below rely on each of the 5 slots holding the view type the layout puts there.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.beenHereIcon = (IconFont) bindings[3];
        this.beenHereText = (NitroTextView) bindings[4];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.restaurantSnippet = (NitroRestaurantSnippet) bindings[1];
        this.restaurantSnippet.setTag(null);
        this.actionButton = (ZTextButton) bindings[2];
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.clickListener2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 rather than OR-ing is enough, because 0x4 passes both the 0x7 and
                // the 0x4 checks in executeBindings and so refreshes every view.
                mDirtyFlags = 0x4L;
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
        if (156 == variableId) {
            setViewModel((BeenThereViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BeenThereViewModel viewModel) {
        // Moves the slot-0 observer to the new model, so field changes of the old one stop
        // reaching onFieldChange; a null model is allowed and leads executeBindings to pass null
        // snippet data.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return handleViewModelChange((BeenThereViewModel) object, fieldId);
        }
        return false;
    }

    private boolean handleViewModelChange(BeenThereViewModel viewModel, int fieldId) {
        // Field 0 means the whole model changed and sets 0x1, and field 545 sets 0x2; true asks
        // for a rebind, and any other field is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 545) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing the flags under the lock means a change arriving mid-pass sets
        // fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zomato.ui.android.nitro.snippets.restaurant.model.RestaurantSnippetData restaurantDataViewModelRestaurantData = null;
        com.application.zomato.user.profile.beenthere.item.BeenThereViewModel viewModel = this.viewModel;

        // 0x7 spans all three bits, so a new model, a field-545 change or an invalidation each
        // reread restaurantData; with a null model it stays null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.restaurantData
                    restaurantDataViewModelRestaurantData = viewModel.getRestaurantData();
                }
        }
        // Listeners are attached only on full invalidation, as in the constructor's first pass;
        // setViewModel leaves the flags at 0x1, and 0x1 & 0x4 = 0 skips this block while the
        // snippet data below is still refreshed.
        if ((dirtyFlags & 0x4L) != 0) {

            this.restaurantSnippet.setOnClickListener(clickListener1);
            this.actionButton.setOnClickListener(clickListener2);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.restaurantSnippet.setRestaurantSnippetData(restaurantDataViewModelRestaurantData);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.application.zomato.user.profile.beenthere.item.BeenThereViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The model is read once into a local above, so a concurrent setViewModel cannot change it
        // between the null check and the call; with no model the click is dropped, and an unknown
        // source id does nothing.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onResIdClicked();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onItemClicked();
                }
                break;
            }
        }
    }

    /**
     * Inflates and binds a new BeenHereItemBinding instance.
     *
     * @param inflater the LayoutInflater used for inflating the view
     * @param root the root view which the new view should be attached to
     * @param attachToRoot whether or not the new view should be attached to the root view
     * @return a new BeenHereItemBinding instance
     */
    @NonNull
    public static BeenHereItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates and binds a new BeenHereItemBinding instance.
     *
     * @param inflater the LayoutInflater used for inflating the view
     * @param root the root view which the new view should be attached to
     * @param attachToRoot whether or not the new view should be attached to the root view
     * @return a new BeenHereItemBinding instance
     */
    @NonNull
    public static BeenHereItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (BeenHereItemBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.user_been_here_item, root, attachToRoot, bindingComponent);
    }
}
