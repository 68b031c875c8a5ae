/*
 * Binds a recommended-dishes layout to a DishesViewModel by writing the model's getDishes text
 * into nameView; iconView and titleView are exposed but never written. The model is observed in
 * slot 0. A whole-model notification or field id 184 marks it dirty, and executeBindings then
 * rereads the text. Dirty bits in mDirtyFlags are read and cleared under the instance lock.
 */
package com.zomato.restaurantkit.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.facebook.core.R;
import com.zomato.restaurantkit.newRestaurant.viewmodel.DishesViewModel;

public class RecommendedDishesBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The icon and title are matched by id into slots 2 and 3; the constructor reads them
        // without clearing their tags.
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.title, 3);
    }
    // views
    @NonNull
    public final com.zomato.ui.android.nitro.TextViewNew.NitroTextView nameView;
    @NonNull
    public final com.zomato.ui.android.IconFonts.IconFont iconView;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final com.zomato.ui.android.nitro.TextViewNew.NitroTextView titleView;
    // variables
    @Nullable
    private DishesViewModel viewModel;

    public RecommendedDishesBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Four slots: 0 is the root, 1 is the tagged nameView, and 2 and 3 are the id-matched
        // views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.nameView = (com.zomato.ui.android.nitro.TextViewNew.NitroTextView) bindings[1];
        this.nameView.setTag(null);
        this.iconView = (com.zomato.ui.android.IconFonts.IconFont) bindings[2];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (com.zomato.ui.android.nitro.TextViewNew.NitroTextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside mask 0x7, so the first pass sets nameView's text.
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
        // 823 is the binding id of the view model variable
        if (823 == variableId) {
            setViewModel((DishesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable DishesViewModel viewModel) {
        // Moves the slot-0 listener to the new model, or drops it for null, before storing the
        // field.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is inside mask 0x7, so a new model rereads the dish text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(823);
        super.requestRebind();
    }
    @Nullable
    public DishesViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((DishesViewModel) object, fieldId);
        }
        return false;
    }
    // maps the view model's bindable property ids to dirty flag bits
    private boolean onChangeViewModel(DishesViewModel object, int fieldId) {
        // Field 0 sets 0x1 and field 184 sets 0x2, and both lie in mask 0x7. Any other id returns
        // false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 184) {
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
        synchronized(this) {
            // The bits are copied and zeroed under the lock, so a change during the text update
            // sets bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDishes = null;
        DishesViewModel viewModel = this.viewModel;

        // Mask 0x7 covers all three bits, so any pending bit rereads getDishes; a null model
        // leaves the text null.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    viewModelDishes = viewModel.getDishes();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, viewModelDishes);
        }
    }
    @NonNull
    public static RecommendedDishesBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecommendedDishesBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root with any other tag, null included, makes this throw a RuntimeException naming
        // that tag.
        if ("layout/item_res_recommended_dishes_0".equals(view.getTag())) {
            return new RecommendedDishesBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
